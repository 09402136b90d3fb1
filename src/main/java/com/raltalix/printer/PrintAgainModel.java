/*
 * Carries one print type string, set at construction and changeable afterward.
 */
package com.raltalix.printer;

public class PrintAgainModel {
    private String printType;

    public PrintAgainModel(String printType) {
        this.printType = printType;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }
}
