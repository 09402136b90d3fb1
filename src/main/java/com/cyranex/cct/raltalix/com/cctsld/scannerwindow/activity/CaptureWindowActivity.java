/*
 * Runs a camera barcode scanner screen and routes each decoded code according to two static
 * settings that the caller fills in before starting it: a scan listener and a mode flag. onResume
 * builds a new camera manager and waits for the preview surface, then initCamera opens the driver
 * and creates the decode handler; onPause tears these down again. With no listener set, the
 * decoded text is returned through setCaptureResult and the screen closes. In mode 0 the code is
 * passed to app.acceptOrderScan. In mode 1 it is checked locally and through the App scheduler,
 * then added with a chosen courier company to the numbers list. uploadNumbers serialises that list
 * to JSON for a JavaScript function in the static WebView, and the static settings are reset on
 * finish so the next launch starts clean.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.ScanOrderNumEntity;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GloableUtils;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.activity.ManualInputNumbersActivity;
import com.cyranex.cct.raltalix.com.cctsld.activity.SelectCourierCompanyActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.customview.ExpressSelectionListDialog;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.camera.CameraWindowManager;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.AmbientLightManager;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.BeepManager;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.BitmapUtils;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.InactivityTimer;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common.IntentSource;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode.BitmapDecoder;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode.CaptureActivityHandler;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode.FinishListener;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.listener.OnRxScanerListener;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.view.ViewfinderViewWindow;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import raltalix.beans.callbackbeans.smalllogistics.AcceptOrderScanCBBean;
import raltalix.beans.callbackbeans.smalllogistics.QueryItemNoRepeatCheckAndBelongCompanyCBBean;
import raltalix.beans.inputbeans.smalllogistics.AcceptOrderScanInput;
import raltalix.beans.inputbeans.smalllogistics.QueryItemNoRepeatCheckAndBelongCompanyInput;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;

/**
 * This activity opens the camera and scans barcodes. It draws a viewfinder
 * to help the user place the barcode correctly.
 */
public class CaptureWindowActivity extends AppCompatActivity implements SurfaceHolder.Callback,View.OnClickListener{

  private static final String TAG = CaptureWindowActivity.class.getSimpleName();

    /**
     * Request code for the gallery picker; onActivityResult matches it to decode a picked image.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Message codes sent from the gallery-decoding worker thread to mHandler.
     */
    private static final int PARSE_BARCODE_SUC = 200;
    private static final int PARSE_BARCODE_FAIL = 300;
    /**
     * Extra key for the scan result
     */
    public static final String SCAN_QRCODE_RESULT = "qrcode_result";
    /**
     * Extra key for the scanned bitmap
     */
    public static final String SCAN_QRCODE_BITMAP = "qrcode_bitmap";
    /**
     * Rebuilt on every onResume and handed to the viewfinder and the ambient light manager, so
     * each of them always uses the current instance.
     */
    private CameraWindowManager cameraWindowManager;
    /**
     * True while the preview surface exists; onResume uses it to choose between opening the camera
     * at once or waiting for surfaceCreated.
     */
    private boolean hasSurface;
    private IntentSource source;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType,?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private String photoPath;
    /**
     * Result waiting to be posted as decode_succeeded once a decode handler exists; only
     * decodeOrStoreSavedBitmap reads or writes it.
     */
    private Result savedResultToShow;
    /**
     * Non-null from handleDecode until resetStatusView clears it; the back key restarts the
     * preview instead of leaving while it is set.
     */
    private Result lastResult;
    /**
     * Tracks the torch state toggled in onClick; it starts false with each new activity instance.
     */
    private boolean isFlashlightOpen;
    private ViewfinderViewWindow viewfinderViewWindow;
    private TextView title;
    /**
     * Static, so it outlives the activity; onCreate and handleDecode read it, and resetStatus
     * clears it before finishing.
     */
    private  static OnRxScanerListener mScanerListener;          //扫码监听
    /**
     * Shared list of collected tracking numbers, read from the "tracking_number" extra; it may be
     * null if the extra is absent.
     */
    private ScanOrderNumEntity numbers;
    private ImageView capture_scan_photo;
    /**
     * Created in initCamera and set to null in onResume and onPause, so restartPreviewAfterDelay
     * does nothing while the camera is closed.
     */
    private CaptureActivityHandler handler;
    /**
     * Static mode flag: 0 sends each scan through acceptOrderScan, 1 collects numbers for upload;
     * resetStatus returns it to 0.
     */
    private static int isPackageToVilliage = 0; //是否是快递员派件到小区
    /**
     * Static target for uploadNumbers; it must be set through setWebView before any upload is
     * attempted.
     */
    private static WebView webView;
    /**
     * Built while the activity is constructed on the main thread, so messages sent to it from the
     * worker thread are handled on the main looper.
     */
    private  Handler mHandler = new MyHandler(this);
    private EcLoadingDialog loadingDialog;
    private App app = App.getInstance();
    /**
     * Upper bound on collected numbers in mode 1; it defaults to 0 when the extra is missing.
     */
    private int maxlen;
    private RelativeLayout toolbar;
    private Button submit_btn;
    private TextView manual_input;
    private LinearLayout setting;
    private ImageView back;
    /**
     * Created once and reused across resumes, so the removeCallback in onPause detaches the same
     * instance that onResume added.
     */
    private SurfaceHolder.Callback surfaceCallback;

