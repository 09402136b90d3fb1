package com.raltalix.hare;

import com.raltalix.energyfly.core.enums.Environment;

/**
 * Hera's server per environment, with no trailing slash: Hera appends "/prefix/function" itself.
 * The hosts are ZXBusUrlConfig's HARE_STABLE_TEST (test) and HARE_STABLE (stable).
 */
public class HeraUrlConfig {
    public static String getBaseUrl(Environment environment) {
        String baseUrl = "";
        switch (environment) {
            case LOCAL://开发服
            case QA://测试服
                baseUrl = "http://203.0.113.11:8084";
                break;
            case PRODUCT://正式服
            case EXPERIMENT://测试线
                baseUrl = "http://hera.transit.example";
                break;
            default:
                break;
        }
        return baseUrl;
    }
}
