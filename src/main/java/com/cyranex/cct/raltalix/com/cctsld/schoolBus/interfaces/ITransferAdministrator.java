/*
 * Admin transfer view: gets an admin id when a countdown ends, shows a handler count, or shows a
 * message.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

public interface ITransferAdministrator {
    void countDownZero(String adminId);
    void showHandlerCount();
    void showTransferToast(String inform);
}
