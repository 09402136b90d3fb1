/*
 * Runs a screen where the user picks a receiving service station and builds a list of waybill
 * numbers for it, either typed in or read by a camera barcode scanner, then submits them through
 * App.getInstance().Scheduler calls to the "smallLogistics" module. The "moduleType" extra chooses
 * between two modes: mode 1 edits per-station drafts kept in the ExpressDownOrderManger singleton,
 * and mode 2 loads one existing order by id so it can be revised. Each new number is checked
 * against the visible list, then in mode 1 against the same user's other station drafts, and
 * finally by a remote call before it is prepended. The visible list orderListModel is compared
 * with the snapshot initOrderListModels to decide whether leaving or switching stations needs a
 * confirm dialog; the user's choice is carried out by saveOrderInfo. The scanner opens the camera
 * in onResume once a surface exists, receives reads in handleDecode, and restarts the preview
 * after each number is handled.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonIconAndTextToast;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.DialogSchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.Utils.ExpressDownOrderManger;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.adapter.AddServiceStationShipNoAdapter;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.adapter.ServiceStationAdapter;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExpressDownOrderModel;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExpressDownOrderModel.ServiceStation;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExrepessDownOrderSubmitModel;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.camera.CameraWindowManager;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.AmbientLightManager;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.BeepManager;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.InactivityTimer;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode.CaptureActivityHandler;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode.FinishListener;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.view.ViewfinderViewWindow;

import raltalix.beans.callbackbeans.smalllogistics.FindByAdcodeAndKeyWordCBBean;
import raltalix.beans.callbackbeans.smalllogistics.GetReviseOrderInfoCBBean;
import raltalix.beans.callbackbeans.smalllogistics.NewCheckItemNoRepeatCBBean;
import raltalix.beans.callbackbeans.smalllogistics.SaveOrderForCBBean;
import raltalix.beans.inputbeans.smalllogistics.FindByAdcodeAndKeyWordInput;
import raltalix.beans.inputbeans.smalllogistics.GetReviseOrderInfoInput;
import raltalix.beans.inputbeans.smalllogistics.NewCheckItemNoRepeatInput;
import raltalix.beans.inputbeans.smalllogistics.SaveOrderForInput;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * One TextWatcher implementation serves both input fields, so the watcher methods tell them apart
 * by which field has focus. The class also implements SurfaceHolder.Callback, but onResume
 * registers a separate anonymous callback on the scanner surface, and that callback is the one
 * added and removed there.
 */
@SuppressLint("SetTextI18n")
public class ExpressDownActivity extends TccBaseActivity implements View.OnClickListener, TextWatcher, SurfaceHolder.Callback {
    private static final String TAG = "ExpressDownActivity";

    private ImageView tv_return;
    private TextView tv_tetle, tv_select, tv_addto, tv_null,tv_input_show;
    private AutoCompleteTextView actv_service_station_input, actv_orderid_input;
    private ListView listView, lv_content;
    private RelativeLayout rel_loading;
    private Button but_submit, but_number;
    /**
     * Holds one entry per station draft. Entries are matched everywhere by orgid together with the
     * current user's getUserId_2(). Each entry's order list holds the numbers saved for that
     * station, so switching stations restores them. In mode 1 the whole list is written back to
     * ExpressDownOrderManger after most changes.
     */
    private List<ServiceStation> serviceStationModels = new ArrayList<>();
    /**
     * Snapshot of the numbers the selected station held when it was loaded. It is compared with
     * orderListModel to decide whether there are unsaved edits that call for a confirm dialog
     * before leaving or switching.
     */
    private List<ServiceStation.OrderList> initOrderListModels = new ArrayList<>();
    /**
     * The working list shown in lv_content and counted on but_number. New numbers go in at index
     * 0, so the newest appears first. After a save, its OrderList objects are the same objects
     * held by the station entry, so a flag change on one shows in the other.
     */
    private List<ServiceStation.OrderList> orderListModel = new ArrayList<>();
    private AddServiceStationShipNoAdapter addServiceStationShipNoAdapter;
    private ServiceStationAdapter serviceStationAdapter;
    private RelativeLayout re_info;
    /**
     * 1 means draft entry and 2 means revising an existing order. Any other value makes initData
     * load nothing.
     */
    private int intentType;
    /**
     * Both are read only in mode 2. deliceryOrderId is sent as the order id when loading and
     * saving; shipNo is forwarded to the success screen.
     */
    private String shipNo, deliceryOrderId;
    private ImageView img_delete,img_add_delete;
    /**
     * True while the station field's text is being set by code. In that state onTextChanged starts
     * no keyword search and moves focus to the number field instead. Several paths set it and then
     * clear it after a delay, once the programmatic text change has been handled.
     */
    private boolean isQueryKey;
    /**
     * Full station list from findByAdcodeAndKeyWord. It is loaded once with an empty keyword and
     * then filtered locally by searchName on each keystroke.
     */
    private List<FindByAdcodeAndKeyWordCBBean.DataBean> mCityNames = new ArrayList<>();
    /**
     * The currently chosen receiving station. Null means none is chosen, which blocks adding,
     * scanning and submitting numbers.
     */
    private FindByAdcodeAndKeyWordCBBean.DataBean selectModels;
    /**
     * Numbers the server reported as already belonging to other orders. showOrderAdapter re-marks
     * matching rows as abnormal from this list on every refresh, so the flag survives saves that
     * clear it.
     */
    private List<String> repeatOrder = new ArrayList<>();
    /**
     * Number of the row the user last asked to delete. deleteRepeatList uses it to drop that
     * number from repeatOrder once the delete is confirmed.
     */
    private String deleteRepeatOrder = "";
    private boolean isEqualText = false;
    private String keyWordText = "";
    private SurfaceView sfv_scanner;
    private ViewfinderViewWindow vw_scanner;
    /**
     * Decode handler for the scanner. It is null whenever the camera is not running;
     * restartPreviewAfterDelay and decodeOrStoreSavedBitmap check for that.
     */
    private CaptureActivityHandler handler;
    private CameraWindowManager cameraWindowManager;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    /**
     * A decode result held until a handler exists to receive it; see decodeOrStoreSavedBitmap.
     */
    private Result savedResultToShow;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    /**
     * Whether the scanner surface currently exists. onResume uses it to decide whether to open the
     * camera at once or wait for the surface to be created.
     */
    private boolean hasSurface;
    private Result lastResult;
    /**
     * Created once and then reused, so that removeCallback in onPause removes the same instance
     * that onResume added.
     */
    private SurfaceHolder.Callback surfaceCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this screen is showing, so the scanner preview is not
        // interrupted by the display timing out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_express_down);
        // initData runs before initView so that intentType is already set when initView decides
        // whether to lock the station field for mode 2.
        initData();
        initView();

        beepManager = new BeepManager(ExpressDownActivity.this);   //警报管理
        ambientLightManager = new AmbientLightManager(ExpressDownActivity.this);   //环境光亮监听
        hasSurface = false;
        inactivityTimer = new InactivityTimer(ExpressDownActivity.this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
    }

    private void initData() {
        // The loading overlay stays up until a callback from serviceKeyQuery or querOrderInfo
        // dismisses it.
        showCommmonLoading(this);
        intentType = getIntent().getIntExtra("moduleType", 0);
        switch (intentType) {
            case 1:
                // Mode 1 restores the drafts saved by earlier visits, if there are any, then
                // fetches the station list used by the keyword search.
                ExpressDownOrderModel allServerStation = ExpressDownOrderManger.getInstance().getAllServerStation();
                if (allServerStation != null && allServerStation.getServiceStation().size() > 0) {
                    if (serviceStationModels == null) {
                        serviceStationModels = new ArrayList<>();
                    }
                    serviceStationModels.addAll( allServerStation.getServiceStation());
                }
                serviceKeyQuery();
                break;
            case 2:
                // Mode 2 reads the ship number and the order id of the order being revised, then
                // loads that order's current contents.
                shipNo = getIntent().getStringExtra("shipNo");
                deliceryOrderId = getIntent().getStringExtra("orderId");
               querOrderInfo();
                break;
            default:
                break;
        }
    }

