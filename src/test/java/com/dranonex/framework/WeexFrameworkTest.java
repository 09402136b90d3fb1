/*
 * Opens a regular bus page through ErosUtils and follows it into the app's Weex host. The intent
 * started on the application carries a RouterModel under ROUTERPARAMS. Building SimpleWeexActivity
 * from that intent and idling the main looper gives a live WXSDKInstance. Its bundle URL is the
 * configured JS server plus /dist/js plus the page path, and its init data holds the token, the
 * user id and the user types. A refresh message then shows up as the page's last global event.
 */
package com.dranonex.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;
import com.dranonex.framework.manager.ManagerFactory;
import com.dranonex.framework.manager.impl.VersionManager;
import com.dranonex.framework.model.RouterModel;
import com.taobao.weex.WXSDKInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/**
 * The Weex side as the tab host uses it: a page opened through ErosUtils in the app's Weex host,
 * with the platform config from the app's assets, which then hears the app's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexFrameworkTest {

    private Application app;

    @Before
    public void prepareBundle() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts only after the version manager has prepared the JS bundle for the
        // application.
        ManagerFactory.getManagerService(VersionManager.class).prepareJsBundle(app);
    }

    @Test
    public void aPageOpensInTheWeexHostWithItsPathAndParameters() {
        ErosUtils.toRegularBusInstance(app, "app-1", "token-1", "user-1", Arrays.asList(1, 2), null);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleWeexActivity.class.getName(), intent.getComponent().getClassName());
        RouterModel model = (RouterModel) intent.getSerializableExtra("ROUTERPARAMS");
        assertEquals(ErosUtils.URL_REBULAR_BUS, model.url);
        assertEquals("PUSH", model.type);

        SimpleWeexActivity host = Robolectric.buildActivity(SimpleWeexActivity.class, intent).setup().get();
        // Idling the main looper runs the work the host posted while starting, so the page
        // instance and its URL are set by the time they are read below.
        shadowOf(Looper.getMainLooper()).idle();

        WXSDKInstance page = host.getWXSDkInstance();
        String jsServer = BMWXEnvironment.mPlatformConfig.getUrl().getJsServer();
        assertNotNull(jsServer);
        // The bundle URL is the JS server, then /dist/js, then the page path kept from the
        // RouterModel.
        assertEquals(jsServer + "/dist/js" + ErosUtils.URL_REBULAR_BUS, page.getBundleUrl());
        JSONObject params = JSON.parseObject(page.getJsonInitData());
        assertEquals("token-1", params.getString("token"));
        assertEquals("user-1", params.getString("userId"));
        // The Integer list 1, 2 is sent as a JSON array and read back as its text.
        assertEquals("[1,2]", params.getString("userType"));

        // The live page is registered under its path: a refresh sent to all pages reaches it.
        ErosUtils.sendRefreshMessage("5");
        // Only the newest global event is checked, so the refresh must be the last event fired on
        // the page.
        Map.Entry<String, Map<String, Object>> last = page.getGlobalEvents().get(page.getGlobalEvents().size() - 1);
        assertEquals("pushMessage", last.getKey());
        assertEquals("5", last.getValue().get("type"));
    }
}
