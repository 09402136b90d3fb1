/*
 * Builds the home screen fragment, which shows two grids of function tiles built from parallel
 * title and icon arrays and routes each tap by its grid position. A tap opens an ErosUtils module,
 * a native activity or a presenter query. HomePagePresenter is created in initData and answers
 * through the IHomePage methods here (openExpressDown, openFindJob, refreshFunctionList,
 * dissMissLoaingView). The fragment registers on EventBus while its view is created and
 * unregisters when the view is destroyed. Badge counts are refreshed on every resume and on every
 * posted queryWaitConfirmedNumModel event. Tile positions come from array order, so the switch
 * cases and the refreshFunctionList indexes depend on that order.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.MainWebViewActivity;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.RxPermissionsTool;
import com.cyranex.cct.raltalix.com.cctsld.activity.AplyJoinActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseFragment;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustomGridView;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.activity.ExpressDownActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.adapter.GridViewFunctionAdapter;
import com.cyranex.cct.raltalix.com.cctsld.main.adapter.GridViewLogisticsFunctionAdapter;
import com.cyranex.cct.raltalix.com.cctsld.main.interfaces.IHomePage;
import com.cyranex.cct.raltalix.com.cctsld.main.models.FunctionModel;
import com.cyranex.cct.raltalix.com.cctsld.main.models.queryWaitConfirmedNumModel;
import com.cyranex.cct.raltalix.com.cctsld.main.presenter.HomePagePresenter;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.OnMultiItemClickListener;
import com.cyranex.cct.raltalix.com.cctsld.scanner.activity.CaptureActivity;
import com.cyranex.cct.raltalix.com.cctsld.scanner.listener.OnRxScanerListener;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity.SchoolBusActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.StudentRechargeActivity;
import com.cyranex.cct.raltalix.com.cctsld.work.JobHuntingaActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import raltalix.beans.callbackbeans.smalllogistics.AcceptOrderScanCBBean;
import raltalix.beans.inputbeans.smalllogistics.AcceptOrderScanInput;

/**
 * Implements IHomePage so the presenter can drive navigation, badge updates and the loading
 * dialog, and implements View.OnClickListener for the hotline text.
 */
public class HomePageFragments extends TccBaseFragment implements View.OnClickListener, IHomePage {
    private View mView;
    private Context mContext;
    private ScrollView scview_content;
    private ImageView img_ad;
    private TextView tv_telephone;
    private TextView tv_name;
    private CustomGridView gv_travel_function;
    private CustomGridView gv_logistics_function;

    /**
     * Despite its name, initView binds this adapter to the logistics grid, and refreshFunctionList
     * pushes logistics badge changes through it with setCount.
     */
    private GridViewFunctionAdapter gridViewFravelFunctionAdapter;//物流功能
    private GridViewLogisticsFunctionAdapter gridViewLogisticsFunctionAdapter;//差旅功能
    private List<FunctionModel> functionLogisticsModels;//物流功能
    private List<FunctionModel> functionFravelModels;//差旅功能


    /**
     * The titles and images arrays are parallel: initView reads images by title index, so a
     * shorter image array would throw ArrayIndexOutOfBoundsException. Positions 0 to 5 are the
     * cases in openLogisticsFunctionIntent.
     */
    private String[] functionLogisticsTitles = {"快递下行", "寄件管理", "中转件", "待确认", "收件管理", "扫码收件"};
    private Integer[] functionLogisticsImages = {R.mipmap.img_express_down_icon, R.mipmap.img_shipping_management_icon,
            R.mipmap.img_transit_logistics_icon, R.mipmap.img_confirm_logistics_icon,
            R.mipmap.img_receiving_management_icon, R.mipmap.img_scan_code_receipt_icon,};

