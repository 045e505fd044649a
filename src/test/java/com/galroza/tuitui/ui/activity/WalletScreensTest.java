/*
 * Exercises the wallet and the screens it opens: balance display, bank cards, withdrawal with
 * fees, transfers to other accounts, moving money into savings and back, and the dealer list.
 * Setup calls and balance checks go straight to the Backend through http, while the screens are
 * driven by clicks, typing and the pay-password dialog. The tests expect the first account to
 * start at 5000.00, so figures such as 4900.00 or 4983.50 are that amount minus what the test
 * moved. Activities built separately are linked by hand through recorded intents and
 * onActivityResult.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletScreensTest extends ScreenTestBase {

    /**
     * Measures the list at exactly 1080 wide and 6000 tall and lays it out, so its rows exist as
     * child views. findViewByPosition returns null for a position that has not been laid out; the
     * large height leaves room for many rows.
     */
    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, so the same View overload also serves dialog windows in
     * the tests.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Types the pay password into the latest dialog and confirms it. */
    private static void pay() {
        pay("123456");
    }

    private static void pay(String password) {
        // Must follow the click that shows the pay dialog, because it acts on whichever dialog is
        // latest.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_pay_password)).setText(password);
        d.findViewById(R.id.tv_ui_confirm).performClick();
    }

    /** The latest dialog's message, or null while a loading dialog is the latest. */
    private static String dialogMessage() {
        TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message);
        return t == null ? null : t.getText().toString();
    }

    private static <T extends Activity> T open(Class<T> c, Intent in) {
        return Robolectric.buildActivity(c, in).setup().get();
    }

    private static String balance() throws Exception {
        // Reads balance from the data object of the user_info response, bypassing the screens.
        return JSON.parseObject(http("GET", "user_info", "")).getJSONObject("data").getString("balance");
    }

    @Test
    public void walletShowsFiguresAndOpensItsEntries() throws Exception {
        loginAs("13800000002");
        // A null intent builds the activity with Robolectric's default intent.
        WalletActivity plain = open(WalletActivity.class, null);
        waitUntil(() -> plain.userInfo != null);
        plain.findViewById(R.id.tv_zhuanru).performClick();
        // With the second account, transfer-in shows a message dialog and the transfer row shows a
        // toast instead of opening a screen.
        assertEquals("请完善认证信息", dialogMessage());
        plain.findViewById(R.id.ll_zhuanzhang).performClick();
        assertEquals("您未签约，不能转账", latestToast());

        loginAs("13800000001");
        WalletActivity w = open(WalletActivity.class, null);
        waitUntil(() -> w.userInfo != null);
        assertEquals("5000.00", text(w, R.id.tv_money));
        assertEquals("冻结提现金额：0.00", text(w, R.id.tv_freeze_balance));
        int[] ids = {R.id.tv_detail, R.id.tv_zhuanru, R.id.tv_withdraw, R.id.ll_zhuanzhang, R.id.ll_bankcard, R.id.ll_tuibishang};
        Class<?>[] to = {CapitalDetailActivity.class, TransferInActivity.class, WithdrawActivity.class,
                ZhuanzhangActivity.class, BankCardListActivity.class, TuibishangActivity.class};
        for (int i = 0; i < ids.length; i++) {
            w.findViewById(ids[i]).performClick();
            Intent next = shadowOf(w).getNextStartedActivity();
            assertEquals(to[i].getName(), next.getComponent().getClassName());
            // Index 3 passes the balance as money, index 4 the real name, and index 5 the level.
            if (i == 3) assertEquals("5000.00", next.getStringExtra("money"));
            if (i == 4) assertEquals("张三", next.getStringExtra("realname"));
            if (i == 5) assertEquals("T1", next.getStringExtra("level"));
        }
        w.findViewById(R.id.ll_bzj).performClick();
        // Unlike the rows above, ll_bzj's screen start is awaited before it is read.
        waitUntil(() -> shadowOf(w).peekNextStartedActivity() != null);
        assertEquals(BaozhengjinActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());

        // Moves 100.00 out through the Backend, then posts the refresh_money event; 5000.00 -
        // 100.00 gives the 4900.00 awaited.
        http("POST", "transfer_in", "amount=100.00&password=123456");
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_money"));
        waitUntil(() -> text(w, R.id.tv_money).equals("4900.00"));
    }

    @Test
    public void bindsListsAndUnbindsBankCards() throws Exception {
        loginAs("13800000001");
        ActivityController<BankCardListActivity> list = Robolectric.buildActivity(BankCardListActivity.class,
                new Intent(context(), BankCardListActivity.class).putExtra("realname", "张三")).setup();
        BankCardListActivity a = list.get();
        // The account starts with one card.
        waitUntil(() -> a.adapter.getItemCount() == 1);
        a.findViewById(R.id.ll_add).performClick();
        BankCardActivity bind = open(BankCardActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("张三", text(bind, R.id.et_name));
        bind.findViewById(R.id.tv_bank).performClick();
        // Row 1 of the bank menu dialog is chosen, which fills tv_bank.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu_list), 1).performClick();
        assertEquals("中国农业银行", text(bind, R.id.tv_bank));
        type(bind, R.id.et_id, "62284800");
        bind.findViewById(R.id.btn_commit).performClick();
        // An eight-digit number is refused as an invalid card.
        assertEquals("请输入正确银行卡号", latestToast());
        type(bind, R.id.et_id, "6228480012345678");
        bind.findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> bind.isFinishing() && "提交成功，等待审核".equals(latestToast()));

        // Pausing and resuming make the list load again; the test waits for two cards.
        list.pause().resume();
        waitUntil(() -> a.adapter.getItemCount() == 2);
        // The new card is listed first and the older one second.
        assertEquals("中国农业银行", text(row(a.rv, 0), R.id.tv_name));
        assertEquals("中国工商银行", text(row(a.rv, 1), R.id.tv_name));
        // Only the last four digits are shown, so 6228480012345678 ends in 5678 after three groups
        // of stars.
        assertEquals("**** **** **** 5678", text(row(a.rv, 0), R.id.tv_bankcard_no));

        // Clicking a row asks whether to unbind; confirming removes it and leaves only the new
        // card at row 0.
        row(a.rv, 1).performClick();
        assertEquals("是否解除绑定", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> "解绑成功".equals(latestToast()) && a.adapter.getItemCount() == 1);
        assertEquals("中国农业银行", text(row(a.rv, 0), R.id.tv_name));
    }

    @Test
    public void withdrawsToAPickedCardAndShowsTheRecords() throws Exception {
        loginAs("13800000001");
        // Adds a second card and a 20.00 withdrawal of type t before the screen opens, so the
        // balance reads 5000.00 - 20.00 = 4980.00 and two records exist.
        http("POST", "bank_card", "account_name=张三&bank_name=中国农业银行&card_no=6228480012345678");
        http("POST", "withdraw", "amount=20.00&type=t&password=123456");
        WithdrawActivity w = open(WithdrawActivity.class, null);
        waitUntil(() -> w.feeConfig != null);
        assertEquals("4980.00", text(w, R.id.tv_money));
        assertEquals("温馨提示：D0到账手续费1%+2单笔手续费，T+1到账手续费0.5%，未满十水晶不可提现。", text(w, R.id.tv_withdraw_rule));
        // Commit stays disabled until an amount has been typed.
        assertFalse(w.btn_commit.isEnabled());

        type(w, R.id.et_money, "99999");
        w.btn_commit.performClick();
        pay();
        // 99999 is refused by the server after the password is entered, and the refusal is shown
        // in a message dialog.
        waitUntil(() -> "余额不足".equals(dialogMessage()));

        BankCardListActivity picker = open(BankCardListActivity.class,
                new Intent(context(), BankCardListActivity.class).putExtra("type", "success"));
        assertEquals(View.GONE, picker.ll_add.getVisibility());
        waitUntil(() -> picker.adapter.getItemCount() == 2);
        row(picker.rv, 1).performClick();
        assertTrue(picker.isFinishing());
        // The picker and the withdraw screen were built separately, so the picker's result is
        // handed to w by hand with request code 1.
        w.onActivityResult(1, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("中国工商银行(**** **** **** 3445)", text(w, R.id.tv_bank));

        type(w, R.id.et_money, "100");
        w.btn_commit.performClick();
        // Matches the D0 rule shown above: 100 × 1% + 2 = 3.00.
        assertEquals("3.00", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_pay_fee));
        pay();
        waitUntil(() -> "已提交，等待审核".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // Confirming the result dialog closes the screen.
        assertTrue(w.isFinishing());
        JSONObject rec = JSON.parseObject(http("GET", "transfer_records/withdraw", "")).getJSONArray("data").getJSONObject(0);
        // The newest withdrawal record is the 100.00 one, stored as a negative amount with the
        // card's bank in the remark.
        assertEquals("-100.00 提现至中国工商银行", rec.getString("amount") + " " + rec.getString("remark"));

        w.onRightClick(null);
        WithdrawDetailActivity d = open(WithdrawDetailActivity.class, shadowOf(w).getNextStartedActivity());
        waitUntil(() -> d.adapter.getItemCount() == 2);
        assertEquals("100.00", text(row(d.rv, 0), R.id.tv_money));
        assertEquals("手续费：3.00", text(row(d.rv, 0), R.id.tv_fee));
        // Row 1 is the earlier 20.00 withdrawal of type t, which matches the T+1 rule: 20.00 -
        // 0.5% × 20.00 = 20.00 - 0.10 = 19.90 received.
        assertEquals("实际到账：19.90", text(row(d.rv, 1), R.id.tv_real));
    }

    @Test
    public void transfersToAPickedRecipientAndOpensTheDetail() throws Exception {
        loginAs("13800000001");
        // Two transfers, of 3.00 and 1.00, leave 5000.00 - 4.00 = 4996.00, which is passed as
        // money, and give ChooseAccountActivity its two recipients.
        http("POST", "transfer_submit", "account=13800000003&amount=3.00&password=123456");
        http("POST", "transfer_submit", "account=13800000002&amount=1.00&password=123456");
        ZhuanzhangActivity z = open(ZhuanzhangActivity.class,
                new Intent(context(), ZhuanzhangActivity.class).putExtra("money", "4996.00"));
        z.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入转入账户id", latestToast());
        type(z, R.id.et_account, "99999999");
        z.findViewById(R.id.tv_next).performClick();
        // An unknown account id is refused by the server with a toast.
        waitUntil(() -> "账户不存在".equals(latestToast()));

        z.findViewById(R.id.iv_account).performClick();
        ChooseAccountActivity choose = open(ChooseAccountActivity.class, shadowOf(z).getNextStartedActivity());
        waitUntil(() -> choose.adapter.getItemCount() == 2);
        row(choose.rv, 1).performClick();
        assertTrue(choose.isFinishing());
        // Picking row 1 fills the account field with that recipient's id.
        assertEquals("10000003", text(z, R.id.et_account));
        z.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> shadowOf(z).peekNextStartedActivity() != null);

        ZhuanzhangNextActivity n = open(ZhuanzhangNextActivity.class, shadowOf(z).getNextStartedActivity());
        assertEquals("ID:10000003", text(n, R.id.tv_id));
        // Waits until the screen knows whether a pay password exists before transferring.
        waitUntil(() -> n.payPasswordSet);
        type(n, R.id.et_money, "12.5");
        type(n, R.id.et_remark, "房租");
        n.findViewById(R.id.tv_zhuanzhang).performClick();
        // The typed 12.5 appears in the pay dialog with two decimals.
        assertEquals("12.50", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_pay_money));
        pay("654321");
        waitUntil(() -> "支付密码错误".equals(latestToast()));
        // A wrong password leaves the screen open with no loading dialog, so the transfer can be
        // retried.
        assertFalse(n.loadingDialog.isShowing() || n.isFinishing());
        n.findViewById(R.id.tv_zhuanzhang).performClick();
        pay();
        waitUntil(() -> n.isFinishing() && "转账成功".equals(latestToast()));
        // 4996.00 - 12.50 = 4983.50.
        assertEquals("4983.50", balance());

        // The newest transfer record's id opens its detail, which shows -12.50 and the remark.
        long id = JSON.parseObject(http("GET", "transfer_records/transfer", "")).getJSONArray("data")
                .getJSONObject(0).getLongValue("id");
        ZhuanzhangDetailActivity detail = open(ZhuanzhangDetailActivity.class,
                new Intent(context(), ZhuanzhangDetailActivity.class).putExtra("id", id));
        waitUntil(() -> !text(detail, R.id.tv_price).isEmpty());
        assertEquals("-12.50", text(detail, R.id.tv_price));
        assertEquals("房租", text(detail, R.id.tv_remark));
    }

    @Test
    public void movesBalanceIntoSavingsAndBack() throws Exception {
        loginAs("13800000001");
        TransferInActivity in = open(TransferInActivity.class, null);
        // Waits for the screen to show the 5000.00 that is available.
        waitUntil(() -> text(in, R.id.tv_money).equals("可转出余额5000.00"));
        type(in, R.id.et_money, "100");
        in.btn_commit.performClick();
        // Commit is refused until the agreement checkbox cb is ticked.
        assertEquals("请同意《中国人民财产股份有限公司资金安全承保条例》", latestToast());
        in.cb.setChecked(true);
        in.btn_commit.performClick();
        pay();
        waitUntil(() -> in.isFinishing() && "已转至水晶储蓄所".equals(latestToast()));
        // 5000.00 - 100.00 = 4900.00 after moving into savings; moving 40 back below gives
        // 4940.00.
        assertEquals("4900.00", balance());

        TransferOutActivity out = open(TransferOutActivity.class,
                new Intent(context(), TransferOutActivity.class).putExtra("money", "100.00"));
        waitUntil(() -> out.payPasswordSet);
        type(out, R.id.et_money, "40");
        out.btn_commit.performClick();
        pay();
        waitUntil(() -> out.isFinishing() && "已转至水晶盒".equals(latestToast()));
        assertEquals("4940.00", balance());
    }

    @Test
    public void savingsAndDealersTellWhenTheServerCannotBeReached() throws Exception {
        loginAs("13800000001");
        TransferOutActivity out = open(TransferOutActivity.class,
                new Intent(context(), TransferOutActivity.class).putExtra("money", "100.00"));
        waitUntil(() -> out.payPasswordSet);
        // Stopped after payPasswordSet has loaded, so only the transfer call fails.
        Backend.stop();
        type(out, R.id.et_money, "40");
        out.btn_commit.performClick();
        pay();
        waitForFailedRequest();

        // Clears the earlier failure toast before the dealer screen's own failed load is checked.
        ShadowToast.reset();
        open(TuibishangActivity.class, new Intent(context(), TuibishangActivity.class).putExtra("level", "T1"));
        waitForFailedRequest();
    }

    @Test
    public void pagesThroughDealersAndStartsATransferToOne() throws Exception {
        loginAs("13800000001");
        TuibishangActivity t = open(TuibishangActivity.class,
                new Intent(context(), TuibishangActivity.class).putExtra("level", "T1"));
        // The first page holds two dealers; autoLoadMore fetches the next page and adds a third.
        waitUntil(() -> t.adapter.getItemCount() == 2);
        assertEquals("水晶服务商", text(row(t.rv, 0), R.id.tv_name));
        assertEquals("1水晶/0.95元", text(row(t.rv, 0), R.id.tv_in_price));
        t.smartRefreshLayout.autoLoadMore();
        waitUntil(() -> t.adapter.getItemCount() == 3);
        assertEquals("晨曦服务商", text(row(t.rv, 2), R.id.tv_name));

        // The row's transfer button opens the transfer screen for that dealer; the id is awaited
        // because it loads after start.
        row(t.rv, 2).findViewById(R.id.tv_zhuanzhang).performClick();
        ZhuanzhangNextActivity n = open(ZhuanzhangNextActivity.class, shadowOf(t).getNextStartedActivity());
        waitUntil(() -> "ID:10000007".equals(text(n, R.id.tv_id)));
        // The amount hint shows the balance available for the transfer.
        assertEquals("可转账余额5000.00", n.et_money.getHint().toString());
    }
}
