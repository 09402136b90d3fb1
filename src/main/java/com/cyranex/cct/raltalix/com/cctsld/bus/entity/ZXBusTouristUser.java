package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * 游客
 */

public class ZXBusTouristUser extends ZXBusBaseUser {

}
