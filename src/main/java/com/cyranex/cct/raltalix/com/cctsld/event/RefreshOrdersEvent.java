/*
 * Has no fields; its type alone carries the meaning.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: RefreshOrdersEvent
 */

public class RefreshOrdersEvent {
    public RefreshOrdersEvent() {
    }
}
