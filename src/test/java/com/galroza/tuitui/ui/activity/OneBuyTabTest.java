/*
 * Tests the product tab of HomeActivity and the row binding of OneBuyAdapter and OrderAdapter. The
 * paging test counts requests to the products path in Backend.LOG before and after, loads more
 * twice and opens a product. The adapter test binds a row with a winner and then one without into
 * the same view holder, as recycling would.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OneBuyAdapter;
import app.adapter.OrderAdapter;
import backend.Backend;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.net.module.Order;
import com.galroza.tuitui.net.module.Products;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OneBuyTabTest extends ScreenTestBase {

    /**
     * Counts logged lines that contain the products path, holding Backend.LOG's monitor while
     * streaming over it.
     */
    private static long pageRequests() {
        synchronized (Backend.LOG) {
            return Backend.LOG.stream().filter(l -> l.contains("/api/products_url")).count();
        }
    }

    @Test
    public void browsesProductsPageByPageAndOpensOne() throws Exception {
        loginAs("13800000001");
        // A baseline is taken so requests already in the log from earlier work do not count.
        long before = pageRequests();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBottomNavigationView.findViewById(R.id.home_found).performClick();
        View tab = home.pagerAdapter.getCurrentFragment().getView();
        RecyclerView rv = tab.findViewById(R.id.rv);
        SmartRefreshLayout refresh = tab.findViewById(R.id.smartRefreshLayout);
        // The first page fills 10 rows.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // Each pull loads more and idles the main looper for 3 seconds so delayed work in the
        // refresh layout runs. Both times the count must be 11: the first pull adds one row and
        // the second adds none.
        for (int i = 0; i < 2; i++) {
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        }

        // Exact measure specs give the list a real 1080 by 1920 size, so row 1 is laid out and has
        // a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        GoodsDetailActivity g = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // product is filled in after setup, so the test waits for it before reading the title.
        waitUntil(() -> g.product != null);
        assertEquals("智能手环", g.product.getTitle());
        // The second pull found no third page to ask for.
        assertEquals(2, pageRequests() - before);
    }

    /** A finished draw or order without a winner, bound to a row that showed one, shows none. */
    @Test
    public void finishedRowsWithoutAWinnerKeepNoneFromARecycledRow() {
        // In both adapters the winner is a JSON string in the user field; the draw bean's product
        // is JSON as well.
        String winner = "{\"avatar\":\"a.jpg\",\"union_id\":\"10000001\",\"lucky_code\":\"100001\"}";
        Products.DataBean won = new Products.DataBean(), none = new Products.DataBean();
        // Both draw beans share the same product text, so only user differs between them.
        won.product = none.product = "{\"title\":\"智能手环\",\"copies_count\":3}";
        won.user = winner;
        OneBuyAdapter draws = new OneBuyAdapter(context());
        draws.setData(new ArrayList<>(Arrays.asList(won, none)));
        // One view holder is bound to position 0 and then to 1, as reuse would do. The lucky code
        // and id shown for the winner must be cleared by the second bind.
        var draw = draws.createViewHolder(new FrameLayout(context()), 0);
        draws.bindViewHolder(draw, 0);
        draws.bindViewHolder(draw, 1);
        assertEquals("", ((TextView) draw.findViewById(R.id.tv_lucyCode)).getText().toString());
        assertEquals("", ((TextView) draw.findViewById(R.id.tv_id)).getText().toString());

        Order.DataBean withWinner = new Order.DataBean(), noWinner = new Order.DataBean();
        // Both orders share one ProductBean, so setting its status marks both as drawn and only
        // the user field differs.
        withWinner.product = noWinner.product = new Order.DataBean.ProductBean();
        withWinner.product.status = "已开奖";
        withWinner.user = winner;
        OrderAdapter orders = new OrderAdapter(context());
        orders.setData(new ArrayList<>(Arrays.asList(withWinner, noWinner)));
        var order = orders.createViewHolder(new FrameLayout(context()), 0);
        orders.bindViewHolder(order, 0);
        orders.bindViewHolder(order, 1);
        assertEquals("", ((TextView) order.findViewById(R.id.tv_lucyCode)).getText().toString());
        assertEquals("", ((TextView) order.findViewById(R.id.tv_id)).getText().toString());
    }
}
