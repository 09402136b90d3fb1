/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter;

public class RegularBusTimeTableListAdapter {
}
