/*
 * Drives the main screen under Robolectric against the test backend. Every test logs the seeded
 * user in, directly or through openMain, and then waits on backend requests, dialogs or views as
 * signs that start-up work has landed. The helpers find Intents the screen started, gather the
 * WXSDKInstance of each hosted Weex fragment, switch tabs by clicking and running the looper, and
 * call Weex bridge modules with a JSCallback that captures the answer. The field main is shared
 * state: started, livePages and callModule read it, so a test must set it first through openMain
 * or by building the activity itself.
 */
package com.cyranex.cct.raltalix.com.cctsld.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.AppTest;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.CustomDialog;
import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.cyranex.cct.raltalix.com.cctsld.LoginActivity;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.activity.AplyJoinActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MyFragment;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.work.JobHuntingaActivity;
import com.dranonex.framework.fragment.AbstractWeexFragment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The main screen a logged-in user reaches, its tabs and home
 * page, the Weex bridge modules it registers, and location.
 */
public class MainJobsTest extends AppTest {
    /**
     * Set by openMain or directly by a test, and it must be set before started, livePages or
     * callModule run, since all three read it.
     */
    private MainActivity main;

    /**
     * Logs in and fully sets up MainActivity, then blocks until the tab pager has its adapter and
     * the backend has received the corner-marker count query, so tests begin from a home screen
     * whose start-up requests have gone out.
     */
    private MainActivity openMain() throws Exception {
        login("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((ViewPager) main.findViewById(R.id.home_main_vp_content)).getAdapter() != null
                && !backend.calls("/logistics-api/v1/accept/queryCornerMarkerNum").isEmpty());
        return main;
    }

