/*
 * Serializable wrapper whose only content is one BackRoadPointListArrts record, held in the public
 * attrs field.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.io.Serializable;

public class BackRoadPointList implements Serializable {

    public BackRoadPointListArrts attrs;

    public BackRoadPointListArrts getAttrs() {
        return attrs;
    }

    public void setAttrs(BackRoadPointListArrts attrs) {
        this.attrs = attrs;
    }
}
