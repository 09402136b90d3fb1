/*
 * Contract for the order student screen; it declares no methods, so implementing it adds no
 * obligations.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

public interface ISchoolBusOrderStudent {

}
