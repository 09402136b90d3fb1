/*
 * Hosts a Weex page as a dimmed overlay screen and tracks it in the app's activity stack and page
 * registry. onCreate checks storage access, takes the page key from the intent and pushes the
 * activity onto TccActivityManager. postRender registers that key against the Weex instance id,
 * and onDestroy undoes both. onStart and onStop keep the app's background flag current. Permission
 * results flow from onRequestPermissionsResult either to a settings dialog or to onClick(boolean),
 * which sends the user to app settings when GPS is off.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.dranonex.framework.activity.MainActivity;
import com.dranonex.framework.manager.impl.GlobalEventManager;
import com.dranonex.framework.model.RouterModel;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PermissionUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;

public class WriteJouryOrderActivity extends MainActivity implements IWXRenderListener {
    /**
     * Key under which the rendered page is registered and later unregistered.
     */
    private String instanceKey;

    public static final String INSTANCE_KEY = "instance_key";
    private static final int PERMISSON_REQUESTCODE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGranRW(this);
        instanceKey = getIntent().getStringExtra(INSTANCE_KEY);
        // Falls back to the router parameters' url. If neither extra is present the cast yields
        // null and reading url throws.
        if (TextUtils.isEmpty(instanceKey)) {
            instanceKey = ((RouterModel)getIntent().getSerializableExtra("ROUTERPARAMS")).url;
        }

        // Paired with popOneActivity in onDestroy.
        TccActivityManager.getInstance().pushOneActivity(this);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        View contentView = null;

        // An analyzer delegate may wrap the view; when it returns null the raw Weex view is used.
        if (mWxAnalyzerDelegate != null) {
            contentView = mWxAnalyzerDelegate.onWeexViewCreated(mWXInstance, view);
        }
        if (contentView == null) {
            contentView = view;
        }
        // Adding a view that already has a parent throws IllegalStateException, so the view is
        // added only when it has none.
        if (contentView != null && contentView.getParent() == null) {
            mContainer.addView(contentView);
        }
            // Colors the page's first child black at half opacity, which gives the dimmed
            // backdrop.
            if (contentView instanceof RenderContainer) {
                RenderContainer container = (RenderContainer) contentView;
                if (container.getChildCount() > 0) {
                    container.getChildAt(0).setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                    container.getChildAt(0).setAlpha(0.5f);
                }
            }
        mContainer.requestLayout();
        // Tells the global event manager that the page is about to appear, with this screen's
        // router type.
        GlobalEventManager.onViewWillAppear(mWXInstance, mRouterType);
    }

    @Override
    protected void postRender() {
        super.postRender();
        // Maps instanceKey to the current Weex instance id; onDestroy removes the same pair.
        ErosUtils.PageInstanceManager.getInstance().register(instanceKey,getWXSDkInstance().getInstanceId());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TccActivityManager.setBackgroudMode(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is set only when ZXBusUtil reports the app in the background; onStart clears it
        // again.
        if (ZXBusUtil.isApplicationBroughtToBackground(this)) {
            TccActivityManager.setBackgroudMode(true);
        }
    }
    @Override
    protected void onDestroy() {

        TccActivityManager.getInstance().popOneActivity(this);
        ErosUtils.PageInstanceManager.getInstance().unregister(instanceKey,getWXSDkInstance().getInstanceId());
        super.onDestroy();
    }

    public void isGranRW(final Activity activity){
        boolean isGrantExternal = PermissionUtils.getInstance().isGrantExternalRW(activity);
        // When missing, the permission has just been requested; a refusal shows the settings
        // dialog in onRequestPermissionsResult.
        if (isGrantExternal){
            PermissionUtils.getInstance().rwPermissionRequests(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE,new PermissionUtils.OnBooleanListener() {
                @Override
                public void onClick(boolean value) {
                    // Whether the request succeeded or was refused, the user is sent to settings
                    // unless the permission is now held.
                    if (value) {
                        if (!PermissionUtils.getInstance().isGrantExternalRW(activity)){
                            PermissionUtils.getInstance().goSettingIntent(activity);
                        }
                    } else {
                        PermissionUtils.getInstance().goSettingIntent(activity);
                    }
                }
            });
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled here.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                // Shows one dialog for the first storage or location permission in the list, then
                // stops looking.
                for (String str : permissions) {
                    if (str.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showMissingPermissionDialog("为了提供数据缓存服务,通村村向您申请存储权限");
                        break;
                    }else  if (str.equals(Manifest.permission.ACCESS_FINE_LOCATION)||str.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        //提示为无法获取精准的定位信息权限
                        showMissingPermissionDialog(getResources().getString(R.string.notifyMsg));
                        break;
                    }
                }
                // false makes onClick do nothing; when all are granted, the flow goes to
                // onClick(true), which checks GPS itself.
                onClick(false);
            } else {
                if (PermissionUtils.getInstance().isGPSOpen(this)) {
                    onClick(true);
                } else {
                    onClick(true);
                }
            }
        }
    }
    /** 检测是否说有的权限都已经授权 */
    protected boolean verifyPermissions(int[] grantResults) {
        // An empty result array, as after a cancelled request, passes as granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /** 显示缺失权限提示 */
    protected void showMissingPermissionDialog(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                this, 5);
        builder.setTitle(com.cyranex.cct.raltalix.com.cctsld.R.string.notifyTitle);
        builder.setMessage(msg);
        builder.setPositiveButton(com.cyranex.cct.raltalix.com.cctsld.R.string.setting,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        // Not cancelable, so the dialog closes only through its one button, which opens settings.
        builder.setCancelable(false);
        builder.show();
    }



    public void onClick(boolean result) {
        // 定位可用但GPS未开启时跳转到应用详情设置
        if (result && !PermissionUtils.getInstance().isGPSOpen(this)) {
            PermissionUtils.getInstance().goAppDetailSettingIntent(this);
        }

    }

    /** 启动应用的设置 */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme points the details screen at this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        this.startActivity(intent);
    }


}
