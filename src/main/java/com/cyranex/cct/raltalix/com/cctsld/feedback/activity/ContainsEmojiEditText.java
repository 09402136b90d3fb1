/*
 * Each constructor calls init, which appends one InputFilter after any filters already set, so
 * limits such as a maximum length keep working. The filter walks the incoming text by code point
 * and drops each one that isEmoji flags. When nothing was dropped it returns null, which tells
 * Android to accept the text unchanged.
 */
package com.cyranex.cct.raltalix.com.cctsld.feedback.activity;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不接受表情符号的输入框：输入或粘贴的文字中的表情符号被去掉，其余文字照常输入
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean removed = false;
                // Stepping by charCount keeps surrogate pairs together, so a two-char emoji is
                // removed whole rather than leaving half a pair.
                for (int i = start; i < end; ) {
                    int cp = Character.codePointAt(source, i);
                    if (isEmoji(cp)) {
                        removed = true;
                    } else {
                        kept.appendCodePoint(cp);
                    }
                    i += Character.charCount(cp);
                }
                return removed ? kept.toString() : null;
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        // Flags every supplementary-plane code point, including rare CJK letters, every
        // other-symbol such as ©, and the zero-width joiner and variation selector used inside
        // emoji sequences.
        return Character.isSupplementaryCodePoint(codePoint)
                || Character.getType(codePoint) == Character.OTHER_SYMBOL
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }
}
