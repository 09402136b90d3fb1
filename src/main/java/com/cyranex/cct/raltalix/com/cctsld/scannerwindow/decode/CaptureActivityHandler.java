/*
 * Runs the decode loop on the main looper while a worker thread does the zxing work. The main
 * handler asks the camera for one preview frame at a time, addressed to decodeHandler as DECODE,
 * and the worker answers with decode_succeeded or DECODE_FAILED. state gates each step. The
 * constructor starts the loop itself, so quitSynchronously must be called to end it.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.camera.CameraWindowManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码页的解码循环（主线程）：开始预览后向相机要一帧，交给解码线程用 zxing 识别；
 * 识别不出就再要一帧，识别出来就以 R.id.decode_succeeded 把结果交给扫码页的 handleDecode，
 * 然后停下，直到扫码页发 R.id.restart_preview 再继续。扫码页保存的结果也以 decode_succeeded 进来。
 * 扫码页（快递下行、扫码窗口、扫一扫）各有 public handleDecode(Result, Bitmap, float)，没有共同的父类，
 * 所以按名字找到它来调用。
 */
public final class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    private static final int DECODE_FAILED = 2;

    /**
     * PREVIEW means one frame is out for decoding, SUCCESS means idle after a result, and DONE
     * means quit.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final Activity activity;
    private final Method handleDecode;
    private final CameraWindowManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public CaptureActivityHandler(Activity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet,
                                  CameraWindowManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        try {
            // getMethod finds only public methods, inherited ones included, so a page without a
            // public handleDecode fails here rather than at its first result.
            handleDecode = activity.getClass().getMethod("handleDecode", Result.class, Bitmap.class, float.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(activity.getClass().getName() + " has no handleDecode", e);
        }
        // A fresh EnumMap leaves baseHints unchanged, and the formats and character set put
        // afterwards override the same keys taken from it.
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    // arg1 and arg2 are taken as the frame's width and height, and the whole frame
                    // is decoded, not mirrored.
                    byte[] data = (byte[]) message.obj;
                    Result result = BitmapDecoder.decode(new PlanarYUVLuminanceSource(data, message.arg1,
                            message.arg2, 0, 0, message.arg1, message.arg2, false), hints);
                    if (result != null) {
                        Message.obtain(CaptureActivityHandler.this, R.id.decode_succeeded, result).sendToTarget();
                    } else {
                        Message.obtain(CaptureActivityHandler.this, DECODE_FAILED).sendToTarget();
                    }
                }
            }
        };
        // Starting at SUCCESS lets restartPreviewAndDecode pass its check, move to PREVIEW and
        // request the first frame.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            // The page gets no barcode image and a scale of 1.0, and state stays SUCCESS until
            // restart_preview, so no frames are decoded meanwhile.
            deliver((Result) message.obj, null, 1.0f);
        } else if (message.what == DECODE_FAILED && state == State.PREVIEW) {
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // The wait is capped at 500 ms so that leaving the page does not hang on a slow
            // decode, and queued replies are then removed so handleDecode is not called after
            // quitting.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(DECODE_FAILED);
        removeMessages(R.id.restart_preview);
    }

    private void restartPreviewAndDecode() {
        // Ignored while a frame is out, so repeated restart_preview messages never put two frames
        // in flight.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    private void deliver(Result result, Bitmap barcode, float scaleFactor) {
        try {
            // An exception from the page's handleDecode is rethrown on the main thread as a
            // RuntimeException wrapping its cause.
            handleDecode.invoke(activity, result, barcode, scaleFactor);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
