/*
 * Holds two permission name strings as constants, the first one prefixed with this app's package
 * name.
 */
package com.cyranex.cct.raltalix.com.cctsld;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cyranex.cct.raltalix.com.cctsld.permission.JPUSH_MESSAGE";
        public static final String cctsld = "getui.permission.GetuiService.com.sld.cct.raltalix.com.cctsld";
    }
}