    //初始化
    private void initView() {
        tv_return = (ImageView) getView(R.id.express_down_tv_return);
        tv_return.setOnClickListener(this);
        tv_tetle = (TextView) getView(R.id.express_down_tv_tetle);
        actv_service_station_input = (AutoCompleteTextView) getView(R.id.express_down_actv_service_station_input);
        actv_service_station_input.addTextChangedListener(this);
        tv_select = (TextView) getView(R.id.express_down_tv_select);
        tv_select.setOnClickListener(this);
        actv_orderid_input = (AutoCompleteTextView) getView(R.id.express_down_actv_orderid_input);
        actv_orderid_input.addTextChangedListener(this);
        tv_addto = (TextView) getView(R.id.express_down_tv_addto);
        tv_addto.setOnClickListener(this);
        lv_content = (ListView) getView(R.id.express_down_lv_content);
        but_number = (Button) getView(R.id.express_down_but_number);
        but_submit = (Button) getView(R.id.express_down_but_submit);
        but_submit.setOnClickListener(this);
        img_delete = (ImageView) getView(R.id.express_down_img_delete);
        img_delete.setOnClickListener(this);
        re_info = (RelativeLayout) getView(R.id.express_down_re_info);
        img_add_delete=(ImageView)getView(R.id.express_down_img_add_delete);
        img_add_delete.setOnClickListener(this);
        // Mode 2 keeps the station of the order being revised. The station field is disabled, the
        // picker link is hidden and made unclickable, the field background is changed, and the
        // title is replaced.
        if (intentType == 2) {
            actv_service_station_input.setEnabled(false);
            tv_tetle.setText( "修改");
            tv_select.setVisibility(View.INVISIBLE);
            tv_select.setClickable(false);
            actv_service_station_input.setBackgroundColor(getResources().getColor(R.color.baise));
        }
        tv_input_show=(TextView) getView(R.id.express_down_tv_input_show);
        tv_input_show.setOnClickListener(this);
    }

