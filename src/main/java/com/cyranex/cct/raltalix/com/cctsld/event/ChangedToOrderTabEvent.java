/*
 * Carries no data: a bare type with only a no-argument constructor.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: ChangedToOrderTabEvent
 */

public class ChangedToOrderTabEvent {
    public ChangedToOrderTabEvent() {
    }
}
