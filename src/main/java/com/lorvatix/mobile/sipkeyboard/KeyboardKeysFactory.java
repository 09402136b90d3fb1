/*
 * Builds the Key list for one KeyboardLayout by reading the layout's parallel arrays of codes,
 * coordinates, sizes and gaps at the same index for each key. For each key it derives the label,
 * icons, text size, text colour, flags and background pair from the key code and the layout's
 * keyboardType. Layouts whose isCompleteKeyboard2() is true use the second set of codes, icons,
 * sizes and colours, and all others use the first. The background arrays are static and rebuilt by
 * every constructor call. Within one get() call, all keys of a category share the same Drawable
 * instances.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.graphics.drawable.Drawable;

import com.lorvatix.mobile.utils.DrawableUtils;
import com.lorvatix.mobile.utils.Supplier;

import java.util.ArrayList;
import java.util.List;

public class KeyboardKeysFactory implements Supplier<List<Key>> {
    private final KeyboardLayout keyboardLayout;
    /**
     * Pairs of idle and pressed drawables shared by the whole class. Constructing another factory
     * replaces them, but keys built earlier keep the arrays they were given.
     */
    private static Drawable[] normalBackgrounds, normalBackgrounds2;
    private static Drawable[] numberBackgrounds, numberBackgrounds2;
    private static Drawable[] functionBackgrounds, functionBackgrounds2;
    private static Drawable[] switchBackgrounds, switchBackgrounds2;
    private static Drawable[] spaceBackgrounds, spaceBackgrounds2;

    public KeyboardKeysFactory(KeyboardLayout keyboardLayout) {
        this.keyboardLayout = keyboardLayout;

        // Entry 0 is idle and entry 1 pressed, matching the order Key.selectBackgroundDrawable
        // indexes them in.
        normalBackgrounds = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_BACKGROUND_TOP, KeyboardParameters.COLOR_NORMAL_BACKGROUND_BOTTOM),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_PRESSED_BACKGROUND_TOP, KeyboardParameters.COLOR_NORMAL_PRESSED_BACKGROUND_BOTTOM)
        };
        numberBackgrounds = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_BACKGROUND_TOP, KeyboardParameters.COLOR_NORMAL_BACKGROUND_BOTTOM),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NUMBER_PRESSED_BACKGROUND_TOP, KeyboardParameters.COLOR_NUMBER_PRESSED_BACKGROUND_BOTTOM)
        };
        functionBackgrounds = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_FUNCTION_BACKGROUND_TOP, KeyboardParameters.COLOR_FUNCTION_BACKGROUND_BOTTOM),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_FUNCTION_PRESSED_BACKGROUND_TOP, KeyboardParameters.COLOR_FUNCTION_PRESSED_BACKGROUND_BOTTOM)
        };
        switchBackgrounds = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_SWITCH_ALPHA_SYMBOL_BACKGROUND_TOP, KeyboardParameters.COLOR_SWITCH_ALPHA_SYMBOL_BACKGROUND_BOTTOM),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_SWITCH_ALPHA_SYMBOL_PRESSED_BACKGROUND_TOP, KeyboardParameters.COLOR_SWITCH_ALPHA_SYMBOL_PRESSED_BACKGROUND_BOTTOM)
        };
        spaceBackgrounds = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_BACKGROUND_TOP, KeyboardParameters.COLOR_NORMAL_BACKGROUND_BOTTOM),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_PRESSED_BACKGROUND_TOP, KeyboardParameters.COLOR_NORMAL_PRESSED_BACKGROUND_BOTTOM)
        };
        // Second-style pairs, chosen in keyBackgrounds when the layout reports
        // isCompleteKeyboard2().
        normalBackgrounds2 = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_BACKGROUND_TOP2, KeyboardParameters.COLOR_NORMAL_BACKGROUND_BOTTOM2),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_PRESSED_BACKGROUND_TOP2, KeyboardParameters.COLOR_NORMAL_PRESSED_BACKGROUND_BOTTOM2)
        };
        numberBackgrounds2 = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_BACKGROUND_TOP2, KeyboardParameters.COLOR_NORMAL_BACKGROUND_BOTTOM2),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NUMBER_PRESSED_BACKGROUND_TOP2, KeyboardParameters.COLOR_NUMBER_PRESSED_BACKGROUND_BOTTOM2)
        };
        functionBackgrounds2 = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_FUNCTION_BACKGROUND_TOP2, KeyboardParameters.COLOR_FUNCTION_BACKGROUND_BOTTOM2),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_FUNCTION_PRESSED_BACKGROUND_TOP2, KeyboardParameters.COLOR_FUNCTION_PRESSED_BACKGROUND_BOTTOM2)
        };
        switchBackgrounds2 = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_SWITCH_ALPHA_SYMBOL_BACKGROUND_TOP2, KeyboardParameters.COLOR_SWITCH_ALPHA_SYMBOL_BACKGROUND_BOTTOM2),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_SWITCH_ALPHA_SYMBOL_PRESSED_BACKGROUND_TOP2, KeyboardParameters.COLOR_SWITCH_ALPHA_SYMBOL_PRESSED_BACKGROUND_BOTTOM2)
        };
        spaceBackgrounds2 = new Drawable[]{
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_BACKGROUND_TOP2, KeyboardParameters.COLOR_NORMAL_BACKGROUND_BOTTOM2),
                DrawableUtils.makeShapeDrawable(KeyboardParameters.COLOR_NORMAL_BACKGROUND_TOP2, KeyboardParameters.COLOR_NORMAL_BACKGROUND_BOTTOM2)
        };
    }

    /**
     * Creates fresh Key objects on every call. Every layout array must be at least as long as
     * keyCodes, or the loop throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public List<Key> get() {
        List<Key> keys = new ArrayList<>();
        for (int i = 0; i < keyboardLayout.keyCodes.length; ++i) {
            keys.add(new Key(keyX(i), keyY(i),
                    keyWidth(i), keyHeight(i),
                    horizontalGap(i), verticalGap(i),
                    keyLabel(i),
                    keyNormalIcon(i), keyPressIcon(i),
                    keyTextSize(i), keyTextColor(i),
                    keyFlag(i),
                    keyCode(i),
                    keyBackgrounds(i)));
        }
        return keys;
    }

    /**
     * Checks the code first and the keyboard type last. For example, CODE_ENTER on a
     * NUMBER_KEYBOARD layout matches none of the first-style function, switch or space codes, so
     * it gets numberBackgrounds. A letter key on a COMPLETE_KEYBOARD2_LETTER layout falls through
     * to normalBackgrounds2.
     */
    private Drawable[] keyBackgrounds(int index) {
        int code = keyCode(index);
        if (keyboardLayout.isCompleteKeyboard2()) {
            if (code == Constants.CODE_1232 || code == Constants.CODE_BACK2 || code == Constants.CODE_SWITCH_ALPHA_SYMBOL2) {
                return switchBackgrounds2;
            } else if (code == Constants.CODE_DIGITAL_DELETE || code == Constants.CODE_DELETE) {
                return functionBackgrounds2;
            } else if (code == Constants.CODE_PANDA || code == Constants.CODE_SPACE2) {
                return spaceBackgrounds2;
            } else {
                // Only the second-style number type gets the number pair; letter, symbol and any
                // other second-style types share the normal pair.
                if (keyboardLayout.keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER)
                    return numberBackgrounds2;
                else
                    return normalBackgrounds2;
            }
        } else {
            // In the first style the panda key is grouped with the capslock and delete keys, while
            // in the second style it shares the space pair.
            if (code == Constants.CODE_CAPSLOCK || code == Constants.CODE_PANDA || code == Constants.CODE_DIGITAL_DELETE || code == Constants.CODE_DELETE) {
                return functionBackgrounds;
            } else if (code == Constants.CODE_BACK || code == Constants.CODE_123 || code == Constants.CODE_SWITCH_ALPHA_SYMBOL) {
                return switchBackgrounds;
            } else if (code == Constants.CODE_SPACE) {
                return spaceBackgrounds;
            } else {
                // Both the first-style number layout and the separate number keyboard use the
                // number pair for their plain keys.
                if (keyboardLayout.keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD1_NUMBER || keyboardLayout.keyboardType == FinalKeyboardType.NUMBER_KEYBOARD)
                    return numberBackgrounds;
                else
                    return normalBackgrounds;
            }
        }
    }

    private int keyCode(int index) {
        return keyboardLayout.keyCodes[index];
    }

    private float keyX(int index) {
        return keyboardLayout.keyXCoordinates[index];
    }

    private float keyY(int index) {
        return keyboardLayout.keyYCoordinates[index];
    }

    private float keyWidth(int index) {
        return keyboardLayout.keyWidths[index];
    }

    private float keyHeight(int index) {
        return keyboardLayout.keyHeights[index];
    }

    private int horizontalGap(int index) {
        return keyboardLayout.horizontalGaps[index];
    }

    private int verticalGap(int index) {
        return keyboardLayout.verticalGaps[index];
    }

    /**
     * Null for the codes printableCode leaves without text; the capslock, delete and second-style
     * space keys get icons from the methods below instead.
     */
    private String keyLabel(int index) {
        return Constants.printableCode(keyCode(index));
    }

    /**
     * Entry 0 of each icon pair is the idle icon; keyPressIcon reads entry 1 with the same choice
     * of code. Codes without a case get null. Each style matches only its own capslock code, so
     * CODE_CAPSLOCK on a second-style layout gets no icon.
     */
    private String keyNormalIcon(int index) {
        String icon = null;
        if (keyboardLayout.isCompleteKeyboard2()) {
            switch (keyboardLayout.keyCodes[index]) {
                case Constants.CODE_CAPSLOCK2:
                    icon = KeyboardParameters.capslockIcon2[0];
                    break;
                case Constants.CODE_DIGITAL_DELETE:
                    icon = KeyboardParameters.digital2[0];
                    break;
                case Constants.CODE_DELETE:
                    icon = KeyboardParameters.delectIcon2[0];
                    break;
                case Constants.CODE_SPACE2:
                    // The letter layout takes the small space icon, and every other second-style
                    // type takes the big one.
                    icon = keyboardLayout.keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER ? KeyboardParameters.smallSpace2[0] : KeyboardParameters.bigSpace2[0];
                    break;
            }
        } else {
            switch (keyboardLayout.keyCodes[index]) {
                case Constants.CODE_CAPSLOCK:
                    icon = KeyboardParameters.capslockIcon[0];
                    break;
                case Constants.CODE_DIGITAL_DELETE:
                    icon = KeyboardParameters.digital[0];
                    break;
                case Constants.CODE_DELETE:
                    icon = KeyboardParameters.delectIcon[0];
                    break;
            }
        }
        return icon;
    }

    /**
     * Makes the same code-to-icon choice as keyNormalIcon but takes the pressed entry of each
     * pair, so a key's two icons always come from one pair.
     */
    private String keyPressIcon(int index) {
        String icon = null;
        if (keyboardLayout.isCompleteKeyboard2()) {
            switch (keyboardLayout.keyCodes[index]) {
                case Constants.CODE_CAPSLOCK2:
                    icon = KeyboardParameters.capslockIcon2[1];
                    break;
                case Constants.CODE_DIGITAL_DELETE:
                    icon = KeyboardParameters.digital2[1];
                    break;
                case Constants.CODE_DELETE:
                    icon = KeyboardParameters.delectIcon2[1];
                    break;
                case Constants.CODE_SPACE2:
                    icon = keyboardLayout.keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER ? KeyboardParameters.smallSpace2[1] : KeyboardParameters.bigSpace2[1];
                    break;
            }
        } else {
            switch (keyboardLayout.keyCodes[index]) {
                case Constants.CODE_CAPSLOCK:
                    icon = KeyboardParameters.capslockIcon[1];
                    break;
                case Constants.CODE_DIGITAL_DELETE:
                    icon = KeyboardParameters.digital[1];
                    break;
                case Constants.CODE_DELETE:
                    icon = KeyboardParameters.delectIcon[1];
                    break;
            }
        }
        return icon;
    }

    /**
     * Sizes are in sp, and Key.selectTextSize converts them to pixels. Second-style switch keys
     * get 16, and other second-style keys get 22, 24 or 20 by type. A second-style layout of any
     * other type falls through to the first-style switch below. For example, CODE_ENTER on a
     * first-style layout gives 18 and a digit gives 24.
     */
    private int keyTextSize(int index) {
        if (keyboardLayout.isCompleteKeyboard2()) {
            int code = keyCode(index);
            if (code == Constants.CODE_SWITCH_ALPHA_SYMBOL2 ||
                    code == Constants.CODE_1232 ||
                    code == Constants.CODE_BACK2)
                return 16;
            if (keyboardLayout.keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER)
                return 22;
            else if (keyboardLayout.keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER)
                return 24;
            else if (keyboardLayout.keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD2_SYMBOL)
                return 20;
        }
        int keyCode = keyCode(index);
        switch (keyCode) {
            case Constants.CODE_SWITCH_ALPHA_SYMBOL:
            case Constants.CODE_BACK:
            case Constants.CODE_123:
                return 21;
            case Constants.CODE_SPACE:
            case Constants.CODE_ENTER:
                return 18;
            default:
                return 24;
        }
    }

    private int keyTextColor(int index) {
        // A layout counts as the number keyboard only by having as many codes as
        // NUMBERKEYBOARD_CODES. Any layout of that length takes this branch, whatever its type.
        if (keyboardLayout.keyCodes.length == KeyboardParameters.NumberKeyboard.NUMBERKEYBOARD_CODES.length) {//数字键盘
            if (Constants.CODE_BACK == keyCode(index))
                return KeyboardParameters.KEY_LOGO_TEXT_COLOR;
            else
                return KeyboardParameters.DIGITAL_KEY_TEXT_COLOR;
        }

        // The second-style switch keys share one colour; this is checked before the first-style
        // switch below.
        int code = keyCode(index);
        if (code == Constants.CODE_BACK2 || code == Constants.CODE_SWITCH_ALPHA_SYMBOL2 || code == Constants.CODE_1232)
            return KeyboardParameters.KEY_TOP2_TEXT_COLOR;

        switch (keyCode(index)) {
            case Constants.CODE_ENTER:
                return KeyboardParameters.KEY_ENTER_TEXT_COLOR;
            case Constants.CODE_SWITCH_ALPHA_SYMBOL:
            case Constants.CODE_BACK:
            case Constants.CODE_123:
            case Constants.CODE_SPACE:
                return KeyboardParameters.KEY_LOGO_TEXT_COLOR;
            default:
                return KeyboardParameters.KEY_TEXT_COLOR;
        }
    }

    /**
     * Ignores index: every key gets preview, click sound and touch feedback, the same bits as
     * Key.FLAG_DEFAULT.
     */
    private int keyFlag(int index) {
        return Key.FLAG_SHOW_PREVIEW | Key.FLAG_CLICK_SOUND | Key.FLAG_TOUCH_FEEDBACK;
    }
}
