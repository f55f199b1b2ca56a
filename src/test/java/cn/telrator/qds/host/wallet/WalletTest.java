/*
 * Robolectric tests for the wallet screens: overview, balance, setting, resetting and changing the
 * pay password, and adding and unbinding bank cards. route signs a phone in, clears the stub
 * server's request log and opens the screen through ARouter, as the app does, then follows the
 * started activity. Later steps are chained helpers: verifyAndSetPassword, then enterTwice; cards,
 * then addCard, then addCardUpToSms. Outcomes are checked through toasts, the screens started
 * next, the server's recorded pay password and SMS codes, and the request log. The log is shared
 * across steps, which is why route and one test clear it.
 */
package cn.telrator.qds.host.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.wallet.AddBankCardActivity;
import cn.telrator.qds.host.ui.wallet.BalanceActivity;
import cn.telrator.qds.host.ui.wallet.BankCardActivity;
import cn.telrator.qds.host.ui.wallet.BankCardSMSVerificationActivity;
import cn.telrator.qds.host.ui.wallet.InputOldPasswordActivity;
import cn.telrator.qds.host.ui.wallet.InputPayPasswordAgainActivity;
import cn.telrator.qds.host.ui.wallet.PayMangerActivity;
import cn.telrator.qds.host.ui.wallet.SetPayPasswordActivity;
import cn.telrator.qds.host.ui.wallet.UnBindBankCardSMSVerificationActivity;
import cn.telrator.qds.host.ui.wallet.VerifyMyIdentityActivity;
import cn.telrator.qds.host.ui.wallet.WalletActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Data;
import stub.server.StubServer;
import stub.server.WalletRoutes;

