/*
 * Serializable wrapper holding one ForwardStationListArrts in attrs, reachable as a public field
 * or through its getter and setter.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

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
