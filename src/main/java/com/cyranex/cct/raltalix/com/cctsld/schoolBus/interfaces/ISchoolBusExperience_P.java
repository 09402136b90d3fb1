/*
 * Presenter contract for the experience screen; it declares no methods.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

public interface ISchoolBusExperience_P {
}
