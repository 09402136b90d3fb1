// Part of the backend stand-in: the account server (poseidon) the client reaches with GET query
// strings: login by phone and md5 password, session check, logout, version check, usage reports,
// verification codes, the recommender record with its QR code and the payment risk check.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.BackendServer.answer;
import static backend.BackendServer.map;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/**
 * Each route handler reads request parameters, looks up users and apps in the server's tables and
 * answers with a code-and-message map or with raw bytes. User records are the shared state:
 * handlers write reported fields straight into them, and sessions hold the same maps. Routes that
 * need a session or user answer notLoggedIn until a login has made one. A code may be requested
 * for a phone only once per 60000 ms; checkCode passes it to useCode and on success marks the
 * session pay-verified, which checkEquipment then reports.
 */
public class PoseidonApi {
    public static void register(final BackendServer s) {
        s.route("/cloud/login_phone", r -> {
            Map<String, Object> user = s.find("users", "phone", r.get("userName"));
            if (user == null) return answer(1010005, "该手机号未注册");
            if (!String.valueOf(user.get("pwd")).equalsIgnoreCase(r.get("pwd", ""))) return answer(1010006, "密码错误");
            // a login on another device ends the sessions there: is_login then reports them gone
            String equipmentId = r.get("equipmentId", "");
            for (Iterator<BackendServer.Session> i = s.sessions.values().iterator(); i.hasNext(); ) {
                BackendServer.Session old = i.next();
                if (old.user == user && !old.equipmentId.equals(equipmentId)) i.remove();
            }
            BackendServer.Session session = s.login(user, equipmentId);
            Map<String, Object> m = answer(0, "登录成功");
            m.put("token", session.token);
            m.put("userId", user.get("id"));
            return m;
        });
        s.route("/api1_1/is_login", r -> s.user(r) != null ? answer(1010023, "已登录") : notLoggedIn());
        s.route("/api1_1/logout/*", r -> {
            String equipmentId = r.get("equipmentId", "");
            int ended = 0;
            for (Iterator<BackendServer.Session> i = s.sessions.values().iterator(); i.hasNext(); ) {
                BackendServer.Session old = i.next();
                if (String.valueOf(old.user.get("id")).equals(r.get("userId")) && old.equipmentId.equals(equipmentId)) {
                    i.remove();
                    ended++;
                }
            }
            return answer(0, ended > 0 ? "注销成功" : "未登录");
        });
        s.route("/api1_1/get_client_upgrade", r -> {
            Map<String, Object> app = s.find("apps", "appId", r.get("appId"));
            if (app == null) return answer(1010030, "没有该应用的版本");
            return ok("rm", map("currentVersion", app.get("currentVersion"), "describe", app.get("describe"),
                    "updateTime", app.get("updateTime"),
                    "dowloadUrl", s.getBaseUrl() + "file/download_client?appId=" + app.get("appId")));
        });
        s.route("/file/download_client", r -> {
            Map<String, Object> app = s.find("apps", "appId", r.get("appId"));
            return app == null ? answer(1010030, "没有该应用的版本") : ("package " + app.get("currentVersion")).getBytes();
        });
        s.route("/api1_1/reported_user_sys_type", r -> {
            Map<String, Object> user = s.user(r);
            if (user == null) return notLoggedIn();
            user.put("sysType", r.get("sysType"));
            user.put("moblieVersion", r.get("moblieVersion"));
            return answer(0, "上报成功");
        });
        s.route("/cloud/reported_app_user_use/", r -> {
            Map<String, Object> user = s.user(r);
            if (user == null) return notLoggedIn();
            user.put("lastUse", map("adcode", r.get("adcode"), "latitude", r.get("latitude"), "longitude", r.get("longitude"),
                    "clientInfo", r.get("clientInfo")));
            return answer(0, "上报成功");
        });
        s.route("/api1_1/get_validate_code/*", r -> {
            String phone = r.get("userName", "");
            Map<String, Object> app = s.find("apps", "appId", r.get("appId"));
            if (app == null || !BackendServer.md5(app.get("appId") + phone + app.get("appKey")).equalsIgnoreCase(r.get("sig", ""))) {
                return answer(1010021, "签名错误");
            }
            int type = r.getInt("type", 0);
            boolean known = s.find("users", "phone", phone) != null;
            if (type == 2 && known) return answer(1010020, "该手机号已注册");
            if (type != 2 && !known) return answer(1010005, "该手机号未注册");
            BackendServer.Code last = s.codes.get(phone);
            if (last != null && System.currentTimeMillis() - last.time < 60000) return answer(1010022, "获取验证码太频繁，请稍后再试");
            s.issueCode(phone, type);
            return answer(0, "验证码已发送");
        });
        s.route("/poseidon/v1/recommend/findRecommendInfo", r -> {
            BackendServer.Session session = s.session(r.get("token"));
            if (session == null) return notLoggedIn();
            Map<String, Object> u = session.user;
            return ok("data", map("superiorId", r.get("superiorId"), "recommendUserPhone", u.get("phone"),
                    "recommendUserName", u.get("realName"), "provinceName", u.get("provinceName"), "cityName", u.get("cityName"),
                    "countyName", u.get("countyName"), "townName", u.get("townName"), "villagesName", u.get("villagesName"),
                    "recommendQrUrl", s.getBaseUrl() + "poseidon/v1/recommend/qrcode/" + u.get("orgId") + "?size=240",
                    "recommendShareUrl", s.getBaseUrl() + "poseidon/v1/recommend/qrcode/" + u.get("orgId") + "?size=480"));
        });
        // the recommender's QR code: a PNG of the sign-up link that names the station as superior
        s.route("/poseidon/v1/recommend/qrcode/*", r -> {
            String orgId = r.path.substring(r.path.lastIndexOf('/') + 1);
            if (s.find("users", "orgId", orgId) == null) return answer(1010031, "没有该推荐人");
            int size = Math.max(21, Math.min(1024, r.getInt("size", 240)));
            BitMatrix m = new QRCodeWriter().encode(s.getBaseUrl() + "h5/register?superiorId=" + orgId, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });
        s.route("/poseidon/v1/recommend/updateRecommendInfo", r -> {
            BackendServer.Session session = s.session(r.get("token"));
            if (session == null) return notLoggedIn();
            for (String key : new String[]{"provinceId", "provinceName", "cityId", "cityName", "countyId", "countyName",
                    "townId", "townName", "villageId", "villagesName"}) {
                session.user.put(key, r.get(key));
            }
            return answer(0, "修改成功");
        });
        s.route("/hrea/v1/pay/user/risk/manage/checkEquipment", r -> {
            BackendServer.Session session = s.session(r.get("token"));
            if (session == null) return notLoggedIn();
            return session.payVerified ? answer(0, "设备已验证") : answer(2001101, "当前设备需要进行支付安全验证");
        });
        s.route("/hrea/v1/pay/user/risk/manage/checkCode", r -> {
            BackendServer.Session session = s.session(r.get("token"));
            if (session == null) return notLoggedIn();
            if (!s.useCode(String.valueOf(session.user.get("phone")), r.get("validateCode"))) return answer(2001102, "验证码错误");
            session.payVerified = true;
            return answer(0, "验证成功");
        });
    }
}
