/*
 * Wraps a single ForwardStationListArrts under the field name attrs, which the JSON reply parses
 * into.
 */
package com.raltalix.apollo.model;

import java.io.Serializable;

public class ForwardStationList implements Serializable{
    public ForwardStationListArrts attrs;

    public ForwardStationListArrts getAttrs() {
        return attrs;
    }

    public void setAttrs(ForwardStationListArrts attrs) {
        this.attrs = attrs;
    }
}
