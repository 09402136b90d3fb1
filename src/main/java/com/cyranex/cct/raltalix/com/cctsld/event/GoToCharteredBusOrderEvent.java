/*
 * Holds no state; instances differ only by their type.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: GoToCharteredBusOrderEvent
 */

public class GoToCharteredBusOrderEvent {
    public GoToCharteredBusOrderEvent(){}
}