    /**
     * Static setters must run before the activity starts, because onCreate and handleDecode read
     * these fields and nothing else assigns them.
     */
    public static void setWebView(WebView webView) {
        CaptureWindowActivity.webView = webView;
    }

    public static void setScanerListener(OnRxScanerListener scanerListener){
        CaptureWindowActivity.mScanerListener = scanerListener;
    }

    public static void setIsPackageToVilliage(int flag){
        CaptureWindowActivity.isPackageToVilliage = flag;
    }
  /**
   * Reads the list and limit from the launching intent, lays out the toolbar for the current mode
   * and creates the helpers; the camera itself is opened later, from onResume.
   */
  @Override
  public void onCreate(Bundle icicle) {

    super.onCreate(icicle);

    // Keeps the screen on while the scanner is visible.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.package_to_villiage_capture);
      toolbar = (RelativeLayout) findViewById(R.id.toolbar);
      submit_btn = (Button) findViewById(R.id.submit_btn);
      setting = (LinearLayout) findViewById(R.id.setting);
      title = (TextView) findViewById(R.id.title);
      back = (ImageView) findViewById(R.id.back);
      back.setOnClickListener(this);
      manual_input = (TextView) findViewById(R.id.manual_input);
      manual_input.setOnClickListener(this);
      submit_btn.setOnClickListener(this);
      capture_scan_photo = (ImageView) findViewById(R.id.capture_scan_photo);
      numbers = (ScanOrderNumEntity) getIntent().getSerializableExtra("tracking_number");
      // With the default of 0 a non-empty list is always treated as full in handleDecode, because
      // size < 0 is never true.
      maxlen = getIntent().getIntExtra("maxlen",0);
      /**
       * 从相册选取二维码的按钮始终隐藏
       */
      if (mScanerListener==null){
          capture_scan_photo.setVisibility(View.INVISIBLE);;
      }else {
          capture_scan_photo.setVisibility(View.INVISIBLE);;
      }

      // Both branches show the toolbar and push the settings row down by 80dp; only mode 1 shows
      // the submit button, while the other mode also hides manual input.
      if (isPackageToVilliage==1){                                               //快递员派送
          toolbar.setVisibility(View.VISIBLE);
          submit_btn.setVisibility(View.VISIBLE);
          FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) setting.getLayoutParams();
          layoutParams.topMargin = GloableUtils.dip2px(this,80);
          title.setText("扫描条形码添加");  //扫描条形码添加
      }else {                                                                    //包装台扫码
          toolbar.setVisibility(View.VISIBLE);
          submit_btn.setVisibility(View.INVISIBLE);
          manual_input.setVisibility(View.INVISIBLE);
          FrameLayout.LayoutParams layoutParams  = (FrameLayout.LayoutParams) setting.getLayoutParams();
          layoutParams.topMargin = GloableUtils.dip2px(this,80);
          title.setText("扫一扫");
      }
      toolbar.setOnClickListener(this);
      submit_btn.setOnClickListener(this);
      // One loading dialog is reused by both network paths in handleDecode and checkItemNoRepeat.
      loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog);

    // Starts false; the surface callback sets it once the preview surface exists.
    hasSurface = false;
    inactivityTimer = new InactivityTimer(this);
    beepManager = new BeepManager(this);
    ambientLightManager = new AmbientLightManager(this);

    findViewById(R.id.capture_scan_photo).setOnClickListener(this);
    findViewById(R.id.capture_flashlight).setOnClickListener(this);

  }

  /**
   * Recreates the camera manager and clears the handler and last result, then opens the camera
   * either at once or from the surface callback.
   */
  @Override
  protected void onResume() {
    super.onResume();
    cameraWindowManager = new CameraWindowManager(getApplication());
    viewfinderViewWindow = (ViewfinderViewWindow) findViewById(R.id.capture_viewfinder_view);
    viewfinderViewWindow.setCameraWindowManager(cameraWindowManager);

    handler = null;
    lastResult = null;


    SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    // When the surface survived the pause, surfaceCreated will not fire again, so the camera has
    // to be opened here.
    if (hasSurface) {
      // The activity was paused but not stopped, so the surface still exists. Therefore
      // surfaceCreated() won't be called, so init the camera here.
      initCamera(surfaceHolder);
    } else {
      // Install the callback and wait for surfaceCreated() to init the camera.
      if (surfaceCallback == null) surfaceCallback = new SurfaceHolder.Callback() {
          // The hasSurface check stops a second initCamera when the camera was already opened for
          // this surface.
          @Override
          public void surfaceCreated(SurfaceHolder holder) {
              if (!hasSurface) {
                  hasSurface = true;
                  initCamera(holder);
              }
          }

          @Override
          public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

          }

          // Clearing the flag makes the next onResume wait for a fresh surface instead of using a
          // destroyed one.
          @Override
          public void surfaceDestroyed(SurfaceHolder holder) {
              hasSurface = false;
          }
      };
      surfaceHolder.addCallback(surfaceCallback);
      // Push-buffer type is requested for the camera preview; newer platforms set this themselves.
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    // Beep settings, light sensing and the inactivity timer restart on each resume, matching the
    // stops in onPause.
    beepManager.updatePrefs();
    ambientLightManager.start(cameraWindowManager);

    inactivityTimer.onResume();

    // No decode restrictions are passed to the handler, so it uses its own defaults; the back-key
    // check then depends only on lastResult.
    source = IntentSource.NONE;
    decodeFormats = null;
    characterSet = null;
  }

  /**
   * The decode handler is stopped and dropped before the camera driver is closed, and the helpers
   * started in onResume are stopped.
   */
  @Override
  protected void onPause() {
    if (handler != null) {
      handler.quitSynchronously();
      handler = null;
    }
    inactivityTimer.onPause();
    ambientLightManager.stop();
    beepManager.close();
    cameraWindowManager.closeDriver();
    // Without a surface, the pending callback is detached; onResume adds the same instance again.
    // With a surface the callback stays, and onResume opens the camera directly.
    if (!hasSurface) {
      SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
      SurfaceHolder surfaceHolder = surfaceView.getHolder();
      surfaceHolder.removeCallback(surfaceCallback);
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    inactivityTimer.shutdown();
    super.onDestroy();
  }

  /**
   * Back restarts scanning after a shown result instead of leaving; focus and camera keys are
   * consumed; the volume keys zoom the preview.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Example: after a scan, lastResult is set, so the first back press restarts the preview
        // and clears it; a second press falls through to the default handling.
        if (source == IntentSource.NONE && lastResult != null) {
          restartPreviewAfterDelay(0L);
          return true;
        }
        break;
      case KeyEvent.KEYCODE_FOCUS:
      case KeyEvent.KEYCODE_CAMERA:
        // Handle these events so they don't launch the Camera app
        return true;
      // Use volume up/down to zoom
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        cameraWindowManager.zoomOut();
        return true;
      case KeyEvent.KEYCODE_VOLUME_UP:
          cameraWindowManager.zoomIn();
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Handles results only when RESULT_OK: a gallery image to decode, the edited list from manual
   * input (1129) or a courier company picked for a number.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (resultCode == RESULT_OK) {
        switch (requestCode) {
          case REQUEST_CODE:
            // 获取选中图片的路径
          Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            data.getData().getPath();
          // Reads the image's file path from the DATA column of the picked content, then decodes
          // it on a worker thread behind a non-cancelable progress dialog.
          if (cursor != null) {
              if (cursor.moveToFirst()) {
                  photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
              }
                  cursor.close();
              final  ProgressDialog progressDialog = new ProgressDialog(this);
              progressDialog.setMessage("正在扫描...");
              progressDialog.setCancelable(false);
              progressDialog.show();
            // Compression and decoding run off the main thread; the outcome is reported to
            // mHandler by message code.
            new Thread(new Runnable() {
                @Override
                public void run() {
                  Bitmap compressedBitmap = BitmapUtils.getCompressedBitmap(photoPath);
                  Result rawResult = new BitmapDecoder(CaptureWindowActivity.this).getRawResult(compressedBitmap);
                  if (rawResult != null) {
                    Message m = mHandler.obtainMessage();
                    m.what = PARSE_BARCODE_SUC;
                    // ResultParser turns the raw result into its parsed text form, and that text
                    // is returned to the caller before the message is sent.
                    String text = ResultParser.parseResult(rawResult).toString();
                    m.obj = text;
                    setCaptureResult(text);
                    mHandler.sendMessage(m);
                  } else {
                    Message m = mHandler.obtainMessage();
                    m.what = PARSE_BARCODE_FAIL;
                    mHandler.sendMessage(m);
                  }
                  progressDialog.dismiss();
                }
            }).start();
            cursor.close();
          }

            break;
            // 1129 is the request code used in onClick for ManualInputNumbersActivity; its
            // returned list replaces the current one.
            case 1129:
                String uiType = data.getStringExtra("uiType");
                // The old list is cleared before the reference is swapped for the returned one.
                if (numbers!=null && numbers.getData()!=null) {
                    numbers.getData().clear();
                    numbers = (ScanOrderNumEntity) data.getSerializableExtra("tracking_number");
                }else {
                    numbers = (ScanOrderNumEntity) data.getSerializableExtra("tracking_number");
                }
                restartPreviewAfterDelay(1000);
                // A uiType of "0" uploads the list at once instead of returning to scanning.
                if (uiType.equals("0")) {
                    uploadNumbers();
                }
                break;
            // openType 1 is the value openSelectCourierCompanyActivity sends, so only such results
            // are appended to the list.
            case SelectCourierCompanyActivity.SELECT_COURIER_COMPANY:
                int openType = data.getIntExtra("openType", 0);
                if (openType == 1) {
                    ScanOrderNumEntity.DataBean numberModel = (ScanOrderNumEntity.DataBean) data.getSerializableExtra("selectCourierCompanyModel");
                    numbers.getData().add(numberModel);
                    ToastUtil.showToast("添加成功");
                }
                break;
        }
      }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    if (holder == null) {
      Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
    }
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {

  }

  /**
   * Clears hasSurface, so a later surfaceCreated call on this object opens the camera again.
   */
  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    hasSurface = false;
  }

  /**
   * A valid barcode has been found, so give an indication of success and handle the result.
   *
   * @param rawResult The contents of the barcode.
   * @param barcode   A greyscale bitmap of the camera data which was decoded.
   */
  public void handleDecode(final Result rawResult, Bitmap barcode, float scaleFactor) {
    // Records the result, signals it with sound and vibration, then routes it by whether a
    // listener is set and by the mode flag.
    inactivityTimer.onActivity();
    lastResult = rawResult;

    beepManager.playBeepSoundAndVibrate();
      final String result = rawResult.getText();
      // With no listener the text goes straight back to the caller and the activity finishes.
      if (mScanerListener == null){
          setCaptureResult(result);
      }else {
          // Mode 0: the loading dialog stays up until acceptOrderScan answers through the
          // callback.
          if (isPackageToVilliage==0) {
              loadingDialog.show();
              ModulesCallback<AcceptOrderScanCBBean> callback = new ModulesCallback<AcceptOrderScanCBBean>(AcceptOrderScanCBBean.class) {
                  @Override
                  public void onSuccess(final AcceptOrderScanCBBean response) {
                      loadingDialog.loadingDismiss();
                      // rc 0 restarts scanning after one second. For other codes a dialog is
                      // prepared; 25003 uses a toast and an automatic restart instead, and every
                      // other code shows the scanned text with the returned message, waiting for
                      // the OK tap to restart.
                      if (response.getRc() == 0) {
                          ToastUtil.showToast("收件成功");
                          restartPreviewAfterDelay(1000);
                      } else {
                          final RxDialogSure rxDialogSure = new RxDialogSure(CaptureWindowActivity.this);
                          rxDialogSure.setSure("确定");
                          rxDialogSure.setTitle("提示");
                          rxDialogSure.getTitleView().setTextColor(getResources().getColor(R.color.color_edt_grey));
                          rxDialogSure.getContentView().setTextColor(getResources().getColor(R.color.color_edt_grey));
                          rxDialogSure.getSureView().setTextColor(getResources().getColor(R.color.common_green_color));
                          rxDialogSure.setSureListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  restartPreviewAfterDelay(0);
                                  rxDialogSure.dismiss();
                              }
                          });
                          if (response.getRc() == 25003) {
                              ToastUtil.showToast(response.getRmsg());
                              restartPreviewAfterDelay(1000);
                          } else if (response.getRc() == 25000 || response.getRc() == 25001 || response.getRc() == 25002
                                  || response.getRc() == 25004 || response.getRc() == 25005 || response.getRc() == 25009) {
                              rxDialogSure.setContent(result + "\n" + response.getRmsg());
                              rxDialogSure.show();
                          } else {
                              rxDialogSure.setContent(result + "\n" + response.getRmsg());
                              rxDialogSure.show();
                          }
                      }
                  }

                  // On error the message is shown and scanning resumes after one second.
                  @Override
                  public void onError(int e, String s) {
                      loadingDialog.loadingDismiss();
                      ToastUtil.showToast(s);
                      restartPreviewAfterDelay(1000);
                  }
              };

              AcceptOrderScanInput acceptOrderScanInput =
                      new AcceptOrderScanInput(result, callback);
              app.acceptOrderScan(acceptOrderScanInput);
          }else if (isPackageToVilliage==1){
              // Mode 1: the number is checked against the local list first, and only numbers not
              // found there go on to checkItemNoRepeat.
              boolean isUnique = true;   //防止重复添加
              if (numbers != null && numbers.getData().size() != 0) {
                  // Example: with maxlen 5 and 3 numbers held, the loop runs; with 5 held, the
                  // limit toast is shown and the number is not checked.
                  if (numbers.getData().size() < maxlen) {
                      for (ScanOrderNumEntity.DataBean bean : numbers.getData()) {
                          // Matching is exact. The loop stops at the first match.
                          if (bean.getItemNo().equals(result)) {
                              showDialogSure("该单号已存在，请勿重复录入");
                              isUnique = false;
                              break;
                          }
                      }
                      // Reached only when no entry's item number equals the scanned text exactly.
                      if (isUnique) {
                          checkItemNoRepeat(result);
                      }
                  } else {
                      ToastUtil.showToast("每次下单不能多于" + maxlen + "个运单");
                  }
              } else {
                  // An empty or missing list skips both the limit and the local duplicate check.
                  checkItemNoRepeat(result);
              }
          }
      }
  }

    /**
     * Shows a one-button notice whose OK closes it and restarts the preview after one second, so
     * scanning waits for the user.
     */
    public void showDialogSure(String title){
        final RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setSure("确定");
        rxDialogSure.setTitle("提示");
        rxDialogSure.getTitleView().setTextColor(getResources().getColor(R.color.color_edt_grey));
        rxDialogSure.getContentView().setTextColor(getResources().getColor(R.color.color_edt_grey));
        rxDialogSure.getSureView().setTextColor(getResources().getColor(R.color.common_green_color));
        rxDialogSure.setContent(title);
        rxDialogSure.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSure.dismiss();
                restartPreviewAfterDelay(1000);
            }
        });
        rxDialogSure.show();
    }
    /**
     * 检测运单号
     * @param no
     */
    public void checkItemNoRepeat(String no){
        // Asks the App scheduler whether the number repeats and which companies it may belong to;
        // the loading dialog stays up until the callback answers.
        loadingDialog.show();
        QueryItemNoRepeatCheckAndBelongCompanyInput input = new QueryItemNoRepeatCheckAndBelongCompanyInput();
        input.setItemNo(no);
        input.setCallback(new ModulesCallback<QueryItemNoRepeatCheckAndBelongCompanyCBBean>(QueryItemNoRepeatCheckAndBelongCompanyCBBean.class) {
            @Override
            public void onSuccess(QueryItemNoRepeatCheckAndBelongCompanyCBBean body) {
                loadingDialog.dismiss();
                // rc 0 opens the company choice; any other rc is shown as a duplicate notice.
                if (body.getRc()==0){
                    showExpressSelectionListDialog(body,no);
                }else {
                    restartPreviewAfterDelay(1000);
                    showDialogSure("该单号已存在，请勿重复录入");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                loadingDialog.dismiss();
                // These two error codes show the returned message in a dialog, so scanning waits
                // for OK; any other error restarts scanning and shows a generic network toast.
                if (errorCode==26000||errorCode==10005){
                    showDialogSure(msg);
                } else{
                    restartPreviewAfterDelay(1000);
                    ToastUtil.showToast("网络异常");
                }
            }
        });
        App.getInstance().Scheduler("smallLogistics", "queryItemNoRepeatCheckAndBelongCompany", input);
    }
    /**
     * 展示快递列表面板
     * @param body
     */
    private void showExpressSelectionListDialog(final QueryItemNoRepeatCheckAndBelongCompanyCBBean body, final String no) {
        // Appends an entry named "选择快递公司" with id "-2" to the returned company list; tapping it
        // opens the full courier picker instead of choosing a company.
        QueryItemNoRepeatCheckAndBelongCompanyCBBean.DataBean.CompanyBean companyBean = new QueryItemNoRepeatCheckAndBelongCompanyCBBean.DataBean.CompanyBean();
        companyBean.setName("选择快递公司");
        companyBean.setId("-2");
        // This changes the response's own list, and the dialog is given the same list, so a tapped
        // index maps straight back into it.
        body.getData().getCompany().add(companyBean);
        final ExpressSelectionListDialog expressSelectionListDialog = new ExpressSelectionListDialog(this);
        expressSelectionListDialog.setCancelable(true);
        expressSelectionListDialog.setCanceledOnTouchOutside(false);
        expressSelectionListDialog.setExpressSselectionList(new ExpressSelectionListDialog.IExpressSselectionList() {
            @Override
            public void onClickItemIndex(int index) {
                // The entry is recognised by its name, so a returned company with that exact name
                // would open the picker too.
                if (body.getData().getCompany().get(index).getName().equals("选择快递公司")) {
                    openSelectCourierCompanyActivity(no);
                } else {
                    ScanOrderNumEntity.DataBean numberModel = new ScanOrderNumEntity.DataBean();
                    numberModel.setItemExpressId(body.getData().getCompany().get(index).getId());
                    numberModel.setItemExpressName(body.getData().getCompany().get(index).getName());
                    numberModel.setItemNo(no);
                    // The new entry holds the chosen company's id and name with the scanned
                    // number, and scanning resumes after one second.
                    numbers.getData().add(numberModel);
                    restartPreviewAfterDelay(1000);
                    ToastUtil.showToast("添加成功");
                }
            }

            @Override
            public void onClickCancel() {
                restartPreviewAfterDelay(1000);
            }
        });
        expressSelectionListDialog.showExpressSelectionDialog();
        expressSelectionListDialog.setTetleText("系统识别快递单号为：" + no + "\n请确定当前单号属于哪家快递公司：");
        expressSelectionListDialog.setShowListContent(body.getData().getCompany());
    }

    /**
     * Starts the picker on the UI thread with the list's company URL and openType 1; its result
     * comes back to onActivityResult under SELECT_COURIER_COMPANY.
     */
    private void openSelectCourierCompanyActivity(final String no) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CaptureWindowActivity.this, SelectCourierCompanyActivity.class);
                intent.putExtra("selectCourierCompanyUrl", numbers.getExpressCompanyUrl());
                intent.putExtra("openType", 1);
                intent.putExtra("no", no);
                startActivityForResult(intent, SelectCourierCompanyActivity.SELECT_COURIER_COMPANY);
            }
        });
    }
    /**
     * Posts restart_preview to the decode handler after the delay, when one exists, and always
     * resets the viewfinder and lastResult at once.
     */
    public void restartPreviewAfterDelay(long delayMS) {
    if (handler != null) {
      handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
    }
    resetStatusView();
    }

  public ViewfinderViewWindow getViewfinderViewWindow() {
    return viewfinderViewWindow;
  }

  public Handler getHandler() {
    return handler;
  }

  public CameraWindowManager getCameraWindowManager() {
    return cameraWindowManager;
  }

  /**
   * Clearing lastResult here returns the back key to its normal behaviour.
   */
  private void resetStatusView() {
      viewfinderViewWindow.setVisibility(View.VISIBLE);
      lastResult = null;
  }

  public void drawViewfinder() {
    viewfinderViewWindow.drawViewfinder();
  }

  //开启相关持有类
  private void initCamera(SurfaceHolder surfaceHolder) {
    // Refuses a null holder, and returns early if the camera is already open, which covers a
    // surface callback arriving after onResume opened it.
    if (surfaceHolder == null) {
      throw new IllegalStateException("No SurfaceHolder provided");
    }
    if (cameraWindowManager.isOpen()) {
      Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
      return;
    }
    try {
      cameraWindowManager.openDriver(surfaceHolder);
      // The handler is created only after the driver opens, so handler is non-null exactly when
      // the camera is running.
      handler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraWindowManager);
      // Posts any result that was stored while no handler existed.
      decodeOrStoreSavedBitmap(null, null);
    } catch (IOException ioe) {
      Log.w(TAG, ioe);
      // An open failure shows a dialog whose OK or cancel finishes the activity through
      // FinishListener.
      displayFrameworkBugMessageAndExit();
    } catch (RuntimeException e) {
      Log.w(TAG, "Unexpected error initializing camera", e);
      displayFrameworkBugMessageAndExit();
    }
  }

  /**
   * Stores the result while no handler exists; once one does, it sends any stored or given result
   * as decode_succeeded and clears the store. Called from initCamera with nulls, it only flushes
   * an earlier stored result.
   */
  private void decodeOrStoreSavedBitmap(Bitmap bitmap, Result result) {
    // Bitmap isn't used
    if (handler == null) {
        savedResultToShow = result;
        } else {
    if (result != null) {
        savedResultToShow = result;
        }
    if (savedResultToShow != null) {
        Message message = Message.obtain(handler, R.id.decode_succeeded, savedResultToShow);
        handler.sendMessage(message);
        }
        savedResultToShow = null;
    }
}

  private void displayFrameworkBugMessageAndExit() {
      // camera error
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getString(R.string.app_name));
      builder.setMessage(getString(R.string.msg_camera_framework_bug));
      builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
      builder.setOnCancelListener(new FinishListener(this));
      builder.show();
    }

    /**
     * Dispatches the gallery picker, torch toggle, manual input, submit and back buttons by view
     * id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capture_scan_photo) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择二维码图片"), REQUEST_CODE);
        } else if (v.getId() == R.id.capture_flashlight) {
            // The torch state is known only through isFlashlightOpen, so the two must be changed
            // together.
            if (isFlashlightOpen) {
                cameraWindowManager.setTorch(false);
                isFlashlightOpen = false;
            } else {
                cameraWindowManager.setTorch(true);
                isFlashlightOpen = true;
            }
        }else if (v.getId() == R.id.manual_input ){
            // Sends the current list and limit under request code 1129, which onActivityResult
            // matches to take back the edited list.
            Intent intent = new Intent(this,ManualInputNumbersActivity.class);
            intent.putExtra("tracking_number", numbers);
            intent.putExtra("maxlen",maxlen);
            startActivityForResult(intent,1129);
        }else if (v.getId() == R.id.submit_btn ){
            uploadNumbers();
        }else if (v.getId() == R.id.back ){
            // In mode 1 back uploads the collected numbers, which also finishes the activity;
            // otherwise it just finishes.
            if (isPackageToVilliage == 1){
                uploadNumbers();
            }else {
                finish();;
            }
        }
    }

    /**
   * 关闭该页面时，需要清除的缓存信息（包括脏数据）
   */
    private void resetStatus(){
        // The static mode and listener would otherwise carry over to the next launch of this
        // activity.
        isPackageToVilliage = 0;
        mScanerListener = null;
    }

    /**
     * 处理相册图片的解析结果
     */
    static class MyHandler extends Handler {
        /**
         * A weak reference keeps pending messages from holding the activity alive.
         */
        private WeakReference<Activity> activityReference;
        public MyHandler(Activity activity) {
            activityReference = new WeakReference<Activity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // Only the failure message shows anything here; on success the worker thread has
            // already returned the text through setCaptureResult.
            switch (msg.what) {
                case PARSE_BARCODE_FAIL:
                    Toast.makeText(activityReference.get(), "解析图片失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Runs on the WebView's thread: serialises the list's entries to a JSON array and passes it as
     * one string to the page's getScanOrderNum function, then resets the static state and
     * finishes.
     */
    private void uploadNumbers(){
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(numbers.getData()));
                    // Escape for the single-quoted JavaScript string literal
                    String escaped = jsonArray.toString().replace("\\", "\\\\").replace("'", "\\'");
                    CaptureWindowActivity.webView.loadUrl("javascript:getScanOrderNum('" + escaped + "')");
                    resetStatus();
                    finish();
                } catch (Exception e) {
                    ToastUtil.showToast("单号提交失败");
                }
            }
        });
    }

    /**
     * Returns the text under SCAN_QRCODE_RESULT with RESULT_CANCELED as the result code, then
     * clears the static state and finishes.
     */
    private void setCaptureResult(String text){
        Intent intent = new Intent();
        intent.putExtra(CaptureWindowActivity.SCAN_QRCODE_RESULT, text);
        setResult(RESULT_CANCELED, intent);
        resetStatus();
        finish();
    }
}
