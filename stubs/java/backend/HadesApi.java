// Part of the backend stand-in: the complaint and feedback server (Hades, POST forms carrying
// token, userId, appId, cityId, projectId). It keeps what it is sent and lists the complaint types it holds.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.answer;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

public class HadesApi {
    private static void keep(BackendServer s, String path, final String table) {
        s.route(path, r -> {
            if (s.user(r) == null) return notLoggedIn();
            Map<String, Object> row = new LinkedHashMap<String, Object>(r.params);
            row.put("id", s.newId());
            s.table(table).add(row);
            return answer(0, "提交成功，编号" + row.get("id"));
        });
    }

    public static void register(BackendServer s) {
        keep(s, "/complaint/addComplaintInfo", "complaints");
        keep(s, "/feedBack/addFeedBack", "feedbacks");
        s.route("/complaint/getComplaintType", r -> s.user(r) == null ? notLoggedIn() : ok("rl", s.table("complaintTypes")));
    }
}
