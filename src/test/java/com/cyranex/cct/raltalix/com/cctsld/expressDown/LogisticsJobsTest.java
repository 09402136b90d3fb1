/*
 * Robolectric tests drive the app's express-delivery, small-logistics and printer flows from the
 * UI down to a fake backend. They use helpers and a `backend` fixture inherited from
 * LogisticsTestBase. Each test starts the main activity or a bare host activity and acts through
 * clicks, scans or JS module calls. It follows the intents those actions start by building the
 * next activity from them. Results are checked in backend table rows, on-screen text, toasts, the
 * printer calls recorded as text in HPRTPrinterHelper's static fields, and the `javascript:` URLs
 * loaded into a WebView.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.ScanOrderNumEntity;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.activity.ExpressDownActivity;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.activity.ExpressDownSumitSucessActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.LogisticsOrdersFragment;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.scanner.activity.CaptureActivity;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.activity.CaptureWindowActivity;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.listener.OnRxScanerListener;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexActivity;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.printer.PrinterActivity;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import HPRTAndroidSDKA300.HPRTPrinterHelper;
import backend.BackendServer;
import raltalix.beans.callbackbeans.smalllogistics.SaveOrderForCBBean;

/** One test per job of the express delivery, small logistics and printer sections, as the app joins each. */
public class LogisticsJobsTest extends LogisticsTestBase {

    /** Home logistics item 0 opens the down-line screen; a picked station and a typed waybill make an order. */
    @Test
    public void expressDownSubmitsTheTypedWaybillToThePickedStation() throws Exception {
        // startMain returns the home screen; index 0 of the logistics grid is the down-line entry.
        MainActivity main = startMain();
        clickItem(R.id.home_page_gv_logistics_function, 0);
        // started(main, X) yields the intent main fired for X, so building the activity from it
        // keeps every extra the app passed along.
        ExpressDownActivity down = Robolectric.buildActivity(ExpressDownActivity.class, started(main, ExpressDownActivity.class)).setup().get();
        pickStation(down, "观山湖金阳服务站");
        addWaybill(down, "YT1000000001");
        down.findViewById(R.id.express_down_but_submit).performClick();

        // The success screen gets the saved order as the serializable "orderModel" extra; its
        // orderId is the key for finding the stored row in the backend's orders table.
        Intent done = started(down, ExpressDownSumitSucessActivity.class);
        String orderId = ((SaveOrderForCBBean.DataBean) done.getSerializableExtra("orderModel")).getOrderId();
        Map<String, Object> order = backend.find("orders", "orderId", orderId);
        // Comparing the four fields as one list makes a failure show all of them at once; the
        // picked station ends up as toId "S003".
        assertEquals(Arrays.asList("S001", "S003", 31, Arrays.asList("YT1000000001")),
                Arrays.asList(order.get("fromId"), order.get("toId"), order.get("state"), order.get("items")));
        ExpressDownSumitSucessActivity result = Robolectric.buildActivity(ExpressDownSumitSucessActivity.class, done).setup().get();
        assertEquals("提交成功", text(result, R.id.express_down_submit_success_tv_message));
        // shipNo is assigned by the backend, so the expected text is built from the stored row
        // rather than written as a literal.
        assertEquals("快递下行单号：" + order.get("shipNo"), text(result, R.id.express_down_submit_success_tv_orderid));
    }

