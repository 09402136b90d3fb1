/*
 * Fetches the current organisation's recommend info from the poseidon service, shows it on the
 * view, and downloads two QR images in background threads. queryUserQRCode stores the returned
 * data in userInfo and starts one thread per non-empty image URL, and downloadQrCode fills qrCode
 * and shareQrCode as each download succeeds. saveQrCode and getShareUrlQrCode depend on that state
 * and call queryUserQRCode again when it is still missing, so callers should query first.
 * updataUserCode sends a new address and only reports the server's message back.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IMyQRCodePresenter_P;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IMyQRCodePresenter_V;

import raltalix.beans.callbackbeans.poseidon.userqrcode.FindRecommendInfoCBBean;
import raltalix.beans.callbackbeans.poseidon.userqrcode.UpdateRecommendInfoCBBean;
import raltalix.beans.inputbeans.poseidon.userqrcode.FindRecommendInfoInput;
import raltalix.beans.inputbeans.poseidon.userqrcode.UpdateRecommendInfoInput;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 功能： 二维码操作
 */
public class MyQRCodePresenter implements IMyQRCodePresenter_P {


    private IMyQRCodePresenter_V iMyQRCodePresenter_v;              //将数据返回View
    /**
     * Set from a successful query; getShareUrlQrCode reads the share URL from it.
     */
    private FindRecommendInfoCBBean.DataBean userInfo;    //用户信息
    /**
     * Written by the download of the qrCode image, right after that image is shown.
     */
    private Bitmap qrCode;
    /**
     * Written by a download thread; saveQrCode treats null as not yet loaded, and
     * getShareBitmapQrCode returns whatever it holds, null included.
     */
    private Bitmap shareQrCode;

    /**
     * The view receives every result for the presenter's whole lifetime.
     */
    public MyQRCodePresenter(IMyQRCodePresenter_V iMyQRCodePresenter_v) {
        this.iMyQRCodePresenter_v = iMyQRCodePresenter_v;
    }


    /**
     * 查找用户二维码和用户信息数据
     */

