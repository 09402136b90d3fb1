/*
 * Runs the wallet, bank card and payment screens against the backend held by AppTest. Each test
 * logs in, builds activities with Robolectric and feeds the intent one screen starts into the next
 * through shadowOf. Because lookups and submits answer asynchronously, waitFor blocks until screen
 * text, a started activity or a callback shows up before anything is asserted. The payment entry
 * points keep static state: WXAPIFactory.SENT and REGISTERED, TFPayFactory.lastOrder and
 * WXPayEntryActivity.payMode. Tests clear or read that state directly and check the records in
 * backend.
 */
package com.cyranex.cct.raltalix.com.cctsld.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cgnb.tfpay.api.imp.TFPayFactory;
import com.cyranex.cct.raltalix.com.cctsld.AppTest;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.BalanceDetailsActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.ChooseBankActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.EditBankInfoActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.IncomeDetailsActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.MyWalletActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.PaymentSecurityVerificationActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.ShowTiedBankCardActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.StudentRechargeActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.TiedBankCardActivity;
import com.cyranex.cct.raltalix.com.cctsld.wxapi.WXPayEntryActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The wallet jobs: wallet, bank card, recharge and payments, each run as the app reaches it. */
public class WalletJobsTest extends AppTest {
    @Test
    public void rechargeByIdNumberStartsAnUnpaidWeChatPayment() throws Exception {
        login("13800000001", "123456");
        StudentRechargeActivity screen = Robolectric.buildActivity(StudentRechargeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.id_number)).setText("520102200801011110");
        // Typing the ID number alone triggers the student lookup; the wait ends once the name
        // field is filled.
        waitFor(() -> text(screen, R.id.name).equals("王小明"));
        assertEquals("贵阳市第一中学|3", text(screen, R.id.student_recharge_tv_class));

