package com.lorvatix.mobile.sipkeyboard;

/**
 * The layouts of the secure keyboard: letters, symbols and numbers of the full keyboards (in its
 * two styles) and the number pad.
 */
public enum FinalKeyboardType {
    COMPLETE_KEYBOARD1_LETTER,
    COMPLETE_KEYBOARD1_SYMBOL,
    COMPLETE_KEYBOARD1_NUMBER,
    COMPLETE_KEYBOARD2_LETTER,
    COMPLETE_KEYBOARD2_SYMBOL,
    COMPLETE_KEYBOARD2_NUMBER,
    NUMBER_KEYBOARD
}
