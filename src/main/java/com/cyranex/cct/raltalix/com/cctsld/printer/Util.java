/*
 * Static string helper whose SimToTra method returns null for any input.
 */
package com.cyranex.cct.raltalix.com.cctsld.printer;


public class Util {


	public static String SimToTra(String input) {
    	return null;

	}
}
