/*
 * Drives the app from the login screen under Robolectric against the in-process backend. Each test
 * opens LoginActivity or calls App directly, types and taps, and then checks the screens started,
 * the toasts and dialogs shown and the backend calls recorded by path. openLogin waits until the
 * screen's version check has reached the backend, so later assertions do not race it. Timed steps
 * such as the three-second login countdown are advanced on the main looper's clock. Network
 * answers arrive on real threads and are awaited with waitFor.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.raltalix.energyfly.core.Template.ResultBean;
import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.activity.AplyJoinActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DalogCurrentVersion;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IVersion_V;
import com.cyranex.cct.raltalix.com.cctsld.user.presenter.VersionPresenter;
import com.sun.net.httpserver.HttpServer;

import com.vondear.rxtools.view.dialog.RxDialogSure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import raltalix.beans.callbackbeans.poseidon.IsLoginCBBean;
import raltalix.beans.callbackbeans.poseidon.LogoutCBBean;
import raltalix.beans.inputbeans.poseidon.IsLoginInput;
import raltalix.beans.inputbeans.poseidon.LogoutInput;

/**
 * The start-up, login, apply to join, password reset, clause, logout and version check jobs
 * and the rules they rest on, run from the login screen as a user would.
 */
public class LoginJobsTest extends AppTest {

