/*
 * Callback that is told whether GPS is currently switched on or off.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.location;

public interface GPS_Interface {

    public void gpsSwitchState(boolean gpsEnable);

}
