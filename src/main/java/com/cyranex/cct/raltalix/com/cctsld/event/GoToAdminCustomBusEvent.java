/*
 * Empty marker type with only a no-argument constructor.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: GoToAdminCustomBusEvent
 */

public class GoToAdminCustomBusEvent {
    public GoToAdminCustomBusEvent() {
    }
}
