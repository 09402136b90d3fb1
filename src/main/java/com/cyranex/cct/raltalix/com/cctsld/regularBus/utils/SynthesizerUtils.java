/*
 * One eagerly built instance is shared by every caller through getInstance. init has an empty
 * body, so calling it changes nothing.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

/**
 * 语音合成工具。这里没有语音引擎（讯飞 SDK 只有不发声的替身），init 不做任何事，也不会播报。
 */
public class SynthesizerUtils {
    private static final SynthesizerUtils instance = new SynthesizerUtils();

    public static SynthesizerUtils getInstance() {
        return instance;
    }

    public void init() {
    }
}
