/*
 * Stand-in for the GeTui push SDK's SetTagCmdMessage (com.igexin.sdk.message): the receipt of a
 * set-tag command.
 */
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
