/*
 * Holds one integer print type, set in the constructor and changeable afterwards through the
 * setter.
 */
package com.dranonex.framework.model;

public class PrintLogisticsTypeModel {
    private int printType;

    public PrintLogisticsTypeModel(int printType) {
        this.printType = printType;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

}
