/*
 * Holds one String content fixed in the constructor and implements Serializable, which its single
 * String field allows.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

import java.io.Serializable;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: OpenTFWeChatPayEvent
 */

public class OpenTFWeChatPayEvent implements Serializable {
    private String content;

    public OpenTFWeChatPayEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
