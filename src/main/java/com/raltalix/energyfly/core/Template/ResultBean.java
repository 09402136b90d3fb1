/*
 * A plain mutable holder filled through setters; code takes one of the int constants below, and
 * result stays null unless it is set.
 */
package com.raltalix.energyfly.core.Template;

/**
 * What AppBase.Scheduler answers: a code, a message and the value the module function returned.
 */
public class ResultBean {
    public static final int SUCCESS = 0;
    public static final int NOT_FOUND_MODULE = 1;
    public static final int NOT_FOUND_FUNCTION = 2;
    public static final int FUNCTION_FAILED = 3;
    /**
     * The success message ends in a comma and the not-found ones in ": ", ready for text to be
     * appended, e.g. "module not found: " + name.
     */
    public static final String MESSAGE_SUCCESS = "success,";
    public static final String MESSAGE_NOT_FOUND_MODULE = "module not found: ";
    public static final String MESSAGE_NOT_FOUND_FUNCTION = "function not found: ";

    /**
     * Defaults to 0, which equals SUCCESS, so a bean whose code is never set reads as a success.
     */
    private int code;
    private String message;
    private Object result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
