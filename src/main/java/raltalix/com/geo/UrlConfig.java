/*
 * Maps each Environment to the server root that Geo puts in front of the endpoint paths in
 * Constant.
 */
package raltalix.com.geo;

import com.raltalix.energyfly.core.enums.Environment;

public class UrlConfig {
    public static String getBaseUrl(Environment environment) {
        // Any environment without a case of its own falls to default and is returned with this
        // initial value unchanged.
        String baseUrl = "";
        switch (environment) {
            case LOCAL://开发服
                // Each root ends with '/' because the Constant paths have no leading slash, so
                // plain concatenation gives a well-formed URL.
                baseUrl = "http://203.0.113.1:28018/";
                break;
            case QA://测试服
                baseUrl = "http://testapi.busline.example/";
                break;
            case PRODUCT://正式服
                baseUrl = "http://api.busline.example/";
                break;
            case EXPERIMENT://测试线
                baseUrl = "http://203.0.113.2:8019/";
                break;
            default:
                break;
        }
        return baseUrl;
    }
}
