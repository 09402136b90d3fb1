/*
 * Runs the chartered-bus request form: two address fields with place search, a ride-manner pop-up,
 * start and return time pickers, a passenger count and a rules checkbox, all handed to
 * CharteredBusSearPresenter on submit. Typing in an address field posts a place search one second
 * later. Results arrive as ZXBusPoiEvent objects on the EventBus registered between onStart and
 * onStop, fill searchInfoList, and appear in a list placed under the focused field. Picking a row
 * writes the name, the point and, for place results, the area code into the field held in
 * curEditeText. The flag isSearchAddress is off during the activity's own text changes so they
 * start no new search.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusPoiSearchUtil;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusPoiEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ZXBusToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRecordModel;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusSear;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter.CharteredBusSearPresenter;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.customview.MyLocationReplace;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.SpinerAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.ZXBusSearchInfoAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.SpinerPopWindow;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.CustomDatePicker;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 包车业务页面
 */
public class CharteredBusSearActivity extends TccBaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, TextWatcher, View.OnFocusChangeListener, EcLoadingDialog.AppsLoadingDialogListener,ICharteredBusSear {

    private ImageButton back;
    private TextView title;
    private AutoCompleteTextView edt_end_addre;//终点地址
    private AutoCompleteTextView edt_start_addre;//始发地址
    private ImageView img_end_addre;//终点坐标图标
    private ImageView img_start_addre;//始发地坐标图标
    private ImageView img_startaddre_delete;//始发地清空图标
    private ImageView img_endaddre_delete;//终点清空图标
    /**
     * 乘坐方式选择器
     */
    private SpinerPopWindow mspinnerManner;
    /**
     * Adapter for the ride-manner pop-up, filled from the spinnermanner string array in
     * popWindowSpinnerSelect.
     */
    private SpinerAdapter spin_AdatpterManner;
    private EditText edt_end_time;//返程时间
    private EditText edt_start_time;//出发时间

    /**
     * Hidden together with tv_end_time_line when the one-way option is chosen, and shown again for
     * any other option.
     */
    private RelativeLayout rl_end_time;//结束时间布局
    private TextView tv_end_time_line;//时间布局线

    private TextView tv_riding_type;//乘坐类型 班车
    private TextView tv_riding_manner;//乘坐方式
    private EditText edt_people_number;//人员数量

    private CheckBox cb_chartered_clause;//是否同意操作守则
    private RelativeLayout rl_search_addre;//搜索地址结果布局

    /**
     * POI name from the latest location event that had one; passed to the presenter on submit and
     * null until such an event arrives.
     */
    private String myPlacename;//我的位置名
    /**
     * Set once in initDatePicker to the current time plus ten minutes and used as the return
     * field's starting text.
     */
    private String initEndDate;//结束日期默认初始化值
    /**
     * Set once in initDatePicker to the current time plus five minutes and used as the start
     * field's starting text.
     */
    private String initStartDate;//开始日期默认初始化值
    private CustomDatePicker customStartDatePicker;//出发时间--时间滚轮控件
    private CustomDatePicker customEndDatePicker;//返回时间--时间滚轮控件

    /************************************************查询开始*******************************************************************************/
    private LatLonPoint mStartLatLng = null;//起点坐标
    /**
     * Both points are set from a picked result row, swapped by the exchange button, cleared when a
     * search for the focused field fails, and replaced with the user's current coordinates on
     * submit when the field text contains 我的位置.
     */
    private LatLonPoint mEndLatLng = null;//终点坐标
    /**
     * Localized my-location label read in onCreate; an address field whose text contains it gets
     * the my-location styling in setIndicateImg.
     */
    private String myLocation;
    private ZXBusLoadDialog liadingDialog;
    /**
     * Submit progress dialog, built in initView with this activity registered as its
     * AppsLoadingDialogListener.
     */
    private EcLoadingDialog loadingDialog;
    /**
     * Start area code: seeded from the user location in onCreate, replaced when a place row is
     * picked for the start field, swapped with eAdCode by the exchange button, and the only area
     * code sent on submit.
     */
    private String sAdCode;
    /**
     * Destination area code; null until a place row is picked for the destination or a swap moves
     * sAdCode here.
     */
    private String eAdCode;
    /**
     * Address field the current result list belongs to: the start field if it was focused when
     * results arrived, otherwise the destination. A row click writes into this field.
     */
    private View curEditeText;
    /**
     * Created once, in createSearchView, with flag 1.
     */
    private ZXBusSearchInfoAdapter searchInfoAdapter;
    /**
     * Result rows: a ZXBusRecordModel for the user's own position first when a location is known,
     * then PoiItem results. The list is cleared and refilled for each search.
     */
    private List<Object> searchInfoList;//搜索地址数据列表
    /**
     * Latest location event with a POI name; while non-null, a my-location row heads each result
     * list.
     */
    private AMapLocation myAmapLocation;
    private CharteredBusSearPresenter busSearPresenter;

    /**
     * Turned off while the activity writes into an address field itself (swap or row pick), so
     * onTextChanged schedules no search for that text.
     */
    private boolean isSearchAddress = true;//是否搜索地址

