/*
 * A scan screen whose camera lifecycle follows the activity. onResume makes a fresh
 * CameraWindowManager and opens the camera once a preview surface exists, either right away or
 * from surfaceCreated. onPause stops the decode handler, then the beep and the camera. Decoded
 * text comes back through handleDecode, which picks one path: the static listener, or an activity
 * result. mScanerListener is static, so whoever sets it must set it before starting this screen,
 * and it stays set for later instances until it is replaced.
 */
package com.cyranex.cct.raltalix.com.cctsld.scanner.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.models.GetLogisticsShipNoByScanModel;
import com.cyranex.cct.raltalix.com.cctsld.scanner.listener.OnRxScanerListener;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.camera.CameraWindowManager;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.BeepManager;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.InactivityTimer;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode.CaptureActivityHandler;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode.FinishListener;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.view.ViewfinderViewWindow;
import com.google.zxing.Result;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * 扫一扫：相机画面经 CaptureActivityHandler 用 zxing 解码，扫到的文字：
 * 设置了监听（首页"扫码收件"）就交给监听，1 秒后继续扫；
 * 否则作为结果（"qrcode_result"）返回并关闭，captureType 为 "2"（JS 页面要运单号）时
 * 还以 GetLogisticsShipNoByScanModel 发给 MainActivity。
 */
public class CaptureActivity extends TccBaseActivity implements SurfaceHolder.Callback {
    public static final String SCAN_QRCODE_RESULT = "qrcode_result";
    /**
     * Static, so it outlives any one CaptureActivity. Passing null to setScanerListener switches
     * later scans to the result-and-finish path.
     */
    private static OnRxScanerListener mScanerListener;
    private static int isPackageToVilliage = 0;

    private CameraWindowManager cameraWindowManager;
    private CaptureActivityHandler handler;
    private ViewfinderViewWindow viewfinderView;
    private BeepManager beepManager;
    private InactivityTimer inactivityTimer;
    private SurfaceView surfaceView;
    private boolean hasSurface;
    private String captureType;

    public static void setScanerListener(OnRxScanerListener scanerListener) {
        mScanerListener = scanerListener;
    }

    public static void setIsPackageToVilliage(int flag) {
        isPackageToVilliage = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the camera previews.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);
        captureType = getIntent().getStringExtra("captureType");
        String title = getIntent().getStringExtra("express_name");
        ((TextView) getView(R.id.capture_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.qr_name) : title);
        getView(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        surfaceView = getView(R.id.capture_preview);
        viewfinderView = getView(R.id.capture_viewfinder);
        beepManager = new BeepManager(this);
        // Building the timer starts its countdown at once. onResume restarts it.
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated on every resume, because onPause closes the camera driver.
        cameraWindowManager = new CameraWindowManager(getApplication());
        viewfinderView.setCameraWindowManager(cameraWindowManager);
        handler = null;
        // hasSurface is still true when the surface survived the pause, so the camera can open
        // now. Otherwise the camera opens in surfaceCreated once the callback fires.
        if (hasSurface) {
            initCamera(surfaceView.getHolder());
        } else {
            surfaceView.getHolder().addCallback(this);
        }
        beepManager.updatePrefs();
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            // The decode handler is stopped before closeDriver releases the camera it reads frames
            // from.
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraWindowManager.closeDriver();
        // Removing the callback while no surface exists stops a surfaceCreated that arrives during
        // the pause from opening the camera.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag makes a repeated surfaceCreated open the camera only once.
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
        // Cleared so the next onResume waits for a new surface instead of using a destroyed one.
        hasSurface = false;
    }

    private void initCamera(SurfaceHolder holder) {
        // Guards against opening twice, for example when both onResume and surfaceCreated reach
        // this method.
        if (cameraWindowManager.isOpen()) {
            return;
        }
        try {
            cameraWindowManager.openDriver(holder);
            handler = new CaptureActivityHandler(this, null, null, null, cameraWindowManager);
        } catch (IOException | RuntimeException e) {
            // The listener receives captureType as its type argument here, not a barcode format.
            if (mScanerListener != null) {
                mScanerListener.onFail(captureType, getString(R.string.msg_camera_framework_bug));
            }
            // Both OK and cancel on this dialog go to FinishListener.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.msg_camera_framework_bug))
                    .setPositiveButton(R.string.button_ok, new FinishListener(this))
                    .setOnCancelListener(new FinishListener(this))
                    .show();
        }
    }

    /**
     * Null before the camera opens and after onPause, so callers must check it.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        // Each result restarts the inactivity countdown and gives sound and vibration feedback
        // before the text is handled.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String text = result.getText();
        if (mScanerListener != null) {
            mScanerListener.onSuccess(result.getBarcodeFormat().toString(), text);
            if (handler != null) {
                // In listener mode the screen stays open and scanning resumes after 1000 ms. The
                // null check covers a decode that arrives after onPause has dropped the handler.
                handler.sendEmptyMessageDelayed(R.id.restart_preview, 1000);
            }
            return;
        }
        // For captureType "2" the event is posted in addition to, not instead of, the activity
        // result below.
        if ("2".equals(captureType)) {
            EventBus.getDefault().post(new GetLogisticsShipNoByScanModel(text));
        }
        Intent data = new Intent();
        data.putExtra(SCAN_QRCODE_RESULT, text);
        setResult(RESULT_OK, data);
        finish();
    }
}