    /**
     * Seven entries, so positions 0 to 6 match the cases in openFravelFunctionIntent, and index 3
     * is the tile that refreshFunctionList updates for moduleType 18.
     */
    private String[] functionFravelTitles = {"呼叫班车", "包车", "定制班车", "包车物流", "学生充值", "找工作", "录入车辆"};
    private Integer[] functionFravelImages = {R.mipmap.img_regularbus_icon, R.mipmap.img_chartered_icon, R.mipmap.img_school_bus_icon,
            R.mipmap.img_charter_logistics_icon, R.mipmap.img_student_recharge_icon, R.mipmap.img_job_huntinga_icon, R.mipmap.img_entering_vehicle};
    /**
     * Created in initData. The fragment also reads and writes the presenter's public fields
     * jobHuntingaUrl, usableState and isQueryWebUrl directly.
     */
    private HomePagePresenter homePagePresenter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Holds the host activity for Toasts shown later from scan callbacks.
        mContext = getActivity();
        // initView runs first, so the model lists and adapters exist before the presenter can call
        // back into refreshFunctionList.
        initView();
        initData();
        return mView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void initView() {
        scview_content = (ScrollView) mView.findViewById(R.id.home_page_scview_content);
        img_ad = (ImageView) mView.findViewById(R.id.home_page_img_ad);
        tv_name = (TextView) mView.findViewById(R.id.home_page_tv_name);
        // Shows the value stored under the "orgname" preference key, which is the same key passed
        // as orgName to SchoolBusActivity.
        tv_name.setText(SharePreferencesUtils.getString("orgname"));

        gv_logistics_function = (CustomGridView) mView.findViewById(R.id.home_page_gv_logistics_function);
        functionLogisticsModels = new ArrayList<>();
        // Every model starts with a reddot of 0. Only refreshFunctionList changes a badge after
        // this point.
        for (int i = 0; i < functionLogisticsTitles.length; i++) {
            FunctionModel model = new FunctionModel();
            model.setFunctionName(functionLogisticsTitles[i]);
            model.setIconPath(functionLogisticsImages[i]);
            model.setReddot(0);
            functionLogisticsModels.add(model);
        }
        gridViewFravelFunctionAdapter = new GridViewFunctionAdapter(functionLogisticsModels, mContext);
        gv_logistics_function.setAdapter(gridViewFravelFunctionAdapter);
        // The position passed here is the index into functionLogisticsTitles, because the models
        // were added in array order.
        gv_logistics_function.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void onMultiClick(AdapterView<?> parent, View view, int position, long id) {
                openLogisticsFunctionIntent(position);
            }
        });


        gv_travel_function = (CustomGridView) mView.findViewById(R.id.home_page_gv_travel_function);
        functionFravelModels = new ArrayList<>();
        for (int i = 0; i < functionFravelTitles.length; i++) {
            FunctionModel model = new FunctionModel();
            model.setFunctionName(functionFravelTitles[i]);
            model.setIconPath(functionFravelImages[i]);
            model.setReddot(0);
            functionFravelModels.add(model);
        }
        gridViewLogisticsFunctionAdapter = new GridViewLogisticsFunctionAdapter(functionFravelModels, mContext);
        gv_travel_function.setAdapter(gridViewLogisticsFunctionAdapter);
        gv_travel_function.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void onMultiClick(AdapterView<?> parent, View view, int position, long id) {
                openFravelFunctionIntent(position);
            }
        });

        tv_telephone = (TextView) mView.findViewById(R.id.home_page_tv_telephone);
        tv_telephone.setOnClickListener(this);
        img_ad.requestFocus();//设置焦点到图片位置，否则scview_content容易默认机制滚动到某个item界面。
    }

    private void initData() {
        // Registration happens on each view creation and is paired with the unregister in
        // onDestroyView. EventBus throws if the same subscriber registers twice, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        homePagePresenter = new HomePagePresenter(this);
        // Starts the URL lookups at startup. Case 6 of openFravelFunctionIntent reads the
        // preference key "27" and repeats queryLogisticsWebUrl(27) when that value is empty.
        homePagePresenter.queryFindJobWebUrl(12);
        homePagePresenter.queryLogisticsWebUrl(27);
        homePagePresenter.queryLogisticsWebUrl(28);
        homePagePresenter.queryLogisticsWebUrl(29);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Passes null because the subscriber ignores its parameter. The call just triggers a new
        // count query each time the fragment becomes visible.
        queryWaitConfirmedNum(null);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here, not in onDestroy, to mirror the registration made from onCreateView. A
        // recreated view would otherwise register a second time.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1028. When no intent comes back, nothing is shown.
        if (requestCode == 1028) {
            if (data == null) {
                return;
            }
            final String result = data.getStringExtra("qrcode_result");
            // The raw result is toasted before the emptiness check, so an empty or null result
            // produces two toasts in a row.
            Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
            if (CommonUtils.isEmptyOrNullString(result)){
                Toast.makeText(getActivity(), "没有扫描到物件信息", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //表示订阅的方法在UI线程运行
    public void queryWaitConfirmedNum(queryWaitConfirmedNumModel queryWaitConfirmedNumModel) {
        // new Handler() binds to the calling thread's looper, which is the main thread for both
        // callers. queryMarkerNum therefore runs on a later turn of the message loop instead of
        // inside onResume or the event delivery.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                homePagePresenter.queryMarkerNum();
            }
        });

    }

    /**
     * 打开物流功能
     *
     * @param position
     */
    private void openLogisticsFunctionIntent(int position) {
        switch (position) {
            case 0://快递下行
                // The loading dialog stays up until the presenter calls dissMissLoaingView. A
                // successful query leads to openExpressDown.
                showCommmonLoading();
                homePagePresenter.queryExpressDown();
                break;
            case 1://寄件管理
                // Cases 1 to 4 pass the same session values from App.mInstance, with null as the
                // final argument.
                ErosUtils.toShippingManagementInstance(getContext(), App.mInstance.getAppId(), App.mInstance.getToken(),
                        App.mInstance.getUserId_2(), App.mInstance.getUserTypes(), null);
                break;
            case 2://中转件
                ErosUtils.toTransitLogisticsInstance(getContext(), App.mInstance.getAppId(), App.mInstance.getToken(),
                        App.mInstance.getUserId_2(), App.mInstance.getUserTypes(), null);
                break;
            case 3://待确认
                ErosUtils.toBeConfirmedInstance(getContext(), App.mInstance.getAppId(), App.mInstance.getToken(),
                        App.mInstance.getUserId_2(), App.mInstance.getUserTypes(), null);
                break;
            case 4://收件管理
                ErosUtils.toReceivingManagementInstance(getContext(), App.mInstance.getAppId(), App.mInstance.getToken(),
                        App.mInstance.getUserId_2(), App.mInstance.getUserTypes(), null);
                break;
            case 5://扫码收件
                // The scanner listener is set statically on CaptureActivity before the activity
                // starts. The scanned content is sent to acceptOrderScan, and then the reply's
                // getRmsg text or the error string is toasted. A failed scan does nothing.
                CaptureActivity.setScanerListener(new OnRxScanerListener() {
                    @Override
                    public void onSuccess(String type, String content) {
                        ((App) App.getInstance()).acceptOrderScan(new AcceptOrderScanInput(content, new ModulesCallback<AcceptOrderScanCBBean>(AcceptOrderScanCBBean.class) {
                            @Override
                            public void onSuccess(AcceptOrderScanCBBean response) {
                                Toast.makeText(mContext, response.getRmsg(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onError(int e, String s) {
                                Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
                            }
                        }));
                    }

                    @Override
                    public void onFail(String type, String message) {

                    }
                });
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Launches with captureType "2" through startActivity, so no result reaches
                // onActivityResult from this path. The listener above handles the outcome.
                intent.putExtra("captureType", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * 打开差旅功能
     */
    public void openFravelFunctionIntent(int position) {
        switch (position) {
            case 0://呼叫班车
                ErosUtils.toRegularBusInstance(getContext(), App.mInstance.getAppId(), App.mInstance.getToken(),
                        App.mInstance.getUserId_2(), App.mInstance.getUserTypes(), null);
                break;
            case 1://包车
                ErosUtils.toCharteredBus(getContext(), App.mInstance.getAppId(), App.mInstance.getToken(),
                        App.mInstance.getUserId_2(), App.mInstance.getUserTypes(), null);
                break;
            case 2://定制班车
                // The school bus screen opens only when the "isOpenSchoolBusBusiness" preference
                // is true. Otherwise a toast reports that the service is not enabled.
                boolean isOpenSchoolBusBusiness = SharePreferencesUtils.getBoolean("isOpenSchoolBusBusiness");
                if (isOpenSchoolBusBusiness) {
                    Intent intent = new Intent(mContext, SchoolBusActivity.class);
                    intent.putExtra("serviceStationName", SharePreferencesUtils.getString("realName"));
                    intent.putExtra("orgName", SharePreferencesUtils.getString("orgname"));
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "定制班车未开通", Toast.LENGTH_LONG).show();
                }
                break;
            case 3://包车物流
                ErosUtils.toCharteredLogisticsInstance(getContext(), App.mInstance.getAppId(), App.mInstance.getToken(),
                        App.mInstance.getUserId_2(), App.mInstance.getUserTypes(), null);
                break;
            case 4://学生充值
                startActivity(new Intent(getActivity(), StudentRechargeActivity.class));
                break;
            case 5://找工作
                openFindJob();
                break;
            case 6://录入车辆
                // When the stored base URL is empty, the lookup is repeated and the method returns
                // without opening anything, so the user has to tap again.
                String url_base = SharePreferencesUtils.getString("27");
                if (CommonUtils.isEmptyOrNullString(url_base)) {
                    homePagePresenter.queryLogisticsWebUrl(27);
                    return;
                }
                // For example, a base value B becomes B?app_userId= followed by the user id. The
                // parameter is appended with "?", which assumes the base has no query string.
                String url_entering_vehicle = url_base + "?app_userId=" + App.getInstance().getUserId_2();
                // Both storage and camera permissions must be granted. If either is missing, both
                // are requested and nothing opens, so a later tap after granting opens
                // AplyJoinActivity.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    RxPermissionsTool.with(getActivity()).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).addPermission(Manifest.permission.CAMERA).initPermission();
                } else {
                    Intent intent = new Intent(mContext, AplyJoinActivity.class);
                    intent.putExtra("url", url_entering_vehicle);
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_page_tv_telephone:
                // The only view registered with this listener is the telephone text, which opens
                // the dialer with a fixed hotline number.
                callHotline("4000000000");
                break;
        }
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phone 电话号码
     */
    private void callHotline(String phone) {
        // ACTION_DIAL needs no CALL_PHONE permission, because the dialer only pre-fills the
        // number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void openExpressDown() {
        Intent intent = new Intent(getActivity(), ExpressDownActivity.class);
        intent.putExtra("moduleType", 1);
        startActivity(intent);
    }

    /**
     * 打开找工作
     */
    @Override
    public void openFindJob() {
        // Opens only when the presenter holds a non-empty URL and usableState is exactly 1.
        // Otherwise it clears isQueryWebUrl and re-queries with 12, and a later tap retries the
        // open.
        if (!CommonUtils.isEmptyOrNullString(homePagePresenter.jobHuntingaUrl)  && homePagePresenter.usableState == 1 ) {
            Intent intent = new Intent(getActivity(), JobHuntingaActivity.class);
            intent.putExtra("jobHuntingaUrl", homePagePresenter.jobHuntingaUrl);
            startActivity(intent);
        } else {
            homePagePresenter.isQueryWebUrl = false;
            homePagePresenter.queryFindJobWebUrl(12);
        }
    }

    @Override
    public void refreshFunctionList(int moduleType, int reddot) {
        // Maps a module type to a tile: 14 to logistics index 3, 15 to index 1, 17 to index 2, and
        // 18 to travel index 3. For example, refreshFunctionList(15, 4) sets index 1 to a reddot
        // of 4. Unknown types change no model but still reach setCount.
        switch (moduleType) {
            case 14://待确认
                functionLogisticsModels.get(3).setReddot(reddot);
                break;
            case 15://寄件管理
                functionLogisticsModels.get(1).setReddot(reddot);
                break;
            case 17://中转件
                functionLogisticsModels.get(2).setReddot(reddot);
                break;
            case 18://包车物流
                functionFravelModels.get(3).setReddot(reddot);
                // Only the travel grid is redrawn with invalidateViews, because setCount below
                // goes to the logistics adapter alone.
                gv_travel_function.invalidateViews();
                break;
        }
        // Runs for every moduleType, so the logistics grid is refreshed even when only the travel
        // list changed.
        gridViewFravelFunctionAdapter.setCount(functionLogisticsModels);
    }

    @Override
    public void dissMissLoaingView() {
        // Called by the presenter to close the dialog that case 0 of openLogisticsFunctionIntent
        // opened.
        dismissCommmonLoading();
    }

    /**
     * 打开网页
     *
     * @param url
     */
    private void startMainActivity(String url) {
        // Passes the page address to MainWebViewActivity in the "url" extra.
        Intent intent = new Intent(getActivity(), MainWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

}
