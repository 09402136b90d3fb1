/*
 * Orders order-car students by pinyin key, placing every "#" key after all letter keys. Without
 * the two checks, compareTo would sort "#" first because its character value is lower. Two "#"
 * keys reach compareTo and give 0.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;

import java.util.Comparator;

public class PinyinOrderCarStudentComparator implements Comparator<ListStudentDetailByOsoIdCBBean.RlBean.StudentsBean> {


    @Override
    public int compare(ListStudentDetailByOsoIdCBBean.RlBean.StudentsBean o1, ListStudentDetailByOsoIdCBBean.RlBean.StudentsBean o2) {
        // An o2 of "#" with a non-"#" o1 wins first, so o1 sorts before it.
        if (o2.getPingying().equals("#") && !o1.getPingying().equals("#")){
            return -1;
        } else if (o1.getPingying().equals("#") && !o2.getPingying().equals("#")) {
            return 1;
        }else {
            // For example, "chen" against "li" gives 'c' minus 'l', which is -9, so "chen" comes
            // first.
            return  o1.getPingying().compareTo(o2.getPingying());
        }
    }
}
