/*
 * Pairs a name with an int code in public mutable fields, so any holder can change either after
 * construction.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: SelectorDialogEvent
 */

public class SelectorDialogEvent {
    public String name;
    public int code;

    public SelectorDialogEvent(String name, int code) {
        this.name = name;
        this.code = code;
    }

}
