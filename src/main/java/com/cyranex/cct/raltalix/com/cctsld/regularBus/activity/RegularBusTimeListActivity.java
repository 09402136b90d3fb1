/*
 * Shows a bus departure timetable web page for an area. initData sends a "busTable" request to the
 * "Hera" module, using the area code from CommonLocationManger. On rc 0 it sets the area label and
 * loads that area's timetable URL into the WebView; any other result shows the empty view. Tapping
 * the area label opens a list of areas, and the index it returns picks the URL to load. The
 * loading dialog opens at start and on each area choice, and closes when a page starts, when there
 * is no URL, on error, on cancel or on destroy.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

import raltalix.beans.callbackbeans.hera.BusTableCBBean;
import raltalix.beans.inputbeans.hera.BusTableInput;

import java.io.Serializable;

/**
 * 发车时刻表
 */

public class RegularBusTimeListActivity extends TccBaseActivity implements View.OnClickListener, EcLoadingDialog.AppsLoadingDialogListener{
    private TextView tv_city;
    /**
     * Starts as an empty bean and is replaced by the response only when rc is 0; onClick and
     * onActivityResult read its area list.
     */
    private BusTableCBBean busTimeStationModel;
    private ImageView view_return;
    private RegularBusEmptyView bustiem_EmptyView;
    private EcLoadingDialog loadingDialog;

    public WebView web_bus_time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_time_web);
        initView();
        initData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        view_return = (ImageView) findViewById(R.id.bustime_view_return);
        view_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web_bus_time = (WebView) findViewById(R.id.web_bus_time);
        tv_city = getView(R.id.bustime_tv_city);
        tv_city.setOnClickListener(this);
        bustiem_EmptyView=getView(R.id.bustiem_EmptyView);
        bustiem_EmptyView.setContentText("暂无时刻表");
        bustiem_EmptyView.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x300));
        bustiem_EmptyView.setVisibilityLookTeble(false);
        // Passing this as the listener routes dialog cancellation to onCancelLoadingDialog.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.bustime_tv_city){
            Intent intent = new Intent(this,RegularBusCitytListActity.class);
            // The area list is passed as a Serializable extra, so the list object must be
            // serializable at runtime.
            intent.putExtra("timeTableModel",(Serializable)busTimeStationModel.getRl());
            // The request code 2020 is checked again in onActivityResult to pick out this result.
            startActivityForResult(intent, 2020);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned intent is accepted, and a missing index falls
        // back to 0, the first area.
        if(requestCode == 2020&&data!=null){
            tv_city.setText(busTimeStationModel.getRl().get(data.getIntExtra("timeTableIndex",0)).getName());
            if((loadingDialog!=null)  && !loadingDialog.isShowing() ){
                loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
            }
            showWebView(""+busTimeStationModel.getRl().get(data.getIntExtra("timeTableIndex",0)).getBusTableTimeUrl());
        }

    }
    @Override
    public void onCancelLoadingDialog() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onCancelLoadingDialog();
    }
    /*
     *请求发车时刻表
     */
    private void initData() {
        busTimeStationModel=new BusTableCBBean();
        BusTableInput bean=new BusTableInput();
        // A missing area code is sent as an empty string rather than null.
        String adCode=CommonLocationManger.getIntance().getUserLocation().getAdCode();
        if(adCode==null){
            adCode="";
        }
        bean.setAdcode(adCode);
        bean.setCallBack(new ModulesCallback<BusTableCBBean>(BusTableCBBean.class) {
            @Override
            public void onSuccess(BusTableCBBean busTableCBBean) {
                // Only rc 0 loads the timetable. Other results close the loading dialog and show the empty view.
                if(busTableCBBean!=null&&busTableCBBean.getRc()==0){
                    busTimeStationModel=busTableCBBean;
                    // When the response has no area name, a placeholder prompting the user to
                    // choose an area is shown instead.
                    if(busTimeStationModel!=null&&!CommonUtils.isEmptyOrNullString(busTimeStationModel.getRm().getName())){
                        tv_city.setText(busTimeStationModel.getRm().getName());
                    }else{
                        tv_city.setText("选择区域");
                    }
                    //如果URL为空，显示空view
                    if(CommonUtils.isEmptyOrNullString(busTimeStationModel.getRm().getBusTableTimeUrl()+"")){
                        onCancelLoadingDialog();
                        web_bus_time.setVisibility(View.GONE);
                        bustiem_EmptyView.setVisibility(View.VISIBLE);
                    }else{
                        showWebView(busTimeStationModel.getRm().getBusTableTimeUrl()+"");
                    }
                }else{
                    onCancelLoadingDialog();
                    web_bus_time.setVisibility(View.GONE);
                    bustiem_EmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // On error the dialog is closed and a timeout toast is shown; the WebView and
                // empty view keep their current visibility.
                onCancelLoadingDialog();
                timedOut();
            }
        });
        App.getInstance().Scheduler("Hera", "busTable",bean);
    }

    /**
     *
     * @param url 显示Webiew ，如果url为空，显示空view，不为空显示Webiew
     */
    private void showWebView(String url) {
       // An empty URL shows the empty view and closes the dialog; a non-empty one shows the
       // WebView and leaves the dialog open until the page starts loading.
       if(CommonUtils.isEmptyOrNullString(url)){
            web_bus_time.setVisibility(View.GONE);
            bustiem_EmptyView.setVisibility(View.VISIBLE);
            onCancelLoadingDialog();
        }else{
            web_bus_time.setVisibility(View.VISIBLE);
            bustiem_EmptyView.setVisibility(View.GONE);
        }
        //启用JavaScript
        web_bus_time.getSettings().setJavaScriptEnabled(true);
      web_bus_time.loadUrl(url);
        // The client and the chrome client are set again on every call, so later navigation inside
        // the page goes through BusTimeWebViewClient.
        web_bus_time.setWebViewClient(new BusTimeWebViewClient());
        web_bus_time.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

    }
    /**
     * Shows the timeout text as a short toast.
     */
    private void timedOut() {
        CustonBaseToast.CustonBaseToast(this, getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT);
    }
    private class  BusTimeWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel links go to the dialer as an ACTION_DIAL intent, mailto and geo links open as an
            // ACTION_VIEW intent; every other URL
            // loads in the same view. Returning true means the WebView does no loading of its own.
            if (url != null && (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))) {
                Intent intent = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
                web_bus_time.getContext().startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The dialog closes when the page starts loading, not when it finishes.
            onCancelLoadingDialog();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view,String url) {
            super.onPageFinished(view,url);
        }

    }
}
