package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.io.Serializable;

/**
 * The attrs record of a station on the backward run of a line.
 */
public class BackStationListArrts implements Serializable {
}
