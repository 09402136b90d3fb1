/*
 * Names two printer kinds as a nested enum inside a holder class.
 */
package com.raltalix.printer;

/**
 * 打印机枚举类
 */

public class PrinterEnum {
    public enum printerType {
        LOGISTICS_TO_VILLAGE, SMALL_LOGISTICS
    }
}
