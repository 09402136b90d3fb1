package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * The riding time picked in the riding time dialog, as "HH:mm".
 */
public class SelectorRidingTimeDialogEvent {
    public String time;

    public SelectorRidingTimeDialogEvent(String time) {
        this.time = time;
    }
}
