// Stand-in for RxTools' RxRegTool: the 18-digit resident ID card check (GB 11643): six digits of
// region, a real birth date, three digits of sequence and the check character computed from the
// first 17 digits (weights 2^(17-i) mod 11, then "10X98765432" by the sum mod 11).
package com.vondear.rxtools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RxRegTool {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static boolean isIDCard18(String id) {
        if (id == null || !id.matches("[1-9]\\d{16}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            format.parse(id.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }
}
