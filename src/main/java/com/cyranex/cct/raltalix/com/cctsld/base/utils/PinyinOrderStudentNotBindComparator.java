/*
 * Orders unbound students by pinyin key, with "#" keys last and tied with each other and the rest
 * in String natural order.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;

import java.util.Comparator;

public class PinyinOrderStudentNotBindComparator implements Comparator<ListStudentDetailByOsoIdCBBean.NotBindStudentsBean> {
    @Override
    public int compare(ListStudentDetailByOsoIdCBBean.NotBindStudentsBean o1, ListStudentDetailByOsoIdCBBean.NotBindStudentsBean o2) {
        // Two "#" entries are equal; otherwise an o2 of "#" puts o1 first.
        if (o2.getPingying().equals("#") && o1.getPingying().equals("#")) {
            return 0;
        } else if (o2.getPingying().equals("#")){
            return -1;
        } else if (o1.getPingying().equals("#")) {
            return 1;
        }else {
            // When one key is a prefix of the other the length difference decides: "a" against
            // "ab" returns -1.
            return  o1.getPingying().compareTo(o2.getPingying());
        }
    }
}
