/*
 * Drives the school bus screens end to end under Robolectric against an in-process backend. The
 * tests log in as the trip admin, a parent, a student or a plain user, then tap through bookings,
 * order edits and cancellations, the student list and form, top-ups, the ride code, the car map
 * and the admin hand-over. Each test follows the activities the screens start and hands results
 * back by hand, and it waits on adapters, toasts or dialogs wherever a reply comes back later.
 * Assertions cover both what the views show and what the backend tables hold afterwards. The
 * @Before step trims the shared order and student tables back to seed rows first.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.cyranex.cct.raltalix.com.cctsld.JobScreens;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.HomePageFragments;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.AdminOrderListActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.ChildOrderListActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusAdminOrderInfoActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusCarLocationActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusExperienceActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusOrderInfoActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusOrderStudentActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusOrderStudentInfoFragment;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusQRCodeActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusTopUpActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolDredgeActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolStationListActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SelectStudentActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.StudentListActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.StudentUpDataAcitvity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.TransferAdministratorActivity;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

/**
 * The school bus (定制班车) jobs for its trip admin (13800000001, admin A001), a
 * parent (13900000031) and a student (13900000021, P001), and a plain user (13800000002).
 */
public class SchoolBusJobsTest extends JobScreens {
    /**
     * pickDate confirms the picker without moving it, and the booked times come back on today's
     * date. Expectations such as TODAY + " 17:30" are therefore built from this string.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** Only the seed's school orders and students, whatever another test left. */
    @Before
    public void seedOnly() {
        // Orders made by waitingOrder or by a booking in another test would otherwise remain and
        // change list rows and counts. Only SO1001 is kept, and only students P001 and P002, so
        // adding P009 later gives the admin list a total of 3.
        backend.table("schoolOrders").removeIf(o -> !"SO1001".equals(o.get("id")));
        backend.table("students").removeIf(s -> !"P001".equals(s.get("id")) && !"P002".equals(s.get("id")));
    }

    /** A ride order of admin A001 waiting for its cars: rides are student id and use type pairs. */
    static String waitingOrder(Object... rides) {
        List<Map<String, Object>> students = new ArrayList<>();
        // Arguments come in pairs of student id and use type, so ("P001", 2, "P002", 2) gives two
        // rides. An odd count fails on rides[i + 1]. Every ride gets off at ST01.
        for (int i = 0; i < rides.length; i += 2) {
            students.add(BackendServer.map("studentId", rides[i], "getOffStationId", "ST01", "useType", rides[i + 1]));
        }
        String id = backend.newId();
        // Status 0 is the waiting state that cancelling turns into 9. The commitTime 15:00
        // reappears in the cancel button label. As the list labels show, use type 1 counts as
        // 回家1/返校1 and use type 2 as 回家1/返校0.
        backend.table("schoolOrders").add(BackendServer.map("id", id, "tripAdminId", "A001", "schoolId", "SC01", "commitTime", "15:00",
                "createTime", "2026-12-20 09:00:00", "returnHomeTime", "2026-12-21 17:30", "returnSchoolTime", "", "orderStatus", 0,
                "statusDescri", "", "totalPrice", 5.0, "students", students));
        return id;
    }

    static Map<String, Object> order(String id) {
        return backend.find("schoolOrders", "id", id);
    }

    /** The custom-bus home as the home grid opens it, once its user type is shown. */
    static SchoolBusActivity schoolBus(String phone) throws Exception {
        // The plain user's password is 654321 and every other account uses 123456.
        login(phone, phone.equals("13800000002") ? "654321" : "123456");
        Intent intent = new Intent(app(), SchoolBusActivity.class).putExtra("serviceStationName", "").putExtra("orgName", "");
        SchoolBusActivity bus = Robolectric.buildActivity(SchoolBusActivity.class, intent).setup().get();
        // Which section shows depends on the user type: the parent gets the child list and the
        // other users get the user section. Waiting for either one means the user-type reply has
        // arrived.
        waitFor(() -> bus.findViewById(R.id.school_bus_sc_user).getVisibility() == View.VISIBLE
                || bus.findViewById(R.id.school_bus_lv_patriarch).getVisibility() == View.VISIBLE);
        return bus;
    }

