/*
 * Fragment with two TypeListFragment pages, "team" and "income", in a ViewPager, switched by two
 * text tabs; an icon opens WebViewActivity with type "ranking-rule". onClick restyles the tabs by
 * hand: the chosen tab gets the red background and white text, the other gets the white background
 * and dark text. The adapter is then told which page to show.
 */
package app.task.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hjq.base.BaseFragmentAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.ui.activity.HomeActivity;
import com.galroza.tuitui.ui.activity.WebViewActivity;

import butterknife.BindView;

public final class TopFragment extends BaseFragment<HomeActivity> {
    @BindView(R.id.tv_top1)
    TextView tv_top1;
    @BindView(R.id.tv_top2)
    TextView tv_top2;
    @BindView(R.id.noScrollVP)
    ViewPager noScrollVP;

    /**
     * Kept as a field because onClick switches pages through the adapter, not through the
     * ViewPager.
     */
    private BaseFragmentAdapter pagerAdapter;

    public static TopFragment newInstance() {
        return new TopFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }



    @Override
    protected void initView() {
        pagerAdapter = new BaseFragmentAdapter<>(this);
        pagerAdapter.addFragment(TypeListFragment.newInstance("team"));
        pagerAdapter.addFragment(TypeListFragment.newInstance("income"));
        noScrollVP.setAdapter(pagerAdapter);
        // Both pages stay alive off-screen, so switching tabs does not recreate them.
        noScrollVP.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    protected void initData() {
        // All three ids share onClick, where SingleClick ignores rapid repeated taps.
        setOnClickListener(new int[]{R.id.iv_w,R.id.tv_top1,R.id.tv_top2});
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_w:
                Intent intent = new Intent(getAttachActivity(),WebViewActivity.class);
                intent.putExtra("type", "ranking-rule");
                startActivity(intent);
                break;
            case R.id.tv_top1:
                // Index 0 is the "team" page added first in initView, and index 1 is "income".
                tv_top1.setBackgroundResource(R.drawable.shape_red5);
                tv_top2.setBackgroundResource(R.drawable.shape_wihte5);
                tv_top1.setTextColor(Color.parseColor("#ffffff"));
                tv_top2.setTextColor(Color.parseColor("#353750"));
                pagerAdapter.setCurrentItem(0);
                break;
            case R.id.tv_top2:
                tv_top2.setBackgroundResource(R.drawable.shape_red5);
                tv_top1.setBackgroundResource(R.drawable.shape_wihte5);
                tv_top2.setTextColor(Color.parseColor("#ffffff"));
                tv_top1.setTextColor(Color.parseColor("#353750"));
                pagerAdapter.setCurrentItem(1);
                break;
        }
    }
}
