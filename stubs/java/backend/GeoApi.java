// Part of the backend stand-in: the vehicle position server (geo, POST forms carrying token,
// userId, appId, cityId, projectId). Cars and their positions come from the seed data; distances
// are computed.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.answer;
import static backend.BackendServer.map;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

public class GeoApi {
    /** Cars farther than this from the asker are not "nearby". */
    static final double NEARBY_METRES = 10000;

    /** Great-circle distance in metres. */
    public static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double number(Object o) {
        return ((Number) o).doubleValue();
    }

    public static void register(final BackendServer s) {
        s.route("/geo/carGeo/queryNearbyCar", r -> {
            if (s.user(r) == null) return notLoggedIn();
            double lat = r.getDouble("latitude"), lon = r.getDouble("longitude");
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> car : s.table("cars")) {
                long d = Math.round(metres(lat, lon, number(car.get("latitude")), number(car.get("longitude"))));
                if (d <= NEARBY_METRES) {
                    near.add(map("carNo", car.get("carNo"), "carColor", car.get("carColor"), "latitude", car.get("latitude"),
                            "longitude", car.get("longitude"), "distance", d));
                }
            }
            near.sort((a, b) -> Long.compare((Long) a.get("distance"), (Long) b.get("distance")));
            return ok("data", map("carItem", near));
        });
        s.route("/geo-api/v1/car/queryCarPosition", r -> {
            if (s.user(r) == null) return notLoggedIn();
            Map<String, Object> car = s.find("cars", "carNo", r.get("busNo"));
            if (car == null || (r.get("carColor") != null && !r.get("carColor").equals(car.get("carColor")))) {
                return answer(30001, "未找到该车辆的位置");
            }
            return ok("data", map("busNo", car.get("carNo"), "latitude", car.get("latitude"), "longitude", car.get("longitude")));
        });
    }
}
