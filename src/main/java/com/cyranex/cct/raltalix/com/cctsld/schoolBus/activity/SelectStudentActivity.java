/*
 * Shows a class's students for a school bus trip, either to pick riders for a new trip
 * (SELECT_STUDENT) or to change the riders and dates of an existing order (UPDATA_STUDENT).
 * onCreate reads the intent extras, builds a SelectStudentPresenter for the riding type and asks
 * it to load; results come back through the ISelectStudent callbacks, mainly showStudentList,
 * which fills the adapter and builds the letter index bar on the right. The index relies on state
 * shared with the presenter: its index letter array (getIndexStr) and its selector map from letter
 * to list position, plus the per-row height measured once before the first draw. Users of type
 * USER get only the empty view, no presenter is created, and each action either closes the screen
 * or shows the opening hint. Finished selections and successful order changes are returned with
 * setResult using SchoolBusCommon.SCHOOLEBUS_SELETE.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ChineseTransferUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PingyinStringCoparator;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PinyinComparator;
import com.cyranex.cct.raltalix.com.cctsld.feedback.activity.ContainsEmojiEditText;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.SelectStudentAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.CustomDatePicker;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.DialogSchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.DialogUpdataStudent;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISelectStudent;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SelectStudentPresenter;

import raltalix.beans.callbackbeans.hera.ListStudentByClassIdCBBean;
import raltalix.beans.callbackbeans.hera.ToSchoolBusIndexCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description:订单修改/选择乘车人
 */
