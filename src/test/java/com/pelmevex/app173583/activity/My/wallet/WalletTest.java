/*
 * Tests the wallet screens and the wallet, reward and affiliate-link APIs against the test server.
 * Each test logs in a new payer, then changes the user's JsonObject or shared store objects and
 * checks both the screen and that same object afterwards. The server writes balance, gold and
 * phone into the record that "me" refers to. TestBilling decides whether a payment counts as paid,
 * and the @After step resets it and removes the buy_gold switch so later tests start unpaid with
 * the default wallet settings.
 */
package com.pelmevex.app173583.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.BindPhoneActivity;
import com.pelmevex.app173583.activity.Pai.PaiDetailActivity;
import com.pelmevex.app173583.activity.VerifySetPayPwdActivity;
import com.pelmevex.app173583.wedgit.dialog.PaySuccessDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import api.WalletService;
import app.api.RewardApi;
import app.api.TbkLinkApi;
import billing.TestBilling;
import network.ApiClient;

/** The wallet (J20), its target screens and records (J165), rewards (J120) and affiliate links (J121). */
public class WalletTest extends DatingTestBase {
    /**
     * The logged-in payer's server record, read directly after each flow to see what the server
     * stored.
     */
    private JsonObject me;

    @Before
    public void logInAsANewUser() {
        me = newUser("payer");
        logIn(me);
    }

    /**
     * Clears the only shared switches these tests change, billing and buy_gold, which would
     * otherwise leak into the next test.
     */
    @After
    public void unpaidAgain() {
        TestBilling.unpaid();
        synchronized (server.store()) {
            server.store().object("wallet").remove("buy_gold");
        }
    }

