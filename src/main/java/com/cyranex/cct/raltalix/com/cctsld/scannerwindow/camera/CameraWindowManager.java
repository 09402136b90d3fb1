/*
 * Wraps one android.hardware.Camera. Every method that touches it is synchronized, so the UI and
 * decode threads do not interleave calls. The expected order is openDriver, then startPreview,
 * then requestPreviewFrame as often as needed, then closeDriver. The previewing flag makes
 * starting and stopping the preview safe to repeat. The constructor's Context is not used.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机（android.hardware.Camera）：打开、预览、取一帧预览画面、闪光灯和缩放。
 * 每帧画面以 (what, 宽, 高, NV21 数据) 的消息交给解码线程。
 */
public class CameraWindowManager {
    private Camera camera;
    private boolean previewing;

    public CameraWindowManager(Context context) {
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() returns null on a device without a back-facing camera, and that case
            // is turned into an IOException for the caller.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        // A camera that is already open is reused. A repeat call only points the preview at the
        // new holder.
        camera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // The preview is stopped before release, which also clears any pending frame callback.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the one-shot callback here means a frame that was asked for is not
            // delivered after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 请求下一帧预览画面，到达后发给 handler
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        // Does nothing unless the preview is running, so an early request returns without a frame.
        if (camera != null && previewing) {
            // A one-shot callback delivers at most one frame, so the receiver must call this again
            // for the next one.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    // The message carries the preview width in arg1, the height in arg2 and the
                    // NV21 bytes in obj.
                    handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public void zoomIn() {
        zoomBy(1);
    }

    public void zoomOut() {
        zoomBy(-1);
    }

    private synchronized void zoomBy(int step) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                // The result is clamped to [0, getMaxZoom()]. For example, at zoom 0 zoomOut stays
                // at 0. Cameras without zoom support are left unchanged.
                parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), parameters.getZoom() + step)));
                camera.setParameters(parameters);
            }
        }
    }
}
