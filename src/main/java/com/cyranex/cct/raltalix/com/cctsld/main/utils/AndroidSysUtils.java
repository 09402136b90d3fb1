package com.cyranex.cct.raltalix.com.cctsld.main.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Phone facts that the Weex pages ask for.
 */
public class AndroidSysUtils {

    /**
     * The first non-loopback IPv4 address of the phone's network interfaces, or "" when there is
     * none.
     */
    public static String getPhoneIP(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
