/*
 * Drives the logistics screens end to end under Robolectric against the test backend: the
 * down-line screen that collects waybills for a service station, the printer screen and the Weex
 * print call, the packing-table scanner, and the manual number input with its web company picker.
 * Each test builds its screens with the shared base's helpers and acts through real clicks, scans
 * and activity results. It then checks toasts, dialogs, list rows, the backend's tables and its
 * request log. Most steps wait on a visible result because the server calls answer on later
 * main-loop turns.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.ScanOrderNumEntity;
import com.cyranex.cct.raltalix.com.cctsld.activity.ManualInputNumbersActivity;
import com.cyranex.cct.raltalix.com.cctsld.activity.SelectCourierCompanyActivity;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.activity.ExpressDownActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.activity.CaptureWindowActivity;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.listener.OnRxScanerListener;
import com.raltalix.printer.PrinterActivity;
import com.raltalix.printer.PrinterErrorModel;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import HPRTAndroidSDKA300.HPRTPrinterHelper;
import backend.BackendServer;

/** The rules, branches and error paths that the logistics and printer jobs rest on. */
public class LogisticsRulesTest extends LogisticsTestBase {

    /** The down-line screen checks a station and a waybill first, and refuses a waybill listed or used elsewhere. */
    @Test
    public void expressDownRefusesMissingAndRepeatedWaybills() throws Exception {
        // The submit button is checked before the add button: with nothing chosen the station
        // check comes first, then the add button's empty-number check.
        ExpressDownActivity down = expressDown();
        down.findViewById(R.id.express_down_but_submit).performClick();
        assertEquals("请选择收件服务站", toastText());
        down.findViewById(R.id.express_down_tv_addto).performClick();
        assertEquals("请输入运单号", toastText());

        // YT0000000001 is not in the local list, so its refusal comes from the server and must be
        // waited for. YT2000000001 is then added and refused locally, both when typed and when
        // scanned.
        pickStation(down, "观山湖金阳服务站");
        type(down, "YT0000000001");
        waitFor(() -> "该运单号已存在于其他订单".equals(toastText()));
        addWaybill(down, "YT2000000001");
        type(down, "YT2000000001");
        // A local duplicate is reported in a dialog with the number on its first line, not in a
        // toast.
        assertEquals("YT2000000001\n运单已存在，请勿重复录入", dialogText(R.id.dialog_school_bus_tv_content));
        scan(down, R.id.express_down_sfv_scanner, "YT2000000001");
        assertEquals("YT2000000001\n运单已存在，请勿重复录入", dialogText(R.id.dialog_school_bus_tv_content));
        // Neither refused duplicate changed the count, which still shows only the one added
        // waybill.
        assertEquals("已添加1件", text(down, R.id.express_down_but_number));
    }

    /** rc 26000 on submit: the waybills another order took meanwhile are flagged and listed first. */
    @Test
    public void waybillsTakenMeanwhileAreFlaggedOnSubmit() throws Exception {
        ExpressDownActivity down = expressDown();
        pickStation(down, "观山湖金阳服务站");
        scan(down, R.id.express_down_sfv_scanner, "YT3000000001");
        waitFor(() -> "添加成功".equals(toastText()));
        type(down, "YT3000000002");
        waitFor(() -> "已添加2件".equals(text(down, R.id.express_down_but_number)));
        // The conflicting order is added to the backend only after both waybills were accepted
        // locally, so the conflict can only surface at submit time.
        backend.table("orders").add(BackendServer.map("orderId", "80009", "shipNo", "XX80009", "orderType", "2", "state", 31,
                "fromId", "S003", "toId", "S004", "items", new ArrayList<>(Arrays.asList("YT3000000001"))));
        down.findViewById(R.id.express_down_but_submit).performClick();

        // Waits on the text prefix because loading dialogs with other content are shown and
        // dismissed around the submit.
        waitFor(() -> dialogWith(R.id.dialog_school_bus_tv_content) != null && dialogText(R.id.dialog_school_bus_tv_content).startsWith("有1个"));
        assertEquals("有1个运单已存在于其他订单\n请勿重复提交", dialogText(R.id.dialog_school_bus_tv_content));
        ListView list = down.findViewById(R.id.express_down_lv_content);
        // Robolectric's ListView creates no child rows until populateItems, so getChildAt would
        // return null without it.
        shadowOf(list).populateItems();
        assertEquals("YT3000000001", ((TextView) list.getChildAt(0).findViewById(R.id.express_down_item_tv_number)).getText().toString());
        // Only the taken waybill carries the abnormal marker; the second row, YT3000000002, stays
        // unmarked.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.express_down_item_is_abnormal).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.express_down_item_is_abnormal).getVisibility());
    }