    /** A JS page asks to change a down-line order; the added waybill is saved and the page hears "amendSuccess". */
    @Test
    public void changingADownLineOrderSavesItAndAnswersThePage() throws Exception {
        // Seeds order 80001 with one waybill; items is a mutable ArrayList so the backend can add
        // to it in place.
        backend.table("orders").add(BackendServer.map("orderId", "80001", "shipNo", "XX80001", "orderType", "2", "state", 31,
                "fromId", "S001", "toId", "S004", "toName", "花溪青岩服务站", "items", new ArrayList<>(Arrays.asList("YT0000000011"))));
        MainActivity main = startMain();
        List<Object> answers = new ArrayList<>();
        // The callback appends every answer to `answers` in arrival order; only the last one is
        // checked, after the return click.
        callLogisticsModule(main, "toModifyTheLogisticsDownlink", "80001", "XX80001", (JSCallback) answers::add);
        ExpressDownActivity down = Robolectric.buildActivity(ExpressDownActivity.class, started(main, ExpressDownActivity.class)).setup().get();
        // The order loads asynchronously, so the test polls until the counter reflects the one
        // seeded waybill.
        waitFor(() -> text(down, R.id.express_down_but_number).equals("已添加1件"));
        assertEquals("花溪青岩服务站", text(down, R.id.express_down_actv_service_station_input));
        addWaybill(down, "SF1000000012");
        down.findViewById(R.id.express_down_but_submit).performClick();

        ExpressDownSumitSucessActivity result = Robolectric.buildActivity(ExpressDownSumitSucessActivity.class,
                started(down, ExpressDownSumitSucessActivity.class)).setup().get();
        // The edit screen finishes itself once it hands over to the success screen.
        assertTrue(down.isFinishing());
        assertEquals("修改成功", text(result, R.id.express_down_submit_success_tv_message));
        // The stored list has the new waybill before the seeded one, and this assertion fixes that
        // order.
        assertEquals(Arrays.asList("SF1000000012", "YT0000000011"), backend.find("orders", "orderId", "80001").get("items"));
        // The page's answer is read only after this return click.
        result.findViewById(R.id.express_down_submit_success_img_return).performClick();
        assertEquals("{\"data\":{\"type\":\"amendSuccess\"},\"rc\":\"0\",\"rmsg\":\"操作成功\"}", answers.get(answers.size() - 1));
    }

    /** Printing the receipt with no printer connected opens the printer screen, then prints once one connects. */
    @Test
    public void theReceiptIsPrintedOnceAPrinterIsConnected() throws Exception {
        // pairedPrinter sets up the Bluetooth printer that connectFirstListedPrinter later picks
        // from the printer screen's list.
        pairedPrinter();
        MainActivity main = startMain();
        // The order JSON carries count 2, which reappears as the "件数 2" text argument; "GY001" is
        // not in these extras at all.
        Intent intent = new Intent(main, ExpressDownSumitSucessActivity.class).putExtra("moduleType", 1)
                .putExtra("orderListModel", new ArrayList<>())
                .putExtra("orderModel", JsonUtils.fromJson("{\"orderId\":\"90001\",\"shipNo\":\"XX90001\",\"count\":2}", SaveOrderForCBBean.DataBean.class));
        ExpressDownSumitSucessActivity result = Robolectric.buildActivity(ExpressDownSumitSucessActivity.class, intent).setup().get();
        result.findViewById(R.id.express_down_submit_success_but_submit).performClick();
        // forResult returns the intent the activity started for result with request code 10204,
        // the printer screen here.
        Intent printerScreen = forResult(result, 10204);
        connectFirstListedPrinter(printerScreen);
        // The screen is answered with RESULT_CANCELED and no data, so the print that follows
        // depends on the connection just made, not on the result code.
        shadowOf(result).receiveResult(printerScreen, Activity.RESULT_CANCELED, null);

        waitFor(() -> "打印成功".equals(toastText()));
        // COMMANDS holds each printer call as text; ship number XX90001 must appear as the last
        // Barcode argument.
        assertTrue(HPRTPrinterHelper.COMMANDS.contains("Barcode(BARCODE,128,3,30,250,50,170,true,7,36,10,XX90001)"));
        assertTrue(HPRTPrinterHelper.COMMANDS.contains("Text(TEXT,38,0,460,140,件数 2)"));
        assertTrue(HPRTPrinterHelper.COMMANDS.contains("AutLine(50,560,500,44,8,false,false,收：GY001)"));
    }