    /**
     * The balance layout turns visible only after the wallet data is applied, so waiting on it
     * means the amounts are filled in.
     */
    private static MyWalletDetailActivity openWallet() {
        MyWalletDetailActivity wallet = launch(MyWalletDetailActivity.class, new Intent());
        idleUntil(() -> wallet.balanceLayout.getVisibility() == View.VISIBLE);
        return wallet;
    }

    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void theWalletShowsTheServersBalanceAndGoldAndHidesBuyingGoldWhenTheServerTurnsItOff() {
        set(me, "balance", "12.50");
        set(me, "gold", 30);
        set(server.store().object("wallet"), "buy_gold", 0);
        // The balance "12.50" shows with the currency suffix and the gold 30 with the count
        // suffix; with buy_gold 0 the purchase button is gone while recharge stays.
        MyWalletDetailActivity wallet = openWallet();
        assertEquals("12.50元", wallet.balanceView.getText().toString());
        assertEquals("30个", wallet.goldView.getText().toString());
        assertEquals(View.GONE, wallet.purchaseButton.getVisibility());
        assertEquals(View.VISIBLE, wallet.rechargeButton.getVisibility());

        // Launching after logout finishes the wallet at once and starts LoginActivity.
        UserManager.getInstance().logout();
        MyWalletDetailActivity out = launch(MyWalletDetailActivity.class, new Intent());
        assertTrue(out.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBindPhoneTipOpensTheBindScreenAndABoundPhoneLeadsToThePayPasswordTip() {
        MyWalletDetailActivity wallet = openWallet();
        // A user without a phone sees the bind-phone tip, and tapping it starts BindPhoneActivity
        // for a result.
        assertEquals("为了您的账户安全，请先绑定手机号", wallet.tipsView.getText().toString());
        wallet.tipsLayout.performClick();
        Intent request = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(BindPhoneActivity.class.getName(), request.getComponent().getClassName());

        // The same request intent is launched so the bind screen gets exactly what the wallet
        // sent.
        BindPhoneActivity bind = launch(BindPhoneActivity.class, request);
        // sessKey is set once the image captcha session exists; the code is filled only if the
        // store holds a captcha for that session.
        idleUntil(() -> bind.sessKey != null);
        // Gives each user a distinct number: for user id 5 the phone is "139" + 10000005 =
        // 13910000005.
        String phone = "139" + (10000000 + id(me));
        bind.phoneView.setText(phone);
        synchronized (server.store()) {
            JsonObject captcha = server.store().find("captchas", "sessKey", bind.sessKey);
            if (captcha != null) {
                bind.imageCodeView.setText(captcha.get("code").getAsString());
            }
        }
        click(bind.getWindow().getDecorView(), R.id.btn_send_code);
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            // The SMS code is read from the store only after the sent toast, because the row
            // appears when the send request is handled.
            bind.smsCodeView.setText(server.store().find("sms_codes", "phone", phone).get("code").getAsString());
        }
        click(bind.getWindow().getDecorView(), R.id.btn_bind);
        idleUntil(bind::isFinishing);
        assertEquals(phone, me.get("phone").getAsString());

        // The bind result is passed back to the wallet by hand; the wallet then reloads and shows
        // the pay-password tip, which opens VerifySetPayPwdActivity.
        shadowOf(wallet).receiveResult(request, shadowOf(bind).getResultCode(), null);
        idleUntil(() -> wallet.tipsView.getText().toString().equals("您还未设置支付密码，去设置"));
        wallet.tipsLayout.performClick();
        assertEquals(VerifySetPayPwdActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRechargeCountsOnlyOnceThePaymentServicePaysAndTheAssetDetailListsIt() {
        MyWalletRechargeActivity recharge = launch(MyWalletRechargeActivity.class, new Intent());
        // With billing unpaid, confirming shows the unfinished-payment toast, keeps the screen
        // open and writes no balance.
        recharge.amountView.setText("5");
        click(recharge.getWindow().getDecorView(), R.id.btn_confirm);
        idleUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        assertFalse(me.has("balance"));

        // Once billing reports paid, the same confirm finishes the screen and the balance becomes
        // "5.00".
        TestBilling.paid(server.store());
        click(recharge.getWindow().getDecorView(), R.id.btn_confirm);
        idleUntil(recharge::isFinishing);
        assertEquals("5.00", me.get("balance").getAsString());

        // The asset-detail intent is captured from the recharge activity and launched; its first
        // page must list the +5.00 recharge.
        MyAssetDetailActivity.navToActivity(recharge, 0, "金币");
        MyAssetDetailActivity assets = launch(MyAssetDetailActivity.class, shadowOf(recharge).getNextStartedActivity());
        View page = assets.pages[0].list;
        idleUntil(() -> withText(page, "+5.00") != null);
        assertNotNull(withText(page, "充值"));
        ((RecyclerView) page).getChildAt(0).performClick();
        Intent detail = shadowOf(assets).getNextStartedActivity();
        MyAssetBalanceDetailActivity record = launch(MyAssetBalanceDetailActivity.class, detail);
        idleUntil(() -> "充值".equals(record.binding.tvTitle.getText().toString()));
        idleUntil(() -> withText(record.binding.rvBalanceDetail, "余额 5.00") != null);
    }

    @Test
    public void withdrawingNeedsThePayPasswordAndNoMoreThanTheBalance() {
        set(me, "balance", "10.00");
        set(me, "phone", "137" + (10000000 + id(me)));
        // Withdrawing before any pay password exists is refused with the set-password message,
        // even though the balance is 10.00.
        WalletService api = ApiClient.getInstance().create(WalletService.class);
        assertEquals("请先设置支付密码", send(api.withdraw("5", "123456")).body.getText());

        VerifySetPayPwdActivity setPassword = launch(VerifySetPayPwdActivity.class, new Intent());
        setPassword.passwordView.setText("123456");
        setPassword.againView.setText("123456");
        click(setPassword.getWindow().getDecorView(), R.id.btn_confirm);
        idleUntil(setPassword::isFinishing);
        // Setting the password must finish the screen with result code 109, which callers check.
        assertEquals(109, shadowOf(setPassword).getResultCode());

        assertEquals("支付密码错误", send(api.withdraw("5", "000000")).body.getText());
        // A wrong password and an amount above the balance (20 against 10.00) are both refused. A
        // UI withdrawal of 4.5 then leaves 10.00 − 4.5 = 5.50.
        assertEquals("余额不足", send(api.withdraw("20", "123456")).body.getText());
        MyWalletWithdrawalActivity withdraw = launch(MyWalletWithdrawalActivity.class, new Intent().putExtra("withdrawal_number", "10.00"));
        withdraw.amountView.setText("4.5");
        withdraw.passwordView.setText("123456");
        click(withdraw.getWindow().getDecorView(), R.id.btn_confirm);
        idleUntil(withdraw::isFinishing);
        assertEquals("5.50", me.get("balance").getAsString());
    }

    @Test
    public void aRewardMovesGoldToTheReceiverWhoseRewardDetailOpensTheRewardedPai() {
        JsonObject author = newUser("author");
        set(me, "gold", 10);
        RewardApi api = ApiClient.getInstance().create(RewardApi.class);
        // Gold is 10, so a reward of 20 is refused for lack of gold. A reward of 6 succeeds,
        // leaving the payer 10 − 6 = 4 and the author, who had none, 6.
        assertEquals("金币不足", send(api.getRewardResult(1, 7, 2, "", 0, id(author), 20f, "赞")).body.getText());
        assertEquals(0, send(api.getRewardResult(1, 7, 2, "", 0, id(author), 6f, "赞")).ret);
        assertEquals(4, me.get("gold").getAsInt());
        assertEquals(6, author.get("gold").getAsInt());
        assertEquals(0, send(api.getRewardInfo(id(author))).ret);
        // The reward info and list calls must succeed once a reward exists; the 7 passed to the
        // reward call reappears below as the pai id.
        assertEquals(0, send(api.getRewardList(2, "7", 1)).ret);

        // As the receiver, the reward detail lists the payer's name and +6 gold; tapping the row
        // opens PaiDetailActivity for pai "7".
        logIn(author);
        MyRewardDetailActivity rewards = launch(MyRewardDetailActivity.class, new Intent());
        idleUntil(() -> withText(rewards.list, name(me)) != null);
        assertNotNull(withText(rewards.list, "+6金币"));
        rewards.list.getChildAt(0).performClick();
        Intent pai = shadowOf(rewards).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), pai.getComponent().getClassName());
        assertEquals("7", pai.getStringExtra("id"));
    }

    @Test
    public void anAffiliateLinkNeedsTheUsersAuthorisationOnThatPlatform() {
        synchronized (server.store()) {
            // Only platform 1 gets a link URL in the store's "tbk" object, so platform 9 is
            // answered as unsupported.
            server.store().object("tbk").addProperty("1", server.url() + "tbk/1");
        }
        TbkLinkApi api = ApiClient.getInstance().create(TbkLinkApi.class);
        assertEquals("暂不支持该平台", send(api.getAuthorStatus(9)).body.getText());
        assertEquals(0, send(api.getAuthorStatus(1)).ret);
        // A link for platform 1 is refused until a tbk_auths row with this user and platform
        // exists, and then it succeeds.
        assertEquals("请先完成授权", send(api.getWaiMaiLinkInfo(1)).body.getText());
        JsonObject auth = new JsonObject();
        auth.addProperty("user_id", id(me));
        auth.addProperty("platform", 1);
        synchronized (server.store()) {
            server.store().insert("tbk_auths", auth);
        }
        assertEquals(0, send(api.getWaiMaiLinkInfo(1)).ret);
    }

    @Test
    public void thePaySuccessDialogShowsAndClosesOnBack() {
        // The recharge screen only hosts the dialog; the test checks that the dialog shows its
        // success text and that back dismisses it.
        MyWalletRechargeActivity host = launch(MyWalletRechargeActivity.class, new Intent());
        PaySuccessDialog dialog = new PaySuccessDialog(host);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertNotNull(withText(dialog.root, "支付成功"));
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