    /** Leaving with unsent waybills keeps them as the station's draft; picking the station again brings them back. */
    @Test
    public void unsentWaybillsAreKeptAsADraft() throws Exception {
        ExpressDownActivity down = expressDown();
        pickStation(down, "花溪青岩服务站");
        addWaybill(down, "YT4000000001");
        down.findViewById(R.id.express_down_tv_return).performClick();
        // Returning with an unsent list asks for confirmation, and the dialog's look button
        // confirms and finishes the screen.
        assertTrue(dialogText(R.id.dialog_school_bus_tv_content).startsWith("当前运单尚未提交，确定返回？"));
        dialogWith(R.id.dialog_school_bus_tv_look).findViewById(R.id.dialog_school_bus_tv_look).performClick();
        assertTrue(down.isFinishing());

        // A new screen with the same moduleType extra stands for coming back; its count is
        // restored only once the same station is picked.
        ExpressDownActivity again = Robolectric.buildActivity(ExpressDownActivity.class,
                new Intent().putExtra("moduleType", 1)).setup().get();
        pickStation(again, "花溪青岩服务站");
        assertEquals("已添加1件", text(again, R.id.express_down_but_number));
    }

    /** Only a station with the village express service gets the down-line screen. */
    @Test
    public void aStationWithoutTheServiceIsToldItIsNotOpen() throws Exception {
        // The flag is cleared before startMain, so the login inside it already sees a station
        // without the service.
        backend.find("stations", "id", "S001").put("hasExpressVillage", 0);
        MainActivity main = startMain();
        clickItem(R.id.home_page_gv_logistics_function, 0);
        waitFor(() -> "暂未开通该功能".equals(toastText()));
        // The grid tap started no activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** A printer that does not open its port stays unconnected, and the screen stops waiting. */
    @Test
    public void aPrinterThatFailsToOpenStaysUnconnected() throws Exception {
        pairedPrinter();
        MainActivity main = startMain();
        // Printing with no printer connected opens the printer screen, which is then built from
        // the intent it started.
        callLogisticsModule(main, "toPrintLogisticsList", "90001", "0");
        PrinterActivity screen = Robolectric.buildActivity(PrinterActivity.class, started(main, PrinterActivity.class)).setup().get();
        // The property is set only around the connect click and cleared in finally, so later tests
        // open their ports normally even if the wait fails.
        System.setProperty("hprt.portOpenResult", "-1");
        try {
            row(screen.findViewById(com.raltalix.printer.R.id.printer_lv_not_connected), 0)
                    .findViewById(com.raltalix.printer.R.id.printer_list_but_status).performClick();
            waitFor(() -> "打印失败,请重启打印设备！".equals(toastText()));
        } finally {
            System.clearProperty("hprt.portOpenResult");
        }
        // After the failed open the loading view is hidden, the screen stays open, and the printer
        // is still the one row of the not-connected list.
        assertEquals(View.GONE, screen.findViewById(com.raltalix.printer.R.id.printer_lin_loading).getVisibility());
        assertEquals(false, screen.isFinishing());
        assertEquals(1, ((ListView) screen.findViewById(com.raltalix.printer.R.id.printer_lv_not_connected)).getAdapter().getCount());
    }

    /** With a printer connected a label prints at once; a printer error starts it over, so the printer screen comes back. */
    @Test
    public void aConnectedPrinterPrintsAtOnceAndAPrinterErrorStartsOver() throws Exception {
        pairedPrinter();
        MainActivity main = startMain();
        callLogisticsModule(main, "toPrintLogisticsList", "90404", "0");
        // An unknown order id is refused with a toast; the next call, for order 90002, prints once
        // the listed printer is connected.
        waitFor(() -> "订单不存在".equals(toastText()));
        callLogisticsModule(main, "toPrintLogisticsList", "90002", "0");
        connectFirstListedPrinter(started(main, PrinterActivity.class));
        waitFor(() -> "打印成功".equals(toastText()));
        // Cleared so that the barcode check below can only match commands sent by the second
        // print.
        HPRTPrinterHelper.COMMANDS.clear();

        callLogisticsModule(main, "toPrintLogisticsList", "90001", "0");
        // The barcode command carrying XX90001 shows that the label went straight to the connected
        // printer.
        waitFor(() -> HPRTPrinterHelper.COMMANDS.contains("Barcode(BARCODE,128,3,30,250,50,170,true,7,36,10,XX90001)"));
        // Drains every intent the main screen started and requires that none opens the printer
        // screen again; an intent without a component yields null and passes.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(PrinterActivity.class.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
        }

        // Counts the order-detail queries made so far, because a printer error must cause exactly
        // one more, for the same order. For example, with 3 queries before the event, the log must
        // then hold 4, and the fourth must carry orderId 90001.
        int queries = backend.calls("/logistics-api/v1/order/queryOrderVillageDetailById").size();
        EventBus.getDefault().post(new PrinterErrorModel());
        // Advances the main looper by two seconds of virtual time, so that work posted or delayed
        // by the error handling runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Expects the printer screen to be started again after the error.
        started(main, PrinterActivity.class);
        List<BackendServer.Request> again = backend.calls("/logistics-api/v1/order/queryOrderVillageDetailById");
        assertEquals(Arrays.asList(queries + 1, "90001"), Arrays.asList(again.size(), again.get(queries).get("orderId")));
    }

