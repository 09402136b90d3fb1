/*
 * getBaseUrl is the only member: a switch with four cases, one for each handled environment, each
 * assigning a fixed address.
 */
package com.raltalix.apollo;

import com.raltalix.energyfly.core.enums.Environment;

/**
 * Apollo host per environment, without a trailing slash: Apollo appends "/api/...".
 */
public class ApolloConfig {
    public static String getBaseUrl(Environment environment) {
        // Stays the empty string for any Environment value that no case names; a null environment
        // throws NullPointerException at the switch.
        String url = "";
        switch (environment) {
            case LOCAL:
                url = "http://203.0.113.10:50285";
                break;
            case QA:
                url = "http://203.0.113.10:9087";
                break;
            case PRODUCT:
                url = "http://apollo.transit.example";
                break;
            case EXPERIMENT:
                url = "http://betaapollo.transit.example";
                break;
        }
        return url;
    }
}