    /** A JS page prints a user order's label; with no printer the printer screen comes first. */
    @Test
    public void aPagesUserOrderLabelIsPrintedAfterConnecting() throws Exception {
        pairedPrinter();
        MainActivity main = startMain();
        // Arguments are the order id and "1", with no callback, so the outcome is observed only
        // through printer calls and toasts.
        callLogisticsModule(main, "toPrintLogisticsList", "90003", "1", null);
        Intent printerScreen = forResult(main, 10204);
        // This path opens the printer screen with printerType "2".
        assertEquals("2", printerScreen.getStringExtra("printerType"));
        connectFirstListedPrinter(printerScreen);

        // Print() is recorded once the whole label has been sent, so waiting for it avoids reading
        // a half-built command list.
        waitFor(() -> HPRTPrinterHelper.COMMANDS.contains("Print()"));
        // The label goes out as one printText call, so the first such command holds every field
        // asserted below.
        String label = HPRTPrinterHelper.COMMANDS.stream().filter(c -> c.startsWith("printText(")).findFirst().get();
        assertTrue(label.contains("BARCODE 128 1 1 70 200 20 XX90003"));
        assertTrue(label.contains("收件人：周二 13900000012"));
        assertTrue(label.contains("寄件人：陈一 13900000011"));
        assertTrue(label.contains("目的服务站：GY002"));
        assertTrue(label.contains("物品类型：日用品"));
        assertFalse(label.contains("["));
        // an order without a receiver address ends the progress as a failed print
        backend.find("orders", "orderId", "90003").put("toAddress", null);
        callLogisticsModule(main, "toPrintLogisticsList", "90003", "1", null);
        waitFor(() -> "打印失败".equals(toastText()));
    }

    /** A JS page asks for a ship number by scan; the scanned code comes back to the page. */
    @Test
    public void aScannedShipNumberGoesBackToThePage() throws Exception {
        MainActivity main = startMain();
        List<Object> answers = new ArrayList<>();
        // This call passes only the callback; the scanned code is its sole answer.
        callLogisticsModule(main, "toGetLogisticsShipNoByScan", (JSCallback) answers::add);
        // This scanner is opened for result with request code 0.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, forResult(main, 0)).setup().get();
        assertEquals("扫一扫", text(scanner, R.id.capture_title));
        scan(scanner, R.id.capture_preview, "SF0000000003");
        // Exactly one answer arrives, and it is the raw scanned code.
        assertEquals(Arrays.asList("SF0000000003"), answers);
        assertTrue(scanner.isFinishing());
    }

    /** Home logistics item 5 opens the scanner; a scanned waybill bound for this station is received, another station's gets the server's message. */
    @Test
    public void scanToReceiveReceivesTheScannedWaybill() throws Exception {
        MainActivity main = startMain();
        clickItem(R.id.home_page_gv_logistics_function, 5);
        Intent intent = started(main, CaptureActivity.class);
        // The receive flow is chosen by captureType "2" rather than by a separate activity.
        assertEquals("2", intent.getStringExtra("captureType"));
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        scan(scanner, R.id.capture_preview, "XX90002");
        waitFor(() -> "收件成功".equals(toastText()));
        // State changes from the seeded 31 to 34, and the scanner stays open so more waybills can
        // be scanned.
        assertEquals(34, backend.find("orders", "orderId", "90002").get("state"));
        assertFalse(scanner.isFinishing());
        scan(scanner, R.id.capture_preview, "XX90003");
        waitFor(() -> "该运单不属于本服务站".equals(toastText()));
        // The value is read through Number so the check holds whatever numeric type the row stores
        // for state.
        assertEquals(31, ((Number) backend.find("orders", "orderId", "90003").get("state")).intValue());
    }

