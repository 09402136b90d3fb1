package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import com.raltalix.energyfly.core.Utils.Encrypts;

/**
 * MD5 of a text, as 32 lower-case hex digits.
 */
public class Md5Util {

    public static String getMD5(String text) {
        return Encrypts.md5(text);
    }
}
