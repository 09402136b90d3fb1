/*
 * Builds SpannableStrings whose color, relative size and bold or italic style cover the whole
 * given text, not one keyword within it. Each overload wraps the text in a new SpannableString and
 * attaches one span per requested attribute, from index 0 to text.length(). Only the three- and
 * four-argument forms turn a null text into an empty result.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 文字大小，字体颜色，粗体，斜体的改变工具
 */
public class ZXTextUtils {

    /**
     * 通过关键字改变字体颜色
     *
     * @param text  全文字符串
     * @param color 要设置的颜色
     */
    public static SpannableString setKeywordsStyle(String text, int color) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }




    /**
     * 通过关键字改变字体大小
     */
    public static SpannableString setKeywordsStyle(String text, float fontSize) {
        // An int second argument picks the color overload and a float picks this one, so
        // setKeywordsStyle(s, 2) sets a color while setKeywordsStyle(s, 2f) doubles the size.
        SpannableString spannableString = new SpannableString(text);
        // RelativeSizeSpan multiplies the surrounding size, so 1.5f turns 14sp text into 21sp.
        spannableString.setSpan(new RelativeSizeSpan(fontSize), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }




    /**
     * 通过关键字设置 字体颜色 ，斜体/粗体
     *
     * @param color 字体颜色
     * @param style Typeface.BOLD;粗体   Typeface.ITALIC ;斜体
     */
    public static SpannableString setKeywordsStyle(String text, int color, int style) {
        if (text == null) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // style is a Typeface constant such as Typeface.BOLD or Typeface.ITALIC, applied over the
        // same range as the color.
        spannableString.setSpan(new StyleSpan(style), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }




    /**
     * 通过关键字设置 字体颜色，斜体/粗体，字体大小
     */
    public static SpannableString setKeywordsStyle(String text, int color, int style, float fontSize) {
        if (text == null) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(style), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the size span is INCLUSIVE_EXCLUSIVE, so if this text is later copied into editable
        // text, characters inserted at its start take the size but not the color or style.
        spannableString.setSpan(new RelativeSizeSpan(fontSize), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
