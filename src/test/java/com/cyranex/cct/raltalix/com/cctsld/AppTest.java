package com.cyranex.cct.raltalix.com.cctsld;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import backend.BackendServer;
import raltalix.beans.callbackbeans.poseidon.LoginCBBean;
import raltalix.beans.inputbeans.poseidon.LoginPhonePwdInput;

/**
 * Base of the tests that run the app as the program joins it: the manifest's App, pointed through
 * the setting at a backend stand-in started in-process for the test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer backend;
    private static int port;

    /** The setting is read when App starts, before each test: the port stays, the state is new. */
    @BeforeClass
    public static void pointTheSettingAtTheStandIn() throws Exception {
        backend = new BackendServer().start(0);
        port = Integer.parseInt(backend.getBaseUrl().replaceAll(".*:(\\d+)/", "$1"));
        backend.stop();
        System.setProperty("cctsld.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start(port);
        // App installs Cockroach, which keeps a crashed main loop looping: under the test host an
        // exception fails the test instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        });
    }

    /** The main screen startMain opened; it stays registered on EventBus until it is destroyed after the test. */
    protected ActivityController<MainActivity> main;

    @After
    public void stopBackend() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        backend.stop();
    }

    /** The main screen, once its start-up has registered it on EventBus. */
    protected MainActivity startMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> EventBus.getDefault().isRegistered(main.get()));
        return main.get();
    }

    /** A tap as a user makes it: pending main-thread work (and click debouncing) runs first. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static App app() {
        return App.getInstance();
    }

    /** Runs the main looper (module answers arrive there) until the condition holds, at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** A tap on a row of a list or grid: the home grids ignore taps less than a second apart (wall clock). */
    protected static void tapItem(AdapterView<?> list, int position) throws InterruptedException {
        Thread.sleep(1000);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The next screen of that class the activity started, waiting for module answers. */
    protected static Intent started(Activity activity, Class<?> type) throws Exception {
        final Intent[] found = {null};
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs a seed user in through poseidon, as the login screen does, and waits for the session. */
    protected static void login(String phone, String password) throws Exception {
        final int[] rc = {-1};
        app().loginPhonePwd(new LoginPhonePwdInput(phone, password, new ModulesCallback<LoginCBBean>(LoginCBBean.class) {
            @Override
            public void onSuccess(LoginCBBean bean) {
                rc[0] = bean.getRc();
            }

            @Override
            public void onError(int code, String message) {
                rc[0] = code;
            }
        }));
        waitFor(() -> rc[0] != -1);
        if (rc[0] != 0) {
            fail("login " + phone + ": rc " + rc[0]);
        }
    }
}
