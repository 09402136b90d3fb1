/*
 * Stand-in for the GeTui push SDK's GTCmdMessage (com.igexin.sdk.message): a command receipt.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
