package com.lorvatix.mobile.sipkeyboard;

/**
 * Where the keys of a keyboard lie, in pixels. Entry i of each array belongs to the key with code
 * keyCodes[i]: the cell it occupies and the gaps left inside that cell. The order is the one
 * KeyUtils numbers the keys in.
 */
public class KeyboardLayout {

    private static final int GAP = 4;

    public final FinalKeyboardType keyboardType;
    public final int[] keyCodes;
    public final float[] keyXCoordinates;
    public final float[] keyYCoordinates;
    public final float[] keyWidths;
    public final float[] keyHeights;
    public final int[] horizontalGaps;
    public final int[] verticalGaps;
    public final int width;
    public final int height;

    /**
     * The number keyboard, width x height pixels: a top bar top pixels high, and below it the keys
     * in the grid that KeyUtils reads, three equal columns and four equal rows.
     */
    public KeyboardLayout(int width, int height, int top) {
        this.keyboardType = FinalKeyboardType.NUMBER_KEYBOARD;
        this.keyCodes = KeyboardParameters.NumberKeyboard.NUMBERKEYBOARD_CODES;
        this.width = width;
        this.height = height;
        int count = keyCodes.length;
        int keyWidth = width / 3;
        int keyHeight = (height - top) / 4;
        keyXCoordinates = new float[count];
        keyYCoordinates = new float[count];
        keyWidths = new float[count];
        keyHeights = new float[count];
        horizontalGaps = new int[count];
        verticalGaps = new int[count];
        for (int i = 0; i < count; ++i) {
            keyXCoordinates[i] = i % 3 * keyWidth;
            keyYCoordinates[i] = top + i / 3 * keyHeight;
            keyWidths[i] = keyWidth;
            keyHeights[i] = keyHeight;
            horizontalGaps[i] = GAP;
            verticalGaps[i] = GAP;
        }
    }

    public boolean isCompleteKeyboard2() {
        return keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER
                || keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD2_SYMBOL
                || keyboardType == FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER;
    }
}