    /** The five logistics management items open their Weex pages. */
    @Test
    public void theLogisticsManagementItemsOpenTheirPages() throws Exception {
        MainActivity main = startMain();
        // Logistics grid items 1 to 4 map in order to these paths; the fifth page checked comes
        // from travel grid item 3 below.
        String[] pages = {"/logistics/sendManage", "/logistics/transitPage", "/logistics/unknowSurePage", "/logistics/getManage"};
        for (int i = 0; i < pages.length; i++) {
            clickItem(R.id.home_page_gv_logistics_function, i + 1);
            assertEquals("/pages/project" + pages[i] + "/index.js", started(main, SimpleWeexActivity.class).getStringExtra(SimpleWeexActivity.INSTANCE_KEY));
        }
        clickItem(R.id.home_page_gv_travel_function, 3);
        assertEquals("/pages/project/logistics/charteredVehicle/placeAnOrder/index.js",
                started(main, SimpleWeexActivity.class).getStringExtra(SimpleWeexActivity.INSTANCE_KEY));
    }

    /** A courier scans a waybill on the web page's scanner, picks its company and submits the list to the page. */
    @Test
    public void courierScansAreHandedToTheWebPage() throws Exception {
        // stationLogin signs in the station account whose session the scanner and the orders page
        // use.
        stationLogin("13800000001", "123456");
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(web);
        web.setContentView(page);
        // The scanner writes back through a WebView set statically, so it and the flags below must
        // be set before the activity is built.
        CaptureWindowActivity.setWebView(page);
        CaptureWindowActivity.setIsPackageToVilliage(1);
        // The empty anonymous class compiles, so the listener interface needs no method bodies
        // here.
        CaptureWindowActivity.setScanerListener(new OnRxScanerListener() {
        });
        ScanOrderNumEntity numbers = new ScanOrderNumEntity();
        numbers.setData(new ArrayList<>());
        // The intent carries an empty tracking list and maxlen 5.
        Intent intent = new Intent(app(), CaptureWindowActivity.class).putExtra("tracking_number", numbers).putExtra("maxlen", 5);
        CaptureWindowActivity scanner = Robolectric.buildActivity(CaptureWindowActivity.class, intent).setup().get();
        scan(scanner, R.id.capture_preview_view, "YT1000000009");
        // The courier-company dialog appears asynchronously after the scan, so the test polls for
        // it.
        waitFor(() -> dialogWith(R.id.express_selectaion_tv_tetle) != null);
        assertEquals("系统识别快递单号为：YT1000000009\n请确定当前单号属于哪家快递公司：", dialogText(R.id.express_selectaion_tv_tetle));
        dialogWith(R.id.express_selectaion_tv_determine).findViewById(R.id.express_selectaion_tv_determine).performClick();
        assertEquals("添加成功", toastText());
        scanner.findViewById(R.id.submit_btn).performClick();
        waitFor(scanner::isFinishing);
        // Submitting hands the list to the page by loading a `javascript:` URL into it.
        String call = shadowOf(page).getLastLoadedUrl();
        assertTrue(call.startsWith("javascript:getScanOrderNum('[") && call.endsWith("]')"));
        // The substring runs from the first '[' up to but not including the trailing "')", e.g.
        // "javascript:getScanOrderNum('[{…}]')" gives "[{…}]" for parsing.
        Map<String, Object> scanned = JSON.parseArray(call.substring(call.indexOf('['), call.length() - 2)).getJSONObject(0);
        // The confirmed company is C01, stored alongside the scanned number.
        assertEquals(BackendServer.map("itemExpressId", "C01", "itemExpressName", "圆通速递", "itemNo", "YT1000000009"), scanned);
    }

