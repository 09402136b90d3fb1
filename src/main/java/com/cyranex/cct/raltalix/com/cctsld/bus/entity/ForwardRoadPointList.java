/*
 * Serializable wrapper whose single attrs field carries one road point's attributes, reachable
 * directly or through its getter and setter.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.io.Serializable;

public class ForwardRoadPointList implements Serializable{

	public ForwardRoadPointListAttrs attrs;

	public ForwardRoadPointListAttrs getAttrs() {
		return attrs;
	}

	public void setAttrs(ForwardRoadPointListAttrs attrs) {
		this.attrs = attrs;
	}
}
