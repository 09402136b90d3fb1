/*
 * Drives the wallet and payment screens under Robolectric after logging in as a test user, and
 * checks what each step answers with: the latest toast, the texts of the dialog on show, the
 * activity started next, the rc value passed to the Weex callback, and the calls and rows kept by
 * the backend fake. The texts helper flattens a dialog's view tree into one string, which
 * dialogTexts hands to contains checks. The click helper pairs a button press with the toast that
 * press must raise. Each test builds its own screen, and one screen's result is fed to another
 * through Robolectric's shadows.
 */
package com.cyranex.cct.raltalix.com.cctsld.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.AppTest;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.scanner.activity.CaptureActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.ChooseBankActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.PaymentSecurityVerificationActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.ShowTiedBankCardActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.StudentRechargeActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.TiedBankCardActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The checks and answer codes that the wallet and payment jobs branch on. */
public class WalletRulesTest extends AppTest {
    /** Every text a dialog shows, in order. */
    static String texts(View view) {
        // A TextView ends the walk with its own text and a bar, and buttons, edit fields and check
        // boxes count as TextViews here; for example a layout holding "A" and a group holding "B"
        // gives "A|B|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // Because the instanceof test sits in the loop guard, a plain View that is neither a
        // TextView nor a ViewGroup yields an empty string without a bad cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string is returned when no dialog has been shown or the latest one is
        // dismissed, so contains checks turn false instead of failing on null.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /**
     * The toast checked is the latest one on record, so the expected text must be the one this
     * click raises.
     */
    static void click(Activity screen, int id, String toast) {
        screen.findViewById(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeAsksForAVerifiedStudentAnAmountAndThePayWay() throws Exception {
        login("13800000001", "123456");
        StudentRechargeActivity screen = Robolectric.buildActivity(StudentRechargeActivity.class).setup().get();
        // With the ID field still empty, the ID check is the first one to refuse.
        click(screen, R.id.recharge_btn, "请输入正确的身份证号");

        EditText id = screen.findViewById(R.id.id_number);
        id.setText("520102200903033337");
        // An ID that belongs to no student is answered with a dialog, not a toast; the next ID
        // belongs to one and fills the name field.
        waitFor(() -> dialogTexts().contains("该身份证暂未开通为定制班车的学生或身份证有误，请重新输入"));
        id.setText("520102200801011110");
        waitFor(() -> text(screen, R.id.name).equals("王小明"));

        // With a student found, the checks move on to the amount and then to the pay way, in that
        // order.
        click(screen, R.id.recharge_btn, "请输入充值金额");
        ((EditText) screen.findViewById(R.id.amount)).setText("50");
        click(screen, R.id.recharge_btn, "请选择支付方式");
        ((CheckBox) screen.findViewById(R.id.weixin_recharge)).setChecked(true);
        ((EditText) screen.findViewById(R.id.amount)).setText("0");
        // The amount is set to 0 after a pay way has been chosen, so the only refusal left is the
        // invalid amount.
        click(screen, R.id.recharge_btn, "请输入有效金额");
        // Every press above stopped at a check, so no recharge request reached the backend.
        assertTrue(backend.calls("/payment/userRecharge").isEmpty());
    }

    @Test
    public void aScannedStudentIdFillsTheStudentAndALinkIsRefused() throws Exception {
        login("13800000001", "123456");
        StudentRechargeActivity screen = Robolectric.buildActivity(StudentRechargeActivity.class).setup().get();
        // Without storage and camera permission the scan button only toasts and starts nothing.
        click(screen, R.id.recharge_img_scan_the_qrcode, "请打开存储权限和相机权限");

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(R.id.recharge_img_scan_the_qrcode).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's result comes back in the qrcode_result extra, and a link in it is refused
        // with a toast saying no student info could be found.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qrcode_result", "http://example.org/P002"));
        assertEquals("获取不到学生信息", ShadowToast.getTextOfLatestToast());

        // The same scan intent is reused here; a bare code is looked up and fills both the name
        // and the ID card field.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qrcode_result", "P002"));
        waitFor(() -> text(screen, R.id.name).equals("刘小红"));
        assertEquals("520102200802022225", text(screen, R.id.student_recharge_tv_id_card));
    }

    @Test
    public void aDeviceVerifiedBeforeIsAnsweredAtOnce() throws Exception {
        login("13800000001", "123456");
        // Every backend session is marked as pay-verified, so the verification call answers rc 0
        // at once and starts no check screen.
        for (BackendServer.Session session : backend.sessions.values()) {
            session.payVerified = true;
        }
        MainActivity main = startMain();
        List<Object> answers = new ArrayList<>();
        // Each object the module passes to the callback is added to answers.
        WXSDKEngine.callModuleMethod(new WXSDKInstance(main), "toCallTFPay", "paymentVerifyCallBack", (JSCallback) answers::add);
        waitFor(() -> !answers.isEmpty());
        assertEquals("0", ((Map<?, ?>) answers.get(0)).get("rc"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndLeavingTheCheckAnswersMinusThree() throws Exception {
        login("13800000001", "123456");
        MainActivity main = startMain();
        List<Object> answers = new ArrayList<>();
        WXSDKEngine.callModuleMethod(new WXSDKInstance(main), "toCallTFPay", "paymentVerifyCallBack", (JSCallback) answers::add);
        // With an unverified session the module starts the verification screen instead, and that
        // screen is then built from the very intent it started.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        PaymentSecurityVerificationActivity check = Robolectric.buildActivity(PaymentSecurityVerificationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // A countdown label ending in s shows that a code request has gone out.
        waitFor(() -> text(check, R.id.pay_security_ver_tv_getcode).endsWith("s"));

        ((TextView) check.findViewById(R.id.pay_security_ver_actv_code_input)).setText("0000");
        check.findViewById(R.id.pay_security_ver_btn_determine).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open and sends no answer to the Weex callback.
        assertFalse(check.isFinishing());
        assertTrue(answers.isEmpty());

        check.findViewById(R.id.pay_security_ver_tv_return).performClick();
        assertTrue(dialogTexts().contains("验证码马上就到，确定要离开吗？"));
        // Confirming the leave dialog answers the callback with rc -3 and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_school_bus_tv_look).performClick();
        assertEquals("-3", ((Map<?, ?>) answers.get(0)).get("rc"));
        assertTrue(check.isFinishing());
    }

    @Test
    public void bindingNeedsANumberAndABankAndACardAlreadyBoundIsShownInstead() throws Exception {
        login("13800000001", "123456");
        TiedBankCardActivity bind = Robolectric.buildActivity(TiedBankCardActivity.class).setup().get();
        // The binding screen loads the holder's name before any input is checked.
        waitFor(() -> text(bind, R.id.name).equals("张三"));
        // The card number is checked before the bank.
        click(bind, R.id.submit_btn, "银行卡号不能为空");
        ((EditText) bind.findViewById(R.id.bank_card_num)).setText("6217000012345678901");
        click(bind, R.id.submit_btn, "请选择银行");

        // A card row is seeded into the backend's bankCards table, so the submit below meets a
        // card that is already bound.
        backend.table("bankCards").add(BackendServer.map("id", "C9", "userId", "10001", "accountno", "6228480000000000000", "bankcode", "3"));
        bind.findViewById(R.id.select_bank).performClick();
        Intent choose = shadowOf(bind).getNextStartedActivity();
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class, choose).setup().get();
        ((ListView) banks.findViewById(R.id.bank_list)).performItemClick(null, 1, 1);
        shadowOf(bind).receiveResult(choose, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        bind.findViewById(R.id.submit_btn).performClick();
        // With a bound card on record, the submit is answered with a dialog pointing to that card.
        waitFor(() -> dialogTexts().contains("该服务站已经绑定银行卡，请前去查看"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(ShowTiedBankCardActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // The table still holds only the seeded row, so the submit added no card.
        assertEquals(1, backend.table("bankCards").size());
    }
}
