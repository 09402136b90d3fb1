/*
 * Shared setup and helpers for the logistics and printer tests, built on the app test base. Before
 * each test the printer helper's port and command log are reset, and EventBus's default instance
 * is dropped so that getDefault builds a new bus. The helpers log a station in, start the main
 * screen and wait for its Weex module and home page, pair a printer, read toasts and dialogs, feed
 * decoded codes to scanner pages, pick a station through the picker's activity result, and connect
 * a printer. Most helpers end in waitFor because the backend and the screens answer on later
 * main-loop turns.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.AppTest;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.activity.ExpressDownActivity;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.activity.SelectServiceStationActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.HomePageFragments;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.printer.PrinterActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import HPRTAndroidSDKA300.HPRTPrinterHelper;
import raltalix.beans.callbackbeans.hera.ValidateUserCBBean;
import raltalix.beans.inputbeans.hera.ValidateUserInput;

/** What the logistics and printer tests share: a logged-in service station, its main screen, a scanner and a printer. */
public abstract class LogisticsTestBase extends AppTest {
    /** The printer and EventBus are process-wide: screens left by earlier tests would still answer events. */
    @Before
    public void freshPrinterAndEventBus() throws Exception {
        HPRTPrinterHelper.PortClose();
        HPRTPrinterHelper.COMMANDS.clear();
        // Setting the private static defaultInstance to null makes the next EventBus.getDefault()
        // create a fresh bus with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs in and validates as the login screen does, keeping the service station it gets. */
    protected static void stationLogin(String phone, String password) throws Exception {
        login(phone, password);
        // -1 marks that no answer has come yet. The callback replaces it with the answer code or
        // the error code, and the wait below ends on that change.
        final int[] rc = {-1};
        app().validateUser(new ValidateUserInput(phone, app().getUserId_2(), new ModulesCallback<ValidateUserCBBean>(ValidateUserCBBean.class) {
            @Override
            public void onSuccess(ValidateUserCBBean bean) {
                // The org name and id are stored only on a 0 answer; any other code is still
                // recorded, so the wait ends either way.
                if (bean.getRc() == 0) {
                    SharePreferencesUtils.put("orgname", bean.getRm().getOrgName());
                    SharePreferencesUtils.put("orgId", bean.getRm().getOrgId());
                }
                rc[0] = bean.getRc();
            }

            @Override
            public void onError(int code, String message) {
                rc[0] = code;
            }
        }));
        waitFor(() -> rc[0] != -1);
    }

    /** A seed user's main screen (user 1 by default), once its start-up (Weex modules, home page, printer) has run. */
    protected MainActivity startMain() throws Exception {
        return startMain("13800000001", "123456");
    }

    protected MainActivity startMain(String phone, String password) throws Exception {
        stationLogin(phone, password);
        super.startMain();
        // The main screen counts as ready once the Weex module toLogisticsRelatedControl is
        // registered and the home fragment is attached.
        waitFor(() -> WXSDKEngine.getModuleClass("toLogisticsRelatedControl") != null && home() != null);
        return main.get();
    }

    protected HomePageFragments home() {
        // Returns the first attached HomePageFragments, or null while none is attached; the
        // startup wait relies on that null.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragments) {
                return (HomePageFragments) f;
            }
        }
        return null;
    }

    /** A printer that was paired before the main screen started, so the printer screen lists it. */
    protected static BluetoothDevice pairedPrinter() {
        // A fixed address named A300 becomes the adapter's only bonded device.
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("A300");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        return printer;
    }

    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with the app's custom layout carries its text in tv_toast, while a plain toast's
        // text comes from the shadow. Returns null when no toast was shown.
        TextView custom = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tv_toast);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The text of that view in the last shown dialog that has it (loading dialogs come and go around it). */
    protected static String dialogText(int id) {
        return ((TextView) dialogWith(id).findViewById(id)).getText().toString();
    }

    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and skips dialogs that are no longer showing, so a dismissed
        // dialog with the same view is never returned; returns null when nothing matches.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Lets the camera surface come up, then hands the scanner page a decoded code as its decode loop does. */
    protected static void scan(Activity page, int surfaceId, String code) throws Exception {
        SurfaceView surface = page.findViewById(surfaceId);
        // Every surface callback is told that the surface exists before the decoded code is sent.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // getHandler is looked up by reflection so any scanner page with that public method works.
        // Its handler gets a decode_succeeded message whose zxing Result holds only the text and
        // the CODE_128 format.
        Handler decodeLoop = (Handler) page.getClass().getMethod("getHandler").invoke(page);
        Message.obtain(decodeLoop, R.id.decode_succeeded, new Result(code, null, null, BarcodeFormat.CODE_128)).sendToTarget();
        waitFor(() -> true);
    }

    /** A home grid item, tapped a second after the last tap (the grids ignore quicker taps). */
    protected void clickItem(int gridId, int position) throws InterruptedException {
        tapItem(home().getView().findViewById(gridId), position);
    }

    protected static Intent forResult(Activity activity, int requestCode) throws Exception {
        final Intent[] found = {null};
        waitFor(() -> {
            // Drains the activity's started-for-result intents on each pass. Those with other
            // request codes are consumed and dropped, and the first with the wanted code is
            // returned.
            for (ShadowActivity.IntentForResult i; found[0] == null && (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (i.requestCode == requestCode) {
                    found[0] = i.intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void callLogisticsModule(Activity page, String method, Object... args) throws Exception {
        // A new WXSDKInstance bound to the page calls the module method as a Weex page would.
        WXSDKEngine.callModuleMethod(new WXSDKInstance(page), "toLogisticsRelatedControl", method, args);
        waitFor(() -> true);
    }

    protected static View row(View list, int position) {
        // Rows exist only after populateItems, and getChildAt returns null for a position past the
        // rows.
        shadowOf((ListView) list).populateItems();
        return ((ListView) list).getChildAt(position);
    }

    protected static String rowText(View list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The station picker, as the user works it: the list from the server, a tap on the named station. */
    protected static void pickStation(ExpressDownActivity down, String name) throws Exception {
        // The select view starts the picker with request code 8008; the picker is built from that
        // intent and its result is handed back.
        down.findViewById(R.id.express_down_tv_select).performClick();
        Intent pick = forResult(down, 8008);
        SelectServiceStationActivity picker = Robolectric.buildActivity(SelectServiceStationActivity.class, pick).setup().get();
        ListView stations = picker.findViewById(R.id.select_service_station_lv_content);
        // The station list fills only after the server answers, so the test waits for its adapter.
        waitFor(() -> stations.getAdapter() != null);
        for (int i = 0; i < stations.getAdapter().getCount(); i++) {
            TextView station = row(stations, i).findViewById(R.id.item_city_name);
            // Every row with the name is clicked, not just the first.
            if (station.getText().toString().equals(name)) {
                station.performClick();
            }
        }
        shadowOf(down).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    protected static void addWaybill(ExpressDownActivity down, String number) throws Exception {
        ((TextView) down.findViewById(R.id.express_down_actv_orderid_input)).setText(number);
        down.findViewById(R.id.express_down_tv_addto).performClick();
        // Waits for the success toast, so the number must be accepted or the wait fails.
        waitFor(() -> "添加成功".equals(toastText()));
    }

    protected static void connectFirstListedPrinter(Intent printerScreen) throws Exception {
        // Taps connect on the first not-connected printer and waits until the printer screen
        // finishes, as it does after a successful connection.
        PrinterActivity screen = Robolectric.buildActivity(PrinterActivity.class, printerScreen).setup().get();
        row(screen.findViewById(com.raltalix.printer.R.id.printer_lv_not_connected), 0)
                .findViewById(com.raltalix.printer.R.id.printer_list_but_status).performClick();
        waitFor(screen::isFinishing);
    }
}
