/*
 * Plain integer codes 1 to 4, one for each kind of saved record.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.common;

public class ZXBusRecordType {

    public static final int BUS_LINE = 1; // 路线
    public static final int POI = 2; // POI
    public static final int HOME = 3;
    public static final int COMPANY = 4;

}
