/*
 * Wraps a single BackRoadPointListArrts under the field name attrs, which the JSON reply parses
 * into.
 */
package com.raltalix.apollo.model;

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
