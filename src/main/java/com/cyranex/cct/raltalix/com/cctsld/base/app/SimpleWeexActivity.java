/*
 * Hosts a Weex page on top of the framework's MainActivity and ties it into app-wide bookkeeping.
 * onCreate checks storage permission, picks an instance key and adds the activity to
 * TccActivityManager. postRender registers that key with the rendered instance id, and onDestroy
 * removes both the activity and the registration. onStart and onStop switch the manager's
 * background flag, and onResume asks for offline push messages after a delay. Permission results
 * for request code 1 that are not all granted open a dialog that leads to the app's settings page.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dranonex.framework.activity.MainActivity;
import com.dranonex.framework.model.RouterModel;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PermissionUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;

public class SimpleWeexActivity extends MainActivity {
    private static final int PERMISSON_REQUESTCODE = 1;
    private String instanceKey;
    public static final String INSTANCE_KEY = "instance_key";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGranRW(SimpleWeexActivity.this);
        // postRender and onDestroy both use instanceKey as the PageInstanceManager key, so it must
        // be set here.
        instanceKey = getIntent().getStringExtra(INSTANCE_KEY);
        if (TextUtils.isEmpty(instanceKey)) {
            // When the instance_key extra is empty, the key becomes the url of the RouterModel
            // stored under ROUTERPARAMS, so that extra has to be present in this case.
            RouterModel routerModel = (RouterModel) getIntent().getSerializableExtra("ROUTERPARAMS");
            instanceKey = routerModel.url;
        }
        TccActivityManager.getInstance().pushOneActivity(this);
    }

    @Override
    protected void postRender() {
        super.postRender();
        // Pairs instanceKey with the current instance id; onDestroy unregisters the same pair, so
        // both calls must use the same key.
        ErosUtils.PageInstanceManager.getInstance().register(instanceKey, getWXSDkInstance().getInstanceId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume schedules a new query 2000 ms later, and nothing cancels it if the
        // activity pauses before then.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PushMessageModelDao.getInstance().queryOffLineMessage();
            }
        }, 2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TccActivityManager.setBackgroudMode(false);
    }

    /**
     * 实现Activity切入后台逻辑
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The background flag is set only when the utility returns true; onStart clears it again.
        boolean isAppOnForground = ZXBusUtil.isApplicationBroughtToBackground(this);
        if (isAppOnForground) {
            TccActivityManager.setBackgroudMode(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Both cleanups run before super.onDestroy, undoing the push made in onCreate and the
        // registration made in postRender.
        TccActivityManager.getInstance().popOneActivity(this);
        ErosUtils.PageInstanceManager.getInstance().unregister(instanceKey, getWXSDkInstance().getInstanceId());
        super.onDestroy();
    }

    public void isGranRW(final Activity activity) {
        // If the check fails, it has just requested the permission; a refusal shows the settings
        // dialog in onRequestPermissionsResult.
        if (PermissionUtils.getInstance().isGrantExternalRW(activity)) {
            // In the callback, a true result checks the grant again and opens settings if it is
            // still missing; a false result goes straight to settings.
            PermissionUtils.getInstance().rwPermissionRequests(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.OnBooleanListener() {
                @Override
                public void onClick(boolean result) {
                    if (result) {
                        if (!PermissionUtils.getInstance().isGrantExternalRW(activity)) {
                            PermissionUtils.getInstance().goSettingIntent(activity);
                        }
                    } else {
                        PermissionUtils.getInstance().goSettingIntent(activity);
                    }
                }
            });
        }
    }

    public void onClick(boolean isSuccess){

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For any denied result, the loop looks for the first storage or location permission and
        // shows a matching dialog. For example, with CAMERA and ACCESS_FINE_LOCATION denied, it
        // skips CAMERA and shows notifyMsg. A request that holds neither kind gets no dialog.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                for (String permission : permissions) {
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showMissingPermissionDialog("为了提供数据缓存服务,通村村向您申请存储权限");
                        break;
                    } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        showMissingPermissionDialog(getResources().getString(R.string.notifyMsg));
                        break;
                    }
                }
                onClick(false);
            }
        }
    }

    /**
     * An empty array returns true because the loop never runs; a single entry that is not granted
     * makes the result false.
     */
    protected boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void showMissingPermissionDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(msg);

        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        // The dialog cannot be cancelled, so its only button, which opens settings, is the only
        // way to close it.
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens the settings screen on this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
