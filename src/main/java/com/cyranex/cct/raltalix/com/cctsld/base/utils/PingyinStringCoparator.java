/*
 * Plain natural String order, case-sensitive and by UTF-16 code unit, so "#" precedes "A" and "Z"
 * precedes "a".
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import java.util.Comparator;

public class PingyinStringCoparator implements Comparator<String>{


    @Override
    public int compare(String o1, String o2) {
      return  o1.compareTo(o2);
    }
}