public class SelectStudentActivity extends TccBaseActivity implements View.OnClickListener, ISelectStudent, EcLoadingDialog.AppsLoadingDialogListener, TextWatcher {
    //是否已获取索引栏每项的高度
    private boolean flag = false;
    //索引栏每项的高度
    private int height;
    /**
     * The two date views hold either a "yyyy-MM-dd" date or the placeholder "请选择日期", and the
     * submit code tests for that exact placeholder.
     */
    private TextView tv_select_all, tv_update_homedate, tv_update_schooldate, tv_journey_nubmer, tv_gohome_nubmer, tv_toschool_nubmer, tv_update_hometime, tv_update_schooltime;
    private ListView lv_content;
    private Button but_submit;
    private LinearLayout lin_update_time, lin_news_friends;
    private TextView tv_news_friends_letter;
    private ContainsEmojiEditText edt_search;
    private SelectStudentPresenter selectStudentPresenter;
    private SelectStudentAdapter selectStudentAdapter;
    /**
     * Built only by initDatePicker, which runs only in the UPDATA_STUDENT flow; the date rows that
     * open them are shown only in that flow.
     */
    private CustomDatePicker customStartDatePicker, customEndDatePicker;
    /**
     * Chooses between the select and the update flow; it stays null for USER accounts because
     * onCreate returns before reading it.
     */
    private SchoolBusEnum.studentRidingType ridingType;
    //公共加载框
    private EcLoadingDialog loadingDialog;
    //空数据类
    private RegularBusEmptyView emp_emptyview;
    private String schoolName;
    private String className;
    /**
     * When this is USER, selectStudentPresenter is never created, so every handler that uses the
     * presenter first checks this value or checks the presenter for null.
     */
    private SchoolBusEnum.schooloBusUserType userTypes;
    //点击修改下车点的学生
    private FindStudentsByTripAdminIdCBBean.DataBean studentModel;
    /**
     * Set only in the UPDATA_STUDENT flow; its fixed return-home and return-school times are
     * appended to the chosen dates on submit.
     */
    private ToSchoolBusIndexCBBean.RmBean.UserInfoBean adminModels;
    /**
     * Raw order times from the intent; only their first 10 characters, the date part, are shown
     * when they are at least 16 characters long.
     */
    private String returnHomeDate, returnSchoolDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_student);
        initView();
        schoolName = getIntent().getStringExtra("schoolName");
        className = getIntent().getStringExtra("className");
        userTypes = (SchoolBusEnum.schooloBusUserType) getIntent().getSerializableExtra("userType");
        // USER accounts stop here with the empty view shown and the loading dialog from initView
        // closed, so no list is ever loaded.
        if (userTypes == SchoolBusEnum.schooloBusUserType.USER) {
            emp_emptyview.setVisibility(View.VISIBLE);
            emp_emptyview.setVisibilityLookTeble(false);
            onCancelLoadingDialog();
            return;
        }
        ridingType = (SchoolBusEnum.studentRidingType) getIntent().getSerializableExtra("ridingType");
        // The presenter must exist before initOverload, because the pre-draw listener divides by
        // the length of its index letter array.
        selectStudentPresenter = new SelectStudentPresenter(this, ridingType);
        initOverload();
        switch (ridingType) {
            case SELECT_STUDENT://选择学生乘车
                selectStudentPresenter.initSelect(getIntent().getStringExtra("tripAdminId"), getIntent().getSerializableExtra("studentList"), getIntent().getStringExtra("schoolId"));
                break;
            case UPDATA_STUDENT://修改订单
                but_submit.setText("确定");
                adminModels = (ToSchoolBusIndexCBBean.RmBean.UserInfoBean) getIntent().getSerializableExtra("adminModel");
                // School and class names are replaced by the admin model's values, so the top-up
                // screen opened from a row receives them in this flow.
                schoolName = adminModels.getSchoolName();
                className = adminModels.getClassName();
                selectStudentPresenter.initUpdata(getIntent().getStringExtra("orderId"), adminModels.getSchoolId());
                lin_update_time.setVisibility(View.VISIBLE);
                returnHomeDate = getIntent().getStringExtra("returnHomeTime");
                returnSchoolDate = getIntent().getStringExtra("returnSchoolTime");
                //显示时间
                tv_update_hometime.setText(adminModels.getReturnHomeTime());
                tv_update_schooltime.setText(adminModels.getReturnSchoolTime());
                // A value in "yyyy-MM-dd HH:mm" form has 16 characters, and substring(0, 10) keeps
                // just "yyyy-MM-dd" for the date view.
                if (returnHomeDate != null && returnHomeDate.length() >= 16) {
                    tv_update_homedate.setText(returnHomeDate.substring(0, 10));
                }
                if (returnSchoolDate != null && returnSchoolDate.length() >= 16) {
                    tv_update_schooldate.setText(returnSchoolDate.substring(0, 10));
                }
                // Runs after the date views are filled, so initDatePicker only fills them with
                // today's date when they are still empty.
                initDatePicker();
                break;
        }
    }

    /**
     * Looks up the views and wires the listeners, then shows the loading dialog, which stays up
     * until a callback calls onCancelLoadingDialog.
     */
    private void initView() {
        ((ImageView) getView(R.id.select_student_tv_return)).setOnClickListener(this);
        tv_select_all = (TextView) getView(R.id.select_student_tv_select_all);
        tv_select_all.setOnClickListener(this);
        tv_journey_nubmer = (TextView) getView(R.id.select_student_tv_journey_nubmer);
        tv_gohome_nubmer = (TextView) getView(R.id.select_student_tv_gohome_nubmer);
        tv_toschool_nubmer = (TextView) getView(R.id.select_student_tv_toschool_nubmer);
        lv_content = (ListView) getView(R.id.select_student_lv_content);
        but_submit = (Button) getView(R.id.select_student_but_submit);
        but_submit.setOnClickListener(this);
        //更改时间修改订单
        lin_update_time = (LinearLayout) getView(R.id.select_student_lin_update_time);
        tv_update_homedate = (TextView) getView(R.id.select_student_tv_update_homedate);
        tv_update_homedate.setOnClickListener(this);
        tv_update_hometime = (TextView) getView(R.id.select_student_tv_update_hometime);
        tv_update_schooldate = (TextView) getView(R.id.select_student_tv_update_schooldate);
        tv_update_schooldate.setOnClickListener(this);
        tv_update_schooltime = (TextView) getView(R.id.select_student_tv_update_schooltime);
        //空数据界面
        emp_emptyview = (RegularBusEmptyView) getView(R.id.select_student_emp_emptyview);
        //设置提示图片
        emp_emptyview.setContentText("暂无学生");
        // Pushes the empty view's icon down by a dimension resource instead of a fixed pixel
        // count, so the offset scales with the screen.
        emp_emptyview.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x200));
        edt_search = (ContainsEmojiEditText) getView(R.id.select_student_edt_search);
        edt_search.addTextChangedListener(this);
        lin_news_friends = (LinearLayout) getView(R.id.select_student_lin_news_friends);
        tv_news_friends_letter = (TextView) getView(R.id.select_student_tv_news_friends_letter);
        // The activity passes itself as the dialog listener, which is why it implements
        // EcLoadingDialog.AppsLoadingDialogListener.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show(getResources().getString(R.string.str_loading));
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the return button, select-all and submit all test for USER first,
        // because the presenter is null in that case.
        switch (view.getId()) {
            case R.id.select_student_tv_return://返回
                if (userTypes == SchoolBusEnum.schooloBusUserType.USER) {
                    finish();
                    return;
                }
                // When the presenter's comparison of the student data returns false, a
                // confirmation dialog is shown instead of closing at once.
                if (!selectStudentPresenter.contrastStudentData()) {
                    showRemindDialog();
                } else {
                    finish();
                }
                break;
            case R.id.select_student_tv_select_all://全选和清空选择
                if (userTypes == SchoolBusEnum.schooloBusUserType.USER) {
                    showCommonUserHint();
                    return;
                }
                // The label doubles as state: "清空选择" means everything is selected, and the label
                // after the toggle is what checkAllStudentList receives to decide what to do.
                if (tv_select_all.getText().toString().equals("清空选择")) {
                    tv_select_all.setText("全选回家");
                } else {
                    // A non-empty message from the presenter is shown in a dialog and the toggle
                    // is abandoned, so the label still says select-all.
                    String selectionDialog = selectStudentPresenter.queryStudentListMoney();
                    if (!CommonUtils.isEmptyOrNullString(selectionDialog)) {
                        showInsufficientReminderDialog(selectionDialog, "确定");
                        return;
                    }
                    tv_select_all.setText("清空选择");
                }
                selectStudentPresenter.checkAllStudentList(tv_select_all.getText().toString());
                break;
            case R.id.select_student_tv_update_homedate://回家日期
                // The placeholder is set by showDateStatus when no student rides that way; it is
                // replaced by today's date so the picker opens on a real date.
                if (tv_update_homedate.getText().toString().equals("请选择日期")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    Date date = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.SECOND, 180 * 24 * 60 * 60);
                    String startTime = simpleDateFormat.format(new Date());
                    tv_update_homedate.setText(startTime.split(" ")[0]);
                }
                customStartDatePicker.show(tv_update_homedate.getText().toString());
                break;
            case R.id.select_student_tv_update_schooldate://返校日期
                if (tv_update_schooldate.getText().toString().equals("请选择日期")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    Date date = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.SECOND, 180 * 24 * 60 * 60);
                    String startTime = simpleDateFormat.format(new Date());
                    tv_update_schooldate.setText(startTime.split(" ")[0]);
                }
                customEndDatePicker.show(tv_update_schooldate.getText().toString());
                break;
            case R.id.select_student_but_submit://申请订单
                if (userTypes == SchoolBusEnum.schooloBusUserType.USER) {
                    showCommonUserHint();
                    return;
                }
                // Submit behaves differently per flow: the select flow hands the chosen students
                // back to the caller, while the update flow checks the dates and sends the change
                // through the presenter.
                switch (ridingType) {
                    case SELECT_STUDENT:
                        List<FindStudentsByTripAdminIdCBBean.DataBean> studentListModel = selectStudentPresenter.getStudentModel();
                        if (studentListModel.size() == 0) {
                            showStudentToast("请选择学生");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("ridingType", ridingType);
                        // The cast only works if the list object the presenter returns is
                        // Serializable at runtime.
                        intent.putExtra("studentModelList", (Serializable) studentListModel);
                        setResult(SchoolBusCommon.SCHOOLEBUS_SELETE, intent);
                        finish();
                        break;
                    case UPDATA_STUDENT:
                        //显示加载框
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show(getResources().getString(R.string.is_submiting));
                        }
                        String backTime = null, getTime = null;
                        //判断回家
                        String selectHomeTime = tv_update_homedate.getText().toString().trim();
                        // Riding type 1 means both directions, 2 going home, 3 back to school. If
                        // any student in getStudentModel goes home, a real date is required, and
                        // the admin's fixed time is appended, giving "yyyy-MM-dd HH:mm".
                        if (!CommonUtils.isEmptyOrNullString(selectHomeTime)) {
                            for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentPresenter.getStudentModel()) {
                                if (dataBean.getRidingType() == 1 || dataBean.getRidingType() == 2) {
                                    if (selectHomeTime.equals("请选择日期")) {
                                        showStudentToast("请选择回家日期");
                                        return;
                                    }
                                    selectHomeTime = selectHomeTime + " " + adminModels.getReturnHomeTime();
                                    break;
                                }
                            }
                            // backTime is set only once the time has been appended, so it stays
                            // null when no student goes home and the presenter receives null for
                            // that direction.
                            if (selectHomeTime.contains(adminModels.getReturnHomeTime())) {
                                backTime = selectHomeTime;
                            }
                        } else {
                            // An empty date text is accepted only when no student rides home;
                            // otherwise the user is told to pick a home time.
                            for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentPresenter.getStudentModel()) {
                                if (dataBean.getRidingType() == 1 || dataBean.getRidingType() == 2) {
                                    showStudentToast("请选择回家时间");
                                    return;
                                }
                            }
                        }
                        //判断返校
                        String selectSchoolTime = tv_update_schooldate.getText().toString().trim();
                        // Mirrors the home check for the return to school, with types 1 and 3
                        // needing a date and getTime staying null when none of them is present.
                        if (!CommonUtils.isEmptyOrNullString(selectSchoolTime)) {
                            for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentPresenter.getStudentModel()) {
                                if (dataBean.getRidingType() == 1 || dataBean.getRidingType() == 3) {
                                    if (selectSchoolTime.equals("请选择日期")) {
                                        showStudentToast("请选择返校日期");
                                        return;
                                    }
                                    selectSchoolTime = selectSchoolTime + " " + adminModels.getReturnSchoolTime();
                                    break;
                                }
                            }
                            if (selectSchoolTime.contains(adminModels.getReturnSchoolTime())) {
                                getTime = selectSchoolTime;
                            }
                        } else {
                            for (FindStudentsByTripAdminIdCBBean.DataBean dataBean : selectStudentPresenter.getStudentModel()) {
                                if (dataBean.getRidingType() == 1 || dataBean.getRidingType() == 3) {
                                    showStudentToast("请选择返校时间");
                                    return;
                                }
                            }
                        }
                        // Either time may be null here, meaning that direction is not part of the
                        // change.
                        selectStudentPresenter.upDataOrderStudent(backTime, getTime);
                        break;
                }
                break;
        }
    }

    /**
     * Builds the two date pickers, both covering the range from now to 180 days ahead (180 * 24 *
     * 60 * 60 = 15,552,000 seconds).
     */
    private void initDatePicker() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.SECOND, 180 * 24 * 60 * 60);
        // Both bounds use the "yyyy-MM-dd HH:mm" pattern, so substring(0, 16) below is the whole
        // start string.
        String endTime = simpleDateFormat.format(calendar.getTime());
        String startTime = simpleDateFormat.format(new Date());
        // Empty date views get today's date; views already filled by onCreate from the order keep
        // their value.
        if (CommonUtils.isEmptyOrNullString(tv_update_homedate.getText().toString())) {
            tv_update_homedate.setText(startTime.split(" ")[0]);
        }
        if (CommonUtils.isEmptyOrNullString(tv_update_schooldate.getText().toString())) {
            tv_update_schooldate.setText(startTime.split(" ")[0]);
        }
        customStartDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String dateTime) {
                // Only the date part of the picked value is kept; the time always comes from the
                // admin model on submit.
                tv_update_homedate.setText(dateTime.split(" ")[0]);
                customStartDatePicker.dissmissDataTimeDialog();
            }
        }, startTime.substring(0, 16), endTime);
        customStartDatePicker.showSpecificTime(false);
        customStartDatePicker.setIsLoop(false);
        customEndDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_update_schooldate.setText(time.split(" ")[0]);
                customEndDatePicker.dissmissDataTimeDialog();
            }
        }, startTime.substring(0, 16), endTime);
        customEndDatePicker.showSpecificTime(false);
        customEndDatePicker.setIsLoop(false);
    }

    /**
     * 展示提示框
     */
    private void showRemindDialog() {
        // The confirm button closes the screen without saving, and cancel just closes the dialog.
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog("您还没有保存确定返回吗？");
        dialogSchoolBusCommon.setCancelText("取消");
        dialogSchoolBusCommon.setLookText("确定");
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

            @Override
            public void onClickLookDialog() {
                SelectStudentActivity.this.finish();
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
        });
    }

    /**
     * Called with the full list of students; it closes the loading dialog, hides rows not marked
     * for display, then refreshes the list and the letter index.
     */
    @Override
    public void showStudentList(ArrayList<FindStudentsByTripAdminIdCBBean.DataBean> dataBeanList) {
        onCancelLoadingDialog();
        // Only the update flow has date rows whose placeholders depend on which directions the
        // loaded students ride.
        if (ridingType == SchoolBusEnum.studentRidingType.UPDATA_STUDENT) {
            //判断是修改回家时间还是返校时间
            showDateStatus(dataBeanList);
        }
        List<FindStudentsByTripAdminIdCBBean.DataBean> listStudentModel = new ArrayList<>();
        listStudentModel.addAll(dataBeanList);
        // Decrementing i after a removal keeps the next element from being skipped; for example,
        // with two hidden rows at 0 and 1, both are removed before index 0 holds a shown row.
        for (int i = 0; i < listStudentModel.size(); i++) {
            if (!listStudentModel.get(i).isShow()) {
                listStudentModel.remove(i);
                i--;
            }
        }
        // The adapter and its row listeners are created on the first call only; later calls just
        // hand the new list to the existing adapter.
        if (selectStudentAdapter == null) {
            selectStudentAdapter = new SelectStudentAdapter(listStudentModel, this);
            lv_content.setAdapter(selectStudentAdapter);
            selectStudentAdapter.setSelectCheckedListener(new SelectStudentAdapter.ISelectStudentChecked() {
                @Override
                public void onSelectChecked(String history, int position) {
                    // A row's check change is passed to the presenter with the row position, and
                    // the presenter keeps the selection state.
                    selectStudentPresenter.upDataStudentList(history, position);
                }

                @Override
                public void onClickTopUp(int position) {
                    Intent intent = new Intent(SelectStudentActivity.this, SchoolBusTopUpActivity.class);
                    intent.putExtra("titleName", "学生充值");
                    // All the student values come from the adapter row at the tapped position,
                    // together with the current school and class names.
                    intent.putExtra("studentId", selectStudentAdapter.getItem(position).getId());
                    intent.putExtra("schoolName", schoolName);
                    intent.putExtra("className", className);
                    intent.putExtra("studentName", selectStudentAdapter.getItem(position).getRealName());
                    intent.putExtra("balance", selectStudentAdapter.getItem(position).getBalance());
                    startActivity(intent);
                }

                @Override
                public void onClickUpdataStation(int position) {
                    //修改下车点
                    //显示加载框
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show(getResources().getString(R.string.is_submiting));
                    }
                    studentModel = selectStudentAdapter.getItem(position);
                    // The tapped student is stored first because showUpDataStationDialog later
                    // uses studentModel's id for the update.
                    selectStudentPresenter.queryOrderList("1");
                }

                @Override
                public void insufficientReminderDialog() {
                    showInsufficientReminderDialog("该学生余额已不足支付车费，请先充值。", "确定");
                }
            });
        } else {
            selectStudentAdapter.setCount(listStudentModel);

        }
        // Resets the index bar to a fully transparent background (alpha 00) and hides the big
        // letter overlay left over from an earlier touch.
        lin_news_friends.setBackgroundColor(Color.parseColor("#00ffffff"));
        tv_news_friends_letter.setVisibility(View.GONE);
        //显示右侧字母索引栏
        initPinyin((ArrayList<FindStudentsByTripAdminIdCBBean.DataBean>) listStudentModel);
        //空数据界面的显示状态
        if (dataBeanList.size() == 0) {
            emp_emptyview.setVisibility(View.VISIBLE);
            emp_emptyview.setVisibilityLookTeble(false);
        } else {
            emp_emptyview.setVisibility(View.GONE);
            emp_emptyview.setVisibilityLookTeble(true);
        }
    }

    /**
     * Counts how many students go home (types 1 and 2) and how many go back to school (types 1 and
     * 3); for types [3, 3] the home count is 0, so the home date shows the placeholder and submit
     * will not ask for it.
     */
    private void showDateStatus(ArrayList<FindStudentsByTripAdminIdCBBean.DataBean> dataBeanList) {
        // An empty list leaves both date views unchanged.
        if (dataBeanList.size() > 0) {
            int goHomeNubmer = 0, toSchoolNubmer = 0;
            for (FindStudentsByTripAdminIdCBBean.DataBean json : dataBeanList) {
                switch (json.getRidingType()) {
                    case 1:
                        goHomeNubmer++;
                        toSchoolNubmer++;
                        break;
                    case 2:
                        goHomeNubmer++;
                        break;
                    case 3:
                        toSchoolNubmer++;
                        break;
                }
            }
            //没有回家的学生
            if (goHomeNubmer == 0) {
                tv_update_homedate.setText("请选择日期");
            }
            //没有返校的学生
            if (toSchoolNubmer == 0) {
                tv_update_schooldate.setText("请选择日期");
            }
        }
    }

    @Override
    public void showStatisticsStudent(String journey, String goHome, String toSchool) {
        tv_journey_nubmer.setText(journey);
        tv_gohome_nubmer.setText(goHome);
        tv_toschool_nubmer.setText(toSchool);
    }

    @Override
    public void showStudentToast(String hit) {
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, hit, 0);
    }

    @Override
    public void modifySuccessfully() {
        onCancelLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("ridingType", ridingType);
        setResult(SchoolBusCommon.SCHOOLEBUS_SELETE, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (userTypes == SchoolBusEnum.schooloBusUserType.USER) {
                finish();
                return false;
            }
            if (!selectStudentPresenter.contrastStudentData()) {
                showRemindDialog();
            } else {
                finish();
            }
            return false;
        }
        return false;
    }

    @Override
    public void onCancelLoadingDialog() {
        // Safe to call repeatedly, and called by many callbacks, whether or not the dialog is
        // showing.
        if (loadingDialog != null) {
            loadingDialog.loadingDismiss();
        }
    }

    @Override
    public void showUpDataStationDialog(List<String> stationList) {
        onCancelLoadingDialog();
        if (stationList.size() == 0) {
            showInsufficientReminderDialog("学校未设置下车点，请联系当地调度中心", "知道了");
            return;
        }
        final DialogUpdataStudent dialogUpdataStudent = new DialogUpdataStudent(this);
        dialogUpdataStudent.show();
        dialogUpdataStudent.showData(stationList);
        dialogUpdataStudent.setCancelable(false);
        dialogUpdataStudent.setUpdataStationListener(new DialogUpdataStudent.IUpdataStudentStation() {
            @Override
            public void onClickStation(String station) {
                // The select flow updates the student record, while the update flow updates the
                // student within the order; both use the student stored when the row was tapped.
                switch (ridingType) {
                    case SELECT_STUDENT://学生详情
                        selectStudentPresenter.updataStudentStation(studentModel.getId(), station);
                        break;
                    case UPDATA_STUDENT:
                        selectStudentPresenter.updataOrderStudentStation(studentModel.getId(), station);
                        break;
                }
                if (dialogUpdataStudent != null) {
                    dialogUpdataStudent.updataStudentDismiss();
                }
            }
        });
    }

    public void showUpDataStationDialog(ListStudentByClassIdCBBean.RlBean record) {

    }

    /**
     * A single-button message dialog in which both listener callbacks only close it.
     */
    public void showInsufficientReminderDialog(String title, String btnTitle) {
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog(title);
        dialogSchoolBusCommon.setLookText(btnTitle);
        dialogSchoolBusCommon.setSingleGreenButtonVisibility();
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

            @Override
            public void onClickLookDialog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
        });
    }

    /**
     * Shown to USER accounts; the second button opens SchoolBusExperienceActivity before closing
     * the dialog.
     */
    public void showCommonUserHint() {
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog("您还未开通定制班车");
        dialogSchoolBusCommon.setCancelText("取消");
        dialogSchoolBusCommon.setLookText("了解开通");
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

            @Override
            public void onClickLookDialog() {
                openActivity(SchoolBusExperienceActivity.class);
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length()>0 && selectStudentPresenter != null){
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    selectStudentPresenter.searchName(charSequence.toString());
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null presenter means a USER account, so there is nothing to search. Null or empty text
        // asks the presenter to restore the list unfiltered.
        if (selectStudentPresenter == null) {
            return;
        } else if (editable == null) {
            selectStudentPresenter.searchNameKeyNull();
        } else if (ZXBusUtil.isEmptyOrNullString(editable.toString())) {
            selectStudentPresenter.searchNameKeyNull();
        }
    }

    /**
     * 绘制前获取索引栏每项的高度
     */
    private void initOverload() {
        //监听绘画过程，获取控件高度
        lin_news_friends.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!flag) {
                    // Height is the bar's measured height divided by the number of index letters;
                    // for example, 540 pixels over 27 letters gives 20. The flag keeps this from
                    // being recomputed after initPinyin resizes the bar.
                    height = lin_news_friends.getMeasuredHeight() / selectStudentPresenter.getIndexStr().length;
                    flag = true;
                }
                // Returning true lets the draw go ahead; the listener stays registered but does
                // nothing after the first pass.
                return true;
            }
        });
    }

    /**
     * 获取索引列对应的view
     */
    @SuppressLint("ClickableViewAccessibility")
    public void getIndexView(final String[] indexStr) {
        // Every letter row uses the measured height, so a touch's y divided by that height gives
        // the row index.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lin_news_friends.removeAllViews();
        for (int i = 0; i < indexStr.length; i++) {
            TextView tv_index = new TextView(this);
            tv_index.setLayoutParams(params);
            tv_index.setText(indexStr[i]);
            tv_index.setPadding(20, 0, 5, 0);//加大左侧空白，便于手指点击
            tv_index.setTextSize(10);
            tv_index.setTextColor(getResources().getColor(R.color.color_font_green));
            lin_news_friends.addView(tv_index);
            lin_news_friends.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //根据触摸位置计算当前触摸的字母
                    int idx = (int) (event.getY() / height);
                    if (idx > -1 && idx < indexStr.length) { //防止越界
                        String key = indexStr[idx];
                        if (selectStudentPresenter.getSelector().containsKey(key)) {
                            // The selector map gives the first list position for that letter, and
                            // the list scrolls to put it at the top.
                            int pos = selectStudentPresenter.getSelector().get(key);
                            if (lv_content.getHeaderViewsCount() > 0) {//防止ListView有标题栏
                                lv_content.setSelectionFromTop(pos + lv_content.getHeaderViewsCount(), 0);
                            } else {
                                lv_content.setSelectionFromTop(pos, 0);
                            }
                            tv_news_friends_letter.setVisibility(View.VISIBLE);
                            tv_news_friends_letter.setText(indexStr[idx]);
                        } else {//此索引键下无数据
                            tv_news_friends_letter.setVisibility(View.VISIBLE);
                            tv_news_friends_letter.setText(indexStr[idx]);
                        }
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN://手按下
                            tv_news_friends_letter.setTextColor(getResources().getColor(R.color.color_font_green));
                            tv_news_friends_letter.setVisibility(View.VISIBLE);
                            break;

                        case MotionEvent.ACTION_UP://手抬起
                            tv_news_friends_letter.setVisibility(View.GONE);
                            break;
                    }
                    // Consuming the event keeps move and up events coming, so the letter follows
                    // the finger and the overlay hides when it lifts.
                    return true;
                }
            });
        }
    }


    /**
     * @param listDataModel 匹配对应的字母并去重，按拼音首字母排序，并记录每个字母在列表中的起始位置
     * @Description 不匹配索引字母的数据归入“#”
     */
    @SuppressLint("DefaultLocale")
    private void initPinyin(ArrayList<FindStudentsByTripAdminIdCBBean.DataBean> listDataModel) {
        //获取拼音索引的首字母，集合中获取
        for (int i = 0; i < listDataModel.size(); i++) {
            FindStudentsByTripAdminIdCBBean.DataBean dataBeanModel = listDataModel.get(i);
            String username = dataBeanModel.getRealName();
            if (username != null && !"".equals(username)) {
                //调用中文在字符表中查询的转换拼音方法
                String pingyin = ChineseTransferUtils.getPingYin(username);
                //截取首字母
                String mPinyin = pingyin.substring(0, 1).toUpperCase();
                listDataModel.get(i).setPingying(mPinyin);
            } else {
                listDataModel.get(i).setPingying("#");
            }
        }
        //获取listView分组的排序（A-Z）
        List<String> alphaList = new ArrayList<>();
        // Collects each tag that appears in the presenter's index letters once, in order of first
        // appearance; tags outside that array are left out of the bar.
        for (FindStudentsByTripAdminIdCBBean.DataBean user : listDataModel) {
            if (user.getPingying() == null) {
                continue;
            }
            for (String mString : selectStudentPresenter.getIndexStr()) {
                if (!CommonUtils.isEmptyOrNullString(user.getPingying())) {
                    if (user.getPingying().equals(mString)) {
                        boolean flag = false;//判断当前添加的字母是否存在
                        for (String alpha : alphaList) {
                            if (alpha.equals(mString)) {
                                flag = true;
                            }
                        }
                        if (!flag) alphaList.add(mString);
                    }
                }
            }
        }
        //调整右侧栏的高度
        if (alphaList.size() > 0) {//由于并非所有字母都有姓名，当前右方栏位需要的空间故需要动态计算
            // The bar gets a width of 70 pixels and one row height per letter present, for example
            // 5 letters * 20 = 100 pixels, so touch math and layout agree.
            ViewGroup.LayoutParams params = lin_news_friends.getLayoutParams();
            params.width = 70;
            params.height = alphaList.size() * height;
            lin_news_friends.setLayoutParams(params);
        }

        // With no matching letters the empty array makes getIndexView clear the bar.
        String[] alphaNewList = {};
        if (alphaList.size() > 0) {
            Collections.sort(alphaList, new PingyinStringCoparator());
            alphaNewList = alphaList.toArray(new String[alphaList.size()]);
        }
        getIndexView(alphaNewList);

        //对list按照拼音的字母顺序进行排序
        Collections.sort(listDataModel, new PinyinComparator());

        // For each index letter, the first sorted row with that tag is stored; the containsKey
        // check keeps the earliest position when later rows share the letter.
        for (int i = 0; i < selectStudentPresenter.getIndexStr().length; i++) {
            for (int j = 0; j < listDataModel.size(); j++) {
                if (selectStudentPresenter.getIndexStr()[i].equals(listDataModel.get(j).getPingying())) {
                    if (!selectStudentPresenter.getSelector().containsKey(selectStudentPresenter.getIndexStr()[i])) {
                        selectStudentPresenter.getSelector().put(selectStudentPresenter.getIndexStr()[i], j);
                    }
                } else {
                    // "#" is stored only once, at the first row whose letter is not in the index
                    // list.
                    if (!selectStudentPresenter.getSelector().containsKey("#")
                            && !Arrays.asList(selectStudentPresenter.getIndexStr()).contains(listDataModel.get(j).getPingying())) {
                        selectStudentPresenter.getSelector().put("#", j);
                    }
                }
            }

        }
        //刷新数据
        selectStudentAdapter.notifyDataSetChanged();
    }
}
