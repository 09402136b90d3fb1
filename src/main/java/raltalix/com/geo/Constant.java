/*
 * Relative endpoint paths that Geo appends to the environment's base URL.
 */
package raltalix.com.geo;

public class Constant {
    public static String QUERY_NEARBY_CAR = "geo/carGeo/queryNearbyCar";//查询附近车辆
    public static String QUERY_CAR_POSITION = "geo-api/v1/car/queryCarPosition";//查询车辆位置
}
