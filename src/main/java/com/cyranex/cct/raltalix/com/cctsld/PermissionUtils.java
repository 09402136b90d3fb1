/*
 * Checks and requests Android runtime permissions for location, storage and camera, and shows a
 * dialog that sends the user to the app's settings page. One shared instance keeps the most recent
 * OnBooleanListener, so each new request replaces the previous callback. A system prompt's answer
 * goes to the activity's onRequestPermissionsResult, not to the listener. The listener is called
 * directly only when location is already granted, or when the read-storage rationale should be
 * shown. goSettingIntent builds a styled message and opens the app details settings page, falling
 * back to general settings.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.CustomDialog;

/**
 * 判断是否有定位权限  写入读取权限
 */
public class PermissionUtils {
    private CustomDialog builderDialog;
    /**
     * Set by permissionRequests and rwPermissionRequests, and overwritten on each call.
     */
    private OnBooleanListener onPermissionListener;
    private static PermissionUtils pInstance;

    public static PermissionUtils getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (pInstance == null) {
            synchronized (PermissionUtils.class) {
                if (pInstance == null)
                    pInstance = new PermissionUtils();
            }
        }
        return pInstance;
    }

    private PermissionUtils() {
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    public boolean isGPSOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks the "gps" provider only, so a device with only network location enabled returns
        // false.
        return locationManager.isProviderEnabled("gps");
    }


    public void isLocationPermission(Activity activity, OnBooleanListener onPermissionListener) {
        // When a prompt is shown, the result arrives with request code 1 in the activity; the
        // listener fires here only if the permission is already granted.
        permissionRequests(activity, "android.permission.ACCESS_FINE_LOCATION", onPermissionListener);
    }

    /**
     * 设置内部关键字风格
     *
     * @param keywords 关键字
     * @param color    颜色
     * @param type     字型
     */
    private SpannableString setKeywordsStyle(String keywords, int color, int type) {
        // A null keyword gives an empty, unstyled string, so appending it adds nothing.
        if (keywords == null)
            return new SpannableString("");
        SpannableString spanString = new SpannableString(keywords);

        // The spans cover 0 to length, exclusive at both ends. For example, the settings line (two
        // spaces plus twelve characters) is styled from 0 to 14, and text inserted at either edge
        // stays unstyled.
        spanString.setSpan(new ForegroundColorSpan(color), 0, keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体颜色
        spanString.setSpan(new StyleSpan(type), 0, keywords.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * 申请动态权限
     */
    private void permissionRequests(Activity activity, String permission, OnBooleanListener onPermissionListener) {
        this.onPermissionListener = onPermissionListener;
        if (ContextCompat.checkSelfPermission(activity, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            // Uses request code 1, the same code the storage requests below use.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        } else {
            // Already granted: the listener runs at once with true and no prompt appears.
            this.onPermissionListener.onClick(true);
        }
    }


    /**
     * 判断是否有写入检测权限
     */
    public void isGranRW(final Activity activity) {
        // isGrantExternalRW itself requests read and write storage when write is missing; the
        // answer comes to the activity's onRequestPermissionsResult.
        if (isGrantExternalRW(activity)) {
            // Reached only when isGrantExternalRW returned true, meaning write permission is held
            // or the device is below M.
            rwPermissionRequests(activity, "android.permission.WRITE_EXTERNAL_STORAGE", new OnBooleanListener() {
                @Override
                public void onClick(boolean isClick) {
                    if (isClick) {
                        if (!isGrantExternalRW(activity)) {
                            goSettingIntent(activity);
                        }
                    } else {
                        goSettingIntent(activity);  //申请失败，需要用户去设置界面开启权限
                    }
                }
            });
        }
    }

    public boolean isGrantExternalRW(Activity activity) {
        // Below M, permissions are granted at install, so it returns true without checking.
        // Otherwise a missing write permission triggers a request for both read and write, and it
        // returns false before the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return false;
        }
        return true;
    }

    /**
     * 申请读写动态权限
     */
    private void rwPermissionRequests(Activity activity, String permission, OnBooleanListener onPermissionListener) {
        this.onPermissionListener = onPermissionListener;
        if (ContextCompat.checkSelfPermission(activity, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            // The rationale check is made on READ_EXTERNAL_STORAGE whatever permission was passed.
            // When it is true, the listener gets true instead of a new request. If the permission
            // is already held, nothing is called.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    "android.permission.READ_EXTERNAL_STORAGE")) {
                this.onPermissionListener.onClick(true);
            } else {
                //申请权限，字符串数组内是一个或多个要申请的权限，1是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
            }
        }
    }

    /**
     * 弹框提示用户跳转到设置
     *
     */
    public void goSettingIntent(Activity activity) {
        // When the activity lacks window focus, for example while another window is on top of it,
        // no dialog is shown.
        if (!activity.hasWindowFocus()) {
            return;
        }

        SpannableStringBuilder spanString = new SpannableStringBuilder();

        spanString.append("为了给您提供更好的服务，请您执行以下操作：");
        spanString.append("\n\n");

        // The keyword line follows two newlines and is styled black and bold by setKeywordsStyle.
        spanString.append(setKeywordsStyle("  在权限管理中打开存储权限", Color.BLACK, Typeface.BOLD));

        new CustomDialog.Builder(activity)
                .setTitle("通村村提醒您")
                .setMessage(spanString)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //跳入权限界面
                        Intent intent = new Intent();
                        // Needed so the settings screen can start as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Below M the intent has no action or data, so it matches no activity and
                        // the catch below opens the general settings screen instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                        }
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            //抛出没有找到 intent的异常，那么就跳入设置
                            intent.setAction("android.settings.SETTINGS");
                            // A failure of the fallback is ignored too; the dialog is dismissed
                            // either way.
                            try {
                                activity.startActivity(intent);
                            } catch (Exception ex) {
                            }
                        }
                        // 关闭 弹框
                        dialogInterface.dismiss();
                    }
                })
                .creates().show();
    }

    /**
     * Receives true when the permission is already held, or in the read-storage rationale case.
     */
    public interface OnBooleanListener {
        void onClick(boolean isClick);
    }

    /**
     * 当请求码为TAKE_PHOTO_PERMISSION的时候判断权限有没有赋予，没有就去赋予权限
     * activity  当前操作的类
     */
    public static final int TAKE_PHOTO_PERMISSION = 112;

    public static void checkAndRequestPermissionAbove23(Activity activity) {
        // If the camera permission is already granted, this does nothing and reports nothing back.
        if (ContextCompat.checkSelfPermission(activity,
                "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            String temp[] = new String[1];
            temp[0] = "android.permission.CAMERA";
            ActivityCompat.requestPermissions(activity, temp, TAKE_PHOTO_PERMISSION);
        }
    }
}
