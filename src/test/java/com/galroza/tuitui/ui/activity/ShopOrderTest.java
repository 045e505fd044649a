package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ShopOrderTest extends ScreenTestBase {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a product, buys two copies with the default address and the pay password. */
    static String buy(long id) throws Exception {
        GoodsDetailActivity g = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(context(), GoodsDetailActivity.class).putExtra("id", id)).setup().get();
        waitUntil(() -> g.product != null);
        g.findViewById(R.id.tv_buy).performClick();
        ConformOrdersActivity c = Robolectric.buildActivity(ConformOrdersActivity.class,
                shadowOf(g).getNextStartedActivity()).setup().get();
        waitUntil(() -> c.addressId != null);
        c.findViewById(R.id.tv_des).performClick();
        assertEquals("亲，不能再减少了", latestToast());
        c.findViewById(R.id.tv_add).performClick();
        assertEquals("2", text(c, R.id.tv_count));
        c.findViewById(R.id.tv_commit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText("123456");
        pay.findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> c.isFinishing() && "下单成功".equals(latestToast()));
        return g.product.getTitle();
    }

    @Test
    public void buysThenFindsOrdersAndOpensDetail() throws Exception {
        loginAs("13800000001");
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        EditAddressActivityTest.fill(e, "张三", "13900000000");
        e.findViewById(R.id.tv_save).performClick();
        waitUntil(e::isFinishing);
        buy(1);
        String second = buy(2);

        OrdersActivity o = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        waitUntil(() -> o.adapter.getItemCount() == 2);
        o.rv.measure(0, 0);
        o.rv.layout(0, 0, 1080, 1920);
        int row = o.adapter.getItem(0).getProduct().getTitle().equals(second) ? 0 : 1;
        o.rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(o).getNextStartedActivity()).setup().get();
        waitUntil(() -> d.codeAdapter.getItemCount() == 2 && d.productAdapter.getItemCount() > 0);
        assertEquals(second, text(d, R.id.tv_title));
        assertEquals("x2", text(d, R.id.tv_count));
    }
}
