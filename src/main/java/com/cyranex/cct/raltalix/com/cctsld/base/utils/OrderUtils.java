package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.content.Context;

import com.cyranex.cct.raltalix.com.cctsld.R;

/**
 * Where the order screens go back to, and the texts of a rating.
 */
public class OrderUtils {

    public static final int BACK_GO_TO_MAIN = 0;
    public static final int BACK_GO_TO_ORDER_LIST = 1;

    /** Tags offered for a rating of 3 stars or less. */
    public static final String[] noSatisfyEvluate = {"司机态度差", "车辆不整洁", "未按时到达", "绕路", "驾驶不平稳", "车内有异味"};

    /** Tags offered for a rating of 4 or 5 stars. */
    public static final String[] satisfyEvluate = {"司机态度好", "车辆整洁", "准时到达", "路线熟悉", "驾驶平稳", "车内舒适"};

    /**
     * The word for a rating of 1 to 5 stars; "" for any other value.
     */
    public static String ParseEvluateValue(int level, Context context) {
        switch (level) {
            case 1:
                return context.getString(R.string.evaluate_level_1);
            case 2:
                return context.getString(R.string.evaluate_level_2);
            case 3:
                return context.getString(R.string.evaluate_level_3);
            case 4:
                return context.getString(R.string.evaluate_level_4);
            case 5:
                return context.getString(R.string.evaluate_level_5);
            default:
                return "";
        }
    }
}
