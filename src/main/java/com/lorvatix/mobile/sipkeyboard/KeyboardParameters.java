/*
 * Only constants live here. Colours are ARGB ints with a fully opaque 0xFF alpha, and text sizes
 * are plain ints. Each icon array holds two Base64 strings: index 0 is the normal state and index
 * 1 the pressed one. The nested NumberKeyboard class holds the key codes that KeyboardLayout reads
 * for the number pad.
 */
package com.lorvatix.mobile.sipkeyboard;

/**
 * The look of the secure keyboard: key background colours (top and bottom of the shading, idle and
 * pressed, per kind of key and keyboard style), text colours and sizes (sp), and the key icons as
 * pairs {normal, pressed} of Base64 PNG data. Each icon is a placeholder, an 8x8 square of one
 * colour: dark when normal, light when pressed, a colour of its own per icon.
 */
public final class KeyboardParameters {

    // first style: letter and number keys white, function keys grey, switch keys blue; pressed ones dark under white text
    public static final int COLOR_NORMAL_BACKGROUND_TOP = 0xFFFFFFFF;
    /**
     * Each _TOP/_BOTTOM pair matches the two colours that DrawableUtils.makeShapeDrawable shades
     * between, from top to bottom; here the two ends are close, so idle keys shade only faintly.
     */
    public static final int COLOR_NORMAL_BACKGROUND_BOTTOM = 0xFFECEFF1;
    public static final int COLOR_NORMAL_PRESSED_BACKGROUND_TOP = 0xFF607D8B;
    public static final int COLOR_NORMAL_PRESSED_BACKGROUND_BOTTOM = 0xFF546E7A;
    /**
     * Number keys have no idle pair of their own in this class, only this pressed one.
     */
    public static final int COLOR_NUMBER_PRESSED_BACKGROUND_TOP = 0xFF1E88E5;
    public static final int COLOR_NUMBER_PRESSED_BACKGROUND_BOTTOM = 0xFF1976D2;
    public static final int COLOR_FUNCTION_BACKGROUND_TOP = 0xFFCFD8DC;
    public static final int COLOR_FUNCTION_BACKGROUND_BOTTOM = 0xFFB0BEC5;
    public static final int COLOR_FUNCTION_PRESSED_BACKGROUND_TOP = 0xFF455A64;
    public static final int COLOR_FUNCTION_PRESSED_BACKGROUND_BOTTOM = 0xFF37474F;
    public static final int COLOR_SWITCH_ALPHA_SYMBOL_BACKGROUND_TOP = 0xFFE3F2FD;
    public static final int COLOR_SWITCH_ALPHA_SYMBOL_BACKGROUND_BOTTOM = 0xFFBBDEFB;
    public static final int COLOR_SWITCH_ALPHA_SYMBOL_PRESSED_BACKGROUND_TOP = 0xFF1565C0;
    public static final int COLOR_SWITCH_ALPHA_SYMBOL_PRESSED_BACKGROUND_BOTTOM = 0xFF0D47A1;

    // second style: its text keeps its colour when pressed, so the pressed keys stay light
    public static final int COLOR_NORMAL_BACKGROUND_TOP2 = 0xFFFFFFFF;
    public static final int COLOR_NORMAL_BACKGROUND_BOTTOM2 = 0xFFF5F5F5;
    /**
     * For example, a pressed normal key shades from 0xFFB0BEC5 here, against 0xFF607D8B in the
     * first style.
     */
    public static final int COLOR_NORMAL_PRESSED_BACKGROUND_TOP2 = 0xFFB0BEC5;
    public static final int COLOR_NORMAL_PRESSED_BACKGROUND_BOTTOM2 = 0xFF90A4AE;
    public static final int COLOR_NUMBER_PRESSED_BACKGROUND_TOP2 = 0xFF90CAF9;
    public static final int COLOR_NUMBER_PRESSED_BACKGROUND_BOTTOM2 = 0xFF64B5F6;
    public static final int COLOR_FUNCTION_BACKGROUND_TOP2 = 0xFFE0E0E0;
    public static final int COLOR_FUNCTION_BACKGROUND_BOTTOM2 = 0xFFBDBDBD;
    public static final int COLOR_FUNCTION_PRESSED_BACKGROUND_TOP2 = 0xFF9E9E9E;
    public static final int COLOR_FUNCTION_PRESSED_BACKGROUND_BOTTOM2 = 0xFF757575;
    public static final int COLOR_SWITCH_ALPHA_SYMBOL_BACKGROUND_TOP2 = 0xFFE8EAF6;
    public static final int COLOR_SWITCH_ALPHA_SYMBOL_BACKGROUND_BOTTOM2 = 0xFFC5CAE9;
    public static final int COLOR_SWITCH_ALPHA_SYMBOL_PRESSED_BACKGROUND_TOP2 = 0xFF9FA8DA;
    public static final int COLOR_SWITCH_ALPHA_SYMBOL_PRESSED_BACKGROUND_BOTTOM2 = 0xFF7986CB;

