// Part of the backend stand-in: the push registration and GPS server (Minos, POST forms carrying
// token, userId, appId, cityId, projectId). It keeps each user's push ids and last position.
package backend;

import java.util.Map;

import static backend.BackendServer.answer;
import static backend.BackendServer.map;
import static backend.BackendServer.notLoggedIn;

public class MinosApi {
    public static void register(final BackendServer s) {
        s.route("/api/register_user_token", r -> {
            Map<String, Object> user = s.user(r);
            if (user == null) return notLoggedIn();
            user.put("push", map("clientId", r.get("clientId"), "registrationId", r.get("registrationId"), "equipmentId", r.get("equipmentId")));
            return answer(0, "注册成功");
        });
        s.route("/api/cancel_user_token", r -> {
            Map<String, Object> user = s.user(r);
            if (user == null) return notLoggedIn();
            return user.remove("push") != null ? answer(0, "注销成功") : answer(40001, "未注册推送");
        });
        s.route("/api/update_user_gps", r -> {
            Map<String, Object> user = s.user(r);
            if (user == null) return notLoggedIn();
            user.put("gps", map("latitude", r.get("latitude"), "longitude", r.get("longitude"), "time", r.get("time")));
            return answer(0, "上报成功");
        });
    }
}
