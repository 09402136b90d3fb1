/*
 * Declares no state, so every instance is interchangeable with another.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: GetCurrentLocationEvent
 */

public class GetCurrentLocationEvent {
    public GetCurrentLocationEvent() {
    }
}
