package com.cyranex.cct.raltalix.com.cctsld.base.entity;

/**
 * 程序内全局的Event
 */
public class TabBarRedDotEvent {

}