import static cn.telrator.qds.host.testing.Host.next;
import static cn.telrator.qds.host.testing.Host.started;
import static cn.telrator.qds.host.testing.Host.text;
import static cn.telrator.qds.host.testing.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J41-J46: wallet overview, balance, pay password (set, reset, change), bank cards (list, add, unbind). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The owner account, which has a balance, one bank card ending 4571 and the pay password
     * 246810 for store 20001.
     */
    private static final String OWNER = "13800138000";
    /**
     * NAME and ID_NO must match the server's real-name record. A number differing only in the last
     * digit is refused.
     */
    private static final String NAME = "张伟", ID_NO = "510104198703152316";
    /**
     * A card number the server recognises as a bank. Changing its last digit makes the server
     * refuse it as wrong.
     */
    private static final String NEW_CARD = "6228480402564890018";

    // ---- helpers

    /** Signs the user in and opens the screen at route, as the app's ARouter calls do. */
    private static <T extends Activity> T route(String phone, String route, Class<T> cls) throws Exception {
        // A null phone keeps whoever is already signed in. This lets a test alter the stored
        // profile first.
        if (phone != null) {
            Host.signIn(phone);
        }
        // Clearing here means requested() and Host.asked see only requests made after this
        // navigation.
        StubServer.LOG.clear();
        // ARouter starts the activity with no caller context, and next then opens that started
        // Intent as a screen.
        ARouter.getInstance().build(route).navigation();
        return next(cls);
    }

    private static void assertToast(String text) throws Exception {
        // The wait's result is ignored, so assertEquals is what fails, and it reports the toast
        // actually shown.
        Host.waitFor(() -> text.equals(toast()), 5000);
        assertEquals(text, toast());
    }

    private static void waitText(Activity a, int id, String text) throws Exception {
        Host.waitFor(() -> text.equals(text(a, id)), 5000);
        assertEquals(text, text(a, id));
    }

    /** The value shown on a wallet tile. */
    private static String tile(Activity a, int id) {
        // A wallet tile is a compound view whose value sits in its tv_info child.
        return ((TextView) a.findViewById(id).findViewById(R.id.tv_info)).getText().toString();
    }

    private static void type(Activity a, int id, String s) throws Exception {
        // Idles after typing so listeners on the field run. A full six-digit password field moves
        // on to the next screen without any tap.
        Host.type(a, id, s);
        Host.idle();
    }

    /** Types into a HintTextOnRightEt row. */
    private static void typeRow(Activity a, int row, String s) {
        ((EditText) a.findViewById(row).findViewById(R.id.htore_et_info)).setText(s);
    }

    private static void tapText(Activity a, String text) throws Exception {
        // Looks up the visible TextView with exactly this text under the screen's decor view and
        // taps it.
        Host.tap(Host.findText(a.getWindow().getDecorView(), text));
    }

    private static boolean requested(String path) {
        // Checks the log once, without waiting. Tests use it after a refused step to show that no
        // request was sent.
        return StubServer.LOG.stream().anyMatch(l -> l.endsWith(path));
    }

    /** Wallet with its tiles loaded. */
    private static WalletActivity wallet(String phone) throws Exception {
        // Opens the wallet and waits for its get_margin.do request before reading any tile.
        return loaded(route(phone, "/ui/home/WalletActivity", WalletActivity.class));
    }

    private static WalletActivity loaded(WalletActivity w) throws Exception {
        // Can also see a get_margin.do logged before the screen opened, so a caller reopening the
        // wallet clears the log first.
        Host.asked("get_margin.do");
        Host.idle();
        return w;
    }

    /** Verify my identity -> enter the new password twice -> back to the wallet. */
    private static Intent verifyAndSetPassword(String pwd) throws Exception {
        // Verifies identity with the matching name and ID, then sets the password. It returns the
        // wallet Intent unopened, for callers that need that screen again.
        VerifyMyIdentityActivity v = next(VerifyMyIdentityActivity.class);
        type(v, R.id.et_name, NAME);
        type(v, R.id.et_id_number, ID_NO);
        Host.tap(v.findViewById(R.id.tv_affirm));
        assertToast("身份验证成功");
        return enterTwice(pwd);
    }

    private static Intent enterTwice(String pwd) throws Exception {
        // Typing the full password on each screen advances the flow. The final started() asserts
        // that the app returns to the wallet.
        type(next(SetPayPasswordActivity.class), R.id.psw_input_news, pwd);
        type(next(InputPayPasswordAgainActivity.class), R.id.psw_input_news, pwd);
        return started(WalletActivity.class);
    }

    private static BankCardActivity cards() throws Exception {
        BankCardActivity b = route(OWNER, "/ui/home/BankCardActivity", BankCardActivity.class);
        // Waiting for the count label "我的卡(1)" ensures the owner's one card has loaded.
        waitText(b, R.id.tv_bank_car_count, "我的卡(1)");
        return b;
    }

    /** Bank card list -> add: card and phone typed, bank recognised, agreement ticked. */
    private static AddBankCardActivity addCard(String cardNo) throws Exception {
        Host.tap(cards().findViewById(R.id.add_bank_card));
        AddBankCardActivity a = next(AddBankCardActivity.class);
        typeRow(a, R.id.htore_bank_card_number, cardNo);
        typeRow(a, R.id.htore_phone, OWNER);
        // Tapping the bank row validates the card and phone, then asks the server to recognise the
        // bank from the card number.
        Host.tap(a.findViewById(R.id.htore_bank_site));
        return a;
    }

    private static TextView bankName(AddBankCardActivity a) {
        // The bank row's hint shows "识别" until a bank is recognised, then the bank's name.
        return a.findViewById(R.id.htore_bank_site).findViewById(R.id.htore_tv_hint_text);
    }

    /** Add a card up to its SMS screen, the code sent to the bank's phone. */
    private static BankCardSMSVerificationActivity addCardUpToSms() throws Exception {
        AddBankCardActivity a = addCard(NEW_CARD);
        // Recognition is asynchronous, so the test waits for the bank name before ticking the
        // agreement and going on.
        Host.waitFor(() -> "中国农业银行".contentEquals(bankName(a).getText()), 5000);
        assertEquals("中国农业银行", bankName(a).getText().toString());
        Host.tap(a.findViewById(R.id.rl_check));
        Host.tap(a.findViewById(R.id.tv_next_step));
        BankCardSMSVerificationActivity s = next(BankCardSMSVerificationActivity.class);
        // Waits until the server has recorded a code of type bbankcard sent to the owner's phone.
        Host.sms(OWNER, "bbankcard");
        return s;
    }

    private static UnBindBankCardSMSVerificationActivity unbindScreen() throws Exception {
        BankCardActivity b = cards();
        // The owner's only card has one unbind label, so the first visible match is that card's.
        Host.tap(Host.findText(b.getWindow().getDecorView(), "解绑"));
        UnBindBankCardSMSVerificationActivity u = next(UnBindBankCardSMSVerificationActivity.class);
        assertEquals("正在解绑尾号4571的银行", text(u, R.id.tv_des));
        // Unbinding uses a separate code type, rbankcard, from binding.
        Host.sms(OWNER, "rbankcard");
        return u;
    }

    // ---- J41 wallet overview

    @Test
    public void walletShowsAccountAndOpensItsTiles() throws Exception {
        WalletActivity w = wallet(OWNER);
        // The balance tile fills in after the tiles request, so it is polled rather than read
        // once.
        assertTrue(Host.waitFor(() -> "13780.50".equals(tile(w, R.id.cwv_balance)), 5000));
        assertEquals("5000.00", tile(w, R.id.cwv_cash_deposit));
        assertEquals("1", tile(w, R.id.cwv_bank_card));
        Host.tap(w.findViewById(R.id.cwv_balance));
        started(BalanceActivity.class);
        Host.tap(w.findViewById(R.id.cwv_cash_deposit));
        assertToast("该功能暂未开通");
        Host.tap(w.findViewById(R.id.cwv_bank_card));
        started(BankCardActivity.class);
        tapText(w, "支付管理");
        PayMangerActivity p = next(PayMangerActivity.class);
        // With havePwd 0 the pay screen shows the change and forget rows and hides the set row.
        assertEquals(0, p.getIntent().getIntExtra("havePwd", -1));
        assertTrue(p.findViewById(R.id.recompose_pay_password).isShown());
        assertTrue(p.findViewById(R.id.forget_pay_password).isShown());
        assertFalse(p.findViewById(R.id.set_pay_password).isShown());
    }

    @Test
    public void walletWithoutAccountDataRefusesPayManagementAndCards() throws Exception {
        // 13700137000 has no wallet data on the server. Its balance tile shows the zero default,
        // and pay management and cards only toast.
        WalletActivity w = wallet("13700137000");
        assertEquals("0.00 元", tile(w, R.id.cwv_balance));
        tapText(w, "支付管理");
        assertToast("数据获取失败，请稍后重试");
        // Resetting the shadow clears the first toast, so the next assertToast cannot pass on it.
        ShadowToast.reset();
        Host.tap(w.findViewById(R.id.cwv_bank_card));
        assertToast("数据获取失败，请稍后重试");
        // Neither tap started any screen within 300 ms.
        assertNull(Host.nextStarted(300));
    }

    // ---- J42 balance

    @Test
    public void balanceShowsAvailableMonthAndTotal() throws Exception {
        BalanceActivity b = route(OWNER, "/ui/home/BalanceActivity", BalanceActivity.class);
        waitText(b, R.id.tv_avail, "12580.50");
        assertEquals("3260.00", text(b, R.id.tv_to_earn_this_month));
        assertEquals("45800.00", text(b, R.id.tv_the_cumulative_earn));
        Host.tap(b.findViewById(R.id.cwv_withdraw_deposit));
        assertToast("该功能暂未开通");
    }

    // ---- J43 set / reset the pay password

    @Test
    public void setPayPasswordFromTheBankCardTile() throws Exception {
        UserInfo u = Host.signIn(OWNER);
        // Store 20002 has no deposit and no pay password. The altered profile is stored so the
        // wallet opened next uses that store.
        u.storeId = "20002";
        QdsUserHelper.getInstance().setUserInfo(RuntimeEnvironment.getApplication(), u);
        WalletActivity w = wallet(null);
        assertEquals("未缴纳", tile(w, R.id.cwv_cash_deposit));
        Host.tap(w.findViewById(R.id.cwv_bank_card));
        assertNotNull(Host.findText(Host.dialogView(), "请设置支付密码用于交易"));
        // With no password set, the bank card tile asks for one first. Tapping "设置" (set) starts
        // identity verification.
        Host.tap(Host.findText(Host.dialogView(), "设置"));
        Intent back = verifyAndSetPassword("135790");
        assertEquals("135790", WalletRoutes.payPassword("20002"));
        // Cleared so that loaded() waits for the reopened wallet's own get_margin.do.
        StubServer.LOG.clear();
        // Once a password exists, the same tile goes straight to the card list.
        Host.tap(loaded(Host.open(back)).findViewById(R.id.cwv_bank_card));
        started(BankCardActivity.class);
    }

    @Test
    public void resetForgottenPayPassword() throws Exception {
        PayMangerActivity p = route(OWNER, "/ui/home/PayMangerActivity", PayMangerActivity.class);
        Host.tap(p.findViewById(R.id.forget_pay_password));
        verifyAndSetPassword("975310");
        // The forgotten-password path replaces store 20001's password 246810 with the new one.
        assertEquals("975310", WalletRoutes.payPassword("20001"));
    }

    @Test
    public void identityMustBeFilledAndMatchTheRealName() throws Exception {
        VerifyMyIdentityActivity v = route(OWNER, "/ui/home/VerifyMyIdentityActivity", VerifyMyIdentityActivity.class);
        // Tapping with both fields empty sends no verify_identity.do.
        Host.tap(v.findViewById(R.id.tv_affirm));
        assertFalse(requested("verify_identity.do"));
        type(v, R.id.et_name, NAME);
        // This ID differs from ID_NO only in its last digit, so the server reports a mismatch and
        // no next screen opens.
        type(v, R.id.et_id_number, "510104198703152318");
        Host.tap(v.findViewById(R.id.tv_affirm));
        assertToast("姓名或证件号码与实名认证信息不一致");
        assertNull(Host.nextStarted(300));
    }

    @Test
    public void secondEntryMustMatchTheFirst() throws Exception {
        Host.signIn(OWNER);
        // Opens the set-password screen directly, with the name and ID extras.
        ARouter.getInstance().build("/ui/home/SetPayPasswordActivity").withString("userName", NAME)
                .withString("idNumber", ID_NO).navigation();
        type(next(SetPayPasswordActivity.class), R.id.psw_input_news, "135790");
        type(next(InputPayPasswordAgainActivity.class), R.id.psw_input_news, "135791");
        assertToast("两次密码不一致");
        assertFalse(requested("set_up_pwd.do"));
        // A mismatch leaves the server's password at its starting 246810, with no set_up_pwd.do
        // sent.
        assertEquals("246810", WalletRoutes.payPassword("20001"));
    }

    // ---- J44 change the pay password

    @Test
    public void changePayPassword() throws Exception {
        PayMangerActivity p = route(OWNER, "/ui/home/PayMangerActivity", PayMangerActivity.class);
        Host.tap(p.findViewById(R.id.recompose_pay_password));
        // The correct old password, 246810, moves on to entering the new one twice.
        type(next(InputOldPasswordActivity.class), R.id.psw_input, "246810");
        enterTwice("112233");
        assertEquals("112233", WalletRoutes.payPassword("20001"));
    }

    @Test
    public void wrongOldPasswordStaysAndBackAsksFirst() throws Exception {
        InputOldPasswordActivity o = route(OWNER, "/ui/home/InputOldPasswordActivity", InputOldPasswordActivity.class);
        // The wrong old password only toasts, and the screen stays open.
        type(o, R.id.psw_input, "123456");
        assertToast("支付密码错误");
        assertNull(Host.nextStarted(300));
        // Going back asks for confirmation first, and confirming finishes the screen.
        o.onClickTitleBack();
        assertNotNull(Host.findText(Host.dialogView(), "是否要取消修改支付密码？"));
        Host.tap(Host.findText(Host.dialogView(), "确定"));
        assertTrue(o.isFinishing());
    }

    @Test
    public void newPasswordMustDifferFromTheOld() throws Exception {
        // Entering the old password again as the new one is caught after the second entry, before
        // any next screen.
        type(route(OWNER, "/ui/home/InputOldPasswordActivity", InputOldPasswordActivity.class), R.id.psw_input, "246810");
        type(next(SetPayPasswordActivity.class), R.id.psw_input_news, "246810");
        type(next(InputPayPasswordAgainActivity.class), R.id.psw_input_news, "246810");
        assertToast("新密码不能与原密码相同");
        assertNull(Host.nextStarted(300));
    }

    // ---- J45 bank cards: list and add

    @Test
    public void listAndAddBankCard() throws Exception {
        BankCardActivity b = cards();
        assertNotNull(Host.findText(b.getWindow().getDecorView(), "中国工商银行"));
        // The existing card is shown masked, with only its last four digits.
        assertNotNull(Host.findText(b.getWindow().getDecorView(), "**** **** **** 4571"));
        BankCardSMSVerificationActivity s = addCardUpToSms();
        assertEquals("已向" + OWNER + "发送验证码", text(s, R.id.tv_phone_number));
        // Types the code the server recorded, so the bind succeeds and the list reopens with two
        // cards.
        type(s, R.id.icv_verify_code, Data.lastSms(OWNER, "bbankcard"));
        Host.tap(s.findViewById(R.id.tv_bind_bank_car));
        assertToast("银行卡绑定成功");
        BankCardActivity after = next(BankCardActivity.class);
        waitText(after, R.id.tv_bank_car_count, "我的卡(2)");
        assertNotNull(Host.findText(after.getWindow().getDecorView(), "中国农业银行"));
    }

    @Test
    public void addCardChecksCardAndPhoneBeforeAsking() throws Exception {
        // An empty card number is refused at the bank-row tap.
        AddBankCardActivity a = addCard("");
        assertToast("请输入银行卡");
        typeRow(a, R.id.htore_bank_card_number, NEW_CARD);
        // "1380013" has seven digits, so the phone check fails. Neither refusal sends the
        // recognition request.
        typeRow(a, R.id.htore_phone, "1380013");
        Host.tap(a.findViewById(R.id.htore_bank_site));
        assertToast("请输入正确的手机号码");
        assertFalse(requested("verify_bankcardanduser.do"));
    }

    @Test
    public void wrongCardNumberIsRefusedAndNextDoesNothing() throws Exception {
        AddBankCardActivity a = addCard("6228480402564890017");
        assertToast("银行卡号有误");
        // A refused card leaves the bank row at "识别". Next then does nothing even with the
        // agreement ticked.
        assertEquals("识别", bankName(a).getText().toString());
        Host.tap(a.findViewById(R.id.rl_check));
        Host.tap(a.findViewById(R.id.tv_next_step));
        assertNull(Host.nextStarted(300));
    }

    @Test
    public void nextNeedsAgreementAndUnchangedFields() throws Exception {
        AddBankCardActivity a = addCard(NEW_CARD);
        Host.waitFor(() -> "中国农业银行".contentEquals(bankName(a).getText()), 5000);
        Host.tap(a.findViewById(R.id.tv_next_step));
        // Next first requires the agreement. Then the phone must still be the one the bank was
        // recognised with.
        assertToast("请勾选Example平台协议");
        Host.tap(a.findViewById(R.id.rl_check));
        typeRow(a, R.id.htore_phone, "13900139000");
        Host.tap(a.findViewById(R.id.tv_next_step));
        assertToast("别偷换信息");
        assertNull(Host.nextStarted(300));
    }

    @Test
    public void wrongSmsCodeDoesNotBindTheCard() throws Exception {
        BankCardSMSVerificationActivity s = addCardUpToSms();
        String code = Data.lastSms(OWNER, "bbankcard");
        // Picks a code sure to differ from the sent one: 111111 if the sent code is 000000, else
        // 000000.
        type(s, R.id.icv_verify_code, code.equals("000000") ? "111111" : "000000");
        Host.tap(s.findViewById(R.id.tv_bind_bank_car));
        assertToast("验证码错误或已过期");
        assertNull(Host.nextStarted(300));
    }

    // ---- J46 unbind a bank card

    @Test
    public void unbindBankCardWithSmsCode() throws Exception {
        UnBindBankCardSMSVerificationActivity u = unbindScreen();
        type(u, R.id.icv_verify_code, Data.lastSms(OWNER, "rbankcard"));
        Host.tap(u.findViewById(R.id.tv_bind_bank_car));
        assertToast("银行卡解绑成功");
        BankCardActivity after = next(BankCardActivity.class);
        View empty = after.findViewById(R.id.rl_bank_list_empty);
        // After unbinding, the owner has no cards, so the list screen shows its empty layout.
        assertTrue(Host.waitFor(empty::isShown, 5000));
    }

    @Test
    public void wrongSmsCodeKeepsTheCard() throws Exception {
        UnBindBankCardSMSVerificationActivity u = unbindScreen();
        String code = Data.lastSms(OWNER, "rbankcard");
        // Same sure-wrong code choice as for binding. The card stays and no screen opens.
        type(u, R.id.icv_verify_code, code.equals("000000") ? "111111" : "000000");
        Host.tap(u.findViewById(R.id.tv_bind_bank_car));
        assertToast("验证码错误或已过期");
        assertNull(Host.nextStarted(300));
    }
}