    /**
     * Polls until an Intent for target's class has been started and returns it. Each pass drains
     * both the activity's queue and the application's queue, because a start can go through either
     * context. Non-matching Intents are thrown away along the way, and if several match, the last
     * one drained wins. The one-element array lets the lambda store its result, because a lambda
     * can only capture effectively final locals.
     */
    private Intent started(Class<?> target) throws Exception {
        Intent[] found = new Intent[1];
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> {
            Intent next;
            // getNextStartedActivity removes the Intent it returns, so the loop empties the
            // activity queue first and then the application queue until both return null.
            while ((next = shadowOf(main).getNextStartedActivity()) != null || (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first walk that keeps fragment-manager order. A Weex fragment that already has an
     * instance contributes that instance. Any other added fragment is searched through its child
     * fragments, and this includes a Weex fragment whose instance is still null. Null entries and
     * fragments that are not added are skipped.
     */
    private static List<WXSDKInstance> pages(List<Fragment> fragments) {
        List<WXSDKInstance> pages = new ArrayList<>();
        for (Fragment f : fragments) {
            if (f instanceof AbstractWeexFragment && ((AbstractWeexFragment) f).getWXSDKInstance() != null) {
                pages.add(((AbstractWeexFragment) f).getWXSDKInstance());
            } else if (f != null && f.isAdded()) {
                pages.addAll(pages(f.getChildFragmentManager().getFragments()));
            }
        }
        return pages;
    }

    /**
     * Every Weex page currently hosted under the activity, in order; callModule always uses the
     * first one.
     */
    private List<WXSDKInstance> livePages() {
        return pages(main.getSupportFragmentManager().getFragments());
    }

    /**
     * After the click, one simulated second of main-looper time lets the pager switch and any
     * posted work finish before the test asserts.
     */
    private void tab(int id) {
        click(main.findViewById(id));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Calls a module method on the first live page and idles the main looper once. It returns
     * whatever the callback received by then, or null if the module answered later or never. For
     * example, callModule("toGetLoginInfo", "GetLoginInfoCallBack") passes a one-element array
     * that holds only the callback.
     */
    private Object callModule(String module, String method, Object... args) {
        Object[] answer = new Object[1];
        Object[] all = new Object[args.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        // The callback is appended after the given arguments, so a module method called this way
        // must take it as its final parameter.
        all[args.length] = (com.taobao.weex.bridge.JSCallback) data -> answer[0] = data;
        WXSDKEngine.callModuleMethod(livePages().get(0), module, method, all);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return answer[0];
    }

    @Test
    public void theMainScreenClosedBeforeItsStartUpRanClosesCleanly() throws Exception {
        // Runs the lifecycle through to destroy straight after setup, without waiting for any
        // start-up request; the test passes as long as nothing throws.
        login("13800000001", "123456");
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
    }

    @Test
    public void aSessionEndedElsewhereKicksOutToLogin() throws Exception {
        login("13800000001", "123456");
        // Clearing the backend's sessions after login leaves the stored token without a session,
        // which is the case the screen's session check must catch.
        backend.sessions.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Loss of the session is shown as a CustomDialog, and by the time it appears the stored
        // user id has already been emptied.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals("", app().getUserId_2());
        // The button is reached through the view tree: the first child of the dialog's content
        // frame, then that child's third child (index 2).
        View button = ((android.view.ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        click(((android.view.ViewGroup) button).getChildAt(2));
        assertNotNull(started(LoginActivity.class));
        // A user who was kicked out never gets a push token registered.
        assertTrue(backend.calls("/api/register_user_token").isEmpty());
    }

    @Test
    public void theMainScreenHasFourTabsAndChecksTheSession() throws Exception {
        openMain();
        ViewPager pager = main.findViewById(R.id.home_main_vp_content);
        // The pager holds four pages; the order tab maps to index 1 and the my-information tab to
        // index 3.
        assertEquals(4, pager.getAdapter().getCount());
        tab(R.id.home_main_tv_order);
        assertEquals(1, pager.getCurrentItem());
        tab(R.id.home_main_tv_my_information);
        assertEquals(3, pager.getCurrentItem());
        // Token registration arrives asynchronously after start-up, and by then exactly one login
        // check must have been sent.
        waitFor(() -> !backend.calls("/api/register_user_token").isEmpty());
        assertEquals(1, backend.calls("/api1_1/is_login").size());

        // The first back press only shows the press-again toast, and the second one finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeGridsShowTheCountsAndDialTheHotline() throws Exception {
        openMain();
        GridView logistics = main.findViewById(R.id.home_page_gv_logistics_function);
        // Six logistics entries and seven travel entries. Waiting for six child views makes sure
        // the grid has laid out its rows before the name of the fourth item (index 3) is read.
        assertEquals(6, logistics.getAdapter().getCount());
        assertEquals(7, ((GridView) main.findViewById(R.id.home_page_gv_travel_function)).getAdapter().getCount());
        waitFor(() -> logistics.getChildCount() == 6);
        assertEquals("待确认", ((TextView) logistics.getChildAt(3).findViewById(R.id.homepage_item_tv_name)).getText().toString());
        // The hotline tap starts its dial Intent on the activity itself, so it is read straight
        // from the activity's queue.
        click(main.findViewById(R.id.home_page_tv_telephone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void theOrderAndLogisticsTabsHostTheirPages() throws Exception {
        openMain();
        // After the switch to the order tab, the bundle URL of every hosted Weex page is
        // collected. All four order pages must be among them, each matched by a URL fragment, and
        // the whole list is printed if an assertion fails.
        tab(R.id.home_main_tv_order);
        List<String> urls = new ArrayList<>();
        for (WXSDKInstance page : livePages()) {
            urls.add(page.getBundleUrl());
        }
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("/v4.1/Order")));
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("/v4.2/Order")));
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("/v4.0/Order")));
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("/logistics/charteredVehicle/myOrders")));
    }

    @Test
    public void theMyTabShowsTheUserCentre() throws Exception {
        openMain();
        tab(R.id.home_main_tv_my_information);
        MyFragment my = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = (MyFragment) f;
            }
        }
        // The user centre is a WebView inside MyFragment, and its last loaded URL must end with
        // the user-centre path.
        WebView web = my.getView().findViewById(R.id.web_content);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/app/accept_app-self-userCenter"));
    }

    @Test
    public void findAJobOpensTheJobPage() throws Exception {
        openMain();
        // The test waits for the app-web page query and then runs two simulated seconds of looper
        // time, so the answer is applied before the grid is tapped.
        waitFor(() -> !backend.calls("/appWeb/findAppWebPage").isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        GridView travel = main.findViewById(R.id.home_page_gv_travel_function);
        // Travel position 5 is the job entry. Its URL is the backend base URL plus the h5 find-job
        // path, passed in the jobHuntingaUrl extra and then loaded into the job page's WebView.
        tapItem(travel, 5);
        Intent job = started(JobHuntingaActivity.class);
        assertEquals(backend.getBaseUrl() + "h5/find-job", job.getStringExtra("jobHuntingaUrl"));
        JobHuntingaActivity page = Robolectric.buildActivity(JobHuntingaActivity.class, job).setup().get();
        assertEquals(backend.getBaseUrl() + "h5/find-job", shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void enterAVehicleOpensItsPageForTheUser() throws Exception {
        // Storage and camera are granted before the screen opens. The travel entry at position 6
        // must then start AplyJoinActivity with a URL whose app_userId is the seeded user's id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        openMain();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        GridView travel = main.findViewById(R.id.home_page_gv_travel_function);
        tapItem(travel, 6);
        assertEquals(backend.getBaseUrl() + "h5/enter-vehicle?app_userId=10001",
                started(AplyJoinActivity.class).getStringExtra("url"));
    }

    @Test
    public void theWeexBridgeModulesAnswerPages() throws Exception {
        openMain();
        tab(R.id.home_main_tv_order);
        // The test waits until orgId is stored in shared preferences, because the login-info
        // answer is expected to carry it.
        waitFor(() -> !SharePreferencesUtils.getString("orgId").isEmpty());
        @SuppressWarnings("unchecked")
        Map<String, String> info = (Map<String, String>) callModule("toGetLoginInfo", "GetLoginInfoCallBack");
        assertEquals("10001", info.get("userId"));
        assertEquals(app().getToken(), info.get("token"));
        assertEquals("S001", info.get("orgId"));

        // A refresh notice of type 7 must reach every live page as a global event, so the last
        // event on each page carries the same type.
        HashMap<String, Object> message = new HashMap<>();
        message.put("type", "7");
        callModule("noticeRefresh", "tipsRefresh", message);
        for (WXSDKInstance page : livePages()) {
            assertEquals("7", page.getGlobalEvents().get(page.getGlobalEvents().size() - 1).getValue().get("type"));
        }

        // From the home tab, the custom-bus order list jump takes no callback, so it is called on
        // the bridge directly; it must move the pager to the order tab at index 1.
        tab(R.id.home_main_tv_home_page);
        WXSDKEngine.callModuleMethod(livePages().get(0), "toCustomBusOrderList", "JumpPage");
        waitFor(() -> ((ViewPager) main.findViewById(R.id.home_main_vp_content)).getCurrentItem() == 1);

        // Both IP calls must answer with strings, and the status bar height must be a positive
        // integer.
        assertTrue(callModule("toGetPhoneIPInfo", "GetPhoneIP") instanceof String);
        assertTrue(callModule("toGetPhoneIPInfo", "GetPhoneIPV4") instanceof String);
        assertTrue((Integer) callModule("toGetPhoneIPInfo", "getPhoneStatusBarHeight") > 0);
    }

    @Test
    public void locationIsTrackedAndGivenToPages() throws Exception {
        openMain();
        // Start-up resolves the user's location in the background, and the resulting area code is
        // compared with the one the backend supplies.
        waitFor(() -> CommonLocationManger.getIntance().getUserLocation().getAdCode() != null);
        assertEquals("520102", CommonLocationManger.getIntance().getUserLocation().getAdCode());

        tab(R.id.home_main_tv_order);
        // Without the location permission the page gets nothing and the system is asked for it.
        Object denied = callModule("toGetCurrentLocation", "GetCurrentLocationCallBack");
        // Null means the callback was not invoked during the single idle. The permission request
        // is then read from the activity's shadow.
        assertEquals(null, denied);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With the permission but GPS off, the user is told to turn it on in the settings.
        ShadowLocationManager gps = shadowOf((android.location.LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE));
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        assertEquals(null, callModule("toGetCurrentLocation", "GetCurrentLocationCallBack"));
        // The dialog is read as a platform AlertDialog so that its message can be compared with
        // the notifyMsg string resource.
        assertEquals(main.getString(R.string.notifyMsg), shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // With GPS enabled, the answer can take several looper turns. The callback is therefore
        // registered here and polled with waitFor, instead of relying on the single idle in
        // callModule.
        Object[] answer = new Object[1];
        WXSDKEngine.callModuleMethod(livePages().get(0), "toGetCurrentLocation", "GetCurrentLocationCallBack",
                (com.taobao.weex.bridge.JSCallback) data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        @SuppressWarnings("unchecked")
        Map<String, Object> located = (Map<String, Object>) answer[0];
        // An rc of "0" marks success, and the data map carries the adcode of the tracked location.
        assertEquals("0", located.get("rc"));
        assertEquals("520102", ((Map<?, ?>) located.get("data")).get("adcode"));
    }
}
