package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of changing the nickname: the nickname asked for and the server's returnCode.
 */
public class ZXBusChangeNicknameEvent extends TccBaseEvent {

    private final String nickname;
    private final int returnCode;

    public ZXBusChangeNicknameEvent(String nickname, int returnCode) {
        this.nickname = nickname;
        this.returnCode = returnCode;
    }
}
