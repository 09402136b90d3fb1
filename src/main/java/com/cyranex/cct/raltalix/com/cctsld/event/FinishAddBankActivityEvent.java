/*
 * Has no fields; its type alone is all an instance carries.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: FinishAddBankActivityEvent
 */

public class FinishAddBankActivityEvent {
    public FinishAddBankActivityEvent() {}
}
