// Stand-in for RxTools' RxDataTool: the one string check the app uses.
package com.vondear.rxtools;

public class RxDataTool {

    /** True for null, an empty string or one of blanks only. */
    public static boolean isNullString(String str) {
        return str == null || str.trim().length() == 0;
    }
}
