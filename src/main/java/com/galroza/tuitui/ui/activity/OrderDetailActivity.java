/*
 * Shows one order's detail screen: on start it requests the order by id, fills a two-column
 * product grid from the first page of the product list, and prepares the code list. Two clicks are
 * handled: tv_copy copies every entry of allItems to the clipboard, and tv_show toggles between
 * showing all entries and the first three. Clicks pass through onClick, which builds a join point
 * for SingleClickAspect; checkSingleClick drops repeats on the same view inside the SingleClick
 * interval and forwards the rest to onButtonClicked.
 */
package com.galroza.tuitui.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.adapter.LabelAdapter;
import app.adapter.ProductAdapter;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.aop.SingleClickAspect;
import com.galroza.tuitui.common.MyActivity;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderDetailActivity extends MyActivity {
    /**
     * Describes the execution of onClick; built once in the static initializer and reused for
     * every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * SingleClick annotation of onClick, looked up by reflection on the first click and cached
     * here.
     */
    private static Annotation onClickAnnotation;
    /**
     * Order id from the launching intent's "id" extra; 0 when the extra is absent.
     */
    private long orderId;
    private String orderNo;
    /**
     * Feeds the product grid; OrderDetailItemClickListener reads its items by position.
     */
    ProductAdapter productAdapter;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_codes)
    RecyclerView rv_codes;
    /**
     * Adapter of rv_codes, notified each time visibleItems is rebuilt.
     */
    LabelAdapter codeAdapter;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_lucyCode)
    TextView tv_lucyCode;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    /**
     * Full code list; the copy action joins all of it with commas.
     */
    List<String> allItems = new ArrayList();
    /**
     * Subset shown in the code list: all of allItems when expanded, its first three entries when
     * collapsed.
     */
    List<String> visibleItems = new ArrayList();

    static {
        // Runs once when the class loads, so onClickStaticPart is set before any click arrives.
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("OrderDetailActivity.java", OrderDetailActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galroza.tuitui.ui.activity.OrderDetailActivity", "android.view.View", "v", "", "void"), 134);
    }

    private void loadOrderDetail() {
        // The URL ends in the id, e.g. order id 42 gives ORDER_URL + "/42"; OrderDetailCallback
        // handles the response.
        HttpClient.get(ApiConstants.ORDER_URL + "/" + this.orderId, new OrderDetailCallback(this));
    }

    private void loadProducts() {
        // Always requests the first page of products in "default" order; no later page is fetched
        // here.
        HashMap params = new HashMap();
        params.put("page", 1);
        params.put("order", "default");
        HttpClient.post(ApiConstants.PRODUCT_URL, params, null, new OrderDetailProductsCallback(this));
    }

    // Drops a click on the same view that comes within the annotated interval of the previous one.
    private static final void checkSingleClick(OrderDetailActivity orderDetailActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        View clickedView = null;
        // Keeps the last View among the join point's arguments; onClick passes exactly one, the
        // clicked view.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Object obj = args[i];
            if (obj instanceof View) {
                clickedView = (View) obj;
            }
            i++;
        }
        // With no View argument nothing runs, not even the click handler.
        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // Both conditions must hold to drop a click: with value() 500, a second tap on the
            // same id 300 ms later is dropped, a tap 600 ms later passes, and a tap on a different
            // view passes at once.
            if (timeInMillis - SingleClickAspect.getLastClickTime(singleClickAspect) < singleClick.value() && clickedView.getId() == SingleClickAspect.getLastClickId(singleClickAspect)) {
                Log.i("SingleClick", "发生快速点击");
                return;
            }
            // Time and id are recorded only for clicks that pass, so a burst of rapid taps is
            // measured from the last accepted one.
            SingleClickAspect.setLastClickTime(singleClickAspect, timeInMillis);
            SingleClickAspect.setLastClickId(singleClickAspect, clickedView.getId());
            onButtonClicked(orderDetailActivity, view, proceedingJoinPoint);
        }
    }

    @Override
    protected void initData() {
        this.orderId = getIntent().getLongExtra("id", 0);
        loadOrderDetail();
        // Products are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.rv.setLayoutManager(gridLayoutManager);
        this.productAdapter = new ProductAdapter(this);
        this.productAdapter.setOnItemClickListener(new OrderDetailItemClickListener(this));
        this.rv.setAdapter(this.productAdapter);
        loadProducts();
        this.codeAdapter = new LabelAdapter(this);
        this.rv_codes.setAdapter(this.codeAdapter);
    }

    @Override
    protected void initView() {
        // Sends clicks on both views to onClick.
        setOnClickListener(new int[]{R.id.tv_copy, R.id.tv_show});
        Glide.with(this).load(R.mipmap.diamond).into(this.iv);
    }

    // Routes the click through SingleClickAspect before it reaches onButtonClicked.
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // The join point carries this activity as its target and the clicked view as its
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // aspectOf() supplies the aspect instance whose stored last-click time and id
            // checkSingleClick reads and updates.
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = onClickAnnotation;
            // The reflection lookup happens on the first click only; later clicks reuse the cached
            // annotation.
            if (annotation == null) {
                annotation = OrderDetailActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            checkSingleClick(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw here just tells Java that onClick ends at this
            // point.
            throw rethrow(thrown);
        }
    }

    private static final void onButtonClicked(OrderDetailActivity orderDetailActivity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id != R.id.tv_copy) {
            if (id == R.id.tv_show) {
                // The current label picks the action: the expand label switches to the full list,
                // the close label back to three entries, and any other text changes nothing.
                if (orderDetailActivity.tv_show.getText().equals("显示全部")) {
                    orderDetailActivity.tv_show.setText("关闭");
                    Drawable drawable = orderDetailActivity.getResources().getDrawable(R.mipmap.icon_usj);
                    orderDetailActivity.tv_show.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    // visibleItems is cleared and refilled with every entry of allItems before the
                    // adapter is notified.
                    orderDetailActivity.visibleItems.clear();
                    orderDetailActivity.visibleItems.addAll(orderDetailActivity.allItems);
                    orderDetailActivity.codeAdapter.notifyDataSetChanged();
                } else if (orderDetailActivity.tv_show.getText().equals("关闭")) {
                    orderDetailActivity.tv_show.setText("显示全部");
                    Drawable drawable = orderDetailActivity.getResources().getDrawable(R.mipmap.icon_xsj);
                    orderDetailActivity.tv_show.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    orderDetailActivity.visibleItems.clear();
                    // Collapsing keeps entries 0, 1 and 2; with five codes, three stay visible.
                    orderDetailActivity.visibleItems.add(orderDetailActivity.allItems.get(0));
                    orderDetailActivity.visibleItems.add(orderDetailActivity.allItems.get(1));
                    orderDetailActivity.visibleItems.add(orderDetailActivity.allItems.get(2));
                    orderDetailActivity.codeAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // All codes go into one plain-text clip labelled "url", e.g. codes A, B and C become
            // "A,B,C".
            orderDetailActivity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", TextUtils.join(",", orderDetailActivity.allItems)));
            orderDetailActivity.toast("已复制到剪切板");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast targets an erased type parameter, so it performs no check and the original
        // throwable is thrown unchanged; the RuntimeException return type is never actually
        // produced.
        throw (T) thrown;
    }
}