        ((EditText) screen.findViewById(R.id.amount)).setText("12.5");
        ((CheckBox) screen.findViewById(R.id.weixin_recharge)).setChecked(true);
        // SENT is static and outlives earlier tests, so clearing it first makes index 0 the
        // request sent by this click.
        WXAPIFactory.SENT.clear();
        screen.findViewById(R.id.recharge_btn).performClick();
        waitFor(() -> !WXAPIFactory.SENT.isEmpty());
        // The prepayId in the sent PayReq keys the stored payment. It must hold order P001 and the
        // typed amount as the string "12.5", and stay unpaid because no pay result is ever
        // delivered.
        Map<String, Object> payment = backend.find("payments", "id", ((PayReq) WXAPIFactory.SENT.get(0)).prepayId);
        assertEquals("P001", payment.get("orderId"));
        assertEquals("12.5", payment.get("totalFee"));
        assertEquals(false, payment.get("paid"));
    }

    @Test
    public void tfPaySignHandsTheOrderToTfPayAndItsResultToThePage() throws Exception {
        login("13800000001", "123456");
        WXSDKInstance page = new WXSDKInstance(startMain());
        List<Object> answers = new ArrayList<>();
        // Invokes the page module method with the order JSON; each callback answer is appended to
        // answers.
        WXSDKEngine.callModuleMethod(page, "toCallTFPay", "TFPaySign", "{\"orderNo\":\"T1\"}", (JSCallback) answers::add);
        waitFor(() -> !answers.isEmpty());
        // TFPayFactory.lastOrder holds the exact string passed on, and the module forwards TFPay's
        // "fail" retCode to the page callback.
        assertEquals("{\"orderNo\":\"T1\"}", TFPayFactory.lastOrder);
        assertEquals("fail", ((Map<?, ?>) answers.get(0)).get("retCode"));
    }

    @Test
    public void paymentCheckOnANewDeviceAsksForTheSmsCodeThenAnswersThePage() throws Exception {
        login("13800000001", "123456");
        MainActivity main = startMain();
        List<Object> answers = new ArrayList<>();
        // Called with only a callback. On a device not yet verified it opens the verification
        // screen instead of answering at once, so the test waits for a started activity.
        WXSDKEngine.callModuleMethod(new WXSDKInstance(main), "toCallTFPay", "paymentVerifyCallBack", (JSCallback) answers::add);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        PaymentSecurityVerificationActivity check = Robolectric.buildActivity(PaymentSecurityVerificationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The number is masked to its first three and last four digits: 13800000001 becomes
        // 138****0001.
        assertEquals("我们已发送4位验证码至+86 138****0001", text(check, R.id.pay_security_ver_tv_verification_description));
        // The code is typed only after backend has recorded the one sent to this number.
        waitFor(() -> backend.codes.containsKey("13800000001"));

        ((TextView) check.findViewById(R.id.pay_security_ver_actv_code_input)).setText(backend.codes.get("13800000001").code);
        check.findViewById(R.id.pay_security_ver_btn_determine).performClick();
        waitFor(() -> !answers.isEmpty());
        // A correct code answers the waiting page with rc "0" and finishes the verification
        // screen.
        assertEquals("0", ((Map<?, ?>) answers.get(0)).get("rc"));
        assertTrue(check.isFinishing());
    }

    @Test
    public void setPaySignSetsTheWeChatPayMode() throws Exception {
        login("13800000001", "123456");
        WXSDKInstance page = new WXSDKInstance(startMain());
        // setPaySign needs no callback; it stores the mode in the static payMode. Setting 1 and
        // then 0 shows each call overwrites the last.
        WXSDKEngine.callModuleMethod(page, "erosCallWXPay", "setPaySign", "1", null);
        assertEquals(1, WXPayEntryActivity.payMode);
        WXSDKEngine.callModuleMethod(page, "erosCallWXPay", "setPaySign", "0", null);
        assertEquals(0, WXPayEntryActivity.payMode);
    }

    @Test
    public void walletShowsIncomeTotalsThenDetailsThenOneSettlement() throws Exception {
        login("13800000001", "123456");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> text(wallet, R.id.balance).length() > 0);
        // The balance equals arrived plus outstanding: 38.50 + 8.00 = 46.50.
        assertEquals("¥46.50元", text(wallet, R.id.balance));
        assertEquals("38.50元", text(wallet, R.id.arrival_account_value));
        assertEquals("8.00元", text(wallet, R.id.outstanding_account_value));
        // This account has no bound card, so the wallet shows why income cannot be settled.
        assertEquals("未绑定银行卡，收入无法结算", text(wallet, R.id.failure_reason));

        wallet.findViewById(R.id.balance_details).performClick();
        BalanceDetailsActivity details = Robolectric.buildActivity(BalanceDetailsActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView list = details.findViewById(R.id.income_details_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        // A RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("+8.00", ((TextView) list.getChildAt(0).findViewById(R.id.income_number)).getText().toString());
        // The second row is expected to open the settlement with order SW0002, +23.50.
        list.getChildAt(1).performClick();

        IncomeDetailsActivity settlement = Robolectric.buildActivity(IncomeDetailsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        waitFor(() -> text(settlement, R.id.order_no).length() > 0);
        assertEquals("SW0002", text(settlement, R.id.order_no));
        assertEquals("+23.50", text(settlement, R.id.income_amount));
        assertEquals("物流代收收入", text(settlement, R.id.income_type));
    }

    @Test
    public void bankCardIsBoundShownAndChanged() throws Exception {
        login("13800000001", "123456");
        TiedBankCardActivity bind = Robolectric.buildActivity(TiedBankCardActivity.class).setup().get();
        waitFor(() -> text(bind, R.id.name).equals("张三"));
        bind.findViewById(R.id.select_bank).performClick();
        Intent choose = shadowOf(bind).getNextStartedActivity();
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class, choose).setup().get();
        ((ListView) banks.findViewById(R.id.bank_list)).performItemClick(null, 1, 1);
        // Separately built activities do not pass results to each other, so the picker's result
        // code and intent are handed back to the bind screen by hand.
        shadowOf(bind).receiveResult(choose, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", text(bind, R.id.choosed_bank));
        ((EditText) bind.findViewById(R.id.bank_card_num)).setText("6217000012345678901");
        bind.findViewById(R.id.submit_btn).performClick();
        // A successful submit moves on by starting the screen that shows the bound card.
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);

        ShowTiedBankCardActivity shown = Robolectric.buildActivity(ShowTiedBankCardActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        // The card number is displayed in groups of four: 6217000012345678901 becomes "6217 0000
        // 1234 5678 901".
        waitFor(() -> text(shown, R.id.bank_card_num).equals("6217 0000 1234 5678 901"));
        shown.findViewById(R.id.card).performClick();
        // Tapping the card opens a confirm dialog; its sure button starts the edit screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        EditBankInfoActivity edit = Robolectric.buildActivity(EditBankInfoActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        // The edit screen is prefilled with the bound bank before the number is changed.
        waitFor(() -> text(edit, R.id.choosed_bank).equals("中国建设银行"));
        ((EditText) edit.findViewById(R.id.bank_card_num)).setText("6222000099998888777");
        edit.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // After the edit, user 10001's card record holds the new number, while the bank code and
        // account name carry over from the first binding.
        Map<String, Object> card = backend.find("bankCards", "userId", "10001");
        assertEquals("6222000099998888777", card.get("accountno"));
        assertEquals("2", card.get("bankcode"));
        assertEquals("张三", card.get("accountName"));
    }

    @Test
    public void weChatRefreshBroadcastRegistersTheApp() {
        WXAPIFactory.REGISTERED.clear();
        // The receiver runs only when the main looper is idled below, because Robolectric queues
        // the broadcast until then.
        app().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[YOUR_WECHAT_APP_ID]", WXAPIFactory.REGISTERED.toString());
    }
}
