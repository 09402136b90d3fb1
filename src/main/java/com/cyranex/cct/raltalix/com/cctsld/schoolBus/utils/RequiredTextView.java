/*
 * Text view that appends a colored marker, by default a red asterisk, after its text to flag a
 * required field; inflated instances read text, marker and color from XML in init, then render
 * through the String setText overload.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.cyranex.cct.raltalix.com.cctsld.R;

/**
 * 在TextView文字末尾显示一个*,
 * 例如:<br>
 * 乘车人ID*
 */

public class RequiredTextView extends AppCompatTextView {

    /**
     * Built from code, so no attributes are read and the marker stays a red "*" from the field
     * defaults.
     */
    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private String prefix = "*";
    private int prefixColor = Color.RED;

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        // 属性下标: 0 = 文字, 1 = 前缀, 2 = 前缀颜色
        prefix = ta.getString(1);
        prefixColor = ta.getInteger(2, Color.RED);
        String text = ta.getString(0);
        // An empty or missing marker attribute falls back to "*", so the span always has a
        // character to color.
        if (TextUtils.isEmpty(prefix))
            prefix = "*";
        if (TextUtils.isEmpty(text))
            text = "";
        ta.recycle();
        setText(text);
    }

    public void setText(String text) {
        Spannable spannable = new SpannableString(text + prefix);
        // The span covers only the last character, which is the whole marker when it is one
        // character long, as the default is.
        spannable.setSpan(new ForegroundColorSpan(prefixColor), spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannable);
    }
}
