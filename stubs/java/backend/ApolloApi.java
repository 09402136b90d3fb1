// Part of the backend stand-in: the bus line server (Apollo, POST forms carrying app_token): a
// line's points and stations, and where a bus of the line is and how far and long it is from the
// asker. Lines and cars come from the seed data.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.answer;
import static backend.BackendServer.map;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;
import static backend.GeoApi.number;

public class ApolloApi {
    /** Speed used for the time a bus needs to reach the asker, in metres a second (about 20 km/h). */
    static final double BUS_SPEED = 5.5;

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> road, String direction, boolean stations) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) road.get(direction)) {
            Map<String, Object> st = (Map<String, Object>) o;
            out.add(map("attrs", stations
                    ? map("id", st.get("id"), "name", st.get("name"), "latitude", st.get("latitude"), "longitude", st.get("longitude"))
                    : map("latitude", st.get("latitude"), "longitude", st.get("longitude"))));
        }
        return out;
    }

    public static void register(final BackendServer s) {
        s.route("/api/query_road_point_by_id/*", r -> {
            if (s.session(r.get("app_token")) == null) return notLoggedIn();
            Map<String, Object> road = s.find("roads", "id", r.get("id"));
            if (road == null) return answer(1, "线路不存在");
            return ok("data", map("returnCode", 0, "version", road.get("version"), "rModel", map(
                    "forwardRoadPointList", list(road, "forward", false), "backRoadPointList", list(road, "back", false),
                    "forwardStationList", list(road, "forward", true), "backStationList", list(road, "back", true))));
        });
        s.route("/api/query_bus_by_busno/*", r -> {
            if (s.session(r.get("app_token")) == null) return notLoggedIn();
            Map<String, Object> car = s.find("cars", "carNo", r.get("busNo"));
            if (car == null || !String.valueOf(car.get("roadId")).equals(r.get("roadId"))) return ok("data", map("returnCode", 1));
            long d = Math.round(GeoApi.metres(r.getDouble("latitude"), r.getDouble("longitude"), number(car.get("latitude")), number(car.get("longitude"))));
            return ok("data", map("returnCode", 0, "latitude", car.get("latitude"), "longtitude", car.get("longitude"),
                    "distance", d, "time", Math.round(d / BUS_SPEED),
                    "busPos", map("busStatus", 1, "attrs", map("busNo", car.get("carNo"), "latitude", car.get("latitude"), "longitude", car.get("longitude")))));
        });
    }
}
