/*
 * Shows Bluetooth printers in two lists, connected and not connected, and lets the user disconnect
 * or connect one. onCreate binds views, requests fine location permission, shows a scanning
 * indicator and hands control to a PrinterPrensenter, which pushes lists back through the
 * IPrinter_V callbacks. Each list's adapter is made on the first push and refreshed on later ones,
 * and tapping a row's status button routes to the presenter. When a connection succeeds, the
 * screen posts a PrintLogisticsTypeModel on the default EventBus, built from the printerType
 * extra, and closes.
 */
package com.raltalix.printer;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dranonex.framework.model.PrintLogisticsTypeModel;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.customview.StaticLoadingAnimation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrinterActivity extends AppCompatActivity implements View.OnClickListener, IPrinter_V {
    /**
     * Request code matched in onRequestPermissionsResult to pick out this screen's location
     * permission request.
     */
    private static final int MY_PERMISSION_REQUEST_CONSTANT = 10203;

    private ImageView img_return; // 返回
    private ListView lv_connected; // 已连接蓝牙列表
    private ListView lv_not_connected; // 未连接蓝牙设备
    private LinearLayout lin_loading; // 扫描加载动画
    private TextView tv_loading; // 扫描提示文字
    private LinearLayout lin_error; // 设备异常提示
    private PrinterListAdapter connectedAdapter; // 已连接列表
    private PrinterListAdapter notConnectedAdapter; // 未连接列表
    private IPrinter_P iPrinter_p; // P
    private StaticLoadingAnimation staticLoadingAnimation; // 加载动画
    private ImageView img_loading; // 加载动画
    private String printerType;
    private LinearLayout lin_item;

    public static final int PRINTER_ACTIVITY_CONNECT_BT = 10204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);
        // Views must be bound before showLoading and the presenter run, since both write to
        // tv_loading, lin_loading and the list views.
        initView();
        if(Build.VERSION.SDK_INT >= 6.0) {
            ActivityCompat.requestPermissions(PrinterActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_REQUEST_CONSTANT);
        }
        printerType = getIntent().getStringExtra("printerType");
        // Shown before the presenter starts, so scan callbacks find the indicator already up;
        // endOFScan later hides it.
        showLoading("正在扫描");
        // The presenter is built after the views exist because initConnectedList immediately calls
        // back into showNotConnectedList and showConnectedList.
        iPrinter_p=new PrinterPrensenter(this);
        iPrinter_p.initConnectedList();
    }

    private void initView() {
        img_return = (ImageView) findViewById(R.id.printer_img_return);
        img_return.setOnClickListener(this);

        lv_connected = (ListView) findViewById(R.id.printer_lv_connected);
        lv_not_connected = (ListView) findViewById(R.id.printer_lv_not_connected);
        lin_loading = (LinearLayout) findViewById(R.id.printer_lin_loading);
        tv_loading = (TextView) findViewById(R.id.printer_tv_loading);
        img_loading = (ImageView) findViewById(R.id.printer_img_loading);

        staticLoadingAnimation=new StaticLoadingAnimation(14);
        staticLoadingAnimation.setDuration(1400);
        // The spinning image starts here and keeps running until onClick or onDestroy clears it.
        img_loading.startAnimation(staticLoadingAnimation);

        lin_error = (LinearLayout) findViewById(R.id.printer_lin_error);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.printer_img_return) {
            finish();
            img_loading.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        img_loading.clearAnimation();
    }

    @Override
    public void showConnectedList(List<PrinterInfoModel> models) {
        // The adapter is built and attached on the first call only; later calls hand the new list
        // to setCount so the same ListView refreshes.
        if(connectedAdapter==null) {
            connectedAdapter = new PrinterListAdapter(models, PrinterActivity.this);
            lv_connected.setAdapter(connectedAdapter);
            connectedAdapter.setPrinterListener(new PrinterListAdapter.IPrinterList() {
                @Override
                public void onClickConnectedStatus(int position) {
                    // Looks the model up in the adapter's current list, so position must match the
                    // list last passed to setCount.
                    iPrinter_p.disconnectDevice(connectedAdapter.getlist().get(position));
                }

                @Override
                public void onClickPrinterItem(int position) {

                }
            });
        }else{
            connectedAdapter.setCount(models);
        }
    }

    @Override
    public void showNotConnectedList(List<PrinterInfoModel> models) {
        if(notConnectedAdapter==null) {
            notConnectedAdapter = new PrinterListAdapter(models, PrinterActivity.this);
            lv_not_connected.setAdapter(notConnectedAdapter);
            notConnectedAdapter.setPrinterListener(new PrinterListAdapter.IPrinterList() {
                @Override
                public void onClickConnectedStatus(int position) {
                    // Shows the connecting state first; it stays up until dissmissLoading runs or
                    // the screen finishes on success.
                    showLoading("正在连接...");
                    iPrinter_p.onConnectedDevice(notConnectedAdapter.getlist().get(position));

                }

                @Override
                public void onClickPrinterItem(int position) {

                }
            });
        }else{
            notConnectedAdapter.setCount(models);
        }
    }

    @Override
    public void showPrinterToast(String msg) {
        Toast.makeText(PrinterActivity.this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {
        tv_loading.setText(msg);
        // The same loading panel serves both scanning and connecting; only its text changes.
        lin_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dissmissLoading() {
        lin_loading.setVisibility(View.GONE);
    }

    @Override
    public void errorDevice(boolean isError) {
        if(isError){
            lin_error.setVisibility(View.VISIBLE);
        }else{
            lin_error.setVisibility(View.GONE);
        }
    }

    @Override
    public void connectedPrinterOk() {
        // Only the exact string "2" selects type 2; a missing, empty or other value posts type 1.
        // For example, extra "2" posts PrintLogisticsTypeModel(2), while extra "1" or no extra
        // posts 1.
        if(!TextUtils.isEmpty(printerType)&&printerType.equals("2")){
            EventBus.getDefault().post(new PrintLogisticsTypeModel(2));
        }else {
            EventBus.getDefault().post(new PrintLogisticsTypeModel(1));
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case MY_PERMISSION_REQUEST_CONSTANT:
                if(grantResults.length>0){
                    int resultCode=grantResults[0];
                }
                break;
        }
    }
    
}
