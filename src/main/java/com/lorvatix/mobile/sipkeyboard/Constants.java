/*
 * Defines the integer key codes of the soft keyboard and turns a code into the text a key shows.
 * Negative codes mark function keys, and non-negative codes are character values. printableCode
 * produces the label that KeyboardKeysFactory and Key.newKey store on each key.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.support.annotation.NonNull;

/**
 * 记录安全软键盘相关的一些常量<br/>
 */
public final class Constants {

    public static final int CODE_PANDA = -1;
    public static final int CODE_CAPSLOCK = -2;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DIGITAL_DELETE = -4;
    public static final int CODE_DELETE = -5;
    public static final int CODE_BACK = -6;
    public static final int CODE_123 = -7;
    public static final int CODE_ENTER = -8;
    public static final int CODE_SPACE = -9;
    public static final int CODE_SWITCH_ALPHA_SYMBOL2 = -10;
    public static final int CODE_1232 = -11;
    public static final int CODE_BACK2 = -12;
    public static final int CODE_SPACE2 = -13;
    public static final int CODE_CAPSLOCK2 = -14;
    public static final int CODE_UNSPECIFIED = -15;

    public static final float RADIUS = 16.f;

    /**
     * Returns null for the panda, capslock, delete and digital-delete codes and for the second
     * space and capslock codes, so those keys carry no text label.
     */
    @NonNull
    public static String printableCode(int code) {
        switch (code) {
            case CODE_BACK:
            case CODE_BACK2:
                return "Abc";
            case CODE_SPACE:
                return "\u7a7a\u683c";
            case CODE_ENTER:
                return "\u5b8c\u6210";
            case CODE_SWITCH_ALPHA_SYMBOL:
                return "#+=";
            case CODE_123:
                return "123";
            case CODE_PANDA:
                return null;
            case CODE_CAPSLOCK:
                return null;
            case CODE_DELETE:
                return null;
            case CODE_DIGITAL_DELETE:
                return null;
            case CODE_SWITCH_ALPHA_SYMBOL2:
                return "\u7b26";
            case CODE_1232:
                return "123";
            case CODE_SPACE2:
            case CODE_CAPSLOCK2:
                return null;
            case CODE_UNSPECIFIED:
                return "unspec";
            // Unlisted codes below CODE_SPACE print as hex of their two's-complement value: -16
            // yields backslash-u FFFFFFF0. Codes 0 to 0xFF print as the character itself, so 0x41
            // gives A. Larger codes print as escape text rather than the character: 0x4E2D gives
            // backslash-u 4E2D.
            default:
                if (code < CODE_SPACE)
                    return String.format("\\u%02X", code);
                else if (code < 0x100)
                    return String.format("%c", code);
                else if (code < 0x10000) // 支持中文以及更多语种
                    return String.format("\\u%04X", code);
                else
                    return String.format("\\U%05X", code);
        }
    }

    public static final class Color {

        public static final int ALPHA_OPAQUE = 0xFF;
    }
}
