/*
 * No fields; the class exists only as a distinct type.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: GoToRegularBusOrderEvent
 */

public class GoToRegularBusOrderEvent {
    public GoToRegularBusOrderEvent() {
    }
}