    /** The logistics orders web page loads its address and pays in-page; the pay service answers unpaid. */
    @Test
    public void theLogisticsOrdersPageTellsItsPageThatPaymentFailed() throws Exception {
        stationLogin("13800000001", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LogisticsOrdersFragment fragment = new LogisticsOrdersFragment();
        // commitNow runs the add synchronously rather than leaving it queued.
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        WebView web = fragment.web_content;
        // String.valueOf turns a still-null URL into "null", so polling doesn't throw before the
        // first load; userId 10001 comes from the signed-in account.
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("h5/logistics-orders?app_userId=10001"));

        // The bridge is fetched as a plain Object, so its pay method is looked up by reflection;
        // setAccessible lets invoke reach it even if the class isn't public.
        Object bridge = shadowOf(web).getJavascriptInterface("TccAndroidJs");
        java.lang.reflect.Method pay = bridge.getClass().getMethod("paySmallLogiistice", String.class, String.class, String.class);
        pay.setAccessible(true);
        pay.invoke(bridge, "90003", "12.5", "payBack");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:payBack"));
        // The callback named in the call gets the order id, status '1' and a message.
        assertEquals("javascript:payBack('90003','1','支付失败')", shadowOf(web).getLastLoadedUrl());
        BackendServer.Request call = backend.calls("/hrea/v1/tfBank/onlinePayment").get(0);
        // The pay service receives orderType "5" and the fee exactly as the string the page
        // passed.
        assertEquals(Arrays.asList("90003", "5", "12.5"), Arrays.asList(call.get("orderId"), call.get("orderType"), call.get("totalFee")));
    }

    /** The printer screen (here opened by a label print) lists a printer that discovery finds, connects it and disconnects it. */
    @Test
    public void aDiscoveredPrinterIsConnectedAndDisconnected() throws Exception {
        MainActivity main = startMain();
        // A label print with "0" is only a way to reach the printer screen; no printer is paired
        // in this test.
        callLogisticsModule(main, "toPrintLogisticsList", "90001", "0", null);
        PrinterActivity screen = Robolectric.buildActivity(PrinterActivity.class, forResult(main, 10204)).setup().get();
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(printer).setName("HM-A300");
        // BluetoothClass is built through its CREATOR from a Parcel holding the IMAGING major
        // class; setDataPosition(0) rewinds the parcel before reading.
        Parcel imaging = Parcel.obtain();
        imaging.writeInt(BluetoothClass.Device.Major.IMAGING);
        imaging.setDataPosition(0);
        shadowOf(printer).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(imaging));
        // Broadcasting ACTION_FOUND with the device stands in for Bluetooth discovery finding it.
        main.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        waitFor(() -> true);

        ListView notConnected = screen.findViewById(com.raltalix.printer.R.id.printer_lv_not_connected);
        assertEquals("设备型号 HM-A300", rowText(notConnected, 0, com.raltalix.printer.R.id.printer_list_tv_deviceno));
        row(notConnected, 0).findViewById(com.raltalix.printer.R.id.printer_list_but_status).performClick();
        waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("连接成功"));
        // openPort records the port string opened, "Bluetooth," followed by the device address.
        assertEquals("Bluetooth,66:77:88:99:AA:BB", HPRTPrinterHelper.openPort);

        // A fresh screen without any intent still lists the printer as connected, so the
        // connection state lives outside the activity.
        PrinterActivity again = Robolectric.buildActivity(PrinterActivity.class).setup().get();
        ListView connected = again.findViewById(com.raltalix.printer.R.id.printer_lv_connected);
        assertEquals("状态：已连接", rowText(connected, 0, com.raltalix.printer.R.id.printer_list_tv_status));
        row(connected, 0).findViewById(com.raltalix.printer.R.id.printer_list_but_status).performClick();
        // Disconnecting moves the row from the connected list to the not-connected list and clears
        // openPort.
        assertEquals(0, connected.getAdapter().getCount());
        assertEquals("状态：未连接", rowText(again.findViewById(com.raltalix.printer.R.id.printer_lv_not_connected), 0,
                com.raltalix.printer.R.id.printer_list_tv_status));
        assertEquals(null, HPRTPrinterHelper.openPort);
    }
}