    /**
     * Arms a single keyboard toggle on the first touch scroll of the result list; each row click
     * re-arms it.
     */
    private boolean isMethodManager = true;
    /************************************************查询结束*******************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_sear_job);
        myLocation = getResources().getString(R.string.my_location);
        // The start area code defaults to the user's current area until a start place is picked or
        // the fields are swapped.
        sAdCode = CommonLocationManger.getIntance().getUserLocation().getAdCode();
        // initView binds every field that initDatePicker, initData and the click handlers use, so
        // it has to run before them.
        initView();
        //Toolbar
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);

        initBackToolbar(back);
        initToolBar(title);

        initDatePicker();
        initData();
        initDialog();
        /**启动定位**/
        LocationManager.getInstance().startLocation(CarpoolCommon.LOCATION_INTERVAL_TEN);
        // The presenter gets this activity as its ICharteredBusSear view and receives the form
        // contents when the submit button is tapped.
        busSearPresenter = new CharteredBusSearPresenter(this);
    }

    public void initBackToolbar(ImageButton ibt_backView) {
        ibt_backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the page without keeping any form input.
                finish();
            }
        });
    }

    protected void initToolBar(final TextView tv_titleView) {
        tv_titleView.setText("包车业务");
    }

    /**
     * @Title: initView
     * @Description: 初始化赋值
     */
    private void initView() {
        // The exchange image swaps the two addresses through onClick.
        ImageView img_jiaohuan = (ImageView) getView(R.id.reguearbus_job_sear_view_jiaohuan);
        img_jiaohuan.setOnClickListener(this);

        rl_search_addre = (RelativeLayout) getView(R.id.jobsearch_info_layout);
        /***************************************输入始发地******************************/
        edt_start_addre = (AutoCompleteTextView) getView(R.id.reguearbus_job_edte_seekstart);//搜索框默认没有焦点;
        edt_start_addre.clearFocus();//默认清除起点框焦点
        // Both address fields share this activity's TextWatcher and focus listener, so
        // onTextChanged and onFocusChange look at focus to tell the fields apart.
        edt_start_addre.addTextChangedListener(this);
        edt_start_addre.setOnFocusChangeListener(this);

        img_startaddre_delete = (ImageView) getView(R.id.img_jobstart_search_delete);
        img_startaddre_delete.setOnClickListener(this);//删除起点按钮

        img_start_addre = (ImageView) getView(R.id.image_jobstart);//始发地坐标标识
        /***************************************输入目的地******************************/
        edt_end_addre = (AutoCompleteTextView) getView(R.id.reguearbus_job_edte_seekend);
        edt_end_addre.requestFocus();//默认带焦点
        edt_end_addre.addTextChangedListener(this);
        edt_end_addre.setOnFocusChangeListener(this);
        edt_end_addre.setOnClickListener(this);
        // The destination starts focused but with no cursor. The cursor is turned on by tapping
        // it, by either delete control, by picking a start row, or by any touch while the start
        // field is focused.
        edt_end_addre.setCursorVisible(false);

        img_endaddre_delete = (ImageView) getView(R.id.img_jobend_search_delete);//删除终点按钮
        img_endaddre_delete.setOnClickListener(this);

        img_end_addre = (ImageView) getView(R.id.image_jobend);//终点坐标标识
        /***************************************输时间******************************/
        //单程：出发时间
        //往返：去程时间
        edt_start_time = (EditText) getView(R.id.reguearbus_sear_job_date_texv);
        edt_start_time.setOnClickListener(this);

        //返回时间
        edt_end_time = (EditText) getView(R.id.reguearbus_sear_job_date_texv2);
        edt_end_time.setOnClickListener(this);
        rl_end_time = (RelativeLayout) getView(R.id.regularbus_sear_endTime_rl);
        tv_end_time_line = (TextView) getView(R.id.regularbus_sear_endTime_tv);
        /***************************************输入人员数量******************************/
        edt_people_number = (EditText) getView(R.id.regularbus_job_view_people);
        LinearLayout rela_people_number = (LinearLayout) getView(R.id.rela_reularbus_job_view_people);
        rela_people_number.setOnClickListener(this);
        /***************************************乘坐类型******************************/
        tv_riding_type = (TextView) getView(R.id.regularbus_job_view_type);
        // The riding type is fixed text and is not among the values passed to the presenter.
        tv_riding_type.setText("班车");

        /***************************************提交申请******************************/
        Button but_sar = (Button) findViewById(R.id.reguearbus_sear_view_startbut1);
        but_sar.setOnClickListener(this);
        /***************************************是否同意操作守则******************************/
        cb_chartered_clause = (CheckBox) getView(R.id.regularbus_sear_job_explain_img);
        //点击操作守则
        TextView tv_explain = (TextView) getView(R.id.regularbus_sear_job_explain_tv);
        tv_explain.setOnClickListener(this);
        //乘坐方式选择
        tv_riding_manner = (TextView) getView(R.id.regularbus_job_view_manner);
        tv_riding_manner.setOnClickListener(this);
        ImageView regularbus_job_view_manner_img = (ImageView) getView(R.id.regularbus_job_view_manner_img);
        regularbus_job_view_manner_img.setOnClickListener(this);
        //阅读并同意守则
        TextView tv_chartered_explain = (TextView) getView(R.id.regularbus_sear_job_tv_state);
        tv_chartered_explain.setOnClickListener(this);
        // Built here so the dialog exists before the submit button can be tapped.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
    }

    /**
     * @Title: initData
     * @Description: 填充查询信息
     */
    private void initData() {
        // Must run before showSpinWindowManner, which needs mspinnerManner.
        popWindowSpinnerSelect();//乘坐方式Spinner
        showFocusChange();//动态改变重要信息提示文字
        // Applies the my-location styling and icons to whatever the address fields hold at
        // startup.
        setIndicateImg();
    }

    /**
     * 注册时间滚动选择控件
     */
    private void initDatePicker() {
        // 通过SimpleDateFormat设置自定义时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // 当前时间，以及5分钟、10分钟后的时间
        Date date_sys = new Date();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date_sys);
        // The pattern yyyy-MM-dd HH:mm produces exactly 16 characters, so substring(0, 16) below
        // keeps the whole current time as the earliest selectable time.
        String time_sys = sdf.format(mCalendar.getTime());// 当前日期
        // The same calendar is moved forward step by step. At 08:00 the start default is 08:05,
        // the return default 08:10, and the latest selectable time comes 180 days after 08:10.
        mCalendar.add(Calendar.MINUTE, 5);
        initStartDate = sdf.format(mCalendar.getTime());
        mCalendar.add(Calendar.MINUTE, 5);
        initEndDate = sdf.format(mCalendar.getTime());
        // The pickers offer days up to 180 days ahead, as the school bus pickers do.
        mCalendar.add(Calendar.DAY_OF_MONTH, 180);
        String endTime = sdf.format(mCalendar.getTime());
        // The fields start with these defaults, so both hold a formatted time even if no picker is
        // ever opened.
        edt_start_time.setText(initStartDate);
        edt_end_time.setText(initEndDate);
        // ---------------出发时间---------------------
        customStartDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {

            @Override
            public void handle(String time) {
                // Rejects a time earlier than the current moment with a toast and leaves the
                // picker open. A time equal to now passes, because only time2 > time1 is refused.
                long time1 = DateTimePickDialogUtil.date2TimeStamps(time);
                long time2 = DateTimePickDialogUtil.getTimeMillis();
                if (time2 > time1) {
                    CustonBaseToast.CustonBaseToast(CharteredBusSearActivity.this, "出发时间应大于当前时间", 1);
                    return;
                }
                // Only a valid choice reaches the field and closes the picker.
                edt_start_time.setText(time);
                customStartDatePicker.dissmissDataTimeDialog();
            }
        }, time_sys.substring(0, 16), endTime);// 允许选择的时间范围
        // 是否显示时间
        customStartDatePicker.showSpecificTime(true);
        // 是否循环滚动
        customStartDatePicker.setIsLoop(true);

        // ---------------返回时间---------------------
        // 时间选择器
        customEndDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {

            @Override
            public void handle(String time) {
                // Same rule as the start picker: a time earlier than now is refused and the dialog
                // stays open.
                long time1 = DateTimePickDialogUtil.date2TimeStamps(time);
                long time2 = DateTimePickDialogUtil.getTimeMillis();
                if (time2 > time1) {
                    CustonBaseToast.CustonBaseToast(CharteredBusSearActivity.this, "返回时间应大于当前时间", 1);
                    return;
                }
                // The return time must also be strictly later than the start field's text. With
                // the start field at 10:30 on the same day, picking 10:30 gives time3 >= time1 and
                // is refused, while 10:31 passes.
                long time3 = DateTimePickDialogUtil.date2TimeStamps(edt_start_time.getText().toString().trim());
                if (time3 >= time1) {
                    CustonBaseToast.CustonBaseToast(CharteredBusSearActivity.this, "返回时间应大于出发时间", 1);
                    return;
                }
                edt_end_time.setText(time);
                customEndDatePicker.dissmissDataTimeDialog();
            }
        }, time_sys.substring(0, 16), endTime);// 允许选择的时间范围
        // 是否显示时间
        customEndDatePicker.showSpecificTime(true);
        // 是否循环滚动
        customEndDatePicker.setIsLoop(true);
    }

    /**
     * 获取乘坐方式信息，填充Adapter
     */
    private void popWindowSpinnerSelect() {
        // Each entry of the spinnermanner array becomes one option, in array order.
        String[]   mvale = getResources().getStringArray(R.array.spinnermanner);
        final List<String> mlistManner = new ArrayList<>();
        //for循环填装List数据进去
        for (int i = 0; i < mvale.length; i++) {
            mlistManner.add(mvale[i]);
        }
        spin_AdatpterManner = new SpinerAdapter(this, mlistManner);
        spin_AdatpterManner.refreshData(mlistManner, 0);
        mspinnerManner = new SpinerPopWindow(this);
        mspinnerManner.setAdatper(spin_AdatpterManner);
        /**
         * 监听选择乘坐方式，单程时隐藏返回时间
         */
        mspinnerManner.setItemListener(new SpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // The picked text becomes the manner label. The exact text 单程 hides the return row
                // and its divider. Any other option shows them again, and the return field's text
                // is sent on submit in both cases.
                if (pos >= 0 && pos <= mlistManner.size()) {
                    tv_riding_manner.setText(mlistManner.get(pos).toString());
                    if (tv_riding_manner.getText().toString().trim().equals("单程")) {
                        rl_end_time.setVisibility(View.GONE);
                        tv_end_time_line.setVisibility(View.GONE);
                    } else {
                        rl_end_time.setVisibility(View.VISIBLE);
                        tv_end_time_line.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 乘坐方式,动态实现Spinner下拉框
     */
    private void showSpinWindowManner() {
        // Sizes the pop-up to the label's width as measured at tap time and anchors it below the
        // label.
        mspinnerManner.setWidth(tv_riding_manner.getWidth());
        mspinnerManner.showAsDropDown(tv_riding_manner);
    }

    /**
     * EditText焦点变化，提示变化效果
     */
    private void showFocusChange() {
        edt_people_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText content = (EditText) v;
                // The hint is parked in the view's tag while the field has focus. On blur the hint
                // is restored from that tag, which the earlier focus gain set.
                if (!hasFocus) {
                    //失去焦点时恢复提示文字
                    content.setHint(content.getTag().toString());
                } else {
                    content.setTag(content.getHint().toString());
                    //获得焦点时候，隐藏掉输入框内的提示
                    content.setHint("");
                }
            }
        });
    }

    /**
     * 设置图标
     */
    private void setIndicateImg() {
        // The start field gets my-location handling only when it is non-empty and contains the
        // label. Its text is then rebuilt as the cached address followed by the label in
        // parentheses.
        if (!CommonUtils.isEmptyOrNullString(edt_start_addre.getText().toString()) && edt_start_addre.getText().toString().contains(myLocation)) {
            img_start_addre.setImageResource(R.mipmap.img_gree_startaddre);
            if (CommonLocationManger.getIntance().getUserLocation() != null) {
                // An empty cached address starts another location request. The text is still
                // rebuilt now, with an empty address part before the parentheses.
                if (CommonUtils.isEmptyOrNullString(CommonLocationManger.getIntance().getUserLocation().getAddre())) {
                    LocationManager.getInstance().startLocation(CarpoolCommon.LOCATION_INTERVAL_TEN);
                }
                String mylocationstr;
                mylocationstr = !CommonUtils.isEmptyOrNullString(CommonLocationManger.getIntance().getUserLocation().getAddre()) ? CommonLocationManger.getIntance()
                        .getUserLocation().getAddre() : "";
                mylocationstr = mylocationstr + "(" + myLocation + ")";
                SpannableString spanString = new SpannableString(mylocationstr);
                int clolr = getResources().getColor(R.color.reguearbus_sear_lvse);
                MyLocationReplace colorSpan = new MyLocationReplace(clolr);
                // The span colors the last six characters of the rebuilt text with
                // MyLocationReplace.
                spanString.setSpan(colorSpan, mylocationstr.length() - 6, mylocationstr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The start field's watcher is still attached at this point, so onTextChanged runs
                // for the rebuilt text.
                edt_start_addre.setText(spanString);
                edt_start_addre.setSelection(spanString.length());
            }
            edt_start_addre.removeTextChangedListener(this);
            edt_start_addre.addTextChangedListener(this);
        } else {
            img_start_addre.setImageResource(R.mipmap.img_gree_startaddre);
            edt_start_addre.setTextColor(getResources().getColor(R.color.black));
        }

        // Same rule for the destination, except that the watcher is detached around setText so
        // this rewrite triggers no search.
        if (!CommonUtils.isEmptyOrNullString(edt_end_addre.getText().toString()) && edt_end_addre.getText().toString().contains(myLocation)) {
            img_end_addre.setImageResource(R.mipmap.img_yellow_endaddre);
            String mylocationstr = CommonLocationManger.getIntance().getUserLocation().getAddre();
            mylocationstr = mylocationstr + "(" + myLocation + ")";
            SpannableString spanString = new SpannableString(mylocationstr);
            int clolr = getResources().getColor(R.color.reguearbus_sear_lvse);
            MyLocationReplace colorSpan = new MyLocationReplace(clolr);
            spanString.setSpan(colorSpan, mylocationstr.length() - 6, mylocationstr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            edt_end_addre.removeTextChangedListener(this);
            edt_end_addre.setText(spanString);
            edt_end_addre.setSelection(spanString.length());
            edt_end_addre.addTextChangedListener(this);
        } else {
            img_end_addre.setImageResource(R.mipmap.img_yellow_endaddre);
            edt_end_addre.setTextColor(getResources().getColor(R.color.black));
        }

    }

    /**
     * @Title: swapStartAndEndPoint
     * 交换始发地和目的地点
     */
    private void swapStartAndEndPoint() {
        // Searching is off while the texts are exchanged. For example, start A at point P and
        // destination B at point Q become start B at Q and destination A at P, and the area codes
        // are swapped in the same way.
        isSearchAddress = false;
        LatLonPoint temLatLng = mStartLatLng;
        mStartLatLng = mEndLatLng;
        mEndLatLng = temLatLng;

        String temAdCode = eAdCode;
        eAdCode = sAdCode;
        sAdCode = temAdCode;

        String tempstart = edt_start_addre.getText().toString();
        String tempend = edt_end_addre.getText().toString();

        tempstart = tempstart==null?"":tempstart;
        tempend = tempend==null?"":tempend;

        edt_start_addre.setText(tempend);
        edt_end_addre.setText(tempstart);
        // Reapplies the styling, since either field may now hold the my-location text.
        setIndicateImg();
        isSearchAddress = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the start field: focus moves to it, its icon returns to the input image, and
            // the result list is hidden.
            case R.id.img_jobstart_search_delete:
                edt_end_addre.setCursorVisible(true);
                edt_start_addre.requestFocus();
                edt_start_addre.setText("");
                img_startaddre_delete.setImageDrawable(getResources().getDrawable(R.mipmap.img_inputing));
                rl_search_addre.setVisibility(View.GONE);
                break;
            case R.id.reguearbus_job_sear_view_jiaohuan://始发地交换按钮
                // Taking focus from the count field first lets showFocusChange restore its hint.
                edt_people_number.clearFocus();
                swapStartAndEndPoint();
                break;
            case R.id.reguearbus_job_edte_seekend: // 目的地输入框点击
                edt_end_addre.setCursorVisible(true);
                break;
            case R.id.img_jobend_search_delete://清空目的地输入框
                edt_end_addre.setCursorVisible(true);
                edt_end_addre.setText("");
                img_endaddre_delete.setVisibility(View.GONE);
                rl_search_addre.setVisibility(View.GONE);
                break;
            case R.id.regularbus_job_view_manner://乘坐方式
                edt_people_number.clearFocus();
                showSpinWindowManner();
                break;
            case R.id.regularbus_job_view_manner_img://乘坐方式
                edt_people_number.clearFocus();
                showSpinWindowManner();
                break;
            case R.id.reguearbus_sear_job_date_texv://单程：出发时间，往返：去程时间
                edt_people_number.clearFocus();
                customStartDatePicker.show(edt_start_time.getText().toString());
                break;
            case R.id.reguearbus_sear_job_date_texv2://返回时间
                edt_people_number.clearFocus();
                customEndDatePicker.show(edt_end_time.getText().toString());
                break;
            case R.id.reguearbus_sear_view_startbut1:
                // The dialog is shown only if it is not already showing, so repeated taps do not
                // stack it. charteredBusToast and submitSuccessfully close it again.
                if (loadingDialog != null && !loadingDialog.isShowing())
                    loadingDialog.show(DateUtils.getString(this, R.string.is_submiting));
                // A field containing 我的位置 is sent with the user's current coordinates, replacing
                // any point picked earlier.
                if (edt_start_addre.getText().toString().trim().contains("我的位置")) {
                    mStartLatLng = new LatLonPoint(CommonLocationManger.getIntance().getUserLocation().getLatitude(), CommonLocationManger.getIntance().getUserLocation()
                            .getLongitude());
                }
                if (edt_end_addre.getText().toString().trim().contains("我的位置")) {
                    mEndLatLng = new LatLonPoint(CommonLocationManger.getIntance().getUserLocation().getLatitude(), CommonLocationManger.getIntance().getUserLocation()
                            .getLongitude());
                }

                // All fields go out as trimmed text together with the checkbox state; nothing is
                // checked here before the call.
                busSearPresenter.submitInfo(myPlacename,sAdCode,edt_start_addre.getText().toString().trim(),mStartLatLng,
                        edt_end_addre.getText().toString().trim(),mEndLatLng,tv_riding_manner.getText().toString().trim(),edt_start_time.getText().toString().trim(),
                        edt_end_time.getText().toString().trim(),edt_people_number.getText().toString().trim(),cb_chartered_clause.isChecked());
                break;
            case R.id.regularbus_sear_job_tv_state://同意操作守则
                // Tapping the statement text flips the checkbox.
                if (!cb_chartered_clause.isChecked()) {
                    cb_chartered_clause.setChecked(true);
                } else {
                    cb_chartered_clause.setChecked(false);
                }
                break;
            case R.id.regularbus_sear_job_explain_tv://查看操作守则
                edt_people_number.clearFocus();
                // Opening the rules page also marks the rules as accepted.
                openActivity(CharteredBusExplainActivity.class);
                cb_chartered_clause.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * @Title: dispatchTouchEvent
     * @Description: 重写dispatchTouchEvent目的是获取Activity里的控件触发事件
     * @param ev
     * @return boolean
     * 当返回false时，说明不消费事件，可以继续向下传递事件，从而会执行下面控件的OnTouch函数。
     * 当返回值为true的时候，说明消费了事件，那么就不会向下传递了，下面控件的则不会执行。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is inspected. A touch while the start field is focused turns on the
        // destination cursor, which initView hid.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View view = getCurrentFocus();
            //点击查询始发地可以获得焦点时，设置终点输入框一直显示光标
            if (edt_start_addre.isFocused()) {
                edt_end_addre.setCursorVisible(true);
            }
            //点击始发地删除按钮，获得焦点，不会触发EditText的 onFocusChange监听，所以无法清除里面的文本
            if (img_startaddre_delete.equals(view) && edt_start_addre.isFocused()) {
                return true;
            }
            //点击终点删除，获得焦点，无法触发OnFocusChange，没将里面的文本去掉
            if (img_endaddre_delete.equals(view) && edt_end_addre.isFocused()) {
                return true;
            }
        }
        // All other touches take the normal dispatch path.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStart() {
        // Registration lasts from onStart to onStop, so location and search events posted while
        // the page is stopped are not delivered to it.
        super.onStart();
        //EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);    //EventBus的取消注册
    }

    private void initDialog() {
        ZXBusPreferences mPreferences = ZXBusPreferences.getMyPreferences();
        mPreferences.init(this);
        // The width is a third of the stored window width but at least 150dp. A 900px window at
        // density 3 gives 300px, which is 100dp, so the width becomes 450px.
        int width = mPreferences.getWindowWidth();
        width = width / 3;
        if (ZXBusUtil.px2dip(this, width) < 150) {
            width = ZXBusUtil.dip2px(this, 150.0F);
        }
        int height = mPreferences.getWindowWidth();
        height = height / 3;
        liadingDialog = new ZXBusLoadDialog(this, R.style.mapTypeDialogStyle, R.layout.dialog_login_view, "加载中…");
        liadingDialog.initDialog(width, height);
        liadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCancelLoadingDialog() {
        // Also called from charteredBusToast and submitSuccessfully, so both presenter outcomes
        // close the submit dialog.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    private void resetSearchInfo() {
        // Either may still be null before the first result arrives. The list is emptied and the
        // adapter, if created, is told to redraw.
        if (searchInfoList != null) {
            searchInfoList.clear();
        }
        if (searchInfoAdapter != null) {
            searchInfoAdapter.notifyDataSetChanged();
        }
    }

    private void setPosiInfo(int flag, LatLonPoint position, String mylocationstr) {
        // Nothing changes when the picked row has no name or no point, so the field keeps its
        // earlier text and coordinate.
        if (TextUtils.isEmpty(mylocationstr) || position == null) {
            return;
        }
        // Flags 1 and 3 target the start field, flags 2 and 4 the destination; the row click
        // passes 1 or 2.
        if (flag == 1 || flag == 3) {
            mStartLatLng = position;
            edt_start_addre.setText(mylocationstr);
            edt_start_addre.setSelection(mylocationstr.length());
        } else if (flag == 2 || flag == 4) {
            mEndLatLng = position;
            edt_end_addre.setText(mylocationstr);
            edt_end_addre.setSelection(mylocationstr.length());
        }
        // Styling is reapplied and the result list emptied after the field is filled.
        setIndicateImg();
        resetSearchInfo();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(final CharSequence s, int i, int i1, int i2) {

        // Searches only non-empty text and only while isSearchAddress is on. Text holding 我的位置 is
        // not searched while the destination field is still empty.
        if (s.length() > 0 && isSearchAddress == true) {
            if (s.toString().contains("我的位置") && CommonUtils.isEmptyOrNullString(edt_end_addre.getText().toString())) {
                return;
            }
            // Each qualifying change posts its own delayed search, so typing three characters
            // schedules three searches, each running one second after its keystroke.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mCityPoiSearch(s);
                }
            }, 1000);
        } else {
            // Empty or suppressed text hides the result list only while an address field has
            // focus.
            if (edt_start_addre.hasFocus() || edt_end_addre.hasFocus()) {
                rl_search_addre.setVisibility(View.GONE);
                edt_end_addre.setCursorVisible(true);
            }

        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A field emptied by the user or by code also empties the result list.
        if (editable == null || ZXBusUtil.isEmptyOrNullString(editable.toString())) {
            resetSearchInfo();
        }
    }

    protected void mCityPoiSearch(CharSequence s) {
        // The search area is the user's current area code, not sAdCode or eAdCode.
        ZXBusPoiSearchUtil.poiSearch(this, s.toString(), CommonLocationManger.getIntance().getUserLocation().getAdCode());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Eventbus
     *
     * @param mLocation1
     */
    public void onEventMainThread(AMapLocation mLocation1) {
        // Only locations with a POI name are stored; any other event leaves the previous name and
        // location in place.
        if (!CommonUtils.isEmptyOrNullString(mLocation1.getPoiName())) {
            myPlacename = mLocation1.getPoiName();
            myAmapLocation = mLocation1;
        }
    }

    /**
     * 模糊搜索关键字回调，填充搜索信息
     *
     * @param zxbuspoievent
     */
    public void onEventMainThread(ZXBusPoiEvent zxbuspoievent) {
        // A null event, a non-success code or zero pages clears the focused field's point, so the
        // old coordinate no longer goes with the new text, and shows a toast.
        if (zxbuspoievent == null || zxbuspoievent.getmResultCode() != AMapException.CODE_AMAP_SUCCESS || zxbuspoievent.getmPoiResult().getPageCount() <= 0) {
            if (edt_start_addre.hasFocus()) {
                mStartLatLng = null;
            }
            if (edt_end_addre.hasFocus()) {
                mEndLatLng = null;
            }
            CustonBaseToast.CustonBaseToast(CharteredBusSearActivity.this, "无法搜索出该地点信息", 0);
            return;
        }
        // The list is reused when it exists and created otherwise.
        if (searchInfoList != null) {
            searchInfoList.clear();
        } else {
            searchInfoList = new ArrayList<>();
        }
        // With a stored location, the my-location row always comes before the place results.
        if (myAmapLocation != null) {
            addSearchInfoItem(getMyLocation());
        }
        if (zxbuspoievent.getmPoiResult() != null && zxbuspoievent.getmPoiResult().getPois() != null && zxbuspoievent.getmPoiResult().getPois().size() != 0) {
            // Only the first result's area code is checked. If it is empty, no place rows are
            // added and the panel is not shown.
            if (ZXBusUtil.isEmptyOrNullString(zxbuspoievent.getmPoiResult().getPois().get(0).getAdCode())) {
                ZXBusToastUtil.show(this, "搜索不到该路线/地点");
            } else {
                for (PoiItem item : zxbuspoievent.getmPoiResult().getPois()) {
                    addSearchInfoItem(item);
                }
                // Results go to the start field only if it is focused; in every other case they go
                // to the destination.
                curEditeText = (edt_start_addre.isFocused()) ? edt_start_addre : edt_end_addre;
                setDeleteImgStatus(curEditeText);
                showSearchInfoView(curEditeText);
            }
        } else {
            ZXBusToastUtil.show(this, "搜索不到该路线/地点");
        }
    }

    private void setDeleteImgStatus(View curEditeText) {
        // For the start field, the delete image appears when the field has text, the cursor moves
        // to the end, and the destination delete button is hidden.
        if (curEditeText.getId() == edt_start_addre.getId()) {
            if (!ZXBusUtil.isEmptyOrNullString(edt_start_addre.getText().toString())) {
                img_startaddre_delete.setImageDrawable(getResources().getDrawable(R.drawable.icon_input_delete));
                edt_start_addre.setSelection(edt_start_addre.getText().toString().length());
            }
            img_endaddre_delete.setVisibility(View.GONE);
        } else if (curEditeText.getId() == edt_end_addre.getId()) {
            img_startaddre_delete.setImageDrawable(getResources().getDrawable(R.mipmap.img_inputing));
            if (!ZXBusUtil.isEmptyOrNullString(edt_end_addre.getText().toString())) {
                img_endaddre_delete.setVisibility(View.VISIBLE);
                edt_end_addre.setSelection(edt_end_addre.getText().toString().length());
            }
        }
    }

    private void showSearchInfoView(View view) {
        // With no view or no rows, the panel is hidden instead of shown.
        if (view == null || searchInfoList == null || searchInfoList.size() == 0) {
            rl_search_addre.setVisibility(View.GONE);
            return;
        }
        rl_search_addre.setVisibility(View.VISIBLE);
        setSearchViewLoaction(view);
        // The list is inflated into the panel only on the first call; later results only refresh
        // the adapter.
        if (rl_search_addre.getChildCount() == 0) {
            createSearchView();
        }
        searchInfoAdapter.notifyDataSetChanged();
    }

    private void setSearchViewLoaction(View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_regularbus_sear_job, null);

        // The top margin puts the panel below the focused field. The 64px side margins are raw
        // pixels with no density scaling.
        layoutParams.topMargin = getMarginTop(view);
        layoutParams.leftMargin = 64;
        layoutParams.rightMargin = 64;
        rl_search_addre.setLayoutParams(layoutParams);
    }

    private int getMarginTop(View view) {
        View regularbus_job_lin = findViewById(R.id.regularbus_job_lin);
        View regularbus_job_one_lin = findViewById(R.id.regularbus_job_one_lin);
        View regulaebus_job_top = findViewById(R.id.regulaebus_job_top);
        // Heights are read at call time and divided as integers. With regularbus_job_lin 100px,
        // regularbus_job_one_lin 60px and regulaebus_job_top 120px, the start field gets 100 + 30
        // + 120 = 250 and the destination 200 + 120 + 20 = 340.
        if (view.getId() == edt_start_addre.getId()) {
            return regularbus_job_lin.getHeight() + regularbus_job_one_lin.getHeight() / 2 + regulaebus_job_top.getHeight();
        } else {
            return regularbus_job_lin.getHeight() * 2 + regulaebus_job_top.getHeight() + regularbus_job_one_lin.getHeight() / 3;
        }


    }

    private void createSearchView() {
        View view = LayoutInflater.from(this).inflate(R.layout.route_search_address_layout, null);
        ListView mListView = (ListView) view.findViewById(R.id.route_search_address_listView);
        // The adapter is created on first use and kept for later refreshes.
        if (searchInfoAdapter == null) {
            searchInfoAdapter = new ZXBusSearchInfoAdapter(searchInfoList, this);
            searchInfoAdapter.setFlag(1);
        }
        mListView.setAdapter(searchInfoAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick re-arms the keyboard toggle and switches searching off, so writing the
                // chosen name into the field starts no search; searching is switched back on at
                // the end.
                isMethodManager = true;
                isSearchAddress = false;
                rl_search_addre.setVisibility(View.GONE);
                setAllDeleteImgGone();
                Object object = searchInfoList.get(position);
                LatLonPoint mLatLng = null;
                String mylocationstr = "";
                // Place rows carry an area code, which is stored for the current field. The
                // my-location record supplies only the point and the label, leaving the area code
                // unchanged.
                if (object instanceof PoiItem) {
                    PoiItem item = (PoiItem) object;
                    mLatLng = item.getLatLonPoint();
                    mylocationstr = item.getTitle();
                    if (curEditeText == edt_start_addre) {
                        sAdCode = item.getAdCode();
                    }
                    if (curEditeText == edt_end_addre) {
                        eAdCode = item.getAdCode();
                    }
                } else if (object instanceof ZXBusRecordModel) {
                    ZXBusRecordModel item = (ZXBusRecordModel) object;
                    mLatLng = new LatLonPoint(item.getLatitude(), item.getLongitude());
                    mylocationstr = item.getKeyword();
                }
                // A start pick also turns on the destination cursor. A destination pick resets the
                // start icon from the start field's text.
                if (curEditeText == edt_start_addre) {
                    edt_end_addre.setCursorVisible(true);
                    setPosiInfo(1, mLatLng, mylocationstr);
                } else if (curEditeText == edt_end_addre) {
                    setPosiInfo(2, mLatLng, mylocationstr);
                    if (edt_start_addre.getText().toString().trim().length() > 0) {
                        img_startaddre_delete.setImageDrawable(getResources().getDrawable(R.drawable.icon_input_delete));
                    } else {
                        img_startaddre_delete.setImageDrawable(getResources().getDrawable(R.mipmap.img_inputing));

                    }
                }
                isSearchAddress = true;
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // The keyboard is toggled only on the first touch scroll after arming,
                        // because methodManager clears the flag.
                        if (isMethodManager) {
                            methodManager();
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        // The inflated view becomes the panel's child, and showSearchInfoView checks for that
        // child to avoid inflating a second time.
        rl_search_addre.addView(view);
    }

    /**
     * toggleSoftInput flips the keyboard between shown and hidden rather than only hiding it, so
     * the flag limits it to one call per arming.
     */
    private void methodManager() {
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
        isMethodManager = false;
    }

    private void setAllDeleteImgGone() {
        // Sets each delete control from its field's trimmed text: delete image or visible button
        // when there is text, input image or hidden button when empty.
        if (!ZXBusUtil.isEmptyOrNullString(edt_start_addre.getText().toString().trim())) {
            img_startaddre_delete.setImageDrawable(getResources().getDrawable(R.drawable.icon_input_delete));
        } else {
            img_startaddre_delete.setImageDrawable(getResources().getDrawable(R.mipmap.img_inputing));

        }
        if (!ZXBusUtil.isEmptyOrNullString(edt_end_addre.getText().toString().trim())) {
            img_endaddre_delete.setVisibility(View.VISIBLE);
        } else {
            img_endaddre_delete.setVisibility(View.GONE);
        }
    }

    /**
     * @param object
     * @Title: addSearchInfoItem
     * @Description: 添加数据到搜索地址数据列表
     */
    private void addSearchInfoItem(Object object) {
        // Creates the list on first use, so rows can be added before any search has run.
        if (searchInfoList == null) {
            searchInfoList = new ArrayList<>();
        }
        searchInfoList.add(object);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 获取我的位置
     *
     * @return
     */
    private ZXBusRecordModel getMyLocation() {
        // Called only while myAmapLocation is non-null. The keyword is the my-location label,
        // which setPosiInfo writes into the field when the row is picked, and the city code is
        // parsed as an integer for the city id.
        ZXBusRecordModel record = new ZXBusRecordModel();
        record.setCity(myAmapLocation.getCity());
        record.setCityId(Integer.parseInt(myAmapLocation.getCityCode()));
        record.setLatitude(myAmapLocation.getLatitude());
        record.setLongitude(myAmapLocation.getLongitude());
        record.setKeyword(myLocation);
        return record;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs for both address fields on focus gain and on focus loss. It re-enables searching,
        // hides the panel and updates the delete controls for the view whose focus changed.
        isSearchAddress = true;
        rl_search_addre.setVisibility(View.GONE);
        setDeleteImgStatus(v);
    }

    /**
     * 提示信息,并关闭加载弹框
     * @param errorStr
     */
    @Override
    public void charteredBusToast(String errorStr) {
        // The dialog is closed before the message shows, so a later submit can show it again.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, errorStr, 0);
    }

    /**
     * 提交申请成功
     */
    @Override
    public void submitSuccessfully() {
        Intent intent = new Intent();
        intent.putExtra("charterBus","charterBus");
        // Closes the loading dialog and finishes the page. The intent built above is not used by any shown code.
        onCancelLoadingDialog();
        finish();
    }
}
