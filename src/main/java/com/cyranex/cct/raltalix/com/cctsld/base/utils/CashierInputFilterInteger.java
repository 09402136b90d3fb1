package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银台输入过滤器（最大数不能超过5000）
 */
public class CashierInputFilterInteger implements InputFilter {

    private static final String ZERO_S = "0";
    private static final String POINTERS = ".";
    private static final double MAX_VALUES = 5000;
    private static final int POINTER_LENGTHS = 2;
    /**
     * Matches any run of digits and dots, including the empty string, so several dots still pass.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        // 有小数点的时候
        if (destText.contains(POINTERS)) {
            // 只能输入数字或者小数点
            if (!matcher.matches()) {
                return "";
            } else {
                // 已有小数点时不能再输入小数点
                if (POINTERS.equals(sourceText)) {
                    return "";
                }
                // 只能输入两位小数
                if ((dend - destText.indexOf(POINTERS)) > POINTER_LENGTHS) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }else{
            if(!matcher.matches()){
                return "";
            }
        }

        // The check uses the text as it will be after the input replaces the range dstart..dend.
        String newText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        if (!POINTERS.equals(newText) && Double.parseDouble(newText) > MAX_VALUES) {
            return dest.subSequence(dstart, dend);
        }
        // Only the typed text is returned, so it takes the place of any selected range.
        return sourceText;
    }
}
