package com.raltalix.energyfly.core.eros.Exception;

/**
 * A failed request as BaseObserver reports it: a code (HTTP status or a -1000x code) and a
 * message.
 */
public class ResponseError {
    private int code;
    private String message;

    public int Code() {
        return code;
    }

    public String Message() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
