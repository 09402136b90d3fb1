/*
 * Draws a square frame over the camera preview and dims everything around it. Nothing is drawn
 * until setCameraWindowManager has been called, and drawViewfinder only asks for a redraw.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.camera.CameraWindowManager;

/**
 * 相机预览上的取景框：视图中央、边长为短边 5/8 的正方形，框外半透明遮罩，框线为绿色
 */
public final class ViewfinderViewWindow extends View {
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.parseColor("#1E9E5A");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraWindowManager cameraWindowManager;

    public ViewfinderViewWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraWindowManager(CameraWindowManager cameraWindowManager) {
        this.cameraWindowManager = cameraWindowManager;
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraWindowManager == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Example: a 1080×1920 view gives side 675 and a frame from (202, 622) to (877, 1297);
        // integer division may leave the square a pixel off centre.
        int side = Math.min(width, height) * 5 / 8;
        Rect frame = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four non-overlapping strips cover the area outside the frame, full-width bands above and
        // below with side strips between them, so no part of the mask is darkened twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);
    }
}
