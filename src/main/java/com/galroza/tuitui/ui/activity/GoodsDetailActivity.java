/*
 * A product detail page that reads the product id from the intent and requests the product detail.
 * When a token is stored, it also requests the user info. It sets up an image banner and reloads
 * the detail whenever a "refresh_money" event arrives on EventBus. The buy button passes the
 * loaded product's price, id, cover, title and stock to ConformOrdersActivity. The service button
 * first needs WRITE_EXTERNAL_STORAGE, then opens the MQIntentBuilder chat, which identifies the
 * user when userInfo is set. Logged-out users are sent to LoginActivity instead.
 */
package com.galroza.tuitui.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.PrefUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.net.module.ProductsDetail;
import com.galroza.tuitui.widget.BrowserView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends MyActivity {
    @BindView(R.id.webview)
    BrowserView webView;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_guige)
    TextView tv_guige;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_sell)
    TextView tv_sell;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.banner_view)
    BannerViewPager<String, BaseViewHolder<String>> bannerViewPager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * This is taken from the "id" extra and becomes 0 when the extra is missing, and that 0 is
     * still put into the detail URL.
     */
    private long productId;
    /**
     * It stays null until the detail arrives, so the buy case checks it before reading any field.
     */
    ProductsDetail.DataBean product;
    /**
     * It is null when the user is logged out or before the user info arrives, and contactService
     * then opens the chat without identity.
     */
    JSONObject userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        loadUserInfo();
        // Registration here is paired with unregister in onDestroy, and without that pairing the
        // bus would keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        productId = getIntent().getLongExtra("id", 0);
        loadProductDetail();

        //   滚动轮
        bannerViewPager.setIndicatorSliderRadius(10, 20).setIndicatorHeight(com.zhpan.bannerview.utils.BannerUtils.dp2px(5.0F))
                .setLifecycleRegistry(getLifecycle())
                .setAdapter(new GoodsBannerAdapter(this))
                .setOnPageClickListener(new GoodsBannerClickListener(this))
                .create();
    }

    @Override
    protected void initData() {
        setOnClickListener(new int[]{R.id.tv_buy, R.id.tv_kf});
    }

    /**
     * 加载用户的基本信息
     */
    private void loadUserInfo() {
        // An empty token means logged out, so the request is skipped and userInfo stays null.
        if ("".equals(PrefUtils.get(this, "token", ""))) return;
        HttpClient.get(ApiConstants.USER_INFO, new GoodsDetailDataCallback(this));
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // 设置出现缩放工具 是否使用wsebview内置的缩放组件
        webSettings.setBuiltInZoomControls(false);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // Only the "refresh_money" message reloads the detail, and every other message is ignored.
        if (message.message.equals("refresh_money")) {
            loadProductDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载商品详情
     */
    private void loadProductDetail() {
        // The loading dialog is shown on every reload, including the ones triggered by events.
        showDialog();
        // The id is appended as a path segment, so id 42 requests PRODUCT_DETAIL + "/42".
        HttpClient.get(ApiConstants.PRODUCT_DETAIL+"/" + productId, new GoodsDetailCallback(this));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        //  未登录时先跳转到登录界面
        if ("".equals(PrefUtils.get(this, "token", "")) && v.getId() != R.id.iv_eye) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_buy:
                // Nothing to buy until the detail has loaded.
                if (product == null) break;
                Intent intent = new Intent(this, ConformOrdersActivity.class);
                intent.putExtra("price", product.getGold_price());
                intent.putExtra("id", product.getId());
                // The cover extra is set only when the product has at least one image, so the
                // order screen can receive no cover.
                if (product.getImages().size() > 0) intent.putExtra("cover", product.getImages().get(0));
                intent.putExtra("title", product.getTitle());
                intent.putExtra("kucun", product.getCopies_count());
                startActivity(intent);
                break;
            case R.id.tv_kf:
                contactService();
                break;
            default:
        }
    }

    @TargetApi (Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //申请WRITE_EXTERNAL_STORAGE权限
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意申请WRITE_EXTERNAL_STORAGE权限
                contactService();
            } else {//用户不同意申请WRITE_EXTERNAL_STORAGE权限
                MQUtils.show(this, "当前没有媒体访问权限");
            }
        }
    }

    private void contactService() {
        // Without the permission, the method only asks for it and returns.
        // onRequestPermissionsResult resumes the flow.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //请求WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        else {
            if (userInfo == null) {
                startActivity(new MQIntentBuilder(this).build());
            }else {
                // The phone value is sent under the key "tel", and union_id becomes the customized
                // chat id.
                HashMap<String, String> info = new HashMap<>();
                info.put("name", userInfo.getString("name"));
                info.put("avatar", userInfo.getString("avatar"));
                info.put("tel", userInfo.getString("phone"));
                startActivity(new MQIntentBuilder(this)
                        .setCustomizedId(userInfo.getString("union_id"))
                        .setClientInfo(info)
                        .build());
            }
        }
    }
}