    /**
     * COLOR_BACKGROUND_BORDER, KEYBOARD_TOPLINE_COLOR and COLOR_NORMAL_PRESSED_BACKGROUND_BOTTOM2
     * share the value 0xFF90A4AE but are separate constants, so changing one leaves the others as
     * they are.
     */
    public static final int COLOR_BACKGROUND_BORDER = 0xFF90A4AE;
    public static final int KEYBOARD_BACKGROUND_DOWN_COLOR = 0xFFCFD8DC;
    public static final int KEYBOARD_TOPLINE_COLOR = 0xFF90A4AE;

    /**
     * KEY_TEXT_COLOR and DIGITAL_KEY_TEXT_COLOR are equal, as are the two logo text colours below;
     * each can still be changed on its own.
     */
    public static final int KEY_TEXT_COLOR = 0xFF212121;
    public static final int DIGITAL_KEY_TEXT_COLOR = 0xFF212121;
    public static final int KEY_PRESSED_TEXT_COLOR = 0xFFFFFFFF;
    public static final int KEY_LOGO_TEXT_COLOR = 0xFF0D47A1;
    public static final int KEY_ENTER_TEXT_COLOR = 0xFF2E7D32;
    public static final int KEY_TOP2_TEXT_COLOR = 0xFF283593;
    public static final int KEY_LOGO2_TEXT_COLOR = 0xFF0D47A1;
    public static final int KEY_ENTER2_TEXT_COLOR = 0xFF283593;
    /**
     * These sizes are in sp, so they need a conversion such as DisplayUtils.spToPx before a Paint
     * can use them as pixel text sizes.
     */
    public static final int KEY_TEXT_LOGO2_SIZE = 16;
    public static final int KEY_TEXT_ENTER2_SIZE = 16;

    /**
     * Decoded by DrawableUtils.getDrawablefromBase64Data, which scales the bitmap to the width and
     * height it is given, so the small source image does not limit the drawn size.
     */
    public static final String[] capslockIcon = {
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPQMJ2MFTEMLQkAV2E8AdHyX2EAAAAASUVORK5CYII=",
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mM4euolVsQwtCQAs1ueAeYJC6YAAAAASUVORK5CYII="};
    public static final String[] digital = {
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEElEQVR42mNgyIzBjoaWBAAn5TFBOjTWxgAAAABJRU5ErkJggg==",
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPYdP82VsQwtCQAhgybAWOfmxgAAAAASUVORK5CYII="};
    public static final String[] delectIcon = {
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mM4pqGBFTEMLQkAT91FgcmWcpUAAAAASUVORK5CYII=",
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP4f/YSVsQwtCQAfdengawuKw8AAAAASUVORK5CYII="};
    /**
     * Arrays ending in 2 belong to the second style, and only that style has space-key icons here.
     */
    public static final String[] capslockIcon2 = {
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPIkp6FFTEMLQkA/V1HwaOKzf8AAAAASUVORK5CYII=",
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mN4uO85VsQwtCQAGPmhgRO0YqoAAAAASUVORK5CYII="};
    public static final String[] digital2 = {
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mN4FsiAFTEMLQkAmwpNwcS8AuYAAAAASUVORK5CYII=",
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP4/2ATVsQwtCQAQMikQetao2YAAAAASUVORK5CYII="};
    public static final String[] delectIcon2 = {
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPwM9HDihiGlgQAOccsAd+umZYAAAAASUVORK5CYII=",
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mO4fuYEVsQwtCQAewyawcLZaiwAAAAASUVORK5CYII="};
    public static final String[] smallSpace2 = {
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPQqzXCihiGlgQAlgM3QYr963wAAAAASUVORK5CYII=",
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mM48ewkVsQwtCQAoxudwR/ToB4AAAAASUVORK5CYII="};
    public static final String[] bigSpace2 = {
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mMQTT2AFTEMLQkAgcpOgbqvsccAAAAASUVORK5CYII=",
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPYfe83VsQwtCQAaIilAbjFPeYAAAAASUVORK5CYII="};

    /**
     * KeyboardLayout places entry i at column i % 3 and row i / 3 of a 3x4 grid, so this order is
     * the on-screen order: index 10, the '0' key, lands in column 1 of row 3, the bottom middle.
     * The array must keep twelve entries; a thirteenth would fall in a fifth row below the
     * keyboard's height.
     */
    public static final class NumberKeyboard {

        /**
         * Three keys a row, as KeyUtils numbers them: 1 to 9, then the hide-keyboard key, 0 and
         * delete.
         */
        public static final int[] NUMBERKEYBOARD_CODES = {
                '1', '2', '3',
                '4', '5', '6',
                '7', '8', '9',
                Constants.CODE_DIGITAL_DELETE, '0', Constants.CODE_DELETE};
    }
}
