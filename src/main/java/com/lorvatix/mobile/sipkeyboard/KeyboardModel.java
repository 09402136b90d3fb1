package com.lorvatix.mobile.sipkeyboard;

import com.lorvatix.mobile.utils.Supplier;

import java.util.List;

/**
 * A keyboard as KeyboardView draws it: the keys the supplier builds for a layout, in the layout's
 * order, the area they occupy, and the top bar's logo and hide-key items.
 */
public class KeyboardModel {

    public final int occupiedWidth;
    public final int occupiedHeight;
    /** Whether the hide-key item is drawn. */
    public boolean doneKeyDisplay = true;
    /** Whether a pressed key shows its pressed background and icon. */
    public boolean keyWithAnimation = true;

    private final KeyboardLayout layout;
    private final List<Key> keys;
    private final TopView logo;
    private final TopView hideKeyboardView;

    public KeyboardModel(KeyboardLayout layout, Supplier<List<Key>> keys, TopView logo, TopView hideKeyboardView) {
        this.layout = layout;
        this.keys = keys.get();
        this.logo = logo;
        this.hideKeyboardView = hideKeyboardView;
        this.occupiedWidth = layout.width;
        this.occupiedHeight = layout.height;
    }

    public List<Key> getSortedKeys() {
        return keys;
    }

    public boolean hasKey(Key key) {
        return keys.contains(key);
    }

    public TopView getLogo() {
        return logo;
    }

    public TopView getHideKeyboardView() {
        return hideKeyboardView;
    }

    public FinalKeyboardType getFinalKeyboardType() {
        return layout.keyboardType;
    }

    public boolean isCompleteKeyboard2() {
        return layout.isCompleteKeyboard2();
    }
}
