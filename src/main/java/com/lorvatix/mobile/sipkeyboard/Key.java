/*
 * Models one drawn key: its position and size inside a layout cell, its code and label, its idle
 * and pressed icons and backgrounds, and a pressed flag. KeyboardKeysFactory builds keys from a
 * layout. Callers then toggle onPressed and onReleased, and the select methods read that flag to
 * pick the background, icon and text colour. swap exchanges code and label between two keys, while
 * each key keeps its own geometry and graphics.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.lorvatix.mobile.utils.DisplayUtils;
import com.lorvatix.mobile.utils.Swapable;

public class Key implements Swapable<Key> {

    public static final int FLAG_NONE = 0;
    public static final int FLAG_SHOW_PREVIEW = 1;
    public static final int FLAG_TOUCH_FEEDBACK = 1 << 1;
    public static final int FLAG_CLICK_SOUND = 1 << 2;
    public static final int FLAG_DEFAULT = FLAG_SHOW_PREVIEW | FLAG_TOUCH_FEEDBACK | FLAG_CLICK_SOUND;

    /**
     * Indexes into backgrounds, so every backgrounds array needs at least two entries.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PRESSED = 1;

    /**
     * Drawing bounds inside the cell: the constructor moves the origin in by half of each gap and
     * shrinks the size by the full gap.
     */
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private final int horizontalGap;
    private final int verticalGap;
    private final int keyTextColor;//文本文字颜色
    private final String pressIconData;
    private final Drawable[] backgrounds;
    private final Rect rect;
    private int keyTextSize;//动态修改文本文字大小
    private int code;//可动态修改，修改代码
    private String label;//可动态修改，修改显示的文字内容
    private String normalIconData;
    private int keyFlag;
    /**
     * Set by onPressed and cleared by onReleased; it drives the choice of background, icon and
     * text colour.
     */
    private boolean pressed = false;

    /**
     * Example: x=10, y=20, width=100, height=50 with gaps 6 and 4 draw at (13,22) with size 94x46.
     * The gaps are halved with integer division, so an odd gap of 5 moves the origin by 2.
     */
    public Key(float x, float y, float width, float height, int horizontalGap, int verticalGap,
               String label, String normalIcon, String pressIcon, int keyTextSize, int keyTextColor, int flag, int code, Drawable[] backgrounds) {
        this.x = x + horizontalGap / 2;
        this.y = y + verticalGap / 2;
        this.keyTextSize = keyTextSize;
        this.keyTextColor = keyTextColor;
        this.code = code;
        this.width = width - horizontalGap;
        this.height = height - verticalGap;
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
        this.label = label;
        this.normalIconData = normalIcon;
        this.pressIconData = pressIcon;
        this.keyFlag = flag;
        this.backgrounds = backgrounds;

        // Here x, y, width and height are the parameters, which shadow the fields. The rectangle
        // therefore covers the whole cell, gaps included, plus one extra pixel on the right:
        // (10,20,111,70) in the example above.
        rect = new Rect((int) x, (int) y, (int) (x + width + 1), (int) (y + height));
    }

    /**
     * Places a key with another code in the same cell as raw. It adds back the half gaps and full
     * gaps so the constructor's inset is applied only once, and takes the label from
     * printableCode. The icons and the backgrounds array reference are handed over unchanged.
     */
    public static Key newKey(Key raw, int code) {
        return new Key(raw.x - raw.horizontalGap / 2, raw.y - raw.verticalGap / 2, raw.width + raw.horizontalGap,
                raw.height + raw.verticalGap, raw.horizontalGap, raw.verticalGap, Constants.printableCode(code),
                raw.normalIconData, raw.pressIconData, raw.keyTextSize, raw.keyTextColor, raw.keyFlag, code, raw.backgrounds);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Uses the pressed drawable only when the key has the touch-feedback flag, is pressed and
     * isShow is true.
     */
    public Drawable selectBackgroundDrawable(boolean isShow) {
        int state = STATE_IDLE;
        if (isNeedTouchFeedback() && isPressed() && isShow)
            state = STATE_PRESSED;
        return backgrounds[state];
    }

    /**
     * For both capslock codes, capslockPressIcon inverts the mapping, so a released key shows the
     * press icon. Other keys show the press icon only while pressed with iconHighlight set. The
     * result may be null if the key was built without icons.
     */
    public String selectIcon(boolean iconHighlight, boolean capslockPressIcon) {
        String icon = null;
        if (getCode() == Constants.CODE_CAPSLOCK || getCode() == Constants.CODE_CAPSLOCK2) {
            if (capslockPressIcon) {
                icon = isPressed() ? getNormalIcon() : getPressIcon();
            } else {
                icon = isPressed() ? getPressIcon() : getNormalIcon();
            }
        } else if (isPressed() && iconHighlight) {
            icon = getPressIcon();
        } else {
            icon = getNormalIcon();
        }
        return icon;
    }

    public int getAlpha() {
        return Constants.Color.ALPHA_OPAQUE;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Replaces only the idle icon; the press icon stays fixed from construction.
     */
    public void setNormalIcon(String capslockIcon) {
        this.normalIconData = capslockIcon;
    }

    public String getNormalIcon() {
        return normalIconData;
    }

    public String getPressIcon() {
        return pressIconData;
    }

    public Typeface selectTypeface() {
        return Typeface.DEFAULT;
    }

    /**
     * keyTextSize is held in sp and converted to pixels for the given context on every call.
     */
    public int selectTextSize(Context context) {
        return DisplayUtils.spToPx(context, keyTextSize);
    }

    /**
     * While pressed, every key uses the shared pressed colour instead of its own keyTextColor.
     */
    public int selectTextColor() {
        return isPressed() ? KeyboardParameters.KEY_PRESSED_TEXT_COLOR : keyTextColor;
    }

    public int getKeyTextColor() {
        return keyTextColor;
    }

    public int getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void onPressed() {
        pressed = true;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void onReleased() {
        pressed = false;
    }

    public boolean isNeedTouchFeedback() {
        return (keyFlag & FLAG_TOUCH_FEEDBACK) > 0;
    }

    public boolean isEnterKey() {
        return this.code == Constants.CODE_ENTER;
    }

    public boolean isSwitchAlphaSymbol() {
        return this.code == Constants.CODE_SWITCH_ALPHA_SYMBOL;
    }

    public boolean isSpace() {
        return this.code == Constants.CODE_SPACE;
    }

    /**
     * True for codes 0x30 through 0x39, the ASCII digits '0' to '9'.
     */
    public boolean isNumber() {
        return code > 0x2F && code < 0x3A;
    }

    public Rect getRect() {
        return rect;
    }

    public int getHorizontalGap() {
        return horizontalGap;
    }

    public int getKeyTextSize() {
        return keyTextSize;
    }

    public void setKeyTextSize(int keyTextSize) {
        this.keyTextSize = keyTextSize;
    }

    @Override
    public String toString() {
        return "[Code: " + code + " label: " + label + "]";
    }

    /**
     * Exchanges only code and label. Position, icons, backgrounds, text size and pressed state
     * stay with each key.
     */
    @Override
    public void swap(Key target) {
        int tc = code;
        code = target.code;
        target.code = tc;
        String tl = label;
        label = target.label;
        target.label = tl;
    }
}
