/*
 * Exercises the shop flow: opening a product, confirming an order and paying with the pay
 * password, then listing the orders and opening one. buy walks from GoodsDetailActivity to
 * ConformOrdersActivity through the recorded intent and returns the product title, which the order
 * test uses to find its row. loginWithAnAddress saves a delivery address first, because the order
 * screen is awaited until it has an addressId before committing. The failure cases stop the
 * Backend after loading, so only the order or the product request fails.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // At the starting count of 1, decreasing is refused with a toast, and one add brings the
        // count to 2.
        c.findViewById(R.id.tv_des).performClick();
        assertEquals("亲，不能再减少了", latestToast());
        c.findViewById(R.id.tv_add).performClick();
        assertEquals("2", text(c, R.id.tv_count));
        c.findViewById(R.id.tv_commit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText("123456");
        pay.findViewById(R.id.tv_ui_confirm).performClick();
        // The order screen finishing and the success toast together mark the order as placed.
        waitUntil(() -> c.isFinishing() && "下单成功".equals(latestToast()));
        return g.product.getTitle();
    }

    /** Logs in as user 1, who saves a delivery address. */
    static void loginWithAnAddress() throws Exception {
        loginAs("13800000001");
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        EditAddressActivityTest.fill(e, "张三", "13900000000");
        e.findViewById(R.id.tv_save).performClick();
        waitUntil(e::isFinishing);
    }

    @Test
    public void buysThenFindsOrdersAndOpensDetail() throws Exception {
        loginWithAnAddress();
        buy(1);
        String second = buy(2);

        OrdersActivity o = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // Two orders, one from each buy call.
        waitUntil(() -> o.adapter.getItemCount() == 2);
        // The RecyclerView is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        o.rv.measure(0, 0);
        o.rv.layout(0, 0, 1080, 1920);
        // The row order is not assumed: the row whose product title matches the second purchase is
        // the one chosen.
        int row = o.adapter.getItem(0).getProduct().getTitle().equals(second) ? 0 : 1;
        o.rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(o).getNextStartedActivity()).setup().get();
        // A quantity of 2 is expected to give two entries in codeAdapter.
        waitUntil(() -> d.codeAdapter.getItemCount() == 2 && d.productAdapter.getItemCount() > 0);
        assertEquals(second, text(d, R.id.tv_title));
        assertEquals("x2", text(d, R.id.tv_count));
        d.findViewById(R.id.tv_copy).performClick();
        // Copy puts allItems, joined with commas, on the clipboard.
        assertEquals(String.join(",", d.allItems), context().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals(2, d.allItems.size());
    }

    @Test
    public void quantityKeepsToTheStockCapAndTakesNoEmptyCount() throws Exception {
        loginAs("13800000001");
        ConformOrdersActivity c = Robolectric.buildActivity(ConformOrdersActivity.class, new Intent(context(), ConformOrdersActivity.class)
                .putExtra("id", 1L).putExtra("price", "9.90").putExtra("kucun", 3)).setup().get();
        waitForCalls();
        c.findViewById(R.id.tv_add).performClick();
        assertEquals("亲，不能再增加了", latestToast());
        assertEquals("1", text(c, R.id.tv_count));
        c.findViewById(R.id.tv_count).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_input_message)).setText("");
        count.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("购买数量不能为0", latestToast());
    }

    @Test
    public void productAndOrderTellWhenTheServerCannotBeReached() throws Exception {
        loginWithAnAddress();
        ConformOrdersActivity c = Robolectric.buildActivity(ConformOrdersActivity.class, new Intent(context(), ConformOrdersActivity.class)
                .putExtra("id", 1L).putExtra("price", "9.90").putExtra("kucun", 100)).setup().get();
        waitUntil(() -> c.addressId != null);
        // Stopped after the address has loaded, so only the order submission fails.
        Backend.stop();
        c.findViewById(R.id.tv_commit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText("123456");
        pay.findViewById(R.id.tv_ui_confirm).performClick();
        waitForFailedRequest();

        // Clears the order failure's toast so that the product page's check starts fresh.
        ShadowToast.reset();
        GoodsDetailActivity g = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(context(), GoodsDetailActivity.class).putExtra("id", 1L)).setup().get();
        waitForFailedRequest();
        g.findViewById(R.id.tv_buy).performClick();
        // The product never loaded, so buy starts no screen.
        assertEquals(null, shadowOf(g).getNextStartedActivity());
    }
}
