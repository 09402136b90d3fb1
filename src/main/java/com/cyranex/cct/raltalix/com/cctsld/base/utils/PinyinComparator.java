/*
 * Sorts trip-admin student entries by pinyin key with "#" keys last. The first branch makes two
 * "#" keys equal before the one-sided checks run; without it, the o2 check alone would return -1
 * for such a pair.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<FindStudentsByTripAdminIdCBBean.DataBean>{

    @Override
    public int compare(FindStudentsByTripAdminIdCBBean.DataBean o1, FindStudentsByTripAdminIdCBBean.DataBean o2) {
        if (o1.getPingying().equals("#") && o2.getPingying().equals("#")){
            return 0;
        }else if (o2.getPingying().equals("#")){
            return -1;
        }else if (o1.getPingying().equals("#")){
            return 1;
        }else {
            // For two ordinary keys such as "li" and "wang", compareTo returns a negative value,
            // so "li" sorts first.
            return o1.getPingying().compareTo(o2.getPingying());
        }
    }
}
