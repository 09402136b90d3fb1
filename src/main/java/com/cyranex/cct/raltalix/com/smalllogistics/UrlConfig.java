/*
 * Maps the app environment to the API base address, each ending in a slash; an environment matched
 * by none of the four cases yields an empty string.
 */
package com.cyranex.cct.raltalix.com.smalllogistics;

import com.raltalix.energyfly.core.enums.Environment;

public class UrlConfig {
    public static String getBaseUrl(Environment environment){
        String url="";
        switch(environment) {
            case LOCAL:
                url= "http://203.0.113.1:28022/";//开发服
                break;
            case QA:
                url= "http://testapi.carrier.example/";
                break;
            case PRODUCT:
                url= "http://api.carrier.example/";
                break;
            case EXPERIMENT:
                url= "http://203.0.113.2:8097/";//测试服地址
        }
        return url;

    }
}
