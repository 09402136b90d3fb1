package com.cyranex.cct.raltalix.com.cctsld.base.utils;

/**
 * Swipe-back of the bus map screen. The screen only declares one and calls nothing on it.
 */
public class SwipeBackController {
}