    /** At the packing table a scan receives the parcel; a second scan or another station's parcel is refused. */
    @Test
    public void packingTableScansReceiveParcelsBoundForThisStation() throws Exception {
        stationLogin("13800000001", "123456");
        // The scanner's static mode and listener are set before the activity is built.
        CaptureWindowActivity.setIsPackageToVilliage(0);
        CaptureWindowActivity.setScanerListener(new OnRxScanerListener() {
        });
        CaptureWindowActivity scanner = Robolectric.buildActivity(CaptureWindowActivity.class, new Intent()).setup().get();
        // The first scan of XX90002 receives it and moves its backend order to state 34; scanning
        // it again is refused as already received.
        scan(scanner, R.id.capture_preview_view, "XX90002");
        waitFor(() -> "收件成功".equals(toastText()));
        assertEquals(34, backend.find("orders", "orderId", "90002").get("state"));
        scan(scanner, R.id.capture_preview_view, "XX90002");
        waitFor(() -> "该运单已收件".equals(toastText()));
        // XX90003 belongs to another station, so it gets a dialog and its order keeps state 31.
        scan(scanner, R.id.capture_preview_view, "XX90003");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSure);
        assertEquals("XX90003\n该运单不属于本服务站", ((RxDialogSure) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // Read through Number, so the check holds whatever integer type the row stores.
        assertEquals(31, ((Number) backend.find("orders", "orderId", "90003").get("state")).intValue());
    }

    /** Typed numbers: a listed or used number is refused, the list has a limit, and a company picked on the web page is added. */
    @Test
    public void typedNumbersAreCheckedAndTheirCompanyCanBePickedOnTheWebPage() throws Exception {
        ManualInputNumbersActivity input = manualInput();
        // YT5000000001 is in the list passed to the screen and is refused at once; its dialog is
        // kept so the next refusal can be told apart from it.
        submit(input, "YT5000000001");
        assertEquals("该单号已存在，请勿重复录入", ((RxDialogSure) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        Dialog local = ShadowDialog.getLatestDialog();
        submit(input, "YT0000000002");
        // YT0000000002 is refused by the server check, so the test waits for a new dialog instead
        // of the local one still reported as the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != local && ShadowDialog.getLatestDialog() instanceof RxDialogSure);
        assertEquals("该单号已存在，请勿重复录入", ((RxDialogSure) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // 7300000003 passes both checks and brings up company selection. Row 0 is checked by name,
        // row 1 is tapped, and confirming opens the web picker with the number in the extra "no".
        submit(input, "7300000003");
        waitFor(() -> dialogWith(R.id.express_selectaion_tv_tetle) != null);
        View companies = dialogWith(R.id.express_selectaion_lv_list).findViewById(R.id.express_selectaion_lv_list);
        assertEquals("中通快递", rowText(companies, 0, R.id.item_express_selection_tv_name));
        row(companies, 1).findViewById(R.id.item_express_selection_tv_name).performClick();
        dialogWith(R.id.express_selectaion_tv_determine).findViewById(R.id.express_selectaion_tv_determine).performClick();
        Intent web = started(input, SelectCourierCompanyActivity.class);
        assertEquals("7300000003", web.getStringExtra("no"));
        SelectCourierCompanyActivity picker = Robolectric.buildActivity(SelectCourierCompanyActivity.class, web).setup().get();
        // The picker loads the company page passed in, with the logged-in user's id appended as
        // app_userId.
        assertEquals("http://127.0.0.1/express?app_userId=10001", shadowOf((android.webkit.WebView) picker.findViewById(R.id.web_content)).getLastLoadedUrl());
        // The page's JavaScript bridge is fetched by its registered name and called by reflection,
        // as the page's script would call expressCompany with the picked company as JSON.
        // setAccessible lets the call through even if the bridge class is not public.
        Object bridge = shadowOf((android.webkit.WebView) picker.findViewById(R.id.web_content)).getJavascriptInterface("CCTSLDAndroidJs");
        java.lang.reflect.Method pick = bridge.getClass().getMethod("expressCompany", String.class);
        pick.setAccessible(true);
        pick.invoke(bridge, "{\"companyId\":\"C02\",\"companyName\":\"中通快递\"}");
        // The picker's result is handed back to the input screen, which adds the number and toasts
        // success.
        shadowOf(input).receiveResult(web, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("录入成功", toastText());

        // The list now holds two numbers, the maxlen passed in, so a third is refused.
        submit(input, "SF5000000004");
        assertEquals("每次下单不能多于2个运单", toastText());
        input.findViewById(R.id.back).performClick();
        // Index 1 is the typed number, after the listed YT5000000001, and it carries the company
        // picked on the web page.
        ScanOrderNumEntity back = (ScanOrderNumEntity) shadowOf(input).getResultIntent().getSerializableExtra("tracking_number");
        assertEquals("中通快递 7300000003", back.getData().get(1).getItemExpressName() + " " + back.getData().get(1).getItemNo());
    }

    /**
     * 5000000001 is a substring of the listed YT5000000001, yet it must reach company selection
     * like a new number instead of being refused as a duplicate.
     */
    @Test
    public void aNumberInsideAListedOneIsANumberOfItsOwn() throws Exception {
        ManualInputNumbersActivity input = manualInput();
        submit(input, "5000000001");
        waitFor(() -> dialogWith(R.id.express_selectaion_tv_tetle) != null);
    }

    /** The manual input screen with YT5000000001 listed, room for two numbers. */
    private static ManualInputNumbersActivity manualInput() throws Exception {
        // The screen gets one listed number, the company page address and a limit of two numbers.
        stationLogin("13800000001", "123456");
        ScanOrderNumEntity numbers = new ScanOrderNumEntity();
        ScanOrderNumEntity.DataBean listed = new ScanOrderNumEntity.DataBean();
        listed.setItemNo("YT5000000001");
        numbers.setData(new ArrayList<>(Arrays.asList(listed)));
        numbers.setExpressCompanyUrl("http://127.0.0.1/express");
        return Robolectric.buildActivity(ManualInputNumbersActivity.class,
                new Intent().putExtra("tracking_number", numbers).putExtra("maxlen", 2)).setup().get();
    }

    /**
     * Logs the station in, then builds the down-line screen with moduleType 1.
     */
    private ExpressDownActivity expressDown() throws Exception {
        stationLogin("13800000001", "123456");
        return Robolectric.buildActivity(ExpressDownActivity.class, new Intent().putExtra("moduleType", 1)).setup().get();
    }

    /** Types a number on the manual input screen and submits it (its button takes one tap per main-loop turn). */
    private static void submit(ManualInputNumbersActivity input, String number) throws Exception {
        // waitFor with an always-true condition serves as the settle step the button needs between
        // taps.
        input.text_number.setText(number);
        input.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> true);
    }

    /**
     * Unlike addWaybill, this does not wait for a success toast, so it also serves numbers that
     * are expected to be refused.
     */
    private static void type(ExpressDownActivity down, String number) {
        ((TextView) down.findViewById(R.id.express_down_actv_orderid_input)).setText(number);
        down.findViewById(R.id.express_down_tv_addto).performClick();
    }
}
