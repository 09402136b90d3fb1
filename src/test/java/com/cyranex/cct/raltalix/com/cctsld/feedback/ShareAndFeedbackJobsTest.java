/*
 * Covers the share and feedback features against the test backend: the recommender QR code screen,
 * the member page's share, the hotline screen, and the Hades feedback and complaint calls. Screen
 * tests log in, build the screen, wait for server data to appear, then click and check toasts,
 * started intents, saved files or share media. The Hades test sends three calls through the app
 * scheduler with Answer callbacks. It waits until all three report a code before checking the
 * backend tables. idle pumps the main looper between sleeps for work posted from other threads.
 */
package com.cyranex.cct.raltalix.com.cctsld.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.AppTest;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.feedback.activity.HotlineActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MemberInfoFragment;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.MyQRCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import raltalix.beans.callbackbeans.hades.CommitComplaintCBBean;
import raltalix.beans.callbackbeans.hades.CommitFeedbackCBBean;
import raltalix.beans.callbackbeans.hades.GetComplaintTypeCBBean;
import raltalix.beans.inputbeans.hades.CommitComplaintInput;
import raltalix.beans.inputbeans.hades.CommitFeedbackInput;
import raltalix.beans.inputbeans.hades.GetComplaintTypeInput;

/** The share and feedback jobs: QR code and share, hotline, feedback and complaint. */
public class ShareAndFeedbackJobsTest extends AppTest {

    /**
     * Ten rounds of idling the main looper with 50 ms sleeps, about half a second in all, let
     * background work post its results and have them run.
     */
    static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The answer code a Hades callback got, once it came. */
    static class Answer<T extends com.raltalix.energyfly.core.Base.CallbackBeanBase> extends ModulesCallback<T> {
        /**
         * Null until the callback runs, then it holds the bean's rc on success or the error code
         * on failure, so tests read one field either way.
         */
        Integer rc;

        Answer(Class<T> type) {
            super(type);
        }

        @Override
        public void onSuccess(T bean) {
            rc = bean.getRc();
        }

        @Override
        public void onError(int code, String message) {
            rc = code;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommenderQrCodeIsShownSavedAndShared() throws Exception {
        login("13800000001", "123456");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyQRCodeActivity screen = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        ImageView code = screen.findViewById(R.id.my_qrcode_img_qrcode);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        // The phone is shown masked, and the address comes from the logged-in user's data.
        assertEquals("138****0001", ((TextView) screen.findViewById(R.id.myqrcode_tv_phone)).getText().toString());
        assertEquals("贵州省贵阳市南明区花果园街道花果园社区", ((TextView) screen.findViewById(R.id.myqrcode_tv_addre)).getText().toString());
        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The shown bitmap's pixels are decoded with zxing, and the text must end with the
        // register page carrying the station as superiorId.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        assertTrue(link, link.endsWith("h5/register?superiorId=S001"));

        // Pending work is run before the save click.
        idle();
        screen.findViewById(R.id.my_qrcode_tv_save_qrcode).performClick();
        // Saving writes TccQrCode.png under external storage, and the file must be non-empty.
        assertEquals("已保存到系统相册", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "TccQrCode/TccQrCode.png").length() > 0);

        screen.findViewById(R.id.myqrcode_tv_shareit).performClick();
        idle();
        // Sharing opens a share action with the code as an image; in this environment the share
        // ends in its failure toast.
        assertTrue(ShareAction.lastOpened.media instanceof UMImage);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberPageSharesTheDownloadPage() throws Exception {
        login("13800000001", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MemberInfoFragment member = MemberInfoFragment.newInstance();
        // commitNow attaches the fragment at once, so its view is available right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, member).commitNow();
        View page = member.getView();
        // The balance text is filled only after the server answers, so the test waits for it.
        waitFor(() -> ((TextView) page.findViewById(R.id.my_money_value)).getText().length() > 0);
        assertEquals("¥0.00", ((TextView) page.findViewById(R.id.my_money_value)).getText().toString());

        page.findViewById(R.id.my_share_block).performClick();
        idle();
        // The share carries the download page as web media and, as with the QR code, ends in the
        // failure toast.
        assertEquals("http://download.example/file/get_download_page?projectId=YOUR_PROJECT_ID", ((UMWeb) ShareAction.lastOpened.media).url);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotlineOfTheUserAreaIsDialled() throws Exception {
        login("13800000001", "123456");
        HotlineActivity screen = Robolectric.buildActivity(HotlineActivity.class).setup().get();
        TextView hotline = screen.findViewById(R.id.hotline_ctity_tv_phone);
        // The city text fills from the server, and the list shows two hotlines.
        waitFor(() -> hotline.getText().length() > 0);
        assertEquals("贵阳市", hotline.getText().toString());
        assertEquals(2, ((ListView) screen.findViewById(R.id.hotline_ctity_lv_list)).getAdapter().getCount());

        // Tapping the city starts a dial intent with the area's number; it does not place the
        // call.
        hotline.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0851-88886666", dial.getDataString());
    }

    @Test
    public void feedbackAndComplaintAreKeptByTheServer() throws Exception {
        login("13800000001", "123456");
        Answer<CommitFeedbackCBBean> feedback = new Answer<>(CommitFeedbackCBBean.class);
        // All three calls are sent before any wait, so they run at the same time, and each Answer
        // records its own code.
        app().Scheduler("Hades", "commitFeedback", new CommitFeedbackInput("520102", "车上太挤", feedback));
        Answer<CommitComplaintCBBean> complaint = new Answer<>(CommitComplaintCBBean.class);
        app().Scheduler("Hades", "commitComplaint", new CommitComplaintInput("520102", 2, "班车", "贵A12345", "1路", "",
                "13800000001", "2026-12-01 08:00:00", "司机未按站停车", complaint));
        Answer<GetComplaintTypeCBBean> types = new Answer<>(GetComplaintTypeCBBean.class);
        app().Scheduler("Hades", "getComplaintType", new GetComplaintTypeInput(types));
        waitFor(() -> feedback.rc != null && complaint.rc != null && types.rc != null);

        assertEquals(Integer.valueOf(0), feedback.rc);
        // The first stored feedback row holds the text sent and the logged-in user's id.
        Map<String, Object> kept = backend.table("feedbacks").get(0);
        assertEquals("车上太挤", kept.get("content"));
        assertEquals("10001", kept.get("userId"));
        assertEquals(Integer.valueOf(0), complaint.rc);
        assertEquals("司机未按站停车", backend.table("complaints").get(0).get("complaintContent"));
        assertEquals(Integer.valueOf(0), types.rc);
    }
}
