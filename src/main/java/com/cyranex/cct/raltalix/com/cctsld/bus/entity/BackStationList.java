/*
 * Serializable wrapper whose only content is one BackStationListArrts record, held in the public
 * attrs field.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.io.Serializable;

public class BackStationList implements Serializable {

    public BackStationListArrts attrs;

    public BackStationListArrts getAttrs() {
        return attrs;
    }

    public void setAttrs(BackStationListArrts attrs) {
        this.attrs = attrs;
    }
}
