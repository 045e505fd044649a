/*
 * Income report screen: a tab strip with three fixed labels is bound to a ViewPager, then a
 * progress dialog is shown and the report is requested, with IncomeReportCallback handling the
 * reply.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.Arrays;

public class IncomeReportActivity extends MyActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_ttb)
    TextView tv_ttb;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_report;
    }

    @Override
    protected void initView() {
        // The header image is a bundled mipmap loaded through Glide.
        Glide.with(this).load(R.mipmap.diamond).into(iv);
    }


    @Override
    protected void initData() {
        // The pager, text view id and colors are set on the layout before its adapter supplies the
        // tab labels.
        tabFlowLayout.setViewPager(vp)
                .setTextId(R.id.tv)//设置tabLayout内的textview id
                .setSelectedColor(Color.parseColor("#F3BE62"))//字体选中颜色
                .setUnSelectedColor(Color.parseColor("#302828"));//默认的字体颜色


        tabFlowLayout.setAdapter(new IncomeReportAdapter(this, R.layout.tab_text2, Arrays.asList("任务收益", "理财收益", "分销返利")));

        loadData();

    }

    private void loadData() {
        showDialog();
        HttpClient.request(ApiConstants.INCOME_REPORT, new IncomeReportCallback(this));
    }
}
