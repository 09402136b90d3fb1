/*
 * Shows the school bus home screen for whichever role the presenter reports (ordinary user,
 * administrator, student or parent) and sends its clicks on to other screens. onCreate builds the
 * views, shows a loading dialog, creates a SchoolBusPresenter and asks it for data when the
 * network is up. The presenter then calls back through the ISchoolBus methods, such as
 * showUserType, showAdminTime, showStudentInfo, showOrderInfo and showParentChildList, to fill the
 * page. The role stored in userTypes decides what onClick does for the order, student-selection
 * and submit controls. Administrators choose students and dates in two date pickers, and the
 * submit label is recomputed from the chosen date, the shown time and the admin model's cutoff
 * minutes. Network failures show an error panel whose retry text reloads the data.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.ParentChildAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.SchoolBusOrderCarAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.CustomDatePicker;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.DialogSchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.CarListModel;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBus;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolBusPresenter;

import raltalix.beans.callbackbeans.hera.ToSchoolBusIndexCBBean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every listener wired in initView and showUserType is this activity, so all taps arrive in
 * onClick. ISchoolBus is the interface through which SchoolBusPresenter pushes data back.
 * AppsLoadingDialogListener is needed because the EcLoadingDialog constructor receives this
 * activity.
 */
public class SchoolBusActivity extends TccBaseActivity implements View.OnClickListener
        ,ISchoolBus ,EcLoadingDialog.AppsLoadingDialogListener{
    /**
     * The label text decides what a tap does in onClick. In the code shown, only the STUDENT
     * branch of showUserType sets it.
     */
    private TextView tv_turn_over;
    //我的订单
    private TextView tv_order;
    private SchoolBusPresenter schoolBusPresenter;
    /**
     * Stays null until the presenter calls showUserType. The switch statements in onClick
     * dereference it, so they assume the role has been set by then.
     */
    private SchoolBusEnum.schooloBusUserType userTypes;
    private ScrollView sc_user;
    private LinearLayout lin_user,lin_submit;
    private TextView tv_dredge_schoolbus,tv_select_student,tv_class_name,tv_name;
    private RelativeLayout rl_select_student;
    private TextView tv_start_time,tv_end_time,tv_start_date,tv_end_date;
    private Button but_submit;
    private RelativeLayout rl_studentinfo;
    private LinearLayout lin_order_visible;
    private TextView tv_order_status,tv_order_submittime,tv_order_starttime,tv_order_endtime,
            tv_order_startaddre,tv_order_endaddre,tv_order_peoplename,tv_order_userphone;
    private ListView lv_carlist;
    private CustomDatePicker customStartDatePicker;
    private CustomDatePicker customEndDatePicker;
    /**
     * Today's date in yyyy-MM-dd form. It is used as the picker's starting day whenever the
     * matching date text is still empty.
     */
    private String initStartDate,initEndDate;
    private RegularBusEmptyView ev_list_emptyview;
    private View inl_nonactivated;
    private LinearLayout lin_endtime,lin_starttime,lin_administrator;
    private ImageView img_administrator;
    private SchoolBusOrderCarAdapter busOrderCarAdapter;
    private ListView lv_patriarch;
    private ParentChildAdapter parentChildAdapter;
    private RegularBusEmptyView ev_patriarch_emptyview;
    private TextView tv_school_name;
    //二维码
    private TextView tv_qr_code;
    /**
     * Shown in initView, before a submit and before a retry. It is dismissed only through
     * onCancelLoadingDialog, which both showSchoolBusToast and onConnectedError call.
     */
    private EcLoadingDialog loadingDialog;
    /**
     * Error panel for timeouts and lost connections. It is shown by onConnectedError and hidden
     * again on retry and in showStudentInfo.
     */
    private RelativeLayout rl_connected;
    private ImageView img_connected;
    private TextView tv_network_text,tv_no_network;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolbus);
        initView();
        // The presenter is created after initView because its callbacks write straight into the
        // views looked up there.
        schoolBusPresenter=new SchoolBusPresenter(this);
        // When offline, no request starts here. The loading dialog opened in initView then stays
        // up until an error callback or a retry dismisses or replaces it.
        if(CommonUtils.isNetworkConnected(this))
        schoolBusPresenter.initData();
        // The pickers are built after the presenter exists, because their handlers read the
        // presenter's admin model. They are only opened later from clicks, so they are ready by
        // then.
        initDatePicker();
    }

    /**
     * Looks up every view and points its click listener at this activity. The school name and
     * station name start from the Intent extras "orgName" and "serviceStationName";
     * showStudentInfo may replace them later with non-empty values.
     */
    private void initView(){
        ImageView tv_return= (ImageView) getView(R.id.school_bus_tv_return);
        tv_return.setOnClickListener(this);
        tv_order= (TextView) getView(R.id.school_bus_tv_order);
        tv_order.setOnClickListener(this);
        sc_user= (ScrollView) getView(R.id.school_bus_sc_user);
        lin_administrator= (LinearLayout) getView(R.id.school_bus_lin_administrator);
        tv_school_name= (TextView) getView(R.id.school_bus_tv_school_name);
        tv_school_name.setText(getIntent().getStringExtra("orgName"));
        tv_class_name= (TextView) getView(R.id.school_bus_tv_class_name);
        tv_name= (TextView) getView(R.id.school_bus_tv_name);
        tv_name.setText(getIntent().getStringExtra("serviceStationName"));
        lin_user= (LinearLayout) getView(R.id.school_bus_lin_user);
        tv_dredge_schoolbus= (TextView) getView(R.id.school_bus_tv_dredge_schoolbus);
        tv_turn_over= (TextView) getView(R.id.school_bus_tv_turn_over);
        tv_turn_over.setOnClickListener(this);
        lin_submit= (LinearLayout) getView(R.id.school_bus_lin_submit);
        rl_select_student= (RelativeLayout) getView(R.id.school_bus_rl_select_student);
        rl_select_student.setOnClickListener(this);
        tv_select_student= (TextView) getView(R.id.school_bus_tv_select_student);
        tv_start_time= (TextView) getView(R.id.school_bus_tv_start_time);
        tv_start_date= (TextView) getView(R.id.school_bus_tv_start_date);
        tv_start_date.setOnClickListener(this);
        tv_end_time= (TextView) getView(R.id.school_bus_tv_end_time);
        tv_end_date= (TextView) getView(R.id.school_bus_tv_end_date);
        tv_end_date.setOnClickListener(this);
        but_submit= (Button) getView(R.id.school_bus_but_submit);
        but_submit.setOnClickListener(this);
        rl_studentinfo= (RelativeLayout) getView(R.id.school_bus_rl_studentinfo);
        rl_studentinfo.setOnClickListener(this);
        lin_order_visible= (LinearLayout) getView(R.id.school_bus_lin_order_visible);
        tv_order_status= (TextView) getView(R.id.school_bus_tv_order_status);
        tv_order_submittime= (TextView) getView(R.id.school_bus_tv_order_submittime);
        tv_order_starttime= (TextView) getView(R.id.school_bus_tv_order_starttime);
        tv_order_endtime= (TextView) getView(R.id.school_bus_tv_order_endtime);
        tv_order_startaddre= (TextView) getView(R.id.school_bus_tv_order_startaddre);
        tv_order_endaddre= (TextView) getView(R.id.school_bus_tv_order_endaddre);
        tv_order_peoplename= (TextView) getView(R.id.school_bus_tv_order_peoplename);
        tv_order_userphone= (TextView) getView(R.id.school_bus_tv_order_userphone);
        lv_carlist= (ListView) getView(R.id.school_bus_lv_carlist);
        lv_patriarch= (ListView) getView(R.id.school_bus_lv_patriarch);
        ev_list_emptyview= (RegularBusEmptyView) getView(R.id.school_bus_ev_list_emptyview);
        ev_patriarch_emptyview = (RegularBusEmptyView) getView(R.id.school_bus_ev_patriarch_emptyview);
        inl_nonactivated=getView(R.id.school_bus_inl_nonactivated);
        lin_endtime= (LinearLayout) getView(R.id.school_bus_lin_endtime);
        img_administrator= (ImageView) getView(R.id.school_bus_img_administrator);
        lin_starttime= (LinearLayout) getView(R.id.school_bus_lin_starttime);
        // The activity is passed as the dialog's listener, which satisfies the
        // AppsLoadingDialogListener interface this class implements.
        loadingDialog = new EcLoadingDialog(this,R.style.LoadingDialog,this);
       //二维码
        tv_qr_code= (TextView) getView(R.id.school_bus_tv_qr_code);
        tv_qr_code.setOnClickListener(this);
        rl_connected = (RelativeLayout) getView(R.id.school_bus_rl_connected);
        img_connected = (ImageView) getView(R.id.school_bus_img_connected);
        tv_network_text = (TextView) getView(R.id.school_bus_tv_network_text);
        tv_no_network= (TextView) getView(R.id.school_bus_tv_no_network);
        tv_no_network.setOnClickListener(this);
        // Showing the dialog at once keeps the screen in a loading state until the first presenter
        // callback or error dismisses it.
        if(loadingDialog!=null&&!loadingDialog.isShowing()){
            loadingDialog.show(getResources().getString(R.string.str_loading));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the STUDENT role reloads on resume. On the first resume userTypes is still null,
        // because showUserType runs after the request started in onCreate, so that first load is
        // not repeated here.
        if (userTypes!=null&&userTypes.equals(SchoolBusEnum.schooloBusUserType.STUDENT)){
            schoolBusPresenter.initData();
        }
    }

    @Override
    public void onClick(View view) {
        switch ( view.getId()){
            //返回
            case R.id.school_bus_tv_return:
                finish();
                break;
            //我的订单
            case R.id.school_bus_tv_order:
                // The ordinary USER role has no order list; it gets the hint dialog that offers
                // the experience screen instead.
                if(userTypes==SchoolBusEnum.schooloBusUserType.USER){
                showCommonUserHint();
                return;
                }
                Intent iAll=new Intent(this,AdminOrderListActivity.class);
                // Passes both the admin id and the whole admin model, so this branch expects
                // getAdminModel to be loaded already.
                iAll.putExtra("tripAdminId",schoolBusPresenter.getAdminModel().getId());
                iAll.putExtra("adminModel",schoolBusPresenter.getAdminModel());
                startActivity(iAll);
                break;
            //体验定制
            case R.id.school_bus_img_administrator:
                openActivity(SchoolBusExperienceActivity.class);
                break;
            case R.id.school_bus_tv_turn_over:
                // The action depends on the displayed label. "我的资料" opens the student profile in
                // SHOW_STUDENT mode, with the student model and its school id.
                if (tv_turn_over.getText().equals("我的资料")){
                    Intent ist = new Intent(this,StudentUpDataAcitvity.class);
                    ist.putExtra("operateStudentType", SchoolBusEnum.operateStudentType.SHOW_STUDENT);
                    ist.putExtra("studentModel",schoolBusPresenter.getStudentModel());
                    ist.putExtra("schoolId",schoolBusPresenter.getStudentModel().getSchoolId());
                    startActivity(ist);
                }else if(tv_turn_over.getText().equals("转交管理员")){
                    openActivity(TransferAdministratorActivity.class);
                }
                break;
            case R.id.school_bus_tv_qr_code:
                // The QR code text is only made visible for the STUDENT role, and this branch
                // reads the student model's id.
                Intent i = new Intent(this,SchoolBusQRCodeActivity.class);
                i.putExtra("studentId",schoolBusPresenter.getStudentModel().getId());
                startActivity(i);
                break;
            //选择学生
            case R.id.school_bus_rl_select_student:
                // Both roles open SelectStudentActivity with request code SCHOOLEBUS_SELETE, so
                // onActivityResult can pick up the chosen students. The administrator also sends
                // the current selection and the school and class data. Other roles fall through
                // and do nothing.
                switch (userTypes){
                    case USER:
                        Intent iUser= new Intent(this,SelectStudentActivity.class);
                        iUser.putExtra("userType",userTypes);
                        startActivityForResult(iUser,SchoolBusCommon.SCHOOLEBUS_SELETE);
                        break;
                    case ADMINISTRATOR:
                        Intent iAdmin=new Intent(this,SelectStudentActivity.class);
                        iAdmin.putExtra("userType",userTypes);
                        iAdmin.putExtra("ridingType", SchoolBusEnum.studentRidingType.SELECT_STUDENT);
                        iAdmin.putExtra("tripAdminId",schoolBusPresenter.getAdminModel().getId());
                        iAdmin.putExtra("studentList",(Serializable) schoolBusPresenter.getSelectStudentList());
                        iAdmin.putExtra("schoolId",schoolBusPresenter.getAdminModel().getSchoolId());
                        iAdmin.putExtra("schoolName",schoolBusPresenter.getAdminModel().getSchoolName());
                        iAdmin.putExtra("className",schoolBusPresenter.getAdminModel().getClassName());
                        startActivityForResult(iAdmin,SchoolBusCommon.SCHOOLEBUS_SELETE);
                        break;
                }
                break;
            //选择开始日期
            case R.id.school_bus_tv_start_date:
                // Refuses to open the picker when nothing is selected or when the presenter's
                // getStudentNumber(2) is zero. The end-date branch below uses argument 3 in the
                // same way. The toast also dismisses any loading dialog.
                if(schoolBusPresenter.getSelectStudentList().size()==0||schoolBusPresenter.getStudentNumber(2)==0){
                    showSchoolBusToast("请选择学生");
                    return;
                }
                // The picker opens on the date already in the field, or on today when the field is
                // empty.
                if(CommonUtils.isEmptyOrNullString(tv_start_date.getText().toString())){
                    customStartDatePicker.show(initStartDate);
                }else
                customStartDatePicker.show(tv_start_date.getText().toString());
                break;
            //选择结束日期
            case R.id.school_bus_tv_end_date:
                if(schoolBusPresenter.getSelectStudentList().size()==0||schoolBusPresenter.getStudentNumber(3)==0){
                    showSchoolBusToast("请选择学生");
                    return;
                }
                if(CommonUtils.isEmptyOrNullString(tv_end_date.getText().toString())){
                    customEndDatePicker.show(initEndDate);
                }else
                customEndDatePicker.show(tv_end_date.getText().toString());
                break;
            //提交订单
            case R.id.school_bus_but_submit:
                // The same role guard as for "my orders": ordinary users cannot submit.
                if(userTypes==SchoolBusEnum.schooloBusUserType.USER){
                    showCommonUserHint();
                    return;
                }
                // The loading dialog goes up before the presenter is called. The dates are passed
                // as trimmed text, which is an empty string if none was picked.
                if(loadingDialog!=null&&!loadingDialog.isShowing()){
                    loadingDialog.show(getResources().getString(R.string.str_loading));
                }
                schoolBusPresenter.submitStudentOrder(tv_start_date.getText().toString().trim(),tv_end_date.getText().toString().trim());
                break;
            //学生列表
            case R.id.school_bus_rl_studentinfo:
                // Opens the student list for the current role. The administrator also passes
                // school data, and adds "selectStudentList" only when at least one student is
                // selected.
                switch (userTypes){
                    case USER:
                        Intent iUser= new Intent(this,StudentListActivity.class);
                        iUser.putExtra("userType",userTypes);
                        startActivity(iUser);
                        break;
                    case ADMINISTRATOR:
                        Intent iAdmin=new Intent(this,StudentListActivity.class);
                        iAdmin.putExtra("userType",userTypes);
                        iAdmin.putExtra("ridingType", SchoolBusEnum.studentRidingType.SELECT_STUDENT);
                        iAdmin.putExtra("tripAdminId",schoolBusPresenter.getAdminModel().getId());
                        iAdmin.putExtra("schoolId",schoolBusPresenter.getAdminModel().getSchoolId());
                        iAdmin.putExtra("schoolName",schoolBusPresenter.getAdminModel().getSchoolName());
                        iAdmin.putExtra("className",schoolBusPresenter.getAdminModel().getClassName());
                        if(schoolBusPresenter.getSelectStudentList().size()>0){
                            iAdmin.putExtra("selectStudentList",(Serializable) schoolBusPresenter.getSelectStudentList());
                        }
                        startActivity(iAdmin);
                        break;
                }
                break;
            case R.id.school_bus_tv_no_network :
                // Retry acts only once a connection is present; otherwise the tap is ignored and
                // the error panel stays. On success the panel is hidden before initData reloads.
                if(CommonUtils.isNetworkConnected(this)){
                    if(loadingDialog!=null&&!loadingDialog.isShowing()){
                        loadingDialog.show(getResources().getString(R.string.str_loading));
                    }
                    rl_connected.setVisibility(View.GONE);
                    schoolBusPresenter.initData();
                }
                break;
        }
    }

    @Override
    public void showUserType(SchoolBusEnum.schooloBusUserType userType) {
        // Stores the role for onClick and onResume, then shows the views for that role. Each
        // branch only turns views on; nothing here hides views that another role made visible.
        this.userTypes=userType;
        switch (userType){
            case USER:
                sc_user.setVisibility(View.VISIBLE);
                lin_user.setVisibility(View.VISIBLE);
                // Only the USER role gets a background image with a click listener, which leads to
                // the experience screen through onClick.
                img_administrator.setImageResource(R.mipmap.img_user_background);
                img_administrator.setOnClickListener(this);
                tv_order.setVisibility(View.VISIBLE);
                lin_submit.setVisibility(View.VISIBLE);
                rl_studentinfo.setVisibility(View.VISIBLE);
                break;
            case ADMINISTRATOR:
                sc_user.setVisibility(View.VISIBLE);
                lin_administrator.setVisibility(View.VISIBLE);
                tv_order.setVisibility(View.VISIBLE);
                lin_submit.setVisibility(View.VISIBLE);
                rl_studentinfo.setVisibility(View.VISIBLE);
                break;
            case STUDENT:
                sc_user.setVisibility(View.VISIBLE);
                lin_administrator.setVisibility(View.VISIBLE);
                tv_turn_over.setVisibility(View.VISIBLE);
                // This exact text is what onClick compares against to open the student profile.
                tv_turn_over.setText("我的资料");
                lin_order_visible.setVisibility(View.VISIBLE);
                tv_qr_code.setVisibility(View.VISIBLE);
                break;
            case PATRIARCH:
                // Parents see only the child list, which is filled by showParentChildList.
                lv_patriarch.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showSchoolBusToast(String toast) {
        // Dismisses the loading dialog first, so any message from the presenter also ends the
        // wait.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this,toast,0);
    }

    @Override
    public void showAdminTime(String schoolName, String startTime, String endTime) {
        // An empty value or "-1" from the server is shown as "未设定" (not set). The end time below
        // follows the same rule.
        if(CommonUtils.isEmptyOrNullString(startTime)||startTime.equals("-1")){
            tv_start_time.setText("未设定");
        }else
            tv_start_time.setText(startTime.toString().trim());
        if(CommonUtils.isEmptyOrNullString(endTime)||endTime.equals("-1")){
            tv_end_time.setText("未设定");
        }else
            tv_end_time.setText(endTime.toString().trim());
        // Resets the submit label to its "not set" form until a date pick computes a deadline.
        but_submit.setText("提交（未设定）");
    }

    @Override
    public void showSelectInfo(String info) {
        tv_select_student.setText(info);
    }

    @Override
    public void orderSucceedIntent() {
        // After a successful order, clears the student selection text and both dates, then opens
        // the admin order list with the same extras as the "my orders" button.
        tv_select_student.setText("");
        tv_start_date.setText("");
        tv_end_date.setText("");
        Intent i=new Intent(this,AdminOrderListActivity.class);
        i.putExtra("tripAdminId",schoolBusPresenter.getAdminModel().getId());
        i.putExtra("adminModel",schoolBusPresenter.getAdminModel());
        startActivity(i);
    }

    @Override
    public void emptyViewVisible() {
        // With no trip to show, hides the order block and shows the empty view with "近期暂无行程" (no
        // trips recently) in grey.
        lin_order_visible.setVisibility(View.GONE);
        ev_list_emptyview.setVisibility(View.VISIBLE);
        ev_list_emptyview.setContentText("近期暂无行程");
        ev_list_emptyview.setContentTextColor(getResources().getColor(R.color.color_time_grey));
        ev_list_emptyview.setVisibilityLookTeble(false);
    }

    @Override
    public void isHaveWaitingOrder() {
        // The presenter reports a pending order, so ordering is blocked and a dialog offers to
        // show the order list.
        showHaveWaitingOrderDialog();
    }

    /**
     * Builds the start and end pickers. Both allow dates from the current minute up to a fixed
     * offset ahead, show dates only, and do not wrap around when scrolled.
     */
    private void initDatePicker() {
        // 时间格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        Date date = new Date();
        // 结束时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 15552000 seconds is 180 days of 86400 seconds each. This sets the latest date either
        // picker allows.
        calendar.add(Calendar.SECOND,15552000);
        String endTime = sdf.format(calendar.getTime());

        // 当前时间
        String nowTime = sdf.format(new Date());
        // 默认选中日期为今天
        initStartDate= nowTime.split(" ")[0];
        initEndDate= nowTime.split(" ")[0];
        customStartDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_start_date.setText(time.split(" ")[0]);
                // The deadline is recomputed only when the admin model has a cutoff value and both
                // the picked date and the displayed start time are non-empty.
                if(!CommonUtils.isEmptyOrNullString(schoolBusPresenter.getAdminModel().getOffCommitOrderTime())
                        &&!CommonUtils.isEmptyOrNullString(tv_start_date.getText().toString())&&!CommonUtils.isEmptyOrNullString(tv_start_time.getText().toString())){
                    String times=tv_start_date.getText().toString()+" "+tv_start_time.getText().toString();
                    // Joins the date and time into "yyyy-MM-dd time" and asks the presenter for
                    // the moment that many cutoff minutes earlier. The cutoff must parse as an
                    // int, or parseInt throws NumberFormatException.
                    String str=schoolBusPresenter.beforeMinuteTime(times,Integer.parseInt(schoolBusPresenter.getAdminModel().getOffCommitOrderTime()));
                    if(!CommonUtils.isEmptyOrNullString(str)){
                        // When beforeMinuteTime returns a non-empty value X, the label becomes
                        // "提交（X前）", meaning submit before X. An empty result leaves the previous
                        // label.
                        but_submit.setText("提交（"+str+"前）");
                    }
                }
                // The picker is closed only after the label update, so the handler still reads the
                // newly set date text.
                customStartDatePicker.dissmissDataTimeDialog();
            }
        }, nowTime.substring(0,16), endTime);
        customStartDatePicker.showSpecificTime(false); // 不显示时和分
        customStartDatePicker.setIsLoop(false); // 不允许循环滚动
        customEndDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_end_date.setText(time.split(" ")[0]);
                // Same rule as the start picker, plus the requirement that getStudentNumber(2) is
                // zero. When that count is non-zero, the label computed from the start date is
                // left in place.
                if(!CommonUtils.isEmptyOrNullString(schoolBusPresenter.getAdminModel().getOffCommitOrderTime())
                        &&!CommonUtils.isEmptyOrNullString(tv_end_date.getText().toString())&&!CommonUtils.isEmptyOrNullString(tv_end_time.getText().toString())&&
                            schoolBusPresenter.getStudentNumber(2)==0){
                    String times=tv_end_date.getText().toString()+" "+tv_end_time.getText().toString();
                    String str=schoolBusPresenter.beforeMinuteTime(times,Integer.parseInt(schoolBusPresenter.getAdminModel().getOffCommitOrderTime()));
                    if(!CommonUtils.isEmptyOrNullString(str)){
                        but_submit.setText("提交（"+str+"前）");
                    }
                }
                customEndDatePicker.dissmissDataTimeDialog();
            }
        }, nowTime.substring(0,16), endTime);
        customEndDatePicker.showSpecificTime(false); // 不显示时和分
        customEndDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    public void showParentChildList(ArrayList<ToSchoolBusIndexCBBean.RmBean.ChildrensBean> list) {
        // An empty list shows "暂无学生" (no students) in the parent empty view and returns before any
        // adapter is created or updated.
        if(list.size()==0){
            ev_patriarch_emptyview.setVisibility(View.VISIBLE);
            ev_patriarch_emptyview.setContentText("暂无学生");
            ev_patriarch_emptyview.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x200));
            ev_patriarch_emptyview.setContentTextColor(getResources().getColor(R.color.color_time_grey));
            ev_patriarch_emptyview.setVisibilityLookTeble(false);
            return;
        }
        // The adapter and its click listener are created once; later calls only swap the data
        // through setCount.
        if(parentChildAdapter==null){
            parentChildAdapter=new ParentChildAdapter(list,this);
            lv_patriarch.setAdapter(parentChildAdapter);
            parentChildAdapter.setParentChildListener(new ParentChildAdapter.IParentChild() {
                @Override
                public void onClickItemOpenOrder(int position) {
                    Intent intent =new Intent(SchoolBusActivity.this,ChildOrderListActivity.class);
                    // Reads the item from the adapter's own list, so the position matches the rows
                    // after any setCount.
                    intent.putExtra("studentId",parentChildAdapter.getlist().get(position).getId());
                    startActivity(intent);
                }

                @Override
                public void onClickParentChildTopUp(int position) {
                    Intent intent =new Intent(SchoolBusActivity.this,SchoolBusTopUpActivity.class);
                    intent.putExtra("titleName","孩子充值");
                    intent.putExtra("studentId",parentChildAdapter.getItem(position).getId());
                    intent.putExtra("schoolName",parentChildAdapter.getItem(position).getSchoolName());
                    // Builds the class label from grade and class names; for example, grade "3"
                    // and class "2" give "3届2班".
                    intent.putExtra("className",parentChildAdapter.getItem(position).getGradeName()+"届"+parentChildAdapter.getItem(position).getClassName()+"班");
                    intent.putExtra("studentName",parentChildAdapter.getItem(position).getRealName());
                    intent.putExtra("balance",parentChildAdapter.getItem(position).getBalance());
                    startActivity(intent);
                }
            });
        }else
        parentChildAdapter.setCount(list);
    }

    @Override
    public void showStudentInfo(String schoolName, String className, String studentName) {
        // A successful student load hides any earlier connection error panel.
        rl_connected.setVisibility(View.GONE);
        // The school and student names only overwrite the values taken from the Intent when they
        // are non-empty, while the class name is always set.
        if(!CommonUtils.isEmptyOrNullString(schoolName)){
            tv_school_name.setText(schoolName);
        }
        tv_class_name.setText(className);
        if(!CommonUtils.isEmptyOrNullString(studentName)){
            tv_name.setText(studentName);
        }
    }

    @Override
    public void showOrderInfo(String startTime, String endTime, String startAddress, String endAddress, int status, String submitTime, String peopleName, String userPhone,String orderType, final ArrayList<CarListModel> list) {
        tv_order_startaddre.setText(startAddress);
        tv_order_endaddre.setText(endAddress);
        tv_order_peoplename.setText(peopleName);
        tv_order_userphone.setText(userPhone);
        // Keeps the first 16 characters, such as "yyyy-MM-dd HH:mm" out of "yyyy-MM-dd HH:mm:ss",
        // so submitTime must be at least that long.
        tv_order_submittime.setText(submitTime.substring(0,16));
        // Status 5 is shown as "已配车" (car assigned) in yellow and status 8 as "已完成" (completed) in
        // grey. Any other value leaves the status view unchanged.
        switch (status){
            case 5:
                tv_order_status.setText("已配车");
                tv_order_status.setTextColor(getResources().getColor(R.color.color_chamfer_yellow));
                break;
            case 8:
                tv_order_status.setText("已完成");
                tv_order_status.setTextColor(getResources().getColor(R.color.color_time_grey));
                break;
        }
        // Type "1" shows both times, "2" only the start time and "3" only the end time. Any other
        // value leaves the rows as they were.
        if(orderType.equals("1")){
            lin_starttime.setVisibility(View.VISIBLE);
            lin_endtime.setVisibility(View.VISIBLE);
            // Times of 16 characters or more are cut to the minute, for example "yyyy-MM-dd
            // HH:mm:ss" becomes "yyyy-MM-dd HH:mm". Shorter strings are shown unchanged.
            if(startTime.length()>=16){
                tv_order_starttime.setText(startTime.substring(0,16));
            }else tv_order_starttime.setText(startTime);
            if(endTime.length()>=16){
                tv_order_endtime.setText(endTime.substring(0,16));
            }else tv_order_endtime.setText(endTime);
        }
        if(orderType.equals("2")){
            lin_endtime.setVisibility(View.GONE);
            lin_starttime.setVisibility(View.VISIBLE);
            if(startTime.length()>=16){
                tv_order_starttime.setText(startTime.substring(0,16));
            }else tv_order_starttime.setText(startTime);
        }
        if(orderType.equals("3")){
            lin_starttime.setVisibility(View.GONE);
            lin_endtime.setVisibility(View.VISIBLE);
            if(endTime.length()>=16){
                tv_order_endtime.setText(endTime.substring(0,16));
            }else tv_order_endtime.setText(endTime);
        }
        // With no cars, the adapter is neither created nor updated, so an earlier car list stays
        // as it was.
        if(list.size()>0){
            if(busOrderCarAdapter==null){
                busOrderCarAdapter=new SchoolBusOrderCarAdapter(list,this);
                lv_carlist.setAdapter(busOrderCarAdapter);
                busOrderCarAdapter.setOrderCarLocationListener(new SchoolBusOrderCarAdapter.ISchoolBusOrderCar() {
                    @Override
                    public void onClickCarLocation(int position) {
                        Intent intent =new Intent(SchoolBusActivity.this,SchoolBusCarLocationActivity.class);
                        // Opens the location screen for the tapped car, passing its number and
                        // colour from the adapter's current list.
                        intent.putExtra("busNo",busOrderCarAdapter.getlist().get(position).getCarNo());
                        intent.putExtra("carColor",busOrderCarAdapter.getlist().get(position).getCarColor());
                        startActivity(intent);
                    }
                });
            }else busOrderCarAdapter.setCount(list);
            // The height is set after the adapter has its data, so the project helper measures the
            // rows that are now shown. Focus is then taken off the list.
            CommonUtils.listViewHeightOnChildren(lv_carlist);
            lv_carlist.setFocusable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only results for the student-selection request that carry data and a ridingType
        // of SELECT_STUDENT. The presenter's selection is then replaced with the returned
        // "studentModelList".
        if(requestCode==SchoolBusCommon.SCHOOLEBUS_SELETE&&data!=null&&data.getSerializableExtra("ridingType").equals(SchoolBusEnum.studentRidingType.SELECT_STUDENT)){
            schoolBusPresenter.setSelectStudentList((List) data.getSerializableExtra("studentModelList"));
        }
    }

    //普通用户弹框
    public void showCommonUserHint(){
        // Builds a new dialog on each call and shows it before setting its texts. "了解开通" (learn
        // how to activate) opens the experience screen; both buttons close the dialog.
        final DialogSchoolBusCommon dialogSchoolBusCommon=new DialogSchoolBusCommon(this);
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

    //有待配车订单
    private void showHaveWaitingOrderDialog(){
        // Tells the user an order still awaits a car. "前往查看" (go and view) opens the admin order
        // list with the same extras as the "my orders" button, then closes the dialog.
        final DialogSchoolBusCommon dialogSchoolBusCommon=new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog("您有未配车订单，还不能下单");
        dialogSchoolBusCommon.setCancelText("取消");
        dialogSchoolBusCommon.setLookText("前往查看");
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

            @Override
            public void onClickLookDialog() {
                Intent iAll=new Intent(SchoolBusActivity.this,AdminOrderListActivity.class);
                iAll.putExtra("tripAdminId",schoolBusPresenter.getAdminModel().getId());
                iAll.putExtra("adminModel",schoolBusPresenter.getAdminModel());
                startActivity(iAll);
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
        });
    }

    @Override
    public void onCancelLoadingDialog() {
        // Shared way to end the loading state. It is called directly by the presenter and
        // indirectly through showSchoolBusToast and onConnectedError.
        if(loadingDialog!=null){
            loadingDialog.loadingDismiss();
        }
    }

    @Override
    public void showStudentOrderPlaced(String type) {
        // A single-button dialog that shows the message passed in as type. The cancel callback is
        // empty because only the green button is visible.
        final DialogSchoolBusCommon dialogSchoolBusCommon=new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog(type);
        dialogSchoolBusCommon.setLookText("知道了");
        dialogSchoolBusCommon.setSingleGreenButtonVisibility();
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickLookDialog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

            @Override
            public void onClickCancelDailog() {
            }
        });
    }

    @Override
    public void onConnectedError(Enumeration.connectedErrorType type) {
        // Ends loading and shows the error panel. Timeouts and no-network each set their own image
        // and text; other error types show the panel with whatever was there before.
        onCancelLoadingDialog();
        rl_connected.setVisibility(View.VISIBLE);
        switch (type){
            case OUT_TIME:
                img_connected.setImageResource(R.mipmap.img_qrcode_out_time);
                tv_network_text.setText(R.string.loading_timed_out);
                break;
            case NO_NETWORK:
                img_connected.setImageResource(R.mipmap.img_qrcode_no_network);
                tv_network_text.setText(R.string.no_network);
                break;
        }
    }

    @Override
    public void onNotConnected() {
        // The base class hook runs first, then the same no-network panel is shown as for a
        // NO_NETWORK error.
        super.onNotConnected();
        onConnectedError(Enumeration.connectedErrorType.NO_NETWORK);
    }
}
