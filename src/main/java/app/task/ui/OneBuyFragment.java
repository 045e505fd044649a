/*
 * Shows a paged product list with a banner, a notice area and three sort tabs. initData sends the
 * banner and notice requests and sets up the RecyclerView with a vertical LinearLayoutManager and
 * OneBuyAdapter. It then requests the first product page. pageNumber and orderType make up every
 * product request. Each tab click sets the order, resets the page to 1, restyles the three tabs so
 * only the chosen one looks selected, and reloads. Pull-to-refresh and load-more go through
 * ProductRefreshListener, and each response callback is given this fragment.
 */
package app.task.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintAction;
import app.adapter.OneBuyAdapter;
import app.api.ApiConstants;
import app.util.DisplayUtil;
import app.util.HttpClient;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.net.module.Products;
import com.galroza.tuitui.ui.activity.HomeActivity;
import com.galroza.tuitui.ui.activity.WebViewActivity;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OneBuyFragment extends BaseFragment<HomeActivity> implements HintAction {

    @BindView(R.id.t_test_title)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_fengqiang)
    TextView tv_fengqiang;
    @BindView(R.id.tv_will)
    TextView tv_will;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    int totalPages;
    /**
     * Starts empty rather than null.
     */
    List<Products.DataBean> products = new ArrayList<>();
    /**
     * Sent as "page"; starts at 1 and is reset to 1 on every tab click.
     */
    int pageNumber = 1;
    /**
     * Sent as "order". The three tabs set it to "default", "soon" or "completed", and it starts at
     * "default" to match the first tab.
     */
    String orderType = "default";
    /**
     * Created in initData before the first product request is sent.
     */
    OneBuyAdapter adapter;

    /**
     * Needs no arguments or bundle.
     */
    public static OneBuyFragment newInstance() {
        return new OneBuyFragment();
    }

    private void loadBanners() {
        // BannerCallback receives this fragment along with the response.
        HttpClient.get(ApiConstants.BANNER_URL, new BannerCallback(this));
    }

    /**
     * Reads pageNumber and orderType at call time, so callers set those first. The body map
     * carries them as "page" and "order".
     */
    final void loadProducts(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",pageNumber);
        map.put("order",orderType);
        // ProductsCallback receives this fragment along with the response.
        HttpClient.post(ApiConstants.PRODUCTS_URL,map,null,new ProductsCallback(this));
    }

    private void loadNotices() {
        // BuyMessageCallback receives this fragment along with the response.
        HttpClient.get(ApiConstants.NOTICES_URL, new BuyMessageCallback(this));
    }

    @Override
    protected void initData() {
        // The banner and notice requests do not depend on the list setup, so they are sent first.
        loadBanners();
        loadNotices();
        // The adapter and layout manager are attached before loadProducts runs, so the list is
        // ready whenever the first page arrives.
        adapter = new OneBuyAdapter(getAttachActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new ProductClickListener(this));
        rv.setAdapter(adapter);
        loadProducts();
        // One listener handles both pull-to-refresh and load-more.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new ProductRefreshListener(this));
    }

    @Override
    protected void initView() {
        // Lets ImmersionBar adjust the toolbar for the status bar height.
        com.gyf.immersionbar.ImmersionBar.setTitleBar(getAttachActivity(), mToolbar);
        // Routes clicks on the rules icon and the three sort tabs to onClick.
        setOnClickListener(R.id.iv_w, R.id.tv_fengqiang, R.id.tv_will, R.id.tv_finish);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one_buy;
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isTitleBarVisible() {
        // The layout's own toolbar replaces the base title bar.
        return false;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_w:
                Intent intent = new Intent(getAttachActivity(), WebViewActivity.class);
                // WebViewActivity gets a single extra: "type" set to "mall-rule".
                intent.putExtra("type", "mall-rule");
                startActivity(intent);
                break;
            case R.id.tv_fengqiang:
                // The selected tab gets 10dp vertical padding, 18sp text, the half_wihte10
                // background and #ffe50150 text. The other two get 5dp, 15sp, half_blackgray10 and
                // white text.
                orderType = "default";
                // Resetting to page 1 keeps a new sort order from starting at a page reached under
                // the old one.
                pageNumber = 1;
                tv_fengqiang.setPadding(0, DisplayUtil.dp2px(getAttachActivity(), 10),
                        0, DisplayUtil.dp2px(getAttachActivity(), 10));
                tv_fengqiang.setTextSize(18);
                tv_will.setPadding(0, DisplayUtil.dp2px(getAttachActivity(), 5),
                        0, DisplayUtil.dp2px(getAttachActivity(), 5));
                tv_will.setTextSize(15);
                tv_finish.setPadding(0, DisplayUtil.dp2px(getAttachActivity(), 5),
                        0, DisplayUtil.dp2px(getAttachActivity(), 5));
                tv_finish.setTextSize(15);
                tv_will.setBackgroundResource(R.drawable.half_blackgray10);
                tv_finish.setBackgroundResource(R.drawable.half_blackgray10);
                tv_fengqiang.setBackgroundResource(R.drawable.half_wihte10);
                tv_fengqiang.setTextColor(Color.parseColor("#ffe50150"));
                tv_will.setTextColor(Color.parseColor("#ffffffff"));
                tv_finish.setTextColor(Color.parseColor("#ffffffff"));
                // The reload runs after the state changes, so the request carries the new order
                // and page 1.
                loadProducts();
                break;
            case R.id.tv_will:
                // Same steps as the default tab, with order "soon" and tv_will selected.
                orderType = "soon";
                pageNumber = 1;
                tv_will.setPadding(0, DisplayUtil.dp2px(getAttachActivity(), 10),
                        0, DisplayUtil.dp2px(getAttachActivity(), 10));
                tv_will.setTextSize(18);
                tv_fengqiang.setPadding(0, DisplayUtil.dp2px(getAttachActivity(), 5),
                        0, DisplayUtil.dp2px(getAttachActivity(), 5));
                tv_fengqiang.setTextSize(15);
                tv_finish.setPadding(0, DisplayUtil.dp2px(getAttachActivity(), 5),
                        0, DisplayUtil.dp2px(getAttachActivity(), 5));
                tv_finish.setTextSize(15);
                tv_fengqiang.setBackgroundResource(R.drawable.half_blackgray10);
                tv_finish.setBackgroundResource(R.drawable.half_blackgray10);
                tv_will.setBackgroundResource(R.drawable.half_wihte10);
                tv_will.setTextColor(Color.parseColor("#ffe50150"));
                tv_fengqiang.setTextColor(Color.parseColor("#ffffffff"));
                tv_finish.setTextColor(Color.parseColor("#ffffffff"));
                loadProducts();
                break;
            case R.id.tv_finish:
                // Same steps again, with order "completed" and tv_finish selected.
                orderType = "completed";
                pageNumber = 1;
                tv_finish.setPadding(0, DisplayUtil.dp2px(getAttachActivity(), 10),
                        0, DisplayUtil.dp2px(getAttachActivity(), 10));
                tv_finish.setTextSize(18);
                tv_fengqiang.setPadding(0, DisplayUtil.dp2px(getAttachActivity(), 5),
                        0, DisplayUtil.dp2px(getAttachActivity(), 5));
                tv_fengqiang.setTextSize(15);
                tv_will.setPadding(0, DisplayUtil.dp2px(getAttachActivity(), 5),
                        0, DisplayUtil.dp2px(getAttachActivity(), 5));
                tv_will.setTextSize(15);
                tv_fengqiang.setBackgroundResource(R.drawable.half_blackgray10);
                tv_will.setBackgroundResource(R.drawable.half_blackgray10);
                tv_finish.setBackgroundResource(R.drawable.half_wihte10);
                tv_finish.setTextColor(Color.parseColor("#ffe50150"));
                tv_fengqiang.setTextColor(Color.parseColor("#ffffffff"));
                tv_will.setTextColor(Color.parseColor("#ffffffff"));
                loadProducts();
                break;
        }
    }

}
