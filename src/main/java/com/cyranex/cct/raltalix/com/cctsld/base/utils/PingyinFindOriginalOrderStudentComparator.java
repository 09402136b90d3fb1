/*
 * Orders original-order student entries by their pinyin key, placing entries whose key is "#"
 * after all others. Plain compareTo would put "#" first, so the two explicit checks move it to the
 * end. Two "#" keys fall through to compareTo and compare equal.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import raltalix.beans.callbackbeans.hera.schoolbus.FindOriginalOrderStudentsCBBean;

import java.util.Comparator;

public class PingyinFindOriginalOrderStudentComparator implements Comparator<FindOriginalOrderStudentsCBBean.DataBean>{

    @Override
    public int compare(FindOriginalOrderStudentsCBBean.DataBean o1, FindOriginalOrderStudentsCBBean.DataBean o2) {
        // For example, o1 "zhang" with o2 "#" returns -1, so "zhang" sorts first; with the two
        // swapped, the next branch returns 1.
        if (o2.getPingying().equals("#") && !o1.getPingying().equals("#")){
            return -1;
        }else if (o1.getPingying().equals("#") && !o2.getPingying().equals("#")){
            return 1;
        }else {
            return o1.getPingying().compareTo(o2.getPingying());
        }
    }
}
