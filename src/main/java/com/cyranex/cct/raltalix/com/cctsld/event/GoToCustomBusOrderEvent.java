/*
 * Empty marker type with no fields or behaviour.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: GoToCustomBusOrderEvent
 */

public class GoToCustomBusOrderEvent {
    public GoToCustomBusOrderEvent() {
    }
}
