/*
 * A full-screen waiting dialog that runs a WaveView and a 120-second countdown shown in tv_timer.
 * initView, run from onCreate, configures and starts both. The call button and the back key report
 * onOnlineCallCancelOrder, and the countdown reaching zero reports onInitiativeCancelOrder. The
 * listener must be set before any of these fire, since these paths call it without a null check.
 * closeOnlineCallDialog cancels the countdown and dismisses the dialog, while onStop only stops
 * the wave.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

public class RegularBusOnlineCallDialog extends Dialog implements View.OnClickListener {
    private WaveView wv_waveView;
    private TextView tv_timer;
    private ImageView img_icon;
    private IOnlineCallBusListner icallBus;

    public interface IOnlineCallBusListner {
        void onInitiativeCancelOrder();

        void onOnlineCallCancelOrder();
    }

    public RegularBusOnlineCallDialog(Context context) {
        // Uses the dialog_fullscreen style as the window theme.
        super(context, R.style.dialog_fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_online_call_driver);
        initView();
    }

    private void initView() {
        tv_timer = (TextView) findViewById(R.id.online_call_driver_tv_timer);
        img_icon = (ImageView) findViewById(R.id.online_call_driver_img_icon);
        Button but_call = (Button) findViewById(R.id.online_call_driver_but_call);
        but_call.setOnClickListener(this);
        wv_waveView = (WaveView) findViewById(R.id.online_call_driver_wv_waveView);
        wv_waveView.setDuration(5000);
        wv_waveView.setStyle(Paint.Style.FILL);
        wv_waveView.setSpeed(1000);
        wv_waveView.setStrokeWidth(8);
        wv_waveView.setInitialRadius(150);
        wv_waveView.setMaxRadius(1000);
        wv_waveView.setColor(Color.parseColor("#dcf7e3"));
        wv_waveView.setInterpolator(new AccelerateInterpolator(1.2f));
        wv_waveView.start();
        // A total of 120000 ms with a 1000 ms interval gives a two-minute countdown updated once
        // per second. It is kept in the field so that closeOnlineCallDialog can cancel it.
        countDown =new countDownTime(120000,1000);
        countDown.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the wave stops here; the countdown keeps running until closeOnlineCallDialog
        // cancels it or it finishes.
        wv_waveView.stop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.online_call_driver_but_call) {
            icallBus.onOnlineCallCancelOrder();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the cancel to the listener, then still passes the key to the default Dialog
        // handling and returns its result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            icallBus.onOnlineCallCancelOrder();
        }
        return super.onKeyDown(keyCode, event);
    }
    private countDownTime countDown;
    /**
     * An inner, non-static class, so its callbacks can reach tv_timer and icallBus of the
     * enclosing dialog.
     */
    class countDownTime extends CountDownTimer{
        public countDownTime(long millisInFuture ,long countDownInterval){
            super(millisInFuture,countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction. For example, 59400 ms left shows "59S".
            tv_timer.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // CountDownTimer's last onTick comes before the time runs out, so "0S" is written here
            // explicitly before the listener is told.
            tv_timer.setText(0 + "S");
            icallBus.onInitiativeCancelOrder();
        }
    }

    public void closeOnlineCallDialog() {
        if (countDown!=null){
            countDown.cancel();
        }
        // An exception thrown by isShowing or dismiss is printed rather than passed to the caller;
        // the countdown has already been cancelled above.
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnLineCallListener(IOnlineCallBusListner icallBus) {
        this.icallBus = icallBus;
    }
}
