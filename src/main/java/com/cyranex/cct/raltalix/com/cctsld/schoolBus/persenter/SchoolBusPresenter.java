/*
 * Drives a school bus screen through the ISchoolBus view: initData asks the "Hera" module's
 * toSchoolBusIndex service who the user is. Based on the returned app user type, it shows a
 * student's trip cards, an administrator's booking times, a parent's child list, or a plain user
 * view. For administrators, the view passes in chosen students through setSelectStudentList, which
 * also refreshes a home/school head count. submitStudentOrder then checks the chosen times and
 * sends them, with a JSON student list, to submitOrderByAdmin. adminModel is filled only by the
 * administrator branch of initData and is read by submitStudentOrder, so that query must have
 * succeeded first.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import android.os.Handler;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.CarListModel;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBus;

import raltalix.beans.callbackbeans.hera.SubmitOrderByAdminCBBean;
import raltalix.beans.callbackbeans.hera.ToSchoolBusIndexCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;
import raltalix.beans.inputbeans.hera.SubmitOrderByAdminInput;
import raltalix.beans.inputbeans.hera.ToSchoolBusIndexInput;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolBusPresenter {

    /**
     * View that receives every result, toast and error this presenter produces.
     */
    private ISchoolBus iSchoolBus;
    /**
     * Children returned for a parent account; the intercom listener updates their balances in
     * place and redraws them.
     */
    private List<ToSchoolBusIndexCBBean.RmBean.ChildrensBean> childModelList;

    public SchoolBusPresenter(ISchoolBus iSchoolBus) {
        this.iSchoolBus = iSchoolBus;
    }
    /**
     * Students chosen by an administrator, each with a riding type (1 both trips, 2 home only, 3
     * back to school only, others none); cleared after a successful submit.
     */
    private List<FindStudentsByTripAdminIdCBBean.DataBean> selectStudentList;

    /**
     * 接口查询
     */
    public void initData() {

        // The query is keyed by the logged-in user name as phone and the stored "orgId" as service
        // station; the callback is attached before Scheduler dispatches the input.
        ToSchoolBusIndexInput input = new ToSchoolBusIndexInput();
        input.setUserPhone(App.getInstance().getUserName());
        input.setServiceStationId(SharePreferencesUtils.getString("orgId"));
        input.setCallback(new ModulesCallback<ToSchoolBusIndexCBBean>(ToSchoolBusIndexCBBean.class) {
            @Override
            public void onSuccess(ToSchoolBusIndexCBBean bean) {
                // A nonzero rc or a missing rm falls through to the plain USER type; the loading
                // dialog is closed afterwards on every success path.
                if (bean.getRc() == 0) {
                    if (bean.getRm() != null) {
                        switch (bean.getRm().getUserInfo().getAppUserType()) {
                            case 1:
                                userType = SchoolBusEnum.schooloBusUserType.STUDENT;
                                iSchoolBus.showUserType(userType);
                                studentModel = bean.getRm().getUserInfo();
                                // The class line reads just "管理员" when the class name is empty,
                                // otherwise the class name followed by "管理员", e.g. "Class 3管理员".
                                iSchoolBus.showStudentInfo(bean.getRm().getUserInfo().getSchoolName(), CommonUtils.isEmptyOrNullString(bean.getRm().getUserInfo().getClassName()) ? "管理员" : bean.getRm().getUserInfo().getClassName() + "管理员", bean.getRm().getUserInfo().getRealName());
                                if (bean.getRm().getOrderInfo() != null) {
                                    List<CarListModel> list = new ArrayList<>();
                                    // useType is turned into a string so that "1" builds both the
                                    // home and return-to-school cards, "2" only the home card and
                                    // "3" only the return card; any other value gives an empty
                                    // card list.
                                    String useType = bean.getRm().getOrderInfo().getUseType() + "";

                                    if (useType.equals("1") || useType.equals("2")) {
                                        CarListModel model = new CarListModel();
                                        model.setRidingType("回家");
                                        // A card without a bus number gets status 1; with one, it
                                        // is filled from the order's home fields and gets status
                                        // -1 when the boarding time is the text "-1", otherwise 2.
                                        if (!CommonUtils.isEmptyOrNullString(bean.getRm().getOrderInfo().getReturnHomeBusNo())) {
                                            // Price is formatted with two decimals, so 12.5
                                            // becomes "12.50".
                                            model.setFares(String.format("%.2f", bean.getRm().getOrderInfo().getReturnHomePerPrice()));
                                            model.setCarNo(bean.getRm().getOrderInfo().getReturnHomeBusNo());
                                            model.setSeatNumber(bean.getRm().getOrderInfo().getReturnHomeSeat());
                                            model.setCarType(bean.getRm().getOrderInfo().getReturnHomeBusType());
                                            model.setDriverName(bean.getRm().getOrderInfo().getReturnHomeDriverName());
                                            model.setDriverPhone(bean.getRm().getOrderInfo().getReturnHomeDriverPhone());
                                            model.setCarId(bean.getRm().getOrderInfo().getReturnHomeBusId());
                                            model.setCarColor(bean.getRm().getOrderInfo().getReHomeCarColor());

                                            if (bean.getRm().getOrderInfo().getReturnHomeOnBusTime().equals("-1")) {
                                                model.setRidingStatus(-1);
                                            } else {
                                                model.setRidingStatus(2);
                                            }
                                        } else {
                                            model.setRidingStatus(1);//等待派车
                                        }
                                        list.add(model);
                                    }
                                    if (useType.equals("1") || useType.equals("3")) {
                                        CarListModel model = new CarListModel();
                                        model.setRidingType("返校");
                                        // Same rules as the home card, read from the
                                        // return-to-school fields.
                                        if (!CommonUtils.isEmptyOrNullString(bean.getRm().getOrderInfo().getReturnSchoolBusNo())) {
                                            model.setFares(String.format("%.2f", bean.getRm().getOrderInfo().getReturnSchoolPerPrice()));
                                            model.setCarNo(bean.getRm().getOrderInfo().getReturnSchoolBusNo());
                                            model.setSeatNumber(bean.getRm().getOrderInfo().getReturnSchoolSeat());
                                            model.setCarType(bean.getRm().getOrderInfo().getReturnSchoolBusType());
                                            model.setDriverName(bean.getRm().getOrderInfo().getReturnSchoolDriverName());
                                            model.setDriverPhone(bean.getRm().getOrderInfo().getReturnSchoolDriverPhone());
                                            model.setCarId(bean.getRm().getOrderInfo().getReturnSchoolBusId());
                                            model.setCarColor(bean.getRm().getOrderInfo().getReSchoolCarColor());

                                            if (bean.getRm().getOrderInfo().getReturnSchoolOnBusTime().equals("-1")) {
                                                model.setRidingStatus(-1);
                                            } else {
                                                model.setRidingStatus(2);
                                            }
                                        } else {
                                            model.setRidingStatus(1);//等待派车
                                        }
                                        list.add(model);
                                    }
                                    // The order's times, stations, status, admin contact, useType
                                    // and the built card list go to the view in one call.
                                    iSchoolBus.showOrderInfo(bean.getRm().getOrderInfo().getReturnHomeTime()
                                            , bean.getRm().getOrderInfo().getReturnSchoolTime()
                                            , bean.getRm().getOrderInfo().getSchoolName()
                                            , bean.getRm().getOrderInfo().getGetOffStationName()
                                            , bean.getRm().getOrderInfo().getOrderStatus()
                                            , bean.getRm().getOrderInfo().getCreateTime()
                                            , bean.getRm().getOrderInfo().getAdminRealName()
                                            , bean.getRm().getOrderInfo().getAdminUserPhone(), useType
                                            , (ArrayList<CarListModel>) list);
                                } else {
                                    // A student with no current order sees the empty view instead
                                    // of trip cards.
                                    iSchoolBus.emptyViewVisible();
                                }
                                break;
                            case 2:
                                userType = SchoolBusEnum.schooloBusUserType.ADMINISTRATOR;
                                iSchoolBus.showUserType(userType);
                                // adminModel ends up as the response's user info, which
                                // submitStudentOrder later reads for the admin id, school id and
                                // fixed trip times.
                                if (adminModel == null) {
                                    adminModel = new ToSchoolBusIndexCBBean.RmBean.UserInfoBean();
                                }
                                adminModel = bean.getRm().getUserInfo();
                                iSchoolBus.showStudentInfo(adminModel.getSchoolName(), CommonUtils.isEmptyOrNullString(adminModel.getClassName()) ? "管理员" : adminModel.getClassName() + "管理员", adminModel.getRealName());
                                iSchoolBus.showAdminTime(adminModel.getCommitTime(), adminModel.getReturnHomeTime(), adminModel.getReturnSchoolTime());
                                if (bean.getRm().getIsHaveWaitingOrder() != 0) {
                                    // A nonzero waiting-order flag makes the view show its notice
                                    // 500 ms later; the Handler is bound to the Looper of the
                                    // thread running onSuccess.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            iSchoolBus.isHaveWaitingOrder();
                                        }
                                    }, 500);
                                }
                                break;
                            case 3:
                                userType = SchoolBusEnum.schooloBusUserType.PATRIARCH;
                                iSchoolBus.showUserType(userType);
                                // The list is kept so the listener below can change balances on
                                // the same objects the view was given.
                                childModelList = bean.getRm().getChildrens();
                                iSchoolBus.showParentChildList((ArrayList<ToSchoolBusIndexCBBean.RmBean.ChildrensBean>) childModelList);
                                // Registers with IntercomManger so balance pushes reach this
                                // screen; only refreshSchoolBusInfo does anything, the other
                                // callbacks are empty.
                                IntercomManger.getIntances().setCharterBusIntentListener(new IntercomManger.IIntercomManger() {
                                    @Override
                                    public void refreshSchoolBusInfo(String uid, double balance) {
                                        if (childModelList != null) {
                                            for (int i = 0; i < childModelList.size(); i++) {
                                                if (childModelList.get(i).getId().equals(uid)) {
                                                    childModelList.get(i).setBalance(balance);
                                                }
                                            }
                                            iSchoolBus.showParentChildList((ArrayList<ToSchoolBusIndexCBBean.RmBean.ChildrensBean>) childModelList);
                                        }
                                    }

                                    @Override
                                    public void refreshTaxiOrderList() {

                                    }

                                    @Override
                                    public void refreshRegularBusOrderList() {

                                    }

                                    @Override
                                    public void refreshCharteBusList() {

                                    }

                                    @Override
                                    public void toggleCharteredBus(String value) {

                                    }

                                    @Override
                                    public void toggleMain(String value) {

                                    }

                                    @Override
                                    public void toggleOrderMian(String value) {

                                    }

                                    @Override
                                    public void refreshSchoolBusOrderList() {

                                    }
                                });
                                break;
                            default:
                                userType = SchoolBusEnum.schooloBusUserType.USER;
                                iSchoolBus.showUserType(userType);
                                break;
                        }
                    } else {
                        userType = SchoolBusEnum.schooloBusUserType.USER;
                        iSchoolBus.showUserType(userType);
                    }

                } else {
                    userType = SchoolBusEnum.schooloBusUserType.USER;
                    iSchoolBus.showUserType(userType);
                }
                iSchoolBus.onCancelLoadingDialog();
            }

            @Override
            public void onError(int err, String errMsg) {
                // -10004 maps to a timeout and -10003 to no network; any other code is also shown
                // as a timeout.
                switch (err) {
                    case -10004:
                        iSchoolBus.onConnectedError(Enumeration.connectedErrorType.OUT_TIME);
                        break;
                    case -10003:
                        iSchoolBus.onConnectedError(Enumeration.connectedErrorType.NO_NETWORK);
                        break;
                    default:
                        iSchoolBus.onConnectedError(Enumeration.connectedErrorType.OUT_TIME);
                        break;
                }
            }
        });
        App.getInstance().Scheduler("Hera", "toSchoolBusIndex", input);
    }


    /**
     * 学生model
     */
    private ToSchoolBusIndexCBBean.RmBean.UserInfoBean studentModel;


    /**
     * Returns the student's user info from the last student response, or null if none has been
     * received.
     */
    public ToSchoolBusIndexCBBean.RmBean.UserInfoBean getStudentModel() {
        return studentModel;
    }

    public void setStudentModel(ToSchoolBusIndexCBBean.RmBean.UserInfoBean studentModel) {
        this.studentModel = studentModel;
    }

    /**
     * 管理员model
     */
    private ToSchoolBusIndexCBBean.RmBean.UserInfoBean adminModel;
    /**
     * Last user type resolved by initData; every success path sets it before telling the view.
     */
    private SchoolBusEnum.schooloBusUserType userType;

    public ToSchoolBusIndexCBBean.RmBean.UserInfoBean getAdminModel() {
        return adminModel;
    }

    public void setAdminModel(ToSchoolBusIndexCBBean.RmBean.UserInfoBean adminModel) {
        this.adminModel = adminModel;
    }

    /**
     * Creates an empty list on first use so callers always get a non-null list to fill.
     */
    public List<FindStudentsByTripAdminIdCBBean.DataBean> getSelectStudentList() {
        if (selectStudentList == null) {
            selectStudentList = new ArrayList<>();
        }
        return selectStudentList;
    }

    /**
     * Stores the selection and tells the view how many students ride each way; type 1 counts for
     * both, so types 1, 2, 3 give "回家2/返校2". Types outside 1 to 3 count for neither, and a null
     * list or zero on both sides shows an empty string.
     */
    public void setSelectStudentList(List<FindStudentsByTripAdminIdCBBean.DataBean> selectStudentList) {
        this.selectStudentList = selectStudentList;
        if (selectStudentList != null) {
            int homeCount = 0;
            int schoolCount = 0;
            for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentList) {
                switch (dataBean.getRidingType()) {
                    case 1:
                        schoolCount++;
                        homeCount++;
                        break;
                    case 2:
                        homeCount++;
                        break;
                    case 3:
                        schoolCount++;
                        break;

                }
            }

            if (homeCount <= 0 && schoolCount <= 0) {
                iSchoolBus.showSelectInfo("");
            } else {
                iSchoolBus.showSelectInfo("回家" + homeCount + "/返校" + schoolCount);
            }

        } else {
            iSchoolBus.showSelectInfo("");
        }
    }

    //1全天  2回家  3返校
    public void submitStudentOrder(String homeTime, String schoolTime) {

        // Checks run in order: a selection must exist, then a home time is needed if anyone rides
        // home (type 1 or 2), then a return time if anyone rides back (type 1 or 3); each failure
        // shows a toast and stops.
        if (selectStudentList == null || selectStudentList.size() == 0) {
            iSchoolBus.showSchoolBusToast("请选择学生");
            return;
        } else {
            // The picked day is joined with the admin's fixed trip time, e.g. "D" and "16:30" give
            // "D 16:30"; if no selected student rides home the append is skipped, the contains
            // check then normally fails, and the time is sent as null.
            if (!CommonUtils.isEmptyOrNullString(homeTime)) {
                for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentList) {
                    if (dataBean.getRidingType() == 1 || dataBean.getRidingType() == 2) {
                        homeTime = homeTime + " " + adminModel.getReturnHomeTime();
                        break;
                    }
                }
                if (!homeTime.contains(adminModel.getReturnHomeTime())) {
                    homeTime = null;
                }
            } else {
                // An empty home time is allowed only when no selected student rides home; it is
                // then sent as null.
                for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentList) {
                    if (dataBean.getRidingType() == 1 || dataBean.getRidingType() == 2) {
                        iSchoolBus.showSchoolBusToast("请选择回家时间");
                        return;
                    }
                }
                homeTime = null;
            }

            // Mirrors the home-time handling, using the admin's return-to-school time and riding
            // types 1 or 3.
            if (!CommonUtils.isEmptyOrNullString(schoolTime)) {
                for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentList) {
                    if (dataBean.getRidingType() == 1 || dataBean.getRidingType() == 3) {
                        schoolTime = schoolTime + " " + adminModel.getReturnSchoolTime();
                        break;
                    }
                }
                if (!schoolTime.contains(adminModel.getReturnSchoolTime())) {
                    schoolTime = null;
                }
            } else {
                for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentList) {
                    if (dataBean.getRidingType() == 1 || dataBean.getRidingType() == 3) {
                        iSchoolBus.showSchoolBusToast("请选择返校时间");
                        return;
                    }
                }
                schoolTime = null;
            }

            // Only students with a positive riding type are sent, so a selection made up only of
            // type 0 ends with the "请选择学生" toast.
            List<FindStudentsByTripAdminIdCBBean.DataBean> goodsSelectedList = new ArrayList<>();
            if (selectStudentList != null && selectStudentList.size() > 0) {
                for (FindStudentsByTripAdminIdCBBean.DataBean foodContacts : selectStudentList) {
                    if (foodContacts.getRidingType() > 0) {
                        goodsSelectedList.add(foodContacts);
                    }
                }
            }
            if (goodsSelectedList.size() == 0) {
                iSchoolBus.showSchoolBusToast("请选择学生");
                return;
            }


            // Class id is always sent empty; the order is tied to the admin and school from the
            // last admin response.
            SubmitOrderByAdminInput input = new SubmitOrderByAdminInput();
            input.setTripAdminId(adminModel.getId());
            input.setSchoolId(adminModel.getSchoolId());
            input.setClassId("");
            input.setReturnHomeTime(homeTime);
            input.setReturnSchoolTime(schoolTime);
            // If building the JSON throws, the stack trace is printed and the request is still
            // scheduled.
            try {
                input.setOrderStudents(GoodIn2Json(goodsSelectedList));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            input.setCallback(new ModulesCallback<SubmitOrderByAdminCBBean>(SubmitOrderByAdminCBBean.class) {
                @Override
                public void onSuccess(SubmitOrderByAdminCBBean bean) {

                    // rc 0 clears the selection, moves the view on, shows a success toast and
                    // tells IntercomManger to refresh school bus order lists. 1100490 closes the
                    // loading dialog and shows the server message as an already-placed-order
                    // notice. Other codes show the server message as a toast.
                    switch (bean.getRc()) {
                        case 0:
                            selectStudentList.clear();
                            iSchoolBus.orderSucceedIntent();
                            iSchoolBus.showSchoolBusToast("订单提交成功");
                            IntercomManger.getIntances().onRefreshSchoolBusOrderList();
                            break;
                        case 1100490:
                            iSchoolBus.onCancelLoadingDialog();
                            iSchoolBus.showStudentOrderPlaced(bean.getRmsg());
                            break;

                        default:
                            iSchoolBus.showSchoolBusToast(bean.getRmsg());
                            break;
                    }

                }

                @Override
                public void onError(int err, String errMsg) {
                    // Any transport error shows the generic timed-out text, whatever err holds.
                    iSchoolBus.showSchoolBusToast(App.getInstance().getResources().getString(R.string.timed_out));
                }
            });
            App.getInstance().Scheduler("Hera", "submitOrderByAdmin", input);
        }
    }

    /**
     * Returns an empty string for a null list; otherwise a JSON array with one object per student,
     * e.g. one student riding home gives [{"studentId":…,"getOffStationId":…,"useType":2}].
     */
    public static String GoodIn2Json(List<FindStudentsByTripAdminIdCBBean.DataBean> selectedList) throws JSONException {
        if (selectedList == null)
            return "";
        JSONArray jsonArr = new JSONArray();
        for (int i = 0; i < selectedList.size(); i++) {
            FindStudentsByTripAdminIdCBBean.DataBean bill = selectedList.get(i);// 取出元素
            JSONObject jsonObj = new JSONObject();// 创建JSONObject对象
            jsonObj.put("studentId", bill.getId());
            jsonObj.put("getOffStationId", bill.getGetOffStationId());
            jsonObj.put("useType", bill.getRidingType());
            jsonArr.put(jsonObj);
        }
        return jsonArr.toString();
    }

    /**
     * 统计学生人数
     */
    public int getStudentNumber(int useType) {

        // Counts students riding on the given trip, with type 1 counting for both; for types 1, 2,
        // 3 and useType 2 the result is 2. A null selection gives 0.
        int number = 0;
        if (selectStudentList != null) {
            for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentList) {
                if (dataBean.getRidingType() == 1 || dataBean.getRidingType() == useType) {
                    number++;
                }
            }
        }
        return number;
    }

    // 将时间往前推指定的小时数，解析失败返回null
    public String beforeMinuteTime(String time, int minute) {
        // Negating the argument makes Calendar.add move backwards, and the unit is Calendar.HOUR.
        // An argument of 2 turns a "yyyy-MM-dd HH:mm" time of 10:30 into 08:30 on the same day,
        // while a time before 02:00 rolls back into the previous day.
        minute = -minute;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date2 = null;
        try {
            Date date = format.parse(time);
            Date date3 = new Date(System.currentTimeMillis());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR, minute);
            Date date1 = calendar.getTime();
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            date2 = format.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2;
    }

}
