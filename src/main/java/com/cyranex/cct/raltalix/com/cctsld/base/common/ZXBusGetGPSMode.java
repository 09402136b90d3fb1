/*
 * Three GPS-fetching states: WAIT, SET and FORBID.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.common;

public enum ZXBusGetGPSMode {

	WAIT, SET, FORBID

}
