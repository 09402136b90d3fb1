/*
 * Plain integer route-type codes 0, 2 and 3, not an enum.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.common;

public class ZXBusRouteType {
	public static final int BUS_LEASE_WALK = 3;
	public static final int BUS_LEASE_CHANGE = 2;
	public static final int BUS_DEFUAL = 0;
}
