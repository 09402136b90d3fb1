package com.cyranex.cct.raltalix.com.cctsld.Utils;

import com.cyranex.cct.raltalix.com.cctsld.base.http.ZXBusUrlConfig;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The time by the server, so that a wrong phone clock does not shift the timetables.
 */
public class GetNetworkTime {

    /**
     * The Date of the bus server's answer, in milliseconds (the app's address setting
     * cctsld.baseUrl, when given, takes the server's place); the phone's clock when there is no
     * answer.
     */
    public static long getWebsiteDatetime() {
        HttpURLConnection connection = null;
        try {
            String base = System.getProperty("cctsld.baseUrl", ZXBusUrlConfig.BUS_URL);
            connection = (HttpURLConnection) new URL(base).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.connect();
            long date = connection.getDate();
            if (date > 0) {
                return date;
            }
        } catch (Exception e) {
            // no answer: the phone's clock below
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return System.currentTimeMillis();
    }
}