    //查询修改初始数据
    private void querOrderInfo() {
        // Loads the order being revised by its id and fills the screen from the reply.
        GetReviseOrderInfoInput input=new GetReviseOrderInfoInput();
        input.setOrderId(deliceryOrderId);
        input.setCallback(new ModulesCallback<GetReviseOrderInfoCBBean>(GetReviseOrderInfoCBBean.class) {
            @Override
            public void onSuccess(GetReviseOrderInfoCBBean getReviseOrderInfoCBBean) {
                // A non-zero rc is a refusal from the server; its message is shown and nothing on
                // the screen is filled in.
                if (getReviseOrderInfoCBBean.getRc()!=0){
                    dismissCommmonLoading();
                    CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this,getReviseOrderInfoCBBean.getRmsg(),
                            Toast.LENGTH_SHORT,false,null);
                }else {
                    // Set before setText so the watcher treats the station name as a value set by
                    // code and skips the keyword search.
                    isQueryKey=true;
                    actv_service_station_input.setText(getReviseOrderInfoCBBean.getData().getInbox().getToName());
                    if (serviceStationModels==null){
                        serviceStationModels=new ArrayList<>();
                    }
                    // Builds a station entry from the orgId and orgname stored in preferences and
                    // the current user, holding the order's item numbers as its order list.
                    ServiceStation serviceStationModel=new ServiceStation();
                    serviceStationModel.setOrgid(SharePreferencesUtils.getString("orgId"));
                    serviceStationModel.setName(SharePreferencesUtils.getString("orgname"));
                    serviceStationModel.setUserId(App.getInstance().getUserId_2());
                    serviceStationModel.setUserPhone(App.getInstance().getUserName());
                    List<ServiceStation.OrderList>orderList=new ArrayList<>();
                    for (GetReviseOrderInfoCBBean.DataBean.ListBean subBean:getReviseOrderInfoCBBean.getData().getList()){
                        ServiceStation.OrderList order=new ServiceStation.OrderList();
                        order.setOrderId(subBean.getItemNo());
                        orderList.add(order);
                    }
                    // selectModels is filled from the order's inbox: toId becomes the id, toName
                    // the name, and orgToName the org name. Submitting later sends that org name
                    // and id.
                    if (selectModels == null) {
                        selectModels = new FindByAdcodeAndKeyWordCBBean.DataBean();
                    }
                    selectModels.setId(getReviseOrderInfoCBBean.getData().getInbox().getToId());
                    selectModels.setName(getReviseOrderInfoCBBean.getData().getInbox().getToName());
                    selectModels.setOrgName(getReviseOrderInfoCBBean.getData().getInbox().getOrgToName());
                    selectModels.setShow(true);
                    // The snapshot and the working list both start with the same numbers, so
                    // comparedInitOrderAndOrder sees no change until the user edits the list.
                    if (initOrderListModels==null){
                        initOrderListModels=new ArrayList<>();
                    }
                    initOrderListModels.addAll(orderList);
                    if (orderListModel==null){
                        orderListModel=new ArrayList<>();
                    }
                    orderListModel.addAll(orderList);
                    serviceStationModel.setOrderList(orderList);
                    serviceStationModels.add(serviceStationModel);
                    showOrderAdapter();
                    dismissCommmonLoading();
                }
            }
            @Override
            public void onError(int i, String s) {
                dismissCommmonLoading();
                showErrorMessage(i);
            }
        });
        App.getInstance().Scheduler("smallLogistics", "getReviseOrderInfo",input);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.express_down_but_submit:
                // Submitting needs a chosen station and at least one number; each missing item
                // gets its own toast.
                if (selectModels == null) {
                    CustonIconAndTextToast.CustonIconAndTextToast(this, "请选择收件服务站", Toast.LENGTH_SHORT, false, null);
                } else {
                    if (orderListModel == null || orderListModel.size() == 0) {
                        CustonIconAndTextToast.CustonIconAndTextToast(this, "请输入运单号", Toast.LENGTH_SHORT, false, null);
                    } else {
                        showCommmonLoading(this);
                        SaveOrderForInput input = new SaveOrderForInput();
                        // Each visible number becomes one ExrepessDownOrderSubmitModel with only
                        // itemNo set. The whole list is sent as a JSON string.
                        List<ExrepessDownOrderSubmitModel> listModels = new ArrayList<>();
                        for (ServiceStation.OrderList getOrderId : orderListModel) {
                            ExrepessDownOrderSubmitModel model = new ExrepessDownOrderSubmitModel();
                            model.setItemNo(getOrderId.getOrderId());
                            listModels.add(model);
                        }
                        input.setItemList(JsonUtils.toJson(listModels));
                        input.setOrderState("31");
                        input.setOrderType("2");
                        // toName is taken from the station's org name rather than its display
                        // name.
                        input.setToName(selectModels.getOrgName());
                        input.setToId(selectModels.getId());
                        // In mode 2 the existing order id and the revise flag are added, so the
                        // save applies to that order.
                        if (intentType==2){
                            input.setOrderId(deliceryOrderId);
                            input.setReviseflag("修改");
                        }
                        input.setCallback(new ModulesCallback<SaveOrderForCBBean>(SaveOrderForCBBean.class) {
                            @Override
                            public void onSuccess(SaveOrderForCBBean saveOrderForCBBean) {
                                // rc 0 means success and 26000 means some numbers already exist
                                // elsewhere. Any other code shows the server message and leaves
                                // the list untouched.
                                switch (saveOrderForCBBean.getRc()) {
                                    case 0:
                                        switch (intentType){
                                            case 1:
                                                // Mode 1 success clears the flagged numbers and the
                                                // snapshot, and empties the chosen station's draft
                                                // so the submitted numbers do not come back. It then
                                                // persists the drafts, opens the success screen with
                                                // the response data and the submitted list, and
                                                // resets the form to an empty state with no station.
                                                repeatOrder.clear();
                                                if (initOrderListModels != null) {
                                                    initOrderListModels.clear();
                                                }
                                                if (serviceStationModels != null) {
                                                    for (ServiceStation serviceStationModel : serviceStationModels) {
                                                        if (serviceStationModel.getOrgid().equals(selectModels.getId())
                                                                && serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                                                            if (serviceStationModel.getOrderList() == null) {
                                                                serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                                                            }
                                                            serviceStationModel.getOrderList().clear();
                                                        }
                                                    }
                                                }
                                                if (intentType == 1) {
                                                    ExpressDownOrderModel model = new ExpressDownOrderModel();
                                                    model.setServiceStation(serviceStationModels);
                                                    ExpressDownOrderManger.getInstance().setAllServerStation(model);
                                                }
                                                showOrderAdapter();
                                                CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, saveOrderForCBBean.getRmsg(), Toast.LENGTH_SHORT, false, null);
                                                Intent intent = new Intent(ExpressDownActivity.this, ExpressDownSumitSucessActivity.class);
                                                intent.putExtra("orderModel", saveOrderForCBBean.getData());
                                                intent.putExtra("orderListModel", (Serializable) orderListModel);
                                                intent.putExtra("moduleType", 1);
                                                startActivity(intent);
                                                if (orderListModel!=null){
                                                    orderListModel.clear();
                                                }
                                                but_number.setText("已添加0件");
                                                img_add_delete.setVisibility(View.GONE);
                                                img_delete.setVisibility(View.GONE);
                                                selectModels=null;
                                                actv_orderid_input.setText("");
                                                actv_service_station_input.setText("");
                                                tv_input_show.setVisibility(View.GONE);
                                                break;
                                            case 2:
                                                CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, saveOrderForCBBean.getRmsg(), Toast.LENGTH_SHORT, false, null);
                                                // Mode 2 success also passes shipNo to the success
                                                // screen, then closes this screen.
                                                Intent Intent = new Intent(ExpressDownActivity.this, ExpressDownSumitSucessActivity.class);
                                                Intent.putExtra("orderModel", saveOrderForCBBean.getData());
                                                Intent.putExtra("orderListModel", (Serializable) orderListModel);
                                                Intent.putExtra("moduleType", 2);
                                                Intent.putExtra("shipNo", shipNo);
                                                startActivity(Intent);
                                                finish();
                                                break;
                                            default:
                                                break;
                                        }
                                        dismissCommmonLoading();
                                        break;
                                    case 26000:
                                        // A 26000 reply carries the numbers that already belong to
                                        // other orders. They replace repeatOrder, and their rows
                                        // are flagged as abnormal.
                                        if (saveOrderForCBBean.getData() != null && saveOrderForCBBean.getData().getItemList() != null) {
                                            repeatOrder.clear();
                                            repeatOrder.addAll(saveOrderForCBBean.getData().getItemList());
                                            for (String getOrder : saveOrderForCBBean.getData().getItemList()) {
                                                for (ServiceStation.OrderList orderListModel1 : orderListModel) {
                                                    if (getOrder.equals(orderListModel1.getOrderId())) {
                                                        orderListModel1.setAbnormal(true);
                                                    }
                                                }
                                            }
                                        }
                                        // Moves flagged rows to the top while keeping their
                                        // relative order. i is stepped back after each removal so
                                        // the next row is not skipped. Example: [A, B, C] with B
                                        // and C flagged becomes [B, C, A].
                                        List<ServiceStation.OrderList> orderStatus = new ArrayList<>();
                                        for (int i = 0; i < orderListModel.size(); i++) {
                                            if (orderListModel.get(i).isAbnormal()) {
                                                orderStatus.add(orderListModel.get(i));
                                                orderListModel.remove(i);
                                                i--;
                                            }
                                        }
                                        orderListModel.addAll(0, orderStatus);
                                        // The fixed text after the count is 18 characters long, so
                                        // the span from index 1 to length minus 18 colours exactly
                                        // the count's digits. With 3 duplicates the string is 20
                                        // characters long and the span is [1, 2).
                                        String s = "有" + saveOrderForCBBean.getData().getItemList().size() + "个运单已存在于其他订单\n请勿重复提交";
                                        showRepeatOrderIdDialog(getSpannableStr(s, 1, s.length() - 18), false);
                                        showOrderAdapter();
                                        dismissCommmonLoading();
                                        break;
                                    default:
                                        dismissCommmonLoading();
                                        CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, saveOrderForCBBean.getRmsg(), Toast.LENGTH_SHORT, false, null);
                                        break;
                                }

                            }
                            @Override
                            public void onError(int i, String s) {
                                dismissCommmonLoading();
                                showErrorMessage(i);
                            }
                        });
                        App.getInstance().Scheduler("smallLogistics", "saveOrderFor", input);
                    }
                }
                break;
            case R.id.express_down_tv_return:
                // The return button runs the same unsaved-change check as the back key.
                comparedInitOrderAndOrder();
                break;
            case R.id.express_down_tv_select:
                // "Unchanged" means the same size and every visible number found in the snapshot.
                // Order is not compared, so [B, A] matches [A, B].
                boolean isEqual = true;
                if (orderListModel != null && initOrderListModels != null) {
                    if (orderListModel.size() != initOrderListModels.size()) {
                        isEqual = false;
                    }
                    if (isEqual) {
                        // 每个运单都需在初始运单中存在
                        for (ServiceStation.OrderList order : orderListModel) {
                            boolean isEuipmentNoEqual = false;
                            for (ServiceStation.OrderList orderList : initOrderListModels) {
                                if (order.getOrderId().equals(orderList.getOrderId())) {
                                    isEuipmentNoEqual = true;
                                    break;
                                }
                            }
                            if (!isEuipmentNoEqual) {
                                isEqual = false;
                            }
                        }
                    }
                }
                // With pending edits and a non-empty list, the confirm dialog (type 0) saves the
                // list and then opens the picker. A changed but empty list is saved straight away.
                // Request code 8008 is the one onActivityResult handles.
                if (!isEqual) {
                    if (orderListModel.size() == 0) {
                        repeatOrder.clear();
                        saveOrderListModel();
                        dismissCommmonLoading();
                        startActivityForResult(new Intent(this, SelectServiceStationActivity.class), 8008);
                    } else {
                        showSaveDialog( 0, getSpannableStr("当前运单尚未提交，确定要切换收件服务站？（我们会为您保存当前已添加的运单）", -1, -1), 0);
                    }
                }else {
                    // With no pending edits, a station that was typed but never chosen is cleared,
                    // along with the number field, before the picker opens.
                    if (selectModels == null) {
                        actv_service_station_input.setText("");
                        actv_orderid_input.setText("");
                        clearListInfo();
                    }
                    repeatOrder.clear();
                    // isQueryKey is raised so that the name returned by the picker does not start
                    // a search.
                    isQueryKey = true;
                    dismissCommmonLoading();
                    startActivityForResult(new Intent(this, SelectServiceStationActivity.class), 8008);
                }
                break;
            case R.id.express_down_tv_input_show:
                // Acts only when a station is chosen and at least one number exists. Dialog type 4
                // then saves the list and empties the station field so a new search can be typed.
                if (selectModels!=null&&orderListModel.size()>0){
                    showSaveDialog(4,getSpannableStr("当前运单尚未提交，确定要切换收件服务站？（我们会为您保存当前已添加的运单）",-1,-1),0);
                }
                break;
            case R.id.express_down_img_delete:
                // Same comparison as the picker link. A pending change asks first (dialog type 3);
                // an emptied list is saved and cleared directly; an unchanged list clears the
                // number field, the flags and the station at once.
                boolean isEqual1 = true;
                if (orderListModel != null && initOrderListModels != null) {
                    if (orderListModel.size() != initOrderListModels.size()) {
                        isEqual1 = false;
                    }
                    if (isEqual1) {
                        for (ServiceStation.OrderList order : orderListModel) {
                            boolean isEuipmentNoEqual = false;
                            for (ServiceStation.OrderList orderList : initOrderListModels) {
                                if (order.getOrderId().equals(orderList.getOrderId())) {
                                    isEuipmentNoEqual = true;
                                    break;
                                }
                            }
                            if (!isEuipmentNoEqual) {
                                isEqual1 = false;
                            }
                        }
                    }
                }
                if (!isEqual1){
                    if (orderListModel.size() == 0) {
                        saveOrderListAndClearShowOrder();
                    } else {
                        showSaveDialog(3, getSpannableStr("当前运单尚未提交，确定要切换收件服务站？（我们会为您保存当前已添加的运单）", -1, -1), 0);
                    }
                }else {
                    actv_orderid_input.setText("");
                    repeatOrder.clear();
                    clearShowOrder();
                    tv_input_show.setVisibility(View.GONE);
                }
               break;
            case R.id.express_down_img_add_delete:
                // Clears only the number field and hides its own clear icon; the list is
                // untouched.
                img_add_delete.setVisibility(View.GONE);
                actv_orderid_input.setText("");
                break;
            case R.id.express_down_tv_addto:
                // A number is required after trimming, so input made only of spaces is refused.
                if (CommonUtils.isEmptyOrNullString(actv_orderid_input.getText().toString().trim())) {
                    CustonIconAndTextToast.CustonIconAndTextToast(this, "请输入运单号", Toast.LENGTH_SHORT, false, null);
                } else {
                    // A station counts as chosen only when the field has text and selectModels has
                    // both an org name and an id.
                    if (CommonUtils.isEmptyOrNullString(actv_service_station_input.getText().toString().trim()) ||
                            selectModels == null || CommonUtils.isEmptyOrNullString(selectModels.getOrgName()) || CommonUtils.isEmptyOrNullString(selectModels.getId())) {
                        CustonIconAndTextToast.CustonIconAndTextToast(this, "请选择收件服务站", Toast.LENGTH_SHORT, false, null);
                    } else {
                        boolean isPresence = false;
                        // When no station entries exist yet, one with an empty list is created for
                        // the chosen station and counted as present.
                        if (serviceStationModels.size() == 0) {
                            ServiceStation serviceStationModel = new ServiceStation();
                            serviceStationModel.setOrgid(selectModels.getId());
                            serviceStationModel.setName(selectModels.getOrgName());
                            serviceStationModel.setUserId(App.getInstance().getUserId_2());
                            serviceStationModel.setUserPhone(App.getInstance().getUserName());
                            serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                            serviceStationModels.add(serviceStationModel);
                            isPresence = true;
                        }
                            // First guard: the number is already in the visible list. The fixed
                            // tail of the message is 13 characters, and the span runs from 0 to 12
                            // before the end, so it covers the number and the line break after it.
                            for (ServiceStation.OrderList orderListModel1 : orderListModel) {
                                boolean isOrderNoEqual = orderListModel1.getOrderId().equals(actv_orderid_input.getText().toString().trim());
                                if (isOrderNoEqual) {
                                    String s = actv_orderid_input.getText().toString().trim() + "\n运单已存在，请勿重复录入";
                                    showRepeatOrderIdDialog(getSpannableStr(s, 0, s.length() - 12), false);
                                    return;
                                }
                            }
                        for (ServiceStation serviceStationModel : serviceStationModels) {
                            if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                                    serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                                isPresence = true;
                            }
                            if (serviceStationModel.getOrderList() == null) {
                                serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                            }
                            // Mode 1 also refuses a number the same user has saved under a
                            // different station, and the dialog names that station. In the first
                            // part the span skips the two-character prefix and the four-character
                            // tail to colour the number; in the second it drops the
                            // seven-character tail to colour the station name.
                            if (intentType == 1) {
                                for (int i = 0; i < serviceStationModel.getOrderList().size(); i++) {
                                    boolean isOrderExit = serviceStationModel.getOrderList().get(i).getOrderId().equals(actv_orderid_input.getText().toString().trim())
                                            && !serviceStationModel.getOrgid().equals(selectModels.getId()) && serviceStationModel.getUserId().equals(App.getInstance().getUserId_2());
                                    if (isOrderExit) {
                                        String orderNo = "运单" + actv_orderid_input.getText().toString().trim() + "已存在于";
                                        String s = serviceStationModel.getName() + ",请勿重复录入";
                                        showRepeatOrderIdDialog(getSpannableStr(orderNo, 2, orderNo.length() - 4, s, 0, s.length() - 7), false);
                                        return;
                                    }
                                }
                            }
                        }
                        // The last check is remote, through newCheckItemNoRepeat. On rc 0 the
                        // number is prepended, saved into the station entry and shown; on any
                        // other rc the server message is shown instead.
                        showCommmonLoading(ExpressDownActivity.this);
                        NewCheckItemNoRepeatInput input = new NewCheckItemNoRepeatInput();
                        input.setItemNo(actv_orderid_input.getText().toString().trim());
                        // isPresence is copied into an effectively final local so the callback can
                        // read it.
                        boolean finalIsPresence = isPresence;
                        input.setCallback(new ModulesCallback<NewCheckItemNoRepeatCBBean>(NewCheckItemNoRepeatCBBean.class) {
                            @Override
                            public void onSuccess(NewCheckItemNoRepeatCBBean newCheckItemNoRepeatCBBean) {
                                if (newCheckItemNoRepeatCBBean.getRc() != 0) {
                                    CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, newCheckItemNoRepeatCBBean.getRmsg(), Toast.LENGTH_SHORT,
                                            false, null);
                                } else {
                                    // Adds a station entry when none matched. It starts with no
                                    // order list; immediateSaveOrder creates one when it is
                                    // needed.
                                    if (!finalIsPresence) {
                                        ServiceStation serviceStationModel = new ServiceStation();
                                        serviceStationModel.setOrgid(selectModels.getId());
                                        serviceStationModel.setName(selectModels.getOrgName());
                                        serviceStationModel.setUserId(App.getInstance().getUserId_2());
                                        serviceStationModel.setUserPhone(App.getInstance().getUserName());
                                        serviceStationModels.add(serviceStationModel);
                                    }
                                    ServiceStation.OrderList ordeList = new ServiceStation.OrderList();
                                    // The number is read from the field again here, when the reply
                                    // arrives, not when the request was sent.
                                    ordeList.setOrderId(actv_orderid_input.getText().toString().trim());
                                    orderListModel.add(0, ordeList);
                                    immediateSaveOrder();
                                    showOrderAdapter();
                                    CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, "添加成功", Toast.LENGTH_SHORT, true, null);
                                }
                                dismissCommmonLoading();
                            }

                            @Override
                            public void onError(int i, String s) {
                                dismissCommmonLoading();
                                showErrorMessage(i);
                            }
                        });
                        App.getInstance().Scheduler("smallLogistics", "newCheckItemNoRepeat", input);
                    }
                }
                break;
        }
    }

    /**
     * Copies the visible list into the matching station entry, replacing what it held, and clears
     * the abnormal flag on each copied row. Because the rows are the same objects, the visible
     * rows lose the flag too, until showOrderAdapter re-marks them from repeatOrder. Mode 1 then
     * writes every station entry to ExpressDownOrderManger.
     */
    private void immediateSaveOrder() {
        if (selectModels != null) {
            for (ServiceStation serviceStationModel : serviceStationModels) {
                if (serviceStationModel.getOrgid().equals(selectModels.getId())
                        && serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                    if (serviceStationModel.getOrderList() == null) {
                        serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                    }
                    if (orderListModel == null) {
                        orderListModel = new ArrayList<>();
                    }
                    serviceStationModel.getOrderList().clear();
                    for (ServiceStation.OrderList orderListModel1 : orderListModel) {
                        serviceStationModel.getOrderList().add(orderListModel1);
                    }
                    for (int i = 0; i < serviceStationModel.getOrderList().size(); i++) {
                        serviceStationModel.getOrderList().get(i).setAbnormal(false);
                    }
                }
            }
        }
        if (intentType == 1) {
            ExpressDownOrderModel model = new ExpressDownOrderModel();
            model.setServiceStation(serviceStationModels);
            ExpressDownOrderManger.getInstance().setAllServerStation(model);
        }
    }

    /**
     * Runs for the return button and the back key. In mode 1, an unchanged or emptied list is
     * saved and the screen closes; a changed, non-empty list asks first (type 1). In mode 2, any
     * change asks (type 5) and then closes without saving; no change closes at once.
     */
    private void comparedInitOrderAndOrder() {
        boolean isEqual = true;
        if (orderListModel.size() != initOrderListModels.size()) {
            isEqual = false;
        }
        if (isEqual) {
            for (ServiceStation.OrderList order : orderListModel) {
                boolean isEuipmentNoEqual = false;
                for (ServiceStation.OrderList orderList : initOrderListModels) {
                    if (order.getOrderId().equals(orderList.getOrderId())) {
                        isEuipmentNoEqual = true;
                        break;
                    }
                }
                if (!isEuipmentNoEqual) {
                    isEqual = false;
                }
            }
        }
        switch (intentType){
            case 1:
                if (!isEqual) {
                    if (orderListModel.size() == 0) {
                        saveOrderListAndClearShowOrder();
                        ExpressDownActivity.this.finish();
                    } else {
                        showSaveDialog( 1, getSpannableStr("当前运单尚未提交，确定返回？（我们会为您保存当前已添加的运单）", -1, -1), 0);
                    }
                } else {
                    saveOrderListAndClearShowOrder();
                    ExpressDownActivity.this.finish();
                }
                break;
            case 2:
                if (!isEqual){
                    showSaveDialog(5,getSpannableStr("当前修改尚未提交，确认返回？",-1,-1),0);
                }else {
                    ExpressDownActivity.this.finish();
                }
                break;
                default:
                    break;
        }

    }

    private void showOrderAdapter() {
        // Refreshes the list view and the counter from orderListModel. It first flags rows whose
        // number is in repeatOrder, then either creates the adapter with a delete listener on
        // first use or hands the list to setCount afterwards.
        for (String getOrder : repeatOrder) {
            for (ServiceStation.OrderList orderListModel1 : orderListModel) {
                if (getOrder.equals(orderListModel1.getOrderId())) {
                    orderListModel1.setAbnormal(true);
                }
            }
        }
        if (addServiceStationShipNoAdapter == null) {
            addServiceStationShipNoAdapter = new AddServiceStationShipNoAdapter(orderListModel, ExpressDownActivity.this);
            lv_content.setAdapter(addServiceStationShipNoAdapter);
            addServiceStationShipNoAdapter.setOnAddServiceStationListener(new AddServiceStationShipNoAdapter.IAddServiceStation() {
                @Override
                public void onDeleteOrder(int poisition) {
                    // The number is remembered before asking, so a confirmed delete (type 2) can
                    // also drop it from repeatOrder. The message has a 14-character fixed prefix,
                    // and the span stops before the final question mark, so only the number is
                    // coloured.
                    deleteRepeatOrder=orderListModel.get(poisition).getOrderId();
                    String s = "删除后不可恢复\n确定删除运单" + orderListModel.get(poisition).getOrderId() + "?";
                    showDeleteDialog(2, getSpannableStr(s, 14, s.length() - 1), poisition);
                }
           });
       } else {
           addServiceStationShipNoAdapter.setCount(orderListModel);
       }
        but_number.setText("已添加"+ orderListModel.size() + "件");
    }

    private void deleteRepeatList() {
        // Removes from repeatOrder the entries equal to the number of the row just deleted.
        for (int i = 0; i < repeatOrder.size(); i++) {
            if (repeatOrder.get(i).equals(deleteRepeatOrder)) {
                repeatOrder.remove(i);
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
            // If the station field has focus, has text and was not set by code, the search is
            // posted to run after this text event and the station clear icon is shown. If the
            // number field has non-blank text, its clear icon is shown. When the station text was
            // set by code, focus moves on to the number field.
            if (actv_service_station_input.isFocused() && s.length() > 0 && !isQueryKey ) {
                new Handler().post(new Runnable() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void run() {
                        searchName(s.toString());
                    }
                });
                img_delete.setVisibility(View.VISIBLE);
            } else if (actv_orderid_input.isFocused() && s.length() > 0 && actv_orderid_input.getText().toString().trim().length() > 0) {
                img_add_delete.setVisibility(View.VISIBLE);
            }
            if (actv_service_station_input.isFocused() && actv_service_station_input.getText().toString().trim().length() > 0 && isQueryKey) {
                actv_service_station_input.clearFocus();
                actv_orderid_input.requestFocus();
            }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An emptied station field clears the dropdown, the visible list and the snapshot, turns
        // searching back on, and hides the clear and re-pick controls. An emptied number field
        // only hides its clear icon.
        if (editable==null||ZXBusUtil.isEmptyOrNullString(editable.toString())){
            if (actv_service_station_input.isFocused()){
                clearListInfo();
                isQueryKey=false;
                img_delete.setVisibility(View.GONE);
                tv_input_show.setVisibility(View.GONE);
            }else if (actv_orderid_input.isFocused()){
                img_add_delete.setVisibility(View.GONE);
            }
        }
    }
    private void clearListInfo() {
        // Does nothing until the dropdown has been built. After that it empties the dropdown,
        // hides it, unselects its row, and empties both the snapshot and the visible list; the
        // station entries are left as they are.
        if (serviceStationAdapter == null) {
            return;
        }
        serviceStationAdapter.getlist().clear();
        serviceStationAdapter.notifyDataSetChanged();
        re_info.setVisibility(View.GONE);
        serviceStationAdapter.currentIndex = -1;
        if (initOrderListModels == null) {
            initOrderListModels = new ArrayList<>();
        }
        initOrderListModels.clear();
        orderListModel.clear();
        showOrderAdapter();
    }
    /**
     * 查询服务站列表
     */
    private void serviceKeyQuery() {
        // Requests every station for the orgId stored in preferences, using an empty keyword.
        FindByAdcodeAndKeyWordInput input = new FindByAdcodeAndKeyWordInput();
        input.setOrgId(SharePreferencesUtils.getString("orgId"));
        input.setKeyWord("");
        input.setCallback(new ModulesCallback<FindByAdcodeAndKeyWordCBBean>(FindByAdcodeAndKeyWordCBBean.class) {
            @Override
            public void onSuccess(FindByAdcodeAndKeyWordCBBean findByAdcodeAndKeyWordCBBean) {
                switch (findByAdcodeAndKeyWordCBBean.getRc()) {
                    case 0:
                        // Entries without an org name are removed, with i stepped back after each
                        // removal; the remaining entries are appended to mCityNames.
                        for (int i = 0; i < findByAdcodeAndKeyWordCBBean.getData().size(); i++) {
                            if (CommonUtils.isEmptyOrNullString(findByAdcodeAndKeyWordCBBean.getData().get(i).getOrgName())) {
                                findByAdcodeAndKeyWordCBBean.getData().remove(i);
                                i--;
                            }
                        }
                        if (mCityNames == null) {
                            mCityNames = new ArrayList<>();
                        }
                        mCityNames.addAll(findByAdcodeAndKeyWordCBBean.getData());
                        dismissCommmonLoading();
                        break;
                    default:
                        dismissCommmonLoading();
                        CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this,
                                findByAdcodeAndKeyWordCBBean.getRmsg(), Toast.LENGTH_SHORT, false, null);
                        break;
                }
            }

            @Override
            public void onError(int i, String s) {
                dismissCommmonLoading();
                showErrorMessage(i);
            }
        });
        App.getInstance().Scheduler("smallLogistics", "findByAdcodeAndKeyWord", input);
    }

    //通过服务站关键字搜索查询服务站
    public void searchName(String keyword) {
        // Matches the keyword as a case-insensitive substring of each org name; for example,
        // keyword "east" matches "North East Hub". The copy keeps the order of mCityNames, so
        // index i names the same entry in both lists. Matches get setShow(true) and go into the
        // dropdown; the others get setShow(false). With no stations loaded, nothing is shown.
        List<FindByAdcodeAndKeyWordCBBean.DataBean> mShowCityNames = new ArrayList<>();
        List<FindByAdcodeAndKeyWordCBBean.DataBean> mBuitCityNames = new ArrayList<>();
        mBuitCityNames.addAll(mCityNames);
        if (mCityNames != null && mCityNames.size() > 0) {
            for (int i = 0; i < mBuitCityNames.size(); i++) {
                boolean isNameEqual = mBuitCityNames.get(i).getOrgName().toLowerCase().contains(keyword.toLowerCase());
                if (isNameEqual) {
                    mCityNames.get(i).setShow(true);
                    mShowCityNames.add(mCityNames.get(i));
                } else {
                    mCityNames.get(i).setShow(false);
                }
            }
            showServiceStationList(mShowCityNames);
        }
    }

    //展示服务站adapter
    private void showServiceStationList(List<FindByAdcodeAndKeyWordCBBean.DataBean> list) {
        // The dropdown is inflated into re_info the first time. Later calls only reset its
        // selection and replace its rows.
        if (serviceStationAdapter == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_search_info_list, null);
            listView = (ListView) view.findViewById(R.id.dalog_search_info_list_lv_content);
            View view_tranTranslucent = view.findViewById(R.id.dalog_search_info_list_view_translucent);
            tv_null = (TextView) view.findViewById(R.id.dalog_search_info_list_tv_null);
            // Consumes touches on the empty-result text so they do not reach the views beneath it.
            tv_null.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            // Tapping the dimmed backdrop empties the station field; afterTextChanged then clears
            // the dropdown and the list.
            view_tranTranslucent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isQueryKey = false;
                    actv_service_station_input.setText("");
                }
            });
            serviceStationAdapter = new ServiceStationAdapter(list, ExpressDownActivity.this);
            listView.setAdapter(serviceStationAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Before switching, the visible list is stored into the previous station's
                    // entry, so its numbers come back when that station is chosen again.
                    if (selectModels != null) {
                        for (ServiceStation serviceStationModel : serviceStationModels) {
                            if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                                    serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                                if (serviceStationModel.getOrderList() == null) {
                                    serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                                }
                                serviceStationModel.getOrderList().clear();
                                serviceStationModel.getOrderList().addAll(orderListModel);
                            }
                        }
                    }
                    // The flag is raised so that the station name written by selectServiceStation
                    // does not restart the search.
                    isQueryKey = true;
                    serviceStationAdapter.currentIndex = i;
                    serviceStationAdapter.notifyDataSetChanged();
                    selectServiceStation(serviceStationAdapter.getItem(i));
                    actv_service_station_input.clearFocus();
                    actv_orderid_input.requestFocus();
                    tv_input_show.setVisibility(View.VISIBLE);
                }
            });
            re_info.addView(view);
        } else {
            serviceStationAdapter.currentIndex = -1;
            serviceStationAdapter.setCount(list);
        }
        // With matches, the list is shown; with none, the empty-result text is shown instead. The
        // panel is visible in both cases.
        if (list.size() > 0) {
            tv_null.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            re_info.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
            tv_null.setVisibility(View.VISIBLE);
            re_info.setVisibility(View.VISIBLE);
        }
    }

    //选择服务站
    private synchronized void selectServiceStation(final FindByAdcodeAndKeyWordCBBean.DataBean dataBean) {
        selectModels = dataBean;
        if (serviceStationModels == null) {
            serviceStationModels = new ArrayList<>();
        }
        boolean isClear = false;
        for (ServiceStation serviceStationModel : serviceStationModels) {
            if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                    serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                isClear = true;
                if (initOrderListModels == null) {
                    initOrderListModels = new ArrayList<>();
                }
                if (serviceStationModel.getOrderList() == null) {
                    serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                }
                initOrderListModels.clear();
                initOrderListModels.addAll(serviceStationModel.getOrderList());
                if (orderListModel == null) {
                    orderListModel = new ArrayList<>();
                }
                orderListModel.clear();
                orderListModel.addAll(serviceStationModel.getOrderList());
                showOrderAdapter();
            }
        }
        if (!isClear) {
            ServiceStation serviceStationModel = new ServiceStation();
            serviceStationModel.setOrgid(selectModels.getId());
            serviceStationModel.setName(selectModels.getOrgName());
            serviceStationModel.setUserId(App.getInstance().getUserId_2());
            serviceStationModel.setUserPhone(App.getInstance().getUserName());
            serviceStationModels.add(serviceStationModel);
            orderListModel.clear();
            showOrderAdapter();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                actv_service_station_input.setText(dataBean.getOrgName());
                if (serviceStationAdapter == null) {
                    return;
                } else {
                    serviceStationAdapter.getlist().clear();
                    serviceStationAdapter.notifyDataSetChanged();
                    re_info.setVisibility(View.GONE);
                    serviceStationAdapter.currentIndex = -1;
                    isQueryKey = false;
                }
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the picker's 8008 result, reading the chosen station from the
        // "selectServiceStationModel" extra. When the station has an org name, the field shows it,
        // the number field is emptied, and the matching entry's saved orders fill both the
        // snapshot and the visible list. isQueryKey stays set for 1000 ms so the written name
        // starts no search. A null data only clears isQueryKey.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 8008) {
                dismissCommmonLoading();
                isQueryKey = true;
                selectModels = (FindByAdcodeAndKeyWordCBBean.DataBean) data.getSerializableExtra("selectServiceStationModel");
                if (!CommonUtils.isEmptyOrNullString(selectModels.getOrgName())) {
                    actv_service_station_input.setText(selectModels.getOrgName());
                    actv_orderid_input.setText("");
                    img_delete.setVisibility(View.VISIBLE);
                    if (orderListModel == null) {
                        orderListModel = new ArrayList<>();
                    }
                    if (initOrderListModels == null) {
                        initOrderListModels = new ArrayList<>();
                    }
                    initOrderListModels.clear();
                    orderListModel.clear();
                    if (serviceStationModels == null) {
                        serviceStationModels = new ArrayList<>();
                    }
                    for (ServiceStation serviceStation : serviceStationModels) {
                        if (serviceStation.getOrderList() != null) {
                            if (serviceStation.getOrgid().equals(selectModels.getId()) &&
                                    serviceStation.getUserId().equals(App.getInstance().getUserId_2())) {
                                initOrderListModels.addAll(serviceStation.getOrderList());
                                orderListModel.addAll(serviceStation.getOrderList());
                            }
                        }
                    }
                    showOrderAdapter();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isQueryKey = false;
                    }
                }, 1000);
                tv_input_show.setVisibility(View.VISIBLE);
            }
        } else {
            isQueryKey = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key-down, the back key runs the same unsaved-change check as the return button. The
        // method returns false, so the key is reported as not consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    comparedInitOrderAndOrder();
                }
                break;

            default:
                break;
        }
        return false;
    }

    //重复运单号弹出框
    private void showRepeatOrderIdDialog(SpannableStringBuilder string, final boolean isRqcode) {
        // Shows a notice with one button. When isRqcode is true the scanner was paused for this
        // number, so both cancelling the dialog and pressing its button restart decoding.
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(ExpressDownActivity.this);
        dialogSchoolBusCommon.setCancelable(true);
        if (isRqcode) {
            dialogSchoolBusCommon.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    startDeCode();
                }
            });
        }
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog(string);
        dialogSchoolBusCommon.setLookText("知道了");
        dialogSchoolBusCommon.setLookTextColor(getResources().getColor(R.color.c_green_2A8CFC));
        dialogSchoolBusCommon.setSingleGreenButtonVisibility();
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
            @Override
            public void onClickLookDialog() {
                if (isRqcode){
                    startDeCode();
                }
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
        });
    }
    private void showDeleteDialog(final int type, SpannableStringBuilder string, final int poseition) {
        // Shows a yes/no dialog. Only the confirm button acts, passing the type and position on to
        // saveOrderInfo; the other button just closes the dialog.
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(ExpressDownActivity.this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog(string);
        dialogSchoolBusCommon.setLookTextColor(getResources().getColor(R.color.c_green_2A8CFC));
        dialogSchoolBusCommon.setCancelText("否");
        dialogSchoolBusCommon.setLookText("是");
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

            @Override
            public void onClickLookDialog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
                saveOrderInfo(type,poseition);
            }
        });
    }
    private void showSaveDialog(final int type, SpannableStringBuilder string,final int poseition) {
        // Same as showDeleteDialog but with cancel and confirm labels. It is used for the
        // unsaved-change prompts of types 0, 1, 3, 4 and 5.
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(ExpressDownActivity.this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog(string);
        dialogSchoolBusCommon.setLookTextColor(getResources().getColor(R.color.c_green_2A8CFC));
        dialogSchoolBusCommon.setCancelText("取消");
        dialogSchoolBusCommon.setLookText("确定");
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

            @Override
            public void onClickLookDialog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
                saveOrderInfo(type,poseition);
            }
        });
    }

    private void saveOrderInfo(int  type, int position) {
        // Carries out a confirmed dialog according to type: 0 stores the visible list and opens
        // the picker; 1 stores all drafts and closes; 2 deletes the row at position; 3 stores the
        // list and clears the station; 4 stores the list and reopens the station field for typing;
        // 5 closes without saving. Only type 2 uses position.
        boolean isPresence = false;
        switch (type) {
            case 0:
                // Type 0: the visible list replaces the station's entry, and the server's
                // duplicate flags are dropped before the picker opens.
                for (ServiceStation serviceStationModel : serviceStationModels) {
                    if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                            serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                        if (serviceStationModel.getOrderList() == null) {
                            serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                        }
                        if (orderListModel == null) {
                            orderListModel = new ArrayList<>();
                        }
                        serviceStationModel.getOrderList().clear();
                        serviceStationModel.getOrderList().addAll(orderListModel);
                    }
                }
                repeatOrder.clear();
                showOrderAdapter();
                isQueryKey = true;
                startActivityForResult(new Intent(ExpressDownActivity.this, SelectServiceStationActivity.class), 8008);
                break;
            case 1:
                // Type 1 leaves the screen. Visible rows move into the station's entry with their
                // flags cleared, an entry is added if none matched, the visible list is emptied,
                // and every entry is written to ExpressDownOrderManger before the screen finishes.
                if (selectModels == null) {
                    ExpressDownActivity.this.finish();
                }
                if (serviceStationModels.size() == 0) {
                    ServiceStation serviceStationModel = new ServiceStation();
                    serviceStationModel.setOrgid(selectModels.getId());
                    serviceStationModel.setName(selectModels.getOrgName());
                    serviceStationModel.setUserId(App.getInstance().getUserId_2());
                    serviceStationModel.setUserPhone(App.getInstance().getUserName());
                    serviceStationModel.setOrderList(orderListModel);
                    serviceStationModels.add(serviceStationModel);
                    isPresence = true;
                }
                for (ServiceStation serviceStationModel : serviceStationModels) {
                    if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                            serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                        isPresence = true;
                    }
                }
                for (ServiceStation serviceStationModel : serviceStationModels) {
                    if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                            serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                        if (serviceStationModel.getOrderList() == null) {
                            serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                        }
                        serviceStationModel.getOrderList().clear();
                        allOrderSetAbnormal();
                        serviceStationModel.getOrderList().addAll(orderListModel);
                        orderListModel.clear();
                    }
                }
                if (!isPresence) {
                    ServiceStation serviceStationModelA = new ServiceStation();
                    serviceStationModelA.setOrgid(selectModels.getId());
                    serviceStationModelA.setName(selectModels.getOrgName());
                    serviceStationModelA.setUserId(App.getInstance().getUserId_2());
                    serviceStationModelA.setUserPhone(App.getInstance().getUserName());
                    serviceStationModels.add(serviceStationModelA);
                }
                orderListModel.clear();
                ExpressDownOrderModel model = new ExpressDownOrderModel();
                model.setServiceStation(serviceStationModels);
                ExpressDownOrderManger.getInstance().setAllServerStation(model);
                ExpressDownActivity.this.finish();
                break;
            case 2:
                // Type 2 removes the row, drops its number from repeatOrder and saves. It then
                // re-marks the remaining flagged rows, because the save cleared their flags.
                orderListModel.remove(position);
                deleteRepeatList();
                immediateSaveOrder();
                for (String orderNo :repeatOrder ) {
                    for (ServiceStation.OrderList orderListModel1 : orderListModel) {
                        if (orderNo.equals(orderListModel1.getOrderId())) {
                            orderListModel1.setAbnormal(true);
                        }
                    }
                }
                addServiceStationShipNoAdapter.setCount(orderListModel);
                CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this,"已删除",Toast.LENGTH_SHORT,true,null);
                but_number.setText("已添加" + orderListModel.size() + "件");
                break;
            case 3:
                // Type 3 empties the number field, stores the list, clears the station and lists,
                // and puts focus on the station field.
                actv_orderid_input.setText("");
                saveOrderListAndClearShowOrder();
                actv_service_station_input.requestFocus();
                tv_input_show.setVisibility(View.GONE);
                break;
            case 4:
                // Type 4 empties and focuses the station field for a new search, after the visible
                // list is stored into the station's entry. The selection, the visible list and the
                // snapshot are cleared next, and isQueryKey is cleared now and again on a posted
                // runnable.
                tv_input_show.setVisibility(View.GONE);
                actv_service_station_input.setText("");
                actv_service_station_input.requestFocus();
                img_delete.setVisibility(View.VISIBLE);
                isQueryKey=false;
                if (selectModels!=null){
                    for (ServiceStation serviceStationModel : serviceStationModels) {
                        if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                                serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                            if (serviceStationModel.getOrderList() == null) {
                                serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                            }
                            if (orderListModel == null) {
                                orderListModel = new ArrayList<>();
                            }
                            serviceStationModel.getOrderList().clear();
                            allOrderSetAbnormal();
                            serviceStationModel.getOrderList().addAll(orderListModel);
                        }
                    }
                }
                if (intentType == 1) {
                    ExpressDownOrderModel model1 = new ExpressDownOrderModel();
                    model1.setServiceStation(serviceStationModels);
                    ExpressDownOrderManger.getInstance().setAllServerStation(model1);
                }
                if (selectModels != null) {
                    // selectModels is dropped only once the order adapter exists.
                    if (addServiceStationShipNoAdapter != null) {
                        selectModels = null;
                    }
                }
                if (orderListModel != null && orderListModel.size() > 0) {
                    orderListModel.clear();
                    showOrderAdapter();
                }
                if (initOrderListModels != null && initOrderListModels.size() > 0) {
                  initOrderListModels.clear();
                }
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        isQueryKey = false;
                    }
                });
                break;
            case 5:
                ExpressDownActivity.this.finish();
                break;
                default:
                    break;
        }

    }
    /**
     * 全部设为非异常单号
     */
    private void allOrderSetAbnormal() {
        // Clears the abnormal flag on every visible row.
        for (int i = 0; i < orderListModel.size(); i++) {
            orderListModel.get(i).setAbnormal(false);
        }
    }

    /**
     * 保存快递信息
     */
    private void saveOrderListModel() {
        // Stores the visible list, with flags cleared, into the current station's entry and, in
        // mode 1, persists all entries. It does not clear anything on screen.
        isQueryKey = false;
        if (selectModels != null) {
            for (ServiceStation serviceStationModel : serviceStationModels) {
                if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                        serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                    if (serviceStationModel.getOrderList() == null) {
                        serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                    }
                    if (orderListModel == null) {
                        orderListModel = new ArrayList<>();
                    }
                    serviceStationModel.getOrderList().clear();
                    allOrderSetAbnormal();
                    serviceStationModel.getOrderList().addAll(orderListModel);
                }
            }
        }
        if (intentType == 1) {
            ExpressDownOrderModel model = new ExpressDownOrderModel();
            model.setServiceStation(serviceStationModels);
            ExpressDownOrderManger.getInstance().setAllServerStation(model);
        }
    }

    private void saveOrderListAndClearShowOrder() {
        // Does the same store and persist as saveOrderListModel, then calls clearShowOrder to
        // reset the station selection and the lists.
        tv_input_show.setVisibility(View.GONE);
        isQueryKey = false;
        if (selectModels != null) {
            for (ServiceStation serviceStationModel : serviceStationModels) {
                if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                        serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                    if (serviceStationModel.getOrderList() == null) {
                        serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                    }
                    if (orderListModel == null) {
                        orderListModel = new ArrayList<>();
                    }
                    serviceStationModel.getOrderList().clear();
                    allOrderSetAbnormal();
                    serviceStationModel.getOrderList().addAll(orderListModel);
                }
            }
        }
        if (intentType == 1) {
            ExpressDownOrderModel model = new ExpressDownOrderModel();
            model.setServiceStation(serviceStationModels);
            ExpressDownOrderManger.getInstance().setAllServerStation(model);
        }
        clearShowOrder();
    }

    private void clearShowOrder() {
        // Drops the selection only once the order adapter exists, empties the visible list and the
        // snapshot, hides the clear icon and empties the station field. isQueryKey is cleared
        // again after 1000 ms.
        if (selectModels != null) {
            if (addServiceStationShipNoAdapter != null) {
                selectModels = null;
            }
        }
        if (orderListModel != null && orderListModel.size() > 0) {
            orderListModel.clear();
            showOrderAdapter();
        }
        if (initOrderListModels != null && initOrderListModels.size() > 0) {
            initOrderListModels.clear();
        }
        img_delete.setVisibility(View.GONE);
        actv_service_station_input.setText("");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isQueryKey = false;
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera manager and the scanner views are rebuilt on every resume. handler and
        // lastResult are reset so that initCamera creates a new decode handler.
        cameraWindowManager = new CameraWindowManager(getApplication());
        sfv_scanner = (SurfaceView) getView(R.id.express_down_sfv_scanner);
        vw_scanner = (ViewfinderViewWindow) getView(R.id.express_down_vw_scanner);
        vw_scanner.setCameraWindowManager(cameraWindowManager);
        handler = null;
        lastResult = null;
        SurfaceHolder surfaceHolder = sfv_scanner.getHolder();
        // If the surface survived, the camera opens now. Otherwise the reused callback opens it
        // when the surface is created and marks it absent when it is destroyed.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            if (surfaceCallback == null) {
            surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (!hasSurface) {
                        hasSurface = true;
                        initCamera(holder);
                    }

                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    hasSurface = false;

                }
            };
            }
            surfaceHolder.addCallback(surfaceCallback);
            // SURFACE_TYPE_PUSH_BUFFERS is a deprecated setting that newer Android versions
            // ignore.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        beepManager.updatePrefs();
        ambientLightManager.start(cameraWindowManager);
        inactivityTimer.onResume();
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onPause() {
        // Decoding is stopped before the camera driver is closed. The surface callback is removed
        // only when no surface exists.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop(); //关闭了摄像头环境光亮监听
        beepManager.close(); //关闭了警报
        cameraWindowManager.closeDriver();
        if (!hasSurface) {
            sfv_scanner.getHolder().removeCallback(surfaceCallback);
        }
        super.onPause();
    }
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Throws if the holder is null; if the camera is already open, a second call only logs a
        // warning. If opening the driver or creating the handler throws an IOException or
        // RuntimeException, the camera error dialog is shown, and both of its dismiss paths go to
        // a FinishListener for this screen.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraWindowManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraWindowManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new CaptureActivityHandler(ExpressDownActivity.this, decodeFormats,
                        decodeHints, characterSet, cameraWindowManager);
            }
            decodeOrStoreSavedBitmap(null, null);
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }
    /**
     * Public accessors for the viewfinder, the camera manager and the decode handler; the handler
     * is null while the camera is closed.
     */
    public ViewfinderViewWindow getViewfinderView() {
        return vw_scanner;
    }

    public CameraWindowManager getCameraWindowManager() {
        return cameraWindowManager;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        vw_scanner.drawViewfinder();
    }

    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) { //处理解码之后的返回结果，这里没用barcode参数
        // Beeps and records activity, then checks the read text as a waybill number; blank text
        // only restarts the preview. The preview stays stopped until checkItemNoRepeat or one of
        // its dialogs calls startDeCode.
        lastResult = result;  //拿到扫描结果
        stopDeCode();
        String text = lastResult.getText();
        if (!CommonUtils.isEmptyOrNullString(text)) {
            checkItemNoRepeat(text);

        } else {
            startDeCode();
        }
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is logged and then passed on to initCamera, which throws
        // IllegalStateException.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Any change to the surface marks it as absent.
        hasSurface = false;
    }

    private void decodeOrStoreSavedBitmap(Bitmap bitmap, Result result) {
        //bitmap用不到
        if (handler == null) {
            // Without a handler, the result is only stored. With one, a new result replaces the
            // stored one, any stored result is sent as decode_succeeded, and the slot is emptied.
            // initCamera passes nulls, so only a result stored earlier can be sent.
            savedResultToShow = result;
        } else {
            if (result != null) {
                savedResultToShow = result;
            }
            if (savedResultToShow != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, savedResultToShow);
                handler.sendMessage(message);
            }
            savedResultToShow = null;
        }
    }
    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    public void checkItemNoRepeat(String orderNo) {
        // Scanner version of the add button, with the same checks, except that each exit path
        // restarts decoding. No station shows a toast and restarts; local duplicates use dialogs
        // that restart when closed; the remote reply restarts on both success and error. Its
        // in-list duplicate span ends 13 characters before the end, exactly the fixed tail, so
        // only the number is coloured.
        if (selectModels == null || CommonUtils.isEmptyOrNullString(selectModels.getId())) {
            startDeCode();
            CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, "请选择收件服务站", Toast.LENGTH_SHORT,
                    false, null);
        } else {
            boolean isPresence = false;
            if (serviceStationModels.size() == 0) {
                ServiceStation serviceStationModel = new ServiceStation();
                serviceStationModel.setOrgid(selectModels.getId());
                serviceStationModel.setName(selectModels.getOrgName());
                serviceStationModel.setUserId(App.getInstance().getUserId_2());
                serviceStationModel.setUserPhone(App.getInstance().getUserName());
                serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                serviceStationModels.add(serviceStationModel);
                isPresence = true;
            }
                for (ServiceStation.OrderList orderListModel1 : orderListModel) {
                    boolean isOrderNoEqual = orderListModel1.getOrderId().equals(orderNo);
                    if (isOrderNoEqual) {
                        dismissCommmonLoading();
                        String order = orderNo + "\n运单已存在，请勿重复录入";
                        showRepeatOrderIdDialog(getSpannableStr(order,0,order.length()-13),true);
                        return;
                    }
                }
            for (ServiceStation serviceStationModel : serviceStationModels) {
                if (serviceStationModel.getOrgid().equals(selectModels.getId()) &&
                        serviceStationModel.getUserId().equals(App.getInstance().getUserId_2())) {
                    isPresence = true;
                }
                if (serviceStationModel.getOrderList() == null && serviceStationModel.getOrderList() == null) {
                    serviceStationModel.setOrderList(new ArrayList<ServiceStation.OrderList>());
                }
                if (intentType == 1) {
                    for (int i = 0; i < serviceStationModel.getOrderList().size(); i++) {
                        boolean isOrderExit = serviceStationModel.getOrderList().get(i).getOrderId().equals(orderNo)
                                && !serviceStationModel.getOrgid().equals(selectModels.getId()) && serviceStationModel.getUserId().equals(App.getInstance().getUserId_2());
                        if (isOrderExit) {
                            String orderNo1 = "运单" + orderNo + "已存在于";
                            String s = serviceStationModel.getName() + ",请勿重复录入";
                            showRepeatOrderIdDialog(getSpannableStr(orderNo1, 2,orderNo1.length() - 4, s, 0, s.length() - 7),true);
                            return;
                        }
                    }
                }
            }
            showCommmonLoading(ExpressDownActivity.this);
            NewCheckItemNoRepeatInput input = new NewCheckItemNoRepeatInput();
            input.setItemNo(orderNo);
            boolean finalIsPresence = isPresence;
            input.setCallback(new ModulesCallback<NewCheckItemNoRepeatCBBean>(NewCheckItemNoRepeatCBBean.class) {
                @Override
                public void onSuccess(NewCheckItemNoRepeatCBBean newCheckItemNoRepeatCBBean) {
                    if (newCheckItemNoRepeatCBBean.getRc() != 0) {
                        CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, newCheckItemNoRepeatCBBean.getRmsg(), Toast.LENGTH_SHORT, false, null);
                    } else {
                        if (!finalIsPresence) {
                            ServiceStation serviceStationModel = new ServiceStation();
                            serviceStationModel.setOrgid(selectModels.getId());
                            serviceStationModel.setName(selectModels.getOrgName());
                            serviceStationModel.setUserId(App.getInstance().getUserId_2());
                            serviceStationModel.setUserPhone(App.getInstance().getUserName());
                            serviceStationModels.add(serviceStationModel);
                        }
                        ServiceStation.OrderList ordeList = new ServiceStation.OrderList();
                        ordeList.setOrderId(orderNo);
                        orderListModel.add(0, ordeList);
                        immediateSaveOrder();
                        showOrderAdapter();
                        CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, "添加成功", Toast.LENGTH_SHORT, true, null);
                    }
                    dismissCommmonLoading();
                    startDeCode();
                }

                @Override
                public void onError(int i, String s) {
                    startDeCode();
                    dismissCommmonLoading();
                    showErrorMessage(i);
                }
            });
            App.getInstance().Scheduler("smallLogistics", "newCheckItemNoRepeat", input);
        }
    }

    private void showErrorMessage(int errorCode) {
        // Code -10003 gets its own message; -10004 and all other codes share one message.
        switch (errorCode) {
            case -10004:
                CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, "网络不稳定，请重试", Toast.LENGTH_SHORT, false, null);
                break;
            case -10003:
                CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, "无网络，请检查网络设置", Toast.LENGTH_SHORT, false, null);
                break;
            default:
                CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownActivity.this, "网络不稳定，请重试", Toast.LENGTH_SHORT, false, null);
                break;

        }
    }

    private void stopDeCode() {
        // Records activity for the inactivity timer and plays the beep and vibration. Restarting
        // the preview is left to startDeCode.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
    }

    private void startDeCode() {
        // Resumes the inactivity timer, resets the decode formats and character set, and asks the
        // handler to restart the preview after 2000 ms, which gives the user two seconds before
        // the next read.
        inactivityTimer.onResume();
        decodeFormats = null;
        characterSet = null;
        restartPreviewAfterDelay(2000);
    }

    //重新启动预览后经过了指定的延迟毫秒。
    public void restartPreviewAfterDelay(long delayMS) {
        // Sends restart_preview after delayMS; when there is no handler, nothing happens.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public SpannableStringBuilder getSpannableStr(String overs, int start, int end) {
        // Colours the range [start, end) of overs, with end exclusive; passing -1 for either index
        // returns plain text. For example, ("12345\nabc", 0, 5) colours the five digits.
        if (start != -1 && end != -1) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(overs.toString());
            ForegroundColorSpan overspan = new ForegroundColorSpan(getResources().getColor(R.color.c_green_2A8CFC));
            spannableString.setSpan(overspan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            return new SpannableStringBuilder(overs.toString());
        }

    }
    public SpannableStringBuilder getSpannableStr(String overs, int start, int end, String date, int start1, int end1) {
            // Colours one range in each of the two strings and returns them joined, with the
            // second string appended after the first.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(overs.toString());
            ForegroundColorSpan overspan = new ForegroundColorSpan(getResources().getColor(R.color.c_green_2A8CFC));
            spannableString.setSpan(overspan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(date.toString());
            ForegroundColorSpan overspan1 = new ForegroundColorSpan(getResources().getColor(R.color.c_green_2A8CFC));
            spannableString1.setSpan(overspan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString.append(spannableString1);
    }
}