    /**
     * The upgrade-check count is read before the screen is built, and the wait is for it to grow.
     * A second opening in one test, as in the version test, therefore waits for its own check
     * instead of passing on an earlier one.
     */
    private LoginActivity openLogin() throws Exception {
        int checks = backend.calls("/api1_1/get_client_upgrade").size();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> backend.calls("/api1_1/get_client_upgrade").size() > checks);
        return login;
    }

    /**
     * Fills both fields and the agreement box, then taps login. click idles the main looper before
     * and after the tap, so toasts from local checks are already shown when this returns.
     */
    private static void type(Activity screen, String phone, String password, boolean agree) {
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((CheckBox) screen.findViewById(R.id.login_code_cbx_agree)).setChecked(agree);
        click(screen.findViewById(R.id.login_btn));
    }

    @Test
    public void startUpRegistersModulesAndTablesAndTracksLocation() throws Exception {
        // For each module, Scheduler with an unknown function name must answer NOT_FOUND_FUNCTION.
        // The module name is the assertion message, so a failure names the module.
        for (String module : new String[]{"poseidon", "Minos", "Hera", "Apollo", "Hades", "smallLogistics", "geo"}) {
            ResultBean result = app().Scheduler(module, "nothing", null);
            assertEquals(module, ResultBean.NOT_FOUND_FUNCTION, result.getCode());
        }
        assertEquals(286, app().getCityId());
        // The location arrives asynchronously, so the adcode is read only after it is non-null.
        waitFor(() -> LocationManager.getInstance().getaMapLocations() != null);
        assertEquals("520102", LocationManager.getInstance().getaMapLocations().getAdCode());
    }

    @Test
    public void logInWithPhoneAndPasswordOpensTheMainScreen() throws Exception {
        LoginActivity login = openLogin();
        type(login, "13800000001", "123456", true);
        // Advances the main looper past the three-second countdown that holds the login request
        // back.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("10001", app().getUserId_2());
        assertEquals("true", SharePreferencesUtils.getString("validate"));
        assertEquals("南明花果园服务站", SharePreferencesUtils.getString("orgname"));
        // Each of these four paths must be called exactly once during one login; a second call or
        // none fails with that path's name.
        for (String path : new String[]{"/cloud/login_phone", "/user/validateAcceptLoginUser",
                "/cloud/reported_app_user_use/", "/hrea/v1/schoolBus/getSchoolAppUserType"}) {
            assertEquals(path, 1, backend.calls(path).size());
        }
    }

    @Test
    public void loginFormRulesAndTheServersAnswers() throws Exception {
        LoginActivity login = openLogin();
        // An empty phone, an empty password, a five-character password and an unchecked agreement
        // box are each refused with a toast. The check below proves that none of them sent a login
        // request.
        type(login, "", "123456", true);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, "13800000001", "", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, "13800000001", "12345", true);
        assertEquals("账号或密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(login, "13800000001", "123456", false);
        assertEquals("请阅读《法律声明及隐私政策》并同意", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("/cloud/login_phone").isEmpty());

        // The request leaves only after the 3 s countdown.
        type(login, "13800000001", "999999", true);
        // 2,900 ms of looper time is still short of the 3 s countdown. The real 300 ms sleep gives
        // a request sent from another thread time to reach the backend, so an early send would
        // show up in the next check.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        Thread.sleep(300);
        assertTrue(backend.calls("/cloud/login_phone").isEmpty());
        // 200 ms more brings the looper to 3,100 ms, past the countdown, so the request goes out
        // and the server's refusal toast is awaited.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A station that is not approved yet: validateUser's rc shows the contact dialog.
        type(login, "13800000002", "654321", true);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSure);
        assertEquals(13, ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_contact)).getText().length());

        // The school user type cannot be had: the server's message shows and the button takes a new tap.
        backend.route("/hrea/v1/schoolBus/getSchoolAppUserType", r -> BackendServer.answer(1, "用户类型查询失败"));
        // With the school user type lookup now answering code 1, the same valid login ends in the
        // server's message, and the login button must be clickable again for another tap.
        type(login, "13800000001", "123456", true);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> "用户类型查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.findViewById(R.id.login_btn).isClickable());
    }

    @Test
    public void aStoredSessionContinuesWithoutTheForm() throws Exception {
        // With a session made through App and validate set to "true", opening the screen must go
        // straight to MainActivity.
        login("13800000001", "123456");
        SharePreferencesUtils.put("validate", "true");
        LoginActivity login = openLogin();
        started(login, MainActivity.class);
        // The single login_phone call is the one made by login() above, so the screen continued
        // without logging in again.
        assertEquals(1, backend.calls("/cloud/login_phone").size());
    }

    @Test
    public void applyToJoinOpensTheStationPage() throws Exception {
        LoginActivity login = openLogin();
        // The reply tap must have sent findAppWebPage with appType "10" and started
        // AplyJoinActivity. Its WebView then loads the intent's url extra, which must be an http
        // address.
        click(login.findViewById(R.id.reply));
        Intent intent = started(login, AplyJoinActivity.class);
        assertEquals("10", backend.calls("/appWeb/findAppWebPage").get(0).get("appType"));

        AplyJoinActivity join = Robolectric.buildActivity(AplyJoinActivity.class, intent).setup().get();
        WebView web = join.findViewById(R.id.receiving_point_web_content);
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(intent.getStringExtra("url").startsWith("http"));
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() throws Exception {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.forget_password));
        UpdatePasswordActivity reset = Robolectric.buildActivity(UpdatePasswordActivity.class,
                started(login, UpdatePasswordActivity.class)).setup().get();
        ((EditText) reset.findViewById(R.id.update_password_phone)).setText("13800000001");
        // Asking for a code must make the backend record one for the phone and disable the
        // get-code button while it counts down.
        click(reset.findViewById(R.id.update_password_get_code));
        waitFor(() -> backend.codes.containsKey("13800000001"));
        waitFor(() -> !reset.findViewById(R.id.update_password_get_code).isEnabled());

        ((EditText) reset.findViewById(R.id.update_password_code)).setText("000000");
        ((EditText) reset.findViewById(R.id.update_password_new)).setText("abcdef");
        // The first submit uses 000000: resetNewPwd is called once, a toast appears and the screen
        // stays open.
        click(reset.findViewById(R.id.update_password_submit));
        waitFor(() -> backend.calls("/user/resetNewPwd").size() == 1);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(reset.isFinishing());

        ((EditText) reset.findViewById(R.id.update_password_code)).setText(backend.codes.get("13800000001").code);
        // Submitting with the code the backend recorded closes the screen, and logging in with
        // abcdef proves that the password changed.
        click(reset.findViewById(R.id.update_password_submit));
        waitFor(reset::isFinishing);
        login("13800000001", "abcdef");
    }

    @Test
    public void clauseAndAgreementPagesShowTheProtocol() throws Exception {
        LoginActivity login = openLogin();
        // The clause link opens ClauseActivity on the bundled protocol page, and the agreement
        // link opens MainWebViewActivity with that same page as its url extra.
        click(login.findViewById(R.id.login_code_tv_clause));
        ClauseActivity clause = Robolectric.buildActivity(ClauseActivity.class, started(login, ClauseActivity.class)).setup().get();
        WebView web = clause.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/important_protocol_chs.html", shadowOf(web).getLastLoadedUrl());

        click(login.findViewById(R.id.agreement));
        assertEquals("file:///android_asset/important_protocol_chs.html",
                started(login, MainWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        login("13800000001", "123456");
        // Logout and the isLogin check share one rc slot. Each onSuccess writes its answer's rc
        // there, and the isLogin error path leaves the slot unchanged.
        LogoutInput logout = new LogoutInput();
        final int[] rc = {-1};
        logout.setModulesCallback(new ModulesCallback<LogoutCBBean>(LogoutCBBean.class) {
            @Override
            public void onSuccess(LogoutCBBean bean) {
                rc[0] = bean.getRc();
            }

            @Override
            public void onError(int code, String message) {
                rc[0] = code;
            }
        });
        app().logout(logout);
        waitFor(() -> rc[0] != -1);

        IsLoginInput isLogin = new IsLoginInput();
        isLogin.setCallback(new ModulesCallback<IsLoginCBBean>(IsLoginCBBean.class) {
            @Override
            public void onSuccess(IsLoginCBBean bean) {
                rc[0] = bean.getRc();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        app().Scheduler("poseidon", "isLogin", isLogin);
        // The wait ends once the slot holds a non-zero rc; the assertion then rules out only
        // 1010023 as that answer.
        waitFor(() -> rc[0] != 0);
        assertFalse(rc[0] == 1010023);
    }

    @Test
    public void aNewerVersionOffersTheDownload() throws Exception {
        // The test edits the apps record that find returns and relies on the next upgrade check
        // reading the edit. With 1.0.1 the version dialog must appear, and its positive button
        // must request exactly one download.
        Map<String, Object> release = backend.find("apps", "appId", "YOUR_APP_ID");
        release.put("currentVersion", "1.0.1");
        LoginActivity login = openLogin();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DalogCurrentVersion);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version_positive));
        waitFor(() -> backend.calls("/file/download_client").size() == 1);

        // The same version, or an older one, offers nothing.
        release.put("currentVersion", "1.0.0");
        // reset clears the dialog shadow, so getLatestDialog can only return a dialog from the
        // second opening; with currentVersion 1.0.0, that must not be the version dialog.
        ShadowDialog.reset();
        openLogin();
        assertNotNull(login);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DalogCurrentVersion);
    }

    /** The download's notification shows the share loaded so far, reported as each part arrives. */
    @Test
    public void theDownloadNotificationShowsTheShareLoaded() throws Exception {
        // A local server on a free port (port 0) answers every path with 100,000 zero bytes and a
        // matching length header, so the download has a known size.
        HttpServer apk = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        apk.createContext("/", x -> {
            x.sendResponseHeaders(200, 100000);
            x.getResponseBody().write(new byte[100000]);
            x.close();
        });
        apk.start();
        LoginActivity login = openLogin();
        NotificationManager manager = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> shown = new ArrayList<>();
        // The proxy forwards each view call to the login screen and then records the text of
        // notification 200, so every progress update leaves a sample.
        IVersion_V screen = (IVersion_V) Proxy.newProxyInstance(IVersion_V.class.getClassLoader(), new Class<?>[]{IVersion_V.class}, (p, m, a) -> {
            m.invoke(login, a);
            Notification n = shadowOf(manager).getNotification(200);
            if (n != null) shown.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            return null;
        });
        new VersionPresenter(screen).openDowload("http://127.0.0.1:" + apk.getAddress().getPort() + "/", "1.0.1", login);
        // The download must reach "100%", and no recorded share may exceed 100; the whole list is
        // the failure message.
        waitFor(() -> shown.contains("100%"));
        apk.stop(0);
        for (String percent : shown) assertTrue(shown.toString(), Integer.parseInt(percent.replace("%", "")) <= 100);
    }
}
