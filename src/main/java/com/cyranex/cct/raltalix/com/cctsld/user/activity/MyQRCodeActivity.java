/*
 * Shows the user's QR code card: the name, phone and address text, a rounded logo, and a QR bitmap
 * supplied by the presenter. onCreate inflates the layout, creates MyQRCodePresenter with this
 * activity as its view, then asks it for the code. The presenter answers through the
 * IMyQRCodePresenter_V callbacks, which switch between three overlays: the rl_loading spinner, the
 * rl_myqrcode content panel and the rl_connected error panel. Saving and sharing read their data
 * back from the same presenter, so they only have something to work with after a query has filled
 * it.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IMyQRCodePresenter_P;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IMyQRCodePresenter_V;
import com.cyranex.cct.raltalix.com.cctsld.user.presenter.MyQRCodePresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class MyQRCodeActivity extends TccBaseActivity implements View.OnClickListener,IMyQRCodePresenter_V {

    private ImageView img_qrcode;
    private TextView tv_save_qrcode;
    private RelativeLayout rl_loading;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_addre;
    private ImageView img_logo;
    private RelativeLayout rl_connected;
    private ImageView img_connected;
    private TextView tv_no_network;
    /**
     * Created in onCreate after initView, so every callback it triggers finds the view fields
     * already bound.
     */
    private IMyQRCodePresenter_P iMyQRCodePresenter_p;
    private RelativeLayout rl_myqrcode;
    private TextView tv_network_text;
    private TextView tv_shareit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actviity_my_qrcode);
        initView();
        // The presenter must exist before queryQrCode, and initView must run first because
        // queryQrCode immediately shows rl_loading.
        iMyQRCodePresenter_p=new MyQRCodePresenter(this);
        queryQrCode();
    }

    private void initView() {
        getView(R.id.myqrcode_tv_return).setOnClickListener(this);
        tv_shareit = getView(R.id.myqrcode_tv_shareit);
        tv_shareit.setOnClickListener(this);
        tv_name = getView(R.id.myqrcode_tv_name);
        tv_addre = getView(R.id.myqrcode_tv_addre);
        tv_addre.setOnClickListener(this);
        img_qrcode = getView(R.id.my_qrcode_img_qrcode);
        tv_save_qrcode = getView(R.id.my_qrcode_tv_save_qrcode);
        tv_save_qrcode.setOnClickListener(this);
        rl_loading = getView(R.id.my_qrcode_rl_loading);
        tv_phone = getView(R.id.myqrcode_tv_phone);
        img_logo = getView(R.id.my_qrcode_img_logo);
        rl_connected = getView(R.id.myqrcode_rl_connected);
        img_connected = getView(R.id.myqrcode_img_connected);
        tv_no_network = getView(R.id.myqrcode_tv_no_network);
        tv_no_network.setOnClickListener(this);
        rl_myqrcode = getView(R.id.myqrcode_rl_myqrcode);
        tv_network_text = getView(R.id.myqrcode_tv_network_text);


    }

    /**
     * Only the return, share, retry, address and save views have this listener; the address view
     * has no case, so tapping it does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.myqrcode_tv_return:
                finish();
                break;
           case R.id.myqrcode_tv_shareit:
               shareToFriends();
               break;
            // Retry hides both the content and error panels so only the spinner from queryQrCode
            // is visible while the new request runs.
            case R.id.myqrcode_tv_no_network:
                rl_myqrcode.setVisibility(View.GONE);
                rl_connected.setVisibility(View.GONE);
                queryQrCode();
                break;

            case R.id.my_qrcode_tv_save_qrcode:

                // The save only runs when the permission is already granted; otherwise this click
                // just raises the permission request with request code 1.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申請WRITE_EXTERNAL_STORAGE權限
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                    else{
                        iMyQRCodePresenter_p.saveQrCode(this);
                }

                break;
        }

    }

    /**
     * Every query, first load or retry, starts by showing the spinner; the callbacks below are
     * what hide it again.
     */
    private void queryQrCode() {
        rl_loading.setVisibility(View.VISIBLE);
        iMyQRCodePresenter_p.queryUserQRCode();
    }

    @Override
    public void showToast(String content) {
        // Hiding the spinner here means any presenter message delivered as a toast also ends the
        // loading state.
        rl_loading.setVisibility(View.GONE);
        Toast.makeText(this,content,Toast.LENGTH_SHORT).show();
    }

    /**
     * Switches from the error panel to the content panel before filling the text, so a successful
     * retry clears a previous error.
     */
    @Override
    public void showUserQRcodeInfo(String name, String phone, String addre) {
        rl_myqrcode.setVisibility(View.VISIBLE);
        rl_connected.setVisibility(View.GONE);
        tv_name.setText(name);
        tv_phone.setText(phone);
        tv_addre.setText(addre);

        // The logo always comes from a bundled image, with corners rounded to 8dp converted to
        // pixels for the current screen density.
        Bitmap mResourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_user_logo);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), mResourceBitmap);
        roundedBitmapDrawable.setCornerRadius(CommonUtils.dp2px(this, 8.0f));
        img_logo.setImageDrawable(roundedBitmapDrawable);
    }

    @Override
    public void showBitmap(final Bitmap qrCode) {
        // The update is posted to the UI thread, so the presenter can deliver the bitmap from a
        // background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rl_loading.setVisibility(View.GONE);
                img_qrcode.setImageBitmap(qrCode);
            }
        });

    }

    @Override
    public void onProgressBarDismiss() {
        rl_loading.setVisibility(View.GONE);
    }

    @Override
    public void onConnectedError(Enumeration.connectedErrorType errorType) {
        rl_connected.setVisibility(View.VISIBLE);
        rl_myqrcode.setVisibility(View.GONE);
        switch (errorType){
            case OUT_TIME:
                img_connected.setImageResource(R.mipmap.img_qrcode_out_time);
                tv_network_text.setText(R.string.loading_timed_out);
                // The retry button is shown only for a timeout and hidden for no network, so only
                // a timed-out load can be retried from here.
                tv_no_network.setVisibility(View.VISIBLE);
                break;
            case NO_NETWORK:
                img_connected.setImageResource(R.mipmap.img_qrcode_no_network);
                tv_network_text.setText(R.string.no_network);
                tv_no_network.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    private void shareToFriends() {
        // With no share URL from the presenter, the share tap is ignored silently.
        if(CommonUtils.isEmptyOrNullString(iMyQRCodePresenter_p.getShareUrlQrCode())){

            return ;
        }
        UMImage umImage;
        // A bitmap from the presenter takes priority over the URL; the URL is the fallback image
        // source.
        if(iMyQRCodePresenter_p.getShareBitmapQrCode()!=null){
            umImage = new UMImage(this,iMyQRCodePresenter_p.getShareBitmapQrCode());
        }else {
            umImage = new UMImage(this,iMyQRCodePresenter_p.getShareUrlQrCode());
        }
        umImage.setThumb(umImage);
        // The share panel offers only the four listed targets, and its results are reported to
        // umShareListener.
        new ShareAction(MyQRCodeActivity.this)
                .withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Each share outcome is reported by a toast through showToast, which also hides the spinner.
     */
    private UMShareListener umShareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // QZONE is checked against the QQ app and WEIXIN_CIRCLE against the WEIXIN app; a
            // missing app only produces a toast and does not stop the share.
            if(share_media.equals(SHARE_MEDIA.QQ)||share_media.equals(SHARE_MEDIA.QZONE)){
                if(!UMShareAPI.get(MyQRCodeActivity.this).isInstall(MyQRCodeActivity.this,SHARE_MEDIA.QQ)){
                    showToast("未安装QQ");
                }
            } else if(share_media.equals(SHARE_MEDIA.WEIXIN)||share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                if(!UMShareAPI.get(MyQRCodeActivity.this).isInstall(MyQRCodeActivity.this,SHARE_MEDIA.WEIXIN)){
                    showToast("未安装微信");
                }
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("取消分享");
        }
    };

    /**
     * Treats a lost connection reported by the base activity the same as a NO_NETWORK load error,
     * which shows no retry button.
     */
    @Override
    public void onNotConnected() {
        super.onNotConnected();
        onConnectedError(Enumeration.connectedErrorType.NO_NETWORK);
    }
}
