package com.galroza.tuitui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.ui.activity.BankCardActivity;
import com.galroza.tuitui.ui.activity.ChooseAccountActivity;
import com.galroza.tuitui.ui.activity.ZhuanzhangDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WalletScreensTest extends ScreenTestBase {

    /** Lays the list out and returns the row at position i. */
    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsABankCard() throws Exception {
        loginAs("13800000001");
        Intent in = new Intent(context(), BankCardActivity.class).putExtra("realname", "张三");
        BankCardActivity bind = Robolectric.buildActivity(BankCardActivity.class, in).setup().get();
        assertEquals("张三", text(bind, R.id.et_name));
        bind.findViewById(R.id.tv_bank).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu_list), 1).performClick();
        assertEquals("中国农业银行", text(bind, R.id.tv_bank));
        ((EditText) bind.findViewById(R.id.et_id)).setText("62284800");
        bind.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确银行卡号", latestToast());
        ((EditText) bind.findViewById(R.id.et_id)).setText("6228480012345678");
        bind.findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> !"请输入正确银行卡号".equals(latestToast()));
        assertEquals("提交成功，等待审核", latestToast());
        waitUntil(bind::isFinishing);
        assertEquals(2, JSON.parseObject(http("GET", "bank_card", "")).getJSONArray("data").size());
    }

    @Test
    public void picksARecentRecipientAndOpensATransferDetail() throws Exception {
        loginAs("13800000001");
        http("POST", "transfer_submit", "account=13800000002&amount=12.50&password=123456&user_remark=房租");
        http("POST", "transfer_submit", "account=13800000003&amount=3.00&password=123456");

        ChooseAccountActivity choose = Robolectric.buildActivity(ChooseAccountActivity.class).setup().get();
        RecyclerView rv = choose.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 0).performClick();
        assertTrue(choose.isFinishing());

        long id = JSON.parseObject(http("GET", "transfer_records/transfer", "")).getJSONArray("data")
                .getJSONObject(1).getLongValue("id");
        Intent in = new Intent(context(), ZhuanzhangDetailActivity.class).putExtra("id", id);
        ZhuanzhangDetailActivity detail = Robolectric.buildActivity(ZhuanzhangDetailActivity.class, in).setup().get();
        waitUntil(() -> !text(detail, R.id.tv_price).isEmpty());
        assertEquals("-12.50", text(detail, R.id.tv_price));
        assertEquals("房租", text(detail, R.id.tv_remark));
    }
}
