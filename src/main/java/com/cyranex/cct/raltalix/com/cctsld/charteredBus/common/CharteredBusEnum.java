/*
 * Shared chartered-bus constants: one int value and an enum telling driver from company phone
 * dialing.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.common;

/**
 * 包车下的常用通用常量；
 */

public class CharteredBusEnum {

    public static final int HAVE_EVALUATION = 3000;

    //区分司机电话和运营商电话
    public enum userDialType {
        DRIVER_PHONE,
        COMPANY_PHONE;
    }

}
