/*
 * Maps each Environment to the base URL that callers add endpoint paths to; any constant not
 * listed gives the empty string, and a null environment throws NullPointerException from the
 * switch.
 */
package com.raltalix.energyfly.core;

import com.raltalix.energyfly.core.enums.Environment;

public class UrlConfig {
    public static String getBaseUrl(Environment environment) {
        String url = "";
        switch (environment) {
            case LOCAL:
            {
                url = "http://203.0.113.10:28086/";
            }
            break;
            case QA: {
                url = "http://qa.example/";
            }
            break;
            case PRODUCT: {
                url = "http://203.0.113.10:28044/";
            }
            break;
            case EXPERIMENT: {
                url = "http://demo.example/";
            }
            break;
        }
        return url;
    }
}
