/*
 * Checks runtime permissions and GPS state for an activity, requests whatever is missing, and
 * shows dialogs that send the user to system settings. A single lazily created instance holds one
 * listener field. The location and storage request paths overwrite that field and call it only
 * when no system prompt is needed. Answers to a system prompt go to the activity's own
 * onRequestPermissionsResult, not to this class. The three dialog methods share one pattern: skip
 * if the window lacks focus, build a message ending in one bold black line, and on the button try
 * a specific settings screen before falling back to general settings.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.Manifest;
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
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXTextUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.CustomDialog;

public class PermissionUtils {

    /**
     * Request code used only by the camera request in checkAndRequestPermissionAbove23; every
     * other request here uses 1, so the activity's result callback can tell the camera answer
     * apart by this value.
     */
    public static final int TAKE_PHOTO_PERMISSION = 0X70;

    private static PermissionUtils pInstance;
    private PermissionUtils() {
    }

    /**
     * The lock is taken only while the field is still null, and the second null check inside it
     * stops two threads that both passed the first check from each creating an instance.
     */
    public static PermissionUtils getInstance() {
        if (pInstance == null) {
            synchronized (PermissionUtils.class) {
                if (pInstance == null) {
                    pInstance = new PermissionUtils();
                }
            }
        }
        return pInstance;
    }

    /**
     * 判断GPS是否打开
     *
     * @return true 表示开启
     */
    public boolean isGPSOpen(Context context) {
        // Only the GPS provider is checked, so a device with network location on but GPS off still
        // yields false.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            return true;
        }

        return false;
    }

    /**
     * Shared by permissionRequests and rwPermissionRequests; each call replaces the previous
     * listener, so only the latest caller's listener is held.
     */
    private OnBooleanListener onPermissionListener;

    /**
     * Within this class it is only ever called with true: by permissionRequests when the grant
     * already exists, and by rwPermissionRequests when a rationale should be shown.
     */
    public interface OnBooleanListener {
        void onClick(boolean isPermission);
    }

    /**
     * 判断位置权限，未授权时申请权限
     */
    public void isLocationPermission(final Activity activity,
                                     OnBooleanListener onPermission) {
        // Only fine location is requested; coarse location is never asked for separately.
        permissionRequests(activity, Manifest.permission.ACCESS_FINE_LOCATION,
                onPermission);
    }
    private CustomDialog builderDialog;

     /**
     * 在字符串中关键字设置显示样式
     *
     * @param keywords 需要设置的关键词
     */
    private SpannableString setKeywordsStyle(String keywords,
                                             int color, int style) {
        // The color and style cover the whole string, not a keyword inside it: "  在权限管理中打开存储权限"
        // becomes entirely black and bold. A null input gives an empty spannable instead of
        // throwing.
        if (keywords == null) {
            return new SpannableString("");
        }
        SpannableString sp = new SpannableString(keywords);
        sp.setSpan(new ForegroundColorSpan(color), 0, keywords.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(style), 0, keywords.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Button opens the system location-source screen so the user can switch GPS on; the natural
     * partner of isGPSOpen returning false.
     */
    public void goAppDetailSettingIntent(final Activity activity) {

        // A call made while the activity's window lacks focus is dropped, not queued, so no dialog
        // appears.
        if (activity.hasWindowFocus()==false){
            return;
        }

        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("为了给您提供更精准的实时服务，请您执行以下操作：");
        content.append("\n\n");
        content.append(ZXTextUtils.setKeywordsStyle("  在设置中打开GPS", Color.BLACK, Typeface.BOLD));

        new CustomDialog.Builder(activity).setTitle("通村村服务站提醒您")
                .setMessage(content)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If no activity handles the location-source screen, the same intent is
                        // retried with the general settings action. A second failure is swallowed,
                        // and the dialog closes either way.
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            intent.setAction(Settings.ACTION_SETTINGS);
                            try {
                                activity.startActivity(intent);
                            } catch (Exception ignored) {
                            }
                        }
                        dialog.dismiss();
                    }
                }).creates().show();
    }

    /**
     * Leads to this app's details page, where the location permission can be switched on.
     */
    public void goAppDetailLocationIntent(final Activity activity) {
        if (activity.hasWindowFocus()==false){//半透明对话框
            return;
        }

        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("为了给您提供更精准的实时服务，请您执行以下操作：");
        content.append("\n\n");
        content.append(ZXTextUtils.setKeywordsStyle("  在设置中打开应用的位置权限", Color.BLACK, Typeface.BOLD));

        new CustomDialog.Builder(activity).setTitle("通村村服务站提醒您")
                .setMessage(content)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The action and the package URI are set only from API 23 on; below that,
                        // the first start attempt carries neither.
                        if (Build.VERSION.SDK_INT >= 23) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        }
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            intent.setAction(Settings.ACTION_SETTINGS);
                            try {
                                activity.startActivity(intent);
                            } catch (Exception ignored) {
                            }
                        }
                        dialog.dismiss();
                    }
                }).creates().show();
    }

    /**
     * Stores the listener first, then either asks the system with request code 1 or, if the grant
     * already exists, calls the listener with true at once.
     */
    private void permissionRequests(Activity activity, String permission,
                                    OnBooleanListener onPermission) {
        this.onPermissionListener = onPermission;
        if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            // 尚未授权，申请权限
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        } else {
            // 已经授权
            this.onPermissionListener.onClick(true);
        }
    }

    /**
     * 判断存储读写权限，无权限时申请（拒绝后由 onRequestPermissionsResult 提示去设置）
     */
    public void isGranRW(final Activity activity) {
        // isGrantExternalRW also fires a read+write request when it returns false; the answer comes
        // to the activity's onRequestPermissionsResult.
        if (isGrantExternalRW(activity)) {
            rwPermissionRequests(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new OnBooleanListener() {
                        @Override
                        public void onClick(boolean isPermissionTrue) {
                            // On true the write check is run again, and goSettingIntent opens only
                            // if that check still fails; a failing recheck also fires a new
                            // read+write request.
                            if (isPermissionTrue) {
                                if (!isGrantExternalRW(activity)) {
                                    goSettingIntent(activity);
                                }
                            } else {
                                goSettingIntent(activity);
                            }
                        }
                    });
        }
    }

    /**
     * Below API 23 this returns true without checking anything. From 23 on, a missing write grant
     * starts a combined read+write request with code 1 and returns false, so calling it has a side
     * effect even when used only as a test.
     */
    public boolean isGrantExternalRW(Activity activity) {

        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            return false;
        }

        return true;
    }

    /**
     * Does nothing when the permission is already granted. Otherwise, if the system says a
     * rationale should be shown for read storage, the listener hears true instead of seeing a new
     * prompt; if not, the single permission is requested with code 1.
     */
    public void rwPermissionRequests(Activity activity, String permission,
                                     OnBooleanListener onPermission) {
        this.onPermissionListener = onPermission;
        if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            // 尚未授权，申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {

                // 用户曾拒绝过该权限
                this.onPermissionListener.onClick(true);

            } else {
                // 申请权限
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);

            }

        }
    }

    /**
     * Same settings-dialog flow as goAppDetailLocationIntent, but the message names the storage
     * permission and is styled with this class's own setKeywordsStyle.
     */
    public void goSettingIntent(final Activity activity) {

        if (activity.hasWindowFocus()==false){//半透明对话框
            return;
        }
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("为了给您提供更好的服务，请您执行以下操作：");
        content.append("\n\n");
        content.append(setKeywordsStyle("  在权限管理中打开存储权限", Color.BLACK, Typeface.BOLD));

        new CustomDialog.Builder(activity).setTitle("通村村服务站提醒您")
                .setMessage(content)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= 23) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        }
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            intent.setAction(Settings.ACTION_SETTINGS);
                            try {
                                activity.startActivity(intent);
                            } catch (Exception ignored) {
                            }
                        }
                        dialog.dismiss();
                    }
                }).creates().show();
    }
    /**
     * Static and independent of the singleton and its listener; it asks for the camera with
     * TAKE_PHOTO_PERMISSION and does nothing when the grant already exists.
     */
    public static void checkAndRequestPermissionAbove23(Activity cxt) {
        //判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(cxt, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //如果没有授予该权限，就去申请
            ActivityCompat.requestPermissions(cxt, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION);
        }
    }

}
