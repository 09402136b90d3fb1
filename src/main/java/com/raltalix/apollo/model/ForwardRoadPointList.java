/*
 * Wraps a single ForwardRoadPointListAttrs under the field name attrs, which the JSON reply parses
 * into.
 */
package com.raltalix.apollo.model;

import java.io.Serializable;

public class ForwardRoadPointList implements Serializable {
    public ForwardRoadPointListAttrs attrs;

    public ForwardRoadPointListAttrs getAttrs() {
        return attrs;
    }

    public void setAttrs(ForwardRoadPointListAttrs attrs) {
        this.attrs = attrs;
    }
}
