/*
 * Shows signing tiers T1 to T6 in a three-column grid and highlights the tier matching the "level"
 * extra. It fills the count, price, day, month and year labels from that tier's row. The agreement
 * line carries a coloured, clickable title. Once the agreement box is checked, the commit button
 * sends the selected row's level and price to PayActivity. A T0 user may pick any tier; any other
 * user may only pick tiers above the current one.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SignAdapter;
import app.util.StringUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.Sign;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends MyActivity {

    @BindView(R.id.tv_tl)
    TextView tv_tl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.cb)
    CheckBox cb;

    SignAdapter adapter;

    /**
     * Adapter index read by the commit button; it starts at 0 and nothing in this class assigns
     * it, so the first row is used unless it is set elsewhere.
     */
    int selectedPosition;

    /**
     * Adapter index of the user's current tier. T0 and T1 both map to 0. A level outside T0 to T6
     * leaves it at its default 0 and loads no icon.
     */
    int levelIndex;

    /**
     * Level from the launching intent, replaced with "T0" when StringUtils.isEmpty reports it
     * empty.
     */
    private String level;

    @Override
    protected void initData() {
        level = getIntent().getStringExtra("level");
        if (StringUtils.isEmpty(level)) {
            level = "T0";
        }
        // Fixed tier table; in each row the last two numbers are 30 and 360 times the second (T1:
        // 3, 90, 1080; T6: 345, 10350, 124200).
        List<Sign> list = new ArrayList<>();
        list.add(new Sign("T1", 3, "100", 90,1080));
        list.add(new Sign("T2", 15, "500", 450,5400));
        list.add(new Sign("T3", 32, "1000", 960,11520));
        list.add(new Sign("T4", 99, "3000", 2970,35640));
        list.add(new Sign("T5", 168, "5000", 5040,60480));
        list.add(new Sign("T6", 345, "10000", 10350,124200));

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        adapter = new SignAdapter(this);
        adapter.setData(list);
        // Maps the level to its row index and icon; for example "T4" gives index 3, so the labels
        // below are read from the T4 row.
        if (level.equals("T0") || level.equals("T1")) {
            levelIndex = 0;
            Glide.with(this)
                    .load(R.mipmap.icon1)
                    .into(iv);
        } else if (level.equals("T2")) {
            levelIndex = 1;
            Glide.with(this)
                    .load(R.mipmap.icon2)
                    .into(iv);
        } else if (level.equals("T3")) {
            levelIndex = 2;
            Glide.with(this)
                    .load(R.mipmap.icon3)
                    .into(iv);
        } else if (level.equals("T4")) {
            levelIndex = 3;
            Glide.with(this)
                    .load(R.mipmap.icon4)
                    .into(iv);
        } else if (level.equals("T5")) {
            levelIndex = 4;
            Glide.with(this)
                    .load(R.mipmap.icon5)
                    .into(iv);
        } else if (level.equals("T6")) {
            levelIndex = 5;
            Glide.with(this)
                    .load(R.mipmap.icon6)
                    .into(iv);
        }
        // Set before the adapter is attached to the RecyclerView, so the first draw already
        // reflects the current tier.
        adapter.setSelectedPosition(levelIndex);

        tv_count.setText(list.get(levelIndex).getCount() + "/天");
        tv_money.setText(list.get(levelIndex).getPrice() + "水晶");
        tv_day.setText(list.get(levelIndex).getCount() + "");
        tv_month.setText(list.get(levelIndex).getMonthCount() + "");
        tv_year.setText(list.get(levelIndex).getYearCount() + "");
        // The listener gets the same list instance, so taps resolve against the rows shown.
        adapter.setOnItemClickListener(new SignLevelClickListener(this, list));
        rv.setAdapter(adapter);

    }

    @Override
    protected void initView() {
        getStatusBarConfig()
                .statusBarDarkFont(false)
                .init();
        setOnClickListener(new int[]{R.id.btn_commit, R.id.tv_xy});
        String message = "温馨提示：本应用将所有用户虚拟资产安全交由中国人民财产股份有限公司进行管理，签约期限结束，将按照《阿里推推用户推广签约协议》相关约定，对阿里推推签约用户进行保证金返还";
        // The title must stay inside message exactly as written, or indexOf returns -1 and the
        // spans below get a bad range.
        int titleIndex = message.indexOf("《阿里推推用户推广签约协议》");
        SpannableString span = new SpannableString(message);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E50150"));
        // 14 is the title's length including both brackets; the colour span and the click span
        // cover the same range, so changing the title means changing this length too.
        span.setSpan(colorSpan, titleIndex, titleIndex + 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SignContractSpan signContractSpan = new SignContractSpan(this);
        span.setSpan(signContractSpan, titleIndex, titleIndex + 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tl.setText(span);
        // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
        // click span receive taps.
        tv_tl.setHighlightColor(Color.TRANSPARENT);
        tv_tl.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                if (cb.isChecked()) {
                    // T0 has no current tier to compare against, so any selected row goes straight
                    // to payment.
                    if (level.equals("T0")) {
                        Intent intent = new Intent(this, PayActivity.class);
                        intent.putExtra("level", adapter.getItem(selectedPosition).getLevel());
                        intent.putExtra("money", adapter.getItem(selectedPosition).getPrice());
                        startActivity(intent);
                    } else {
                        // Only higher tiers can be bought: at T3 (levelIndex 2), position 2 toasts
                        // "T3" and position 3 opens payment for the T4 row; a T1 user picking
                        // position 0 is told "T1".
                        if (selectedPosition <= levelIndex) {
                            toast("您的当前等级是T" + (levelIndex + 1) + "哦");
                        } else {
                            Intent intent = new Intent(this, PayActivity.class);
                            intent.putExtra("level", adapter.getItem(selectedPosition).getLevel());
                            intent.putExtra("money", adapter.getItem(selectedPosition).getPrice());
                            startActivity(intent);
                        }
                    }
                } else {
                    toast("请先阅读并同意签约协议");
                }
                break;
            case R.id.tv_xy:
                Intent intent = new Intent(SignActivity.this, WebViewActivity.class);
                intent.putExtra("type", "contract-rule");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }
}
