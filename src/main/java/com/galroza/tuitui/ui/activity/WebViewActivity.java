/*
 * Shows a server-provided page in a BrowserView and picks the request from the intent's "type"
 * extra. The types ad, banner, acts and question fetch one item by appending the intent's "id" to
 * their endpoint path, and each uses its own callback. Every other type sets a title for known
 * rule slugs, then fetches the rule by passing the type as the slug parameter.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;

import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.widget.BrowserView;

import java.util.HashMap;

public class WebViewActivity extends MyActivity {

    @BindView(R.id.webview)
    BrowserView webView;

    @BindView(R.id.title)
    TitleBar titleBar;

    /**
     * Raw "type" extra. It is read in initData before any load and also serves as the slug for
     * loadRule.
     */
    private String pageType;
    /**
     * Set only by the four id-based branches; loadRule never reads it.
     */
    private String itemId;

    /**
     * Requests, e.g., ACTS + "/42" for id "42". The response goes to WebViewContentCallback.
     */
    private void loadActs(){
        HttpClient.get(ApiConstants.ACTS+"/"+itemId, new WebViewContentCallback(this));
    }

    private void loadAd(){
        HttpClient.get(ApiConstants.AD+"/"+itemId, new WebViewDataCallback(this));
    }

    private void loadBanner(){
        HttpClient.get(ApiConstants.BANNER+"/"+itemId, new WebViewDetailCallback(this));
    }

    /**
     * Rule pages are looked up by the query parameter slug=pageType rather than by a path segment,
     * so an unrecognised type is still requested.
     */
    private void loadRule() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("slug", pageType);
        HttpClient.getWithParams(ApiConstants.RULE, params, null, new WebViewCallback(this));
    }

    private void loadQuestion(){
        HttpClient.get(ApiConstants.QUESTION+"/"+itemId, new WebLoadCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Callers must pass a "type" extra, because it is compared with equals without a null
        // check.
        pageType = getIntent().getStringExtra("type");
        webView.setHorizontalScrollBarEnabled(false);
        // Each id-based branch returns early so it never falls through to loadRule.
        if(pageType.equals("ad")){
            itemId = getIntent().getStringExtra("id");
            loadAd();
            return;
        }


        if(pageType.equals("banner")){
            itemId = getIntent().getStringExtra("id");
            loadBanner();
            return;
        }

        if(pageType.equals("acts")){
            itemId = getIntent().getStringExtra("id");
            loadActs();
            return;
        }

        if(pageType.equals("question")){
            itemId = getIntent().getStringExtra("id");
            loadQuestion();
            return;
        }

        // Unlisted slugs keep the layout's default title but are still loaded.
        if(pageType.equals("about-us")){
            titleBar.setTitle("关于我们");
        } else if(pageType.equals("secret-rule")){
            titleBar.setTitle("隐私协议");
        } else if(pageType.equals("contract-rule")){
            titleBar.setTitle("签约协议");
        }else if(pageType.equals("user-rule")){
            titleBar.setTitle("用户协议");
        }else if(pageType.equals("task-rule")){
            titleBar.setTitle("任务规则");
        }else if(pageType.equals("secret-item")){
            titleBar.setTitle("隐私条例");
        }else if(pageType.equals("business-rule")){
            titleBar.setTitle("水晶服务商使用条例");
            // Only this branch and withdraw-rule also recolor the title bar.
            titleBar.setBackgroundColor(Color.parseColor("#5266FF"));
        }else if(pageType.equals("mall-rule")){
            titleBar.setTitle("幸运商城规则");
        }else if(pageType.equals("withdraw-rule")){
            titleBar.setTitle("提现协议");
            titleBar.setBackgroundColor(Color.parseColor("#5266FF"));
        }else if(pageType.equals("underwriting-rule")){
            titleBar.setTitle("资金安全承保条例");
        }else if(pageType.equals("ranking-rule")){
            titleBar.setTitle("排行榜规则");
        }else if(pageType.equals("rebate-rule")){
            titleBar.setTitle("分销返利规则");
        }
        loadRule();
    }
}
