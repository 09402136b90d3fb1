package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: PaySuccessedEvent
 */

public class PaySuccessedEvent {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public PaySuccessedEvent() {
    }
}