    static ListView list(android.app.Activity a, int id) throws Exception {
        ListView list = a.findViewById(id);
        // Rows come from an asynchronous request, so the list is only usable once an adapter is
        // set.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    static void pickDate() {
        // Confirms the latest dialog's date picker without changing its value.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.date_picker_sure));
    }

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(0);
    }

    @Test
    public void adminBooksRidesForDatesFromTheHomeGrid() throws Exception {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home grid entry for the school bus is used only after this preference is set by the
        // business check.
        waitFor(() -> SharePreferencesUtils.getBoolean("isOpenSchoolBusBusiness"));
        HomePageFragments home = null;
        // The home page is found among the attached fragments. If it is absent, home stays null
        // and the next line fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomePageFragments) home = (HomePageFragments) f;
        GridView travel = home.getView().findViewById(R.id.home_page_gv_travel_function);
        // The third item of the travel grid opens the school bus home.
        tapItem(travel, 2);
        SchoolBusActivity bus = next(main, SchoolBusActivity.class);
        waitFor(() -> text(bus, R.id.school_bus_tv_class_name).length() > 0);
        assertEquals("贵阳市第一中学", text(bus, R.id.school_bus_tv_school_name));
        assertEquals("高一(3)班管理员", text(bus, R.id.school_bus_tv_class_name));
        assertEquals("17:30", text(bus, R.id.school_bus_tv_start_time));

        click(bus.findViewById(R.id.school_bus_rl_select_student));
        SelectStudentActivity select = next(bus, SelectStudentActivity.class);
        ListView students = list(select, R.id.select_student_lv_content);
        // Choosing the round trip for student P001 counts once as 双程.
        click(row(students, "王小明").findViewById(R.id.select_student_rb_round_trip));
        assertEquals("双程:1", text(select, R.id.select_student_tv_journey_nubmer));
        click(select.findViewById(R.id.select_student_but_submit));
        returnResult(select, bus);
        // One round-trip rider counts once each way.
        assertEquals("回家1/返校1", text(bus, R.id.school_bus_tv_select_student));

        click(bus.findViewById(R.id.school_bus_tv_start_date));
        pickDate();
        // After a start date is picked, the submit label shows the ordering deadline for that day.
        assertEquals("提交（" + TODAY + " 14:30前）", text(bus, R.id.school_bus_but_submit));
        click(bus.findViewById(R.id.school_bus_tv_end_date));
        pickDate();
        click(bus.findViewById(R.id.school_bus_but_submit));
        waitFor(() -> "订单提交成功".equals(toast()));

        // The new order is located by its waiting status 0.
        Map<String, Object> booked = backend.find("schoolOrders", "orderStatus", 0);
        // The start date sets the return-home time (17:30) and the end date sets the
        // return-to-school time (07:10).
        assertEquals(TODAY + " 17:30", booked.get("returnHomeTime"));
        assertEquals(TODAY + " 07:10", booked.get("returnSchoolTime"));
        // The round-trip choice is stored as use type 1 together with the rider's station ST01.
        assertEquals("[{studentId=P001, getOffStationId=ST01, useType=1}]", booked.get("students").toString());
        AdminOrderListActivity orders = next(bus, AdminOrderListActivity.class);
        waitFor(() -> ((ListView) orders.findViewById(R.id.admin_orderlist_lv_list)).getAdapter() != null);
        row(orders.findViewById(R.id.admin_orderlist_lv_list), TODAY + " 17:30");
    }

    @Test
    public void adminChangesTheRidersAndStationOfAWaitingOrder() throws Exception {
        // A home-only ride (use type 2) is listed as 回家1/返校0, and that label is how the row is
        // found.
        String id = waitingOrder("P001", 2);
        SchoolBusActivity bus = schoolBus("13800000001");
        click(bus.findViewById(R.id.school_bus_tv_order));
        AdminOrderListActivity orders = next(bus, AdminOrderListActivity.class);
        click(row(list(orders, R.id.admin_orderlist_lv_list), "回家1/返校0").findViewById(R.id.schoolbus_list_item_tv_order_updata));

        SelectStudentActivity change = next(orders, SelectStudentActivity.class);
        ListView riders = list(change, R.id.select_student_lv_content);
        // The edit screen opens with the order's existing home-only rider already counted.
        assertEquals("回家:1", text(change, R.id.select_student_tv_gohome_nubmer));
        click(row(riders, "王小明").findViewById(R.id.select_student_tv_lower_station));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.updata_student_tv_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.updata_student_tv_confirm));
        // The station name is read back from the row after the dialog is confirmed. It is later
        // compared with the name of the station id stored on the ride.
        String station = ((android.widget.TextView) row(riders, "王小明").findViewById(R.id.select_student_tv_lower_station)).getText().toString();
        // Switching to a round trip needs a return-to-school date as well, which the next two
        // steps supply.
        click(row(riders, "王小明").findViewById(R.id.select_student_rb_round_trip));
        click(change.findViewById(R.id.select_student_tv_update_schooldate));
        pickDate();
        click(change.findViewById(R.id.select_student_but_submit));
        waitFor(() -> "修改成功".equals(toast()));
        returnResult(change, orders);

        Map<?, ?> ride = (Map<?, ?>) ((List<?>) order(id).get("students")).get(0);
        // useType is compared through toString because the stored value's type is not fixed by how
        // it was written.
        assertEquals("1", ride.get("useType").toString());
        assertEquals(station, backend.find("schoolStations", "id", ride.get("getOffStationId")).get("getOffStationName"));
        assertEquals(TODAY + " 07:10", order(id).get("returnSchoolTime"));
    }

    @Test
    public void adminListsAndDeletesStudents() throws Exception {
        // P009 is added for admin A001 with station ST03 and a zero balance.
        backend.table("students").add(BackendServer.map("id", "P009", "tripAdminId", "A001", "schoolId", "SC01", "realName", "赵小刚",
                "identity", "520102200903033333", "getOffStationId", "ST03", "balance", 0));
        SchoolBusActivity bus = schoolBus("13800000001");
        click(bus.findViewById(R.id.school_bus_rl_studentinfo));
        StudentListActivity students = next(bus, StudentListActivity.class);
        ListView list = list(students, R.id.student_list_lv_content);
        // The trimmed seed leaves P001 and P002, so with P009 the total is 3.
        assertEquals("合计:3", text(students, R.id.student_list_tv_total));
        // Station ST03 is shown by its name, not by its id.
        assertTrue(texts(row(list, "赵小刚")).contains("贵阳火车站站"));
        click(row(list, "赵小刚").findViewById(R.id.student_list_item_tv_top_up));
        // The top-up screen is opened for that row's student id.
        assertEquals("P009", started(students, SchoolBusTopUpActivity.class).getStringExtra("studentId"));

        click(row(list, "赵小刚").findViewById(R.id.student_list_item_tv_delete));
        waitFor(() -> "删除成功".equals(toast()));
        // The delete reaches both the count on screen and the backend table.
        assertEquals("合计:2", text(students, R.id.student_list_tv_total));
        assertNull(backend.find("students", "id", "P009"));
    }

    @Test
    public void adminAddsAStudentWithAStationThenEditsIt() throws Exception {
        schoolBus("13800000001");
        // The list is opened directly with the admin extras rather than through the home screen.
        Intent intent = new Intent(app(), StudentListActivity.class).putExtra("userType", SchoolBusEnum.schooloBusUserType.ADMINISTRATOR)
                .putExtra("tripAdminId", "A001").putExtra("schoolId", "SC01");
        StudentListActivity students = Robolectric.buildActivity(StudentListActivity.class, intent).setup().get();
        ListView list = list(students, R.id.student_list_lv_content);
        // In this screen the student_list_tv_select_all view opens the new-student form.
        click(students.findViewById(R.id.student_list_tv_select_all));
        StudentUpDataAcitvity form = next(students, StudentUpDataAcitvity.class);
        assertEquals("新增学生", text(form, R.id.student_updata_tv_title));
        type(form, R.id.student_updata_edt_id_card, "520102200904044444");
        type(form, R.id.student_updata_edt_name, "周小雨");
        type(form, R.id.student_updata_edt_phone, "13900000024");
        ((RadioButton) form.findViewById(R.id.student_updata_rb_girl)).setChecked(true);
        click(form.findViewById(R.id.student_updata_lin_under_station));
        SchoolStationListActivity stations = next(form, SchoolStationListActivity.class);
        // Picking a station returns it to the form, which then shows its name.
        click(row(list(stations, R.id.school_stationlist_lv_list), "人民广场站").findViewById(R.id.timetable_adapter_item_lin_city));
        returnResult(stations, form);
        assertEquals("人民广场站", text(form, R.id.student_updata_tv_under_station));
        click(form.findViewById(R.id.student_updata_but_submit));
        waitFor(() -> "保存成功".equals(toast()));
        returnResult(form, students);
        waitFor(() -> shown(list, "周小雨") != null);
        assertTrue(texts(row(list, "周小雨")).contains("人民广场站"));
        Map<String, Object> added = backend.find("students", "identity", "520102200904044444");
        // The chosen station is saved by its id, and the girl radio button is stored as sex 1.
        assertEquals("ST02", added.get("getOffStationId"));
        assertEquals(1, added.get("sex"));

        click(row(list, "周小雨").findViewById(R.id.student_list_item_lin_item));
        StudentUpDataAcitvity edit = next(students, StudentUpDataAcitvity.class);
        // The edit form fills in from a request, so the test waits until the phone number has
        // arrived.
        waitFor(() -> text(edit, R.id.student_updata_edt_phone).equals("13900000024"));
        assertEquals("编辑学生", text(edit, R.id.student_updata_tv_title));
        type(edit, R.id.student_updata_edt_address, "花果园二期");
        click(edit.findViewById(R.id.student_updata_but_submit));
        waitFor(() -> "操作成功".equals(toast()));
        // added was fetched before the edit and is not fetched again, so this relies on find
        // returning the stored row itself.
        assertEquals("花果园二期", added.get("addr"));
    }

    @Test
    public void studentSeesTheirOwnDetails() throws Exception {
        SchoolBusActivity bus = schoolBus("13900000021");
        // For a student this view opens their own details, while for the admin it reads 转交管理员.
        click(bus.findViewById(R.id.school_bus_tv_turn_over));
        StudentUpDataAcitvity mine = next(bus, StudentUpDataAcitvity.class);
        waitFor(() -> text(mine, R.id.student_updata_edt_name).equals("王小明"));
        assertEquals("我的资料", text(mine, R.id.student_updata_tv_title));
        assertEquals("花果园站", text(mine, R.id.student_updata_tv_under_station));
        assertTrue(((RadioButton) mine.findViewById(R.id.student_updata_rb_boy)).isChecked());
        // A student's own details are read-only, so the submit button is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.student_updata_but_submit).getVisibility());
    }

    @Test
    public void adminCancelsAWaitingOrderAndSeesTheStudentsAndCarsOfAnother() throws Exception {
        // A round-trip ride (use type 1) makes this order's row read 回家1/返校1.
        String id = waitingOrder("P001", 1);
        SchoolBusActivity bus = schoolBus("13800000001");
        click(bus.findViewById(R.id.school_bus_tv_order));
        AdminOrderListActivity orders = next(bus, AdminOrderListActivity.class);
        ListView list = list(orders, R.id.admin_orderlist_lv_list);
        // On this waiting order the view asks for a cancel confirmation, and answering yes moves
        // the order to status 9.
        click(row(list, "回家1/返校1").findViewById(R.id.schoolbus_list_item_tv_studentinfo));
        answerDialog(true);
        // Integer.valueOf(9).equals avoids unboxing a status that may still be missing while the
        // wait is running.
        waitFor(() -> Integer.valueOf(9).equals(order(id).get("orderStatus")));

        // After the trim, the other order on the list is the kept seed order.
        click(row(list, "回家2/返校1").findViewById(R.id.schoolbus_list_item_tv_studentinfo));
        SchoolBusOrderStudentActivity riders = next(orders, SchoolBusOrderStudentActivity.class);
        List<ListView> trips = new ArrayList<>();
        // One list is taken from each fragment of the rider screen. Index 0 shows the car plate
        // and the get-off station, and index 1 shows the driver.
        for (Fragment f : riders.getSupportFragmentManager().getFragments()) trips.add(f.getView().findViewById(R.id.student_and_car_tv_return_lv_content));
        waitFor(() -> trips.get(0).getAdapter() != null && trips.get(1).getAdapter() != null);
        assertTrue(texts(row(trips.get(0), "王小明")).contains("贵A10003"));
        assertTrue(texts(row(trips.get(0), "刘小红")).contains("人民广场站"));
        assertTrue(texts(row(trips.get(1), "王小明")).contains("郑师傅(13700000003)"));
    }

    @Test
    public void parentOpensAChildsOrder() throws Exception {
        SchoolBusActivity bus = schoolBus("13900000031");
        // The parent's child row shows the child's class.
        assertTrue(texts(row(list(bus, R.id.school_bus_lv_patriarch), "王小明")).contains("2029届3班"));
        click(row(list(bus, R.id.school_bus_lv_patriarch), "王小明").findViewById(R.id.schoolbus_parent_child_rel_item));
        ChildOrderListActivity child = next(bus, ChildOrderListActivity.class);
        // The child's orders are listed in the first fragment.
        ListView orders = child.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.schoolbus_list_lv_list);
        waitFor(() -> orders.getAdapter() != null);
        // The seed order is picked by its return-home time.
        click(row(orders, "2026-12-15 17:30").findViewById(R.id.chartered_orderlist_lin_item));

        SchoolBusOrderInfoActivity info = next(child, SchoolBusOrderInfoActivity.class);
        // The detail screen loads asynchronously, so the test waits for the status before checking
        // the other fields.
        waitFor(() -> text(info, R.id.schoolbus_orderinfo_tv_order_status).equals("已配车"));
        assertEquals("张三", text(info, R.id.schoolbus_orderinfo_tv_order_peoplename));
        assertTrue(texts(row(info.findViewById(R.id.schoolbus_orderinfo_lv_carlist), "返校")).contains("贵A10003"));
    }

    @Test
    public void studentSeesTheSchoolBusOnTheMap() throws Exception {
        SchoolBusActivity bus = schoolBus("13900000021");
        assertEquals("已配车", text(bus, R.id.school_bus_tv_order_status));
        click(row(bus.findViewById(R.id.school_bus_lv_carlist), "回家").findViewById(R.id.shcoolbus_carlist_tv_carlocation));
        SchoolBusCarLocationActivity map = next(bus, SchoolBusCarLocationActivity.class);
        // The toast marks the point where the car position has been fetched and the markers
        // placed.
        waitFor(() -> "车辆位置更新完成".equals(toast()));
        Marker car = null;
        // The car marker is found by plate number. If no marker matches, car stays null and the
        // next line fails.
        for (Marker m : ((MapView) map.findViewById(R.id.schoolbus_carlocation_map_view)).getMap().getMapScreenMarkers()) {
            if ("贵A10003".equals(m.getTitle())) car = m;
        }
        // The marker sits at the coordinates the backend gives for that car.
        assertEquals(26.6189, car.getPosition().latitude, 1e-9);
        assertEquals(106.6302, car.getPosition().longitude, 1e-9);
    }

    @Test
    public void studentShowsTheirRideCode() throws Exception {
        SchoolBusActivity bus = schoolBus("13900000021");
        click(bus.findViewById(R.id.school_bus_tv_qr_code));
        SchoolBusQRCodeActivity code = next(bus, SchoolBusQRCodeActivity.class);
        Bitmap image = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.qr_code_img_qr_code)).getDrawable()).getBitmap();
        // The image's pixels are decoded with ZXing, and the code holds nothing but the student id
        // P001.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        assertEquals("P001", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void parentTopsUpAChildAndThePaymentStaysUnpaid() throws Exception {
        SchoolBusActivity bus = schoolBus("13900000031");
        click(row(list(bus, R.id.school_bus_lv_patriarch), "王小明").findViewById(R.id.schoolbus_parent_child_tv_top_up));
        // The top-up intent is taken as started and built through a controller, so the test can
        // pause and resume it later.
        Intent intent = shadowOf(bus).getNextStartedActivity();
        ActivityController<SchoolBusTopUpActivity> controller = Robolectric.buildActivity(SchoolBusTopUpActivity.class, intent).setup();
        SchoolBusTopUpActivity topUp = controller.get();
        assertEquals("孩子充值", text(topUp, R.id.school_bus_topup_tv_title));
        assertEquals("当前余额 ¥50.00", text(topUp, R.id.school_bus_topup_tv_money));

        click(topUp.findViewById(R.id.school_bus_topup_but_submit));
        // An empty amount is refused before any request is made.
        assertEquals("请输入充值金额", toast());
        type(topUp, R.id.school_bus_topup_edt_inputmoney, ".");
        // A lone dot is accepted as typed, but 0 is refused as an amount.
        assertEquals(".", text(topUp, R.id.school_bus_topup_edt_inputmoney));
        type(topUp, R.id.school_bus_topup_edt_inputmoney, "0");
        click(topUp.findViewById(R.id.school_bus_topup_but_submit));
        assertEquals("请输入正确充值金额", toast());
        type(topUp, R.id.school_bus_topup_edt_inputmoney, "20");
        click(topUp.findViewById(R.id.school_bus_topup_but_submit));
        // The amount of 20 goes on to WeChat payment. The payment record is created first, which
        // is why it can be checked while the client is missing.
        waitFor(() -> "您未安装客户端，请安装微信客户端！".equals(toast()));
        Map<String, Object> payment = backend.find("payments", "orderId", "P001");
        // The record is keyed by the student id as orderId, stores the fee as the string "20" and
        // is still unpaid.
        assertEquals(Arrays.asList("recharge", "20", false), Arrays.asList(payment.get("orderType"), payment.get("totalFee"), payment.get("paid")));

        // back from WeChat: the balance is asked for again, and nothing was paid
        CarpoolPreferences.getInstance().setWxPayStatus(1);
        // Pausing and resuming with the pay status set makes the screen ask for the balance again
        // and clear the amount.
        controller.pause().resume();
        waitFor(() -> !backend.calls("/hrea/v1/tfBank/queryAccountMoney").isEmpty());
        waitFor(() -> text(topUp, R.id.school_bus_topup_edt_inputmoney).isEmpty());
        assertEquals("P001", backend.calls("/hrea/v1/tfBank/queryAccountMoney").get(0).get("userId"));
        // Nothing was paid, so the balance is unchanged.
        assertEquals("当前余额 ¥50.00", text(topUp, R.id.school_bus_topup_tv_money));
    }

    @Test
    public void plainUserOpensTheExperiencePage() throws Exception {
        SchoolBusActivity bus = schoolBus("13800000002");
        // For a plain user this image opens the experience page.
        click(bus.findViewById(R.id.school_bus_img_administrator));
        SchoolBusExperienceActivity page = next(bus, SchoolBusExperienceActivity.class);
        WebView web = page.findViewById(R.id.travel_web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(backend.getBaseUrl() + "h5/school-bus-experience", shadowOf(web).getLastLoadedUrl());
        List<BackendServer.Request> asked = backend.calls("/appWeb/findAppWebPage");
        // The page asks for its web address with appType "9", and the last such request is the one
        // checked.
        assertEquals("9", asked.get(asked.size() - 1).get("appType"));
    }

    @Test
    public void adminHandsTheAdminRoleToAnotherPerson() throws Exception {
        SchoolBusActivity bus = schoolBus("13800000001");
        assertEquals("转交管理员", text(bus, R.id.school_bus_tv_turn_over));
        click(bus.findViewById(R.id.school_bus_tv_turn_over));
        TransferAdministratorActivity transfer = next(bus, TransferAdministratorActivity.class);
        click(transfer.findViewById(R.id.transfer_administrator_tv_getcode));
        assertEquals("对方手机号不能为空", toast());
        // Seven digits fail the phone format check, while an empty phone has its own message.
        type(transfer, R.id.transfer_administrator_edt_phone, "1390000");
        click(transfer.findViewById(R.id.transfer_administrator_tv_getcode));
        assertEquals("电话号码格式有误，请重新输入", toast());
        type(transfer, R.id.transfer_administrator_edt_phone, "13900000041");
        click(transfer.findViewById(R.id.transfer_administrator_tv_getcode));
        // Sending the code starts a countdown that already shows 119 seconds. One second of idling
        // takes it to 118.
        assertEquals("119S重新获取", text(transfer, R.id.transfer_administrator_tv_getcode));
        idle(1000);
        assertEquals("118S重新获取", text(transfer, R.id.transfer_administrator_tv_getcode));
        click(transfer.findViewById(R.id.transfer_administrator_but_submit));
        assertEquals("对方姓名不能为空", toast());
        type(transfer, R.id.transfer_administrator_edt_name, "李老师");
        // The code 1234 is accepted, and the admin row then takes the new phone and name.
        type(transfer, R.id.transfer_administrator_edt_code, "1234");
        click(transfer.findViewById(R.id.transfer_administrator_but_submit));
        waitFor(() -> "转让成功".equals(toast()));
        Map<String, Object> admin = backend.find("tripAdmins", "id", "A001");
        assertEquals(Arrays.asList("13900000041", "李老师"), Arrays.asList(admin.get("userPhone"), admin.get("realName")));
    }

    @Test
    public void aSchoolAsksForTheService() throws Exception {
        schoolBus("13800000001");
        SchoolDredgeActivity dredge = Robolectric.buildActivity(SchoolDredgeActivity.class).setup().get();
        // The district fills in by itself, and the test waits for it before typing.
        waitFor(() -> text(dredge, R.id.dredge_schoolbus_tv_district).equals("贵阳市"));
        type(dredge, R.id.dredge_schoolbus_edt_name, "贵阳市第三中学");
        click(dredge.findViewById(R.id.dredge_schoolbus_tv_submit));
        // The address is checked before the contact fields.
        assertEquals("请先输入具体地址", toast());
        type(dredge, R.id.dredge_schoolbus_edt_addre, "云岩区北京路");
        type(dredge, R.id.dredge_schoolbus_edt_contacts, "吴老师");
        type(dredge, R.id.dredge_schoolbus_edt_phone, "13900000051");
        click(dredge.findViewById(R.id.dredge_schoolbus_tv_submit));
        waitFor(() -> backend.find("schoolApplications", "schoolName", "贵阳市第三中学") != null);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_schoolbus_dredge_tv_i_see) != null);
        Map<String, Object> asked = backend.find("schoolApplications", "schoolName", "贵阳市第三中学");
        // The application is saved with the district's adcode and the contact phone.
        assertEquals("520100", asked.get("adcode"));
        assertEquals("13900000051", asked.get("mobile"));
    }

    @Test
    public void adminOpensAWaitingOrderAndCancelsIt() throws Exception {
        // Two home-only rides make the label read 回家2/返校0.
        String id = waitingOrder("P001", 2, "P002", 2);
        schoolBus("13800000001");
        ActivityController<SchoolBusAdminOrderInfoActivity> controller = Robolectric.buildActivity(SchoolBusAdminOrderInfoActivity.class,
                new Intent(app(), SchoolBusAdminOrderInfoActivity.class).putExtra("orderId", id)).setup();
        SchoolBusAdminOrderInfoActivity info = controller.get();
        waitFor(() -> text(info, R.id.schoolbus_admin_orderinfo_tv_status).equals("待配车"));
        assertEquals("回家2/返校0", text(info, R.id.schoolbus_admin_orderinfo_tv_peoplename));
        // The cancel button shows the order's commitTime.
        assertEquals("取消订单（15:00）前", text(info, R.id.schoolbus_admin_orderinfo_but_cancel));
        click(info.findViewById(R.id.schoolbus_admin_orderinfo_but_cancel));
        waitFor(info::isFinishing);
        // The screen finishes with result code 8003 after cancelling, and the order ends at status
        // 9.
        assertEquals(8003, shadowOf(info).getResultCode());
        assertEquals(9, order(id).get("orderStatus"));
    }

    @Test
    public void theStudentsOfAnOrderAreGroupedByCar() throws Exception {
        schoolBus("13800000001");
        // A bare FragmentActivity hosts the fragment, so it can be tested on its own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SchoolBusOrderStudentInfoFragment fragment = new SchoolBusOrderStudentInfoFragment();
        Bundle args = new Bundle();
        args.putString("orderId", "SO1001");
        // The fragment reads its order id, riding value and order status from these arguments.
        args.putString("riding", "2");
        args.putInt("orderStatus", 5);
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so its view can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ExpandableListView cars = fragment.getView().findViewById(R.id.schoolbus_list_lv_car_and_student);
        waitFor(() -> cars.getExpandableListAdapter() != null);
        // The seed order's riders are grouped under one car. Each group view shows the plate and
        // each child view a student.
        assertEquals(1, cars.getExpandableListAdapter().getGroupCount());
        assertTrue(texts(cars.getExpandableListAdapter().getGroupView(0, true, null, cars)).contains("贵A10003"));
        assertTrue(texts(cars.getExpandableListAdapter().getChildView(0, 0, true, null, cars)).contains("王小明"));
        // A separate list on the same screen shows each rider's get-off station.
        assertTrue(texts(row(fragment.getView().findViewById(R.id.schoolbus_list_lv_studentlist), "刘小红")).contains("人民广场"));
    }

    // The rules the jobs rest on.

    @Test
    public void aBookingNeedsRidersAndTheirDatesAndNoWaitingOrder() throws Exception {
        // This waiting order for P002 is what blocks the booking at the end.
        waitingOrder("P002", 2);
        SchoolBusActivity bus = schoolBus("13800000001");
        // With no riders, the riders are asked for first.
        click(bus.findViewById(R.id.school_bus_but_submit));
        assertEquals("请选择学生", toast());

        // A type-2 rider is handed back as the selection screen's 8002 result, without going
        // through that screen.
        FindStudentsByTripAdminIdCBBean.DataBean rider = new FindStudentsByTripAdminIdCBBean.DataBean();
        rider.setId("P001");
        rider.setGetOffStationId("ST01");
        rider.setRidingType(2);
        ArrayList<FindStudentsByTripAdminIdCBBean.DataBean> chosen = new ArrayList<>();
        chosen.add(rider);
        click(bus.findViewById(R.id.school_bus_rl_select_student));
        shadowOf(bus).receiveResult(shadowOf(bus).getNextStartedActivityForResult().intent, 8002, new Intent()
                .putExtra("ridingType", SchoolBusEnum.studentRidingType.SELECT_STUDENT).putExtra("studentModelList", chosen));
        // With only this type-2 rider chosen, tapping the end date still gives the select-student
        // prompt.
        click(bus.findViewById(R.id.school_bus_tv_end_date));
        assertEquals("请选择学生", toast());
        click(bus.findViewById(R.id.school_bus_but_submit));
        // Once riders are chosen, the return-home date is required next.
        assertEquals("请选择回家时间", toast());

        click(bus.findViewById(R.id.school_bus_tv_start_date));
        pickDate();
        click(bus.findViewById(R.id.school_bus_but_submit));
        // With riders and a date in place, the existing waiting order blocks a second one.
        waitFor(() -> dialogText().contains("已有待派车的订单，请勿重复下单"));
    }

    @Test
    public void aRiderNeedsTheFareInTheirBalance() throws Exception {
        SchoolBusActivity bus = schoolBus("13800000001");
        click(bus.findViewById(R.id.school_bus_rl_select_student));
        SelectStudentActivity select = next(bus, SelectStudentActivity.class);
        ListView students = list(select, R.id.select_student_lv_content);
        // P002's balance cannot cover the fare, so the choice is refused and the home count stays
        // at 0.
        click(row(students, "刘小红").findViewById(R.id.select_student_rb_go_home));
        assertTrue(dialogText().contains("该学生余额已不足支付车费，请先充值。"));
        assertEquals("回家:0", text(select, R.id.select_student_tv_gohome_nubmer));
        click(row(students, "刘小红").findViewById(R.id.select_student_but_top_up));
        // The top-up view on that row opens the top-up screen for P002.
        assertEquals("P002", started(select, SchoolBusTopUpActivity.class).getStringExtra("studentId"));
        click(select.findViewById(R.id.select_student_tv_select_all));
        // Select-all refuses the selection as well, naming the student who lacks funds.
        assertTrue(dialogText().contains("刘小红 余额不足，请充值后选择！"));
    }

    @Test
    public void aStudentFormIsCheckedAndAKnownIdCardFillsItIn() throws Exception {
        schoolBus("13800000001");
        Intent intent = new Intent(app(), StudentUpDataAcitvity.class).putExtra("operateStudentType", SchoolBusEnum.operateStudentType.NEW_STUDENT)
                .putExtra("schoolId", "SC01").putExtra("tripAdminId", "A001");
        StudentUpDataAcitvity form = Robolectric.buildActivity(StudentUpDataAcitvity.class, intent).setup().get();
        // The form is checked in this order: ID card present, ID card at least 18 characters (14
        // is rejected), sex chosen, then station.
        click(form.findViewById(R.id.student_updata_but_submit));
        assertEquals("身份证信息还未填入，无法保存", toast());
        type(form, R.id.student_updata_edt_id_card, "52010220090101");
        click(form.findViewById(R.id.student_updata_but_submit));
        assertEquals("身份证号少于18位，无法保存", toast());
        type(form, R.id.student_updata_edt_id_card, "520102200905055555");
        type(form, R.id.student_updata_edt_name, "孙小亮");
        click(form.findViewById(R.id.student_updata_but_submit));
        assertEquals("学生性别未选择，无法保存", toast());
        ((RadioButton) form.findViewById(R.id.student_updata_rb_boy)).setChecked(true);
        click(form.findViewById(R.id.student_updata_but_submit));
        assertEquals("下车点还未填入，无法保存", toast());

        // Typing the ID card of an existing student fills the form with that student's name and
        // station.
        type(form, R.id.student_updata_edt_id_card, "520102200801011110");
        waitFor(() -> text(form, R.id.student_updata_edt_name).equals("王小明"));
        assertEquals("花果园站", text(form, R.id.student_updata_tv_under_station));
        click(form.findViewById(R.id.student_updata_but_submit));
        // Saving a new student with an ID card that already exists is refused.
        waitFor(() -> "该身份证号已存在".equals(toast()));
    }

    @Test
    public void aStudentWithAnOpenOrderIsNotDeleted() throws Exception {
        // The waiting order for P002 counts as an unfinished order, so deleting that student is
        // refused and the total stays at 2.
        waitingOrder("P002", 2);
        schoolBus("13800000001");
        Intent intent = new Intent(app(), StudentListActivity.class).putExtra("userType", SchoolBusEnum.schooloBusUserType.ADMINISTRATOR)
                .putExtra("tripAdminId", "A001").putExtra("schoolId", "SC01");
        StudentListActivity students = Robolectric.buildActivity(StudentListActivity.class, intent).setup().get();
        click(row(list(students, R.id.student_list_lv_content), "刘小红").findViewById(R.id.student_list_item_tv_delete));
        waitFor(() -> "该学生有未完成的订单".equals(toast()));
        assertEquals("合计:2", text(students, R.id.student_list_tv_total));
    }
}
