/*
 * Holds a bus position entry: two int fields plus a nested QueryBusDataPosAttrs.
 */
package com.raltalix.apollo.model;

import java.io.Serializable;

public class QueryBusDataPos implements Serializable {
    /**
     * Spelled sorderno, unlike sorderNo in the road point attrs classes, so it only matches a JSON
     * key spelled the same way.
     */
    public int sorderno;
    public int busStatus;
    public QueryBusDataPosAttrs attrs;

    public int getSorderno() {
        return sorderno;
    }

    public void setSorderno(int sorderno) {
        this.sorderno = sorderno;
    }

    public int getBusStatus() {
        return busStatus;
    }

    public void setBusStatus(int busStatus) {
        this.busStatus = busStatus;
    }

    public QueryBusDataPosAttrs getAttrs() {
        return attrs;
    }

    public void setAttrs(QueryBusDataPosAttrs attrs) {
        this.attrs = attrs;
    }
}
