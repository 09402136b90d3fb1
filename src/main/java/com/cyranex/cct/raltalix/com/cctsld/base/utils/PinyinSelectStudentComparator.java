/*
 * Orders selectable students by pinyin key and sends "#" keys to the end; the ternary in the first
 * branch keeps two "#" keys equal.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import raltalix.beans.callbackbeans.hera.ListStudentByOsoIdCBBean;

import java.util.Comparator;

public class PinyinSelectStudentComparator implements Comparator<ListStudentByOsoIdCBBean.RlBean>{

    @Override
    public int compare(ListStudentByOsoIdCBBean.RlBean o1, ListStudentByOsoIdCBBean.RlBean o2) {
        // Checked before o1, so o2 of "#" places a non-"#" o1 ahead.
        if (o2.getPingying().equals("#")){
            return o1.getPingying().equals("#") ? 0 : -1;
        }else if (o1.getPingying().equals("#")){
            return 1;
        }else {
            // Case matters here: "Wu" against "wu" returns -32, because uppercase letters sort
            // below lowercase.
            return o1.getPingying().compareTo(o2.getPingying());
        }
    }
}