    @Override
    public void queryUserQRCode() {

        // The superior id comes from the stored orgId preference, and the callback must be set on
        // the input before the input is passed to the scheduler at the end of this method.
        final FindRecommendInfoInput input = new FindRecommendInfoInput();
        input.setSuperiorId(SharePreferencesUtils.getString("orgId"));
        input.setCallback(new ModulesCallback<FindRecommendInfoCBBean>(FindRecommendInfoCBBean.class) {
            @Override
            public void onSuccess(final FindRecommendInfoCBBean body) {
                // Only rc 0 counts as success; any other code shows the server's rmsg. A
                // successful response with null data changes nothing and shows nothing.
                if (body.getRc() == 0) {
                    if (body.getData() !=null) {
                        // Kept so getShareUrlQrCode can return the share URL later.
                        userInfo = body.getData();
                        // Masks characters 3 to 6 of the phone, e.g. 12345678901 becomes
                        // 123****8901. StringBuffer.replace clamps the end to the length, so 12345
                        // becomes 123****, and a phone under three characters throws.
                        String phone = "" + new StringBuffer(body.getData().getRecommendUserPhone()).replace(3, 7, "****");
                        // The organisation name is read from the stored orgname preference, not
                        // from the response.
                        iMyQRCodePresenter_v.showUserQRcodeInfo(SharePreferencesUtils.getString("orgname"),
                                phone, userAddreSplice(body.getData().getProvinceName(),
                                        body.getData().getCityName(), body.getData().getCountyName(),
                                        body.getData().getTownName(), body.getData().getVillagesName()));
                        // Each non-empty URL gets its own thread because the download blocks on
                        // the network; every call to this method starts new threads.
                        if (!CommonUtils.isEmptyOrNullString(body.getData().getRecommendQrUrl())) {

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadQrCode(body.getData().getRecommendQrUrl(), "qrCode");                                  //开启线程获取图片
                                }
                            }).start();
                        }
                        if (!CommonUtils.isEmptyOrNullString(body.getData().getRecommendShareUrl())) {

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadQrCode(body.getData().getRecommendShareUrl(), "shareQrCode");            //开启线程获取图片
                                }
                            }).start();
                        }
                    }
                } else {
                    iMyQRCodePresenter_v.showToast(body.getRmsg());
                }
            }

            @Override
            public void onError(int statusCode, String msg) {
                // Status -10004 and any unlisted code are both shown as a timeout, and only -10003
                // maps to no network. The progress bar is dismissed after the error in every case.
                switch (statusCode) {
                    case -10004:
                        iMyQRCodePresenter_v.onConnectedError(Enumeration.connectedErrorType.OUT_TIME);     //连接超时
                        break;
                    case -10003:
                        iMyQRCodePresenter_v.onConnectedError(Enumeration.connectedErrorType.NO_NETWORK);   //没有网络
                        break;
                    default:
                        iMyQRCodePresenter_v.onConnectedError(Enumeration.connectedErrorType.OUT_TIME);     //连接超时
                        break;
                }
                iMyQRCodePresenter_v.onProgressBarDismiss();
            }
        });
        // Dispatches the request to the findRecommendInfo handler of the poseidon module; results
        // come back through the callback set above.
        App.getInstance().Scheduler("poseidon", "findRecommendInfo", input);

    }

    /**
     * 用户的地址
     *
     * @param provinceName 省
     * @param cityName     市
     * @param countryName  县
     * @param townName     镇
     * @param villageName  村
     * @return 拼接后的地址
     */
    private String userAddreSplice(String provinceName, String cityName, String countryName, String townName, String villageName) {

        // Joins the parts with no separators. A null or empty province starts the string as empty,
        // and each later part is appended only when non-empty, e.g. P, null, C, empty, V gives
        // PCV.
        if (CommonUtils.isEmptyOrNullString(provinceName)) {
            provinceName = "";
        }
        if (!CommonUtils.isEmptyOrNullString(cityName)) {
            provinceName = provinceName + cityName;
        }
        if (!CommonUtils.isEmptyOrNullString(countryName)) {
            provinceName = provinceName + countryName;
        }
        if (!CommonUtils.isEmptyOrNullString(townName)) {
            provinceName = provinceName + townName;
        }
        if (!CommonUtils.isEmptyOrNullString(villageName)) {
            provinceName = provinceName + villageName;
        }
        return provinceName;
    }

    /**
     * 保存图片到系统相册
     */
    @Override
    public void saveQrCode(Context context) {

        // The share bitmap is set only by a finished download. If it is still null, the data is
        // queried again, the user is asked to retry, and nothing is written.
        if (shareQrCode==null){
            queryUserQRCode();
            iMyQRCodePresenter_v.showToast("网络不稳定，请重试");
            return;
        }
        // Saves under a TccQrCode folder at the external storage root; mkdir creates only that one
        // folder level.
        String storePath = Environment.getExternalStorageDirectory()
                + File.separator + "TccQrCode";  //sd卡上的保存目录
        File directory = new File(storePath);
        if (!directory.exists()) {                   //目录不存在的情况下，创建目录。
            directory.mkdir();
        }
        // The same file name is used on every save, and the output stream truncates it, so each
        // save replaces the previous image.
        File appDir = new File(directory, "TccQrCode.png");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(appDir);             //创建输出流
            shareQrCode.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing shows a failure toast and returns before the gallery
            // steps; the finally block still closes the stream.
            iMyQRCodePresenter_v.showToast("保存失败");
            return;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Registers the saved file with the media store so it appears in the gallery; a
            // missing file is only logged, and the success toast still follows.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    appDir.getAbsolutePath(), "TccQrCode.png", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        iMyQRCodePresenter_v.showToast("已保存到系统相册");
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(appDir)));        // 通知图库更新
    }


    /**
     * 用户重新设置自己的网点地址
     *
     * @param provinceId    省id
     * @param cityId        市id
     * @param countId       县id
     * @param townId        镇id
     * @param villageId     村庄id
     * @param villagesName  村庄名称
     * @param townName      镇名称
     * @param countyName    县名称
     * @param provinceName  省名称
     * @param cityName      市名称
     */
    @Override
    public void updataUserCode(String provinceId, String provinceName, String cityId
            , String cityName, String countId, String countyName, String townId
            , String townName,String villageId,String villagesName) {

        // All ten id and name values are sent as given, with no checks before sending.
        UpdateRecommendInfoInput input = new UpdateRecommendInfoInput();
        input.setCityId(cityId);                //市Id
        input.setCityName(cityName);            //市name
        input.setCountyId(countId);            //县Id
        input.setCountyName(countyName);       //县name
        input.setProvinceId(provinceId);       //省Id
        input.setProvinceName(provinceName);   //省name
        input.setTownId(townId);               //镇Id
        input.setTownName(townName);            //镇name
        input.setVillageId(villageId);         //村或是基层ID
        input.setVillagesName(villagesName);   //村或是基层name
        input.setCallback(new ModulesCallback<UpdateRecommendInfoCBBean>(UpdateRecommendInfoCBBean.class) {
            @Override
            public void onSuccess(UpdateRecommendInfoCBBean updateRecommendInfoCBBean) {
                // Shows the server message whatever its result code; userInfo and the displayed
                // address are not refreshed here.
                iMyQRCodePresenter_v.showToast(updateRecommendInfoCBBean.getRmsg());
            }

            @Override
            public void onError(int statusCode, String msg) {
                // Any failure, whatever its status code, is shown as the timed_out string
                // resource.
                iMyQRCodePresenter_v.showToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        // Routed to the updateRecommendInfo handler of the poseidon module.
        App.getInstance().Scheduler("poseidon", "updateRecommendInfo", input);

    }

    /**
     * 返回分享的网页地址
     *
     * @return 分享地址,没有时返回空字符串
     */
    @Override
    public String getShareUrlQrCode() {
        // Before the first successful query userInfo is null, so an empty DataBean is created to
        // give the URL check below an object to read.
        if (userInfo == null) {
            userInfo = new FindRecommendInfoCBBean.DataBean();
        }

        // An empty URL means no usable data yet: the user is asked to retry, a new query starts,
        // and the caller gets an empty string.
        if (CommonUtils.isEmptyOrNullString(userInfo.getRecommendShareUrl())) {
            iMyQRCodePresenter_v.showToast("网络不稳定，请重试");
            queryUserQRCode();
            return "";
        }
        return userInfo.getRecommendShareUrl();
    }

    /**
     * 返回二维码图片
     *
     * @return 分享用的二维码图片
     */
    @Override
    public Bitmap getShareBitmapQrCode() {
        // Null until the share image download has finished.
        return shareQrCode;
    }


    /**
     * 获取网络图片
     */
    private synchronized void downloadQrCode(String qrcodeUrl, String qrcodeType) {
        // The method is synchronized on the presenter, so the threads started by one query
        // download one at a time. The image is fetched with a POST that sends no body.
        HttpURLConnection conn = null;
        try {
            URL url = new URL(qrcodeUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(false);
            // Both the connect and the read timeouts are bounded, at 5 seconds.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoInput(true);   //设置通道可以对服务器进行读取
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-type", "application/x-java-serialized-object");
            conn.setRequestMethod("POST");
            conn.connect();
            // Only HTTP 200 is decoded. Other codes, a stream that does not decode to a bitmap,
            // and any exception leave both bitmap fields unchanged.
            if (conn.getResponseCode() == 200) {         //通信成功
                Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
                if (bitmap != null) {
                    // The type string picks the target: qrCode is shown on the view and kept,
                    // while shareQrCode is only kept for saving and sharing.
                    if (qrcodeType.equals("qrCode")) {
                        iMyQRCodePresenter_v.showBitmap(bitmap);
                        qrCode = bitmap;
                    }
                    if (qrcodeType.equals("shareQrCode")) {
                        shareQrCode = bitmap;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is released in every case, including after an exception.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
