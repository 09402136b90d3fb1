/*
 * Feeds synthetic camera preview frames through the capture handler and checks that only a frame
 * with a barcode drawn into it reaches the page's handleDecode. A second test encodes a QR image
 * and decodes it straight from the bitmap. It also checks that empty text gives no image. Decoding
 * runs off the main thread, so settle keeps polling and draining the main looper until the page
 * records a result or the wait runs out.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.camera.CameraWindowManager;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode.BitmapDecoder;
import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.decode.CaptureActivityHandler;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.utils.QRCodeUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScannerDecodeTest {
    private static final int W = 320;
    private static final int H = 240;

    /** A scanner page as the decode loop sees it: anything with a public handleDecode. */
    public static class ScanPage extends Activity {
        /**
         * Stays null until a decoded result is delivered to the page, and the assertions read it.
         */
        Result decoded;

        public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
            decoded = result;
        }
    }

    @Test
    public void aCameraFrameHoldingABarcodeReachesThePageAndABlankFrameDoesNot() throws Exception {
        ScanPage page = Robolectric.buildActivity(ScanPage.class).setup().get();
        CameraWindowManager camera = new CameraWindowManager(page.getApplication());
        camera.openDriver(new SurfaceView(page).getHolder());
        // The handler is built with the page and the opened camera. Its three middle arguments are
        // left null.
        CaptureActivityHandler handler = new CaptureActivityHandler(page, null, null, null, camera);
        // The device is private to the manager, so reflection is used to reach it and set a
        // preview size that matches the frames built below.
        Field field = CameraWindowManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera device = (Camera) field.get(camera);
        Camera.Parameters parameters = device.getParameters();
        parameters.setPreviewSize(W, H);
        device.setParameters(parameters);

        // A preview frame holds a W*H luminance plane followed by half as many chroma bytes:
        // 320*240*3/2 = 115200 bytes.
        byte[] blank = new byte[W * H * 3 / 2];
        // A luminance of 0xFF everywhere gives a plain white image, so there is nothing for the
        // decoder to find.
        java.util.Arrays.fill(blank, (byte) 0xFF);
        shadowOf(device).invokePreviewCallback(blank);
        settle(page);
        assertNull(page.decoded);

        BitMatrix code = new Code128Writer().encode("SF1234567890", BarcodeFormat.CODE_128, 280, 80);
        byte[] frame = blank.clone();
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Only the luminance plane is written. The code is 280x80, placed 80 rows down and
                // 20 columns in, so it covers rows 80 to 159 and columns 20 to 299 and fits inside
                // 320x240. Black modules are written as 0.
                frame[(y + 80) * W + x + 20] = (byte) (code.get(x, y) ? 0 : 0xFF);
            }
        }
        shadowOf(device).invokePreviewCallback(frame);
        settle(page);
        assertEquals("SF1234567890", page.decoded.getText());
        handler.quitSynchronously();
        camera.closeDriver();
    }

    @Test
    public void aStudentQrCodeDecodesBackToItsText() {
        Bitmap qr = QRCodeUtil.createQRImage("学生-1024", 300, 300);
        // The bitmap is decoded directly, with no camera or handler involved, and the test expects
        // both the text and the QR_CODE format back.
        Result result = new BitmapDecoder(null).getRawResult(qr);
        assertEquals("学生-1024", result.getText());
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());
        // Empty text produces no bitmap at all.
        assertNull(QRCodeUtil.createQRImage("", 300, 300));
    }

    /** The decode thread works on its own; its answer comes back on the main looper. */
    private static void settle(ScanPage page) throws InterruptedException {
        // Polls at most 50 times, 20 ms apart, so about one second. It stops early once a result
        // arrives. For the blank frame it runs the whole second, which gives any late result time
        // to show up before assertNull.
        for (int i = 0; i < 50 && page.decoded == null; i++) {
            Thread.sleep(20);
            // Draining the main looper delivers whatever the decode thread posted back to the
            // page.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
