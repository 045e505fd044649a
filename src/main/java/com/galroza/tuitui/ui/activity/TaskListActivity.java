/*
 * Builds the pager adapter in initData and wires the radio group in initView; a checked button
 * only changes the visible page, and nothing is loaded here.
 */
package com.galroza.tuitui.ui.activity;

import android.widget.RadioGroup;

import app.task.ui.ProcessTaskFragment;
import app.task.ui.CompletedTaskFragment;

import butterknife.BindView;

import com.hjq.base.BaseFragmentAdapter;
import com.hjq.widget.layout.NoScrollViewPager;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;

/**
 * Two pages, ProcessTaskFragment and CompletedTaskFragment, chosen by the radio buttons.
 */
public class TaskListActivity extends MyActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.noScrollvp)
    NoScrollViewPager noScrollViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initData() {
        // The order of the addFragment calls sets the page indices used in onCheckedChanged: the
        // first fragment is index 0, the second index 1.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(ProcessTaskFragment.newInstance());
        adapter.addFragment(CompletedTaskFragment.newInstance());

        noScrollViewPager.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        rg.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_ing selects page 0 and rb_finish page 1; any other id changes nothing.
        switch (checkedId) {
            case R.id.rb_ing:
                noScrollViewPager.setCurrentItem(0);
                break;
            case R.id.rb_finish:
                noScrollViewPager.setCurrentItem(1);
                break;

        }
    }
}
