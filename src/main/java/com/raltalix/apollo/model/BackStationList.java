/*
 * Wraps a single BackStationListArrts under the field name attrs, which the JSON reply parses
 * into.
 */
package com.raltalix.apollo.model;

import java.io.Serializable;

public class BackStationList implements Serializable{
    public BackStationListArrts attrs;

    public BackStationListArrts getAttrs() {
        return attrs;
    }

    public void setAttrs(BackStationListArrts attrs) {
        this.attrs = attrs;
    }
}
