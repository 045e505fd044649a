/*
 * Pages a list of fragments into a ViewPager and tracks which one is primary. The pager is
 * captured in startUpdate, so the setCurrentItem helpers do nothing until the pager has updated
 * its pages once. The class overload maps a fragment class to its index and then delegates.
 */
package com.hjq.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments for a ViewPager; remembers the pager it is attached to. */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();
    private F mCurrentFragment;
    private ViewPager mViewPager;

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private BaseFragmentAdapter(FragmentManager manager) {
        // Only the primary page's fragment reaches RESUMED; the others stay at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        mFragments.add(fragment);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public F getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            mViewPager = (ViewPager) container;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stays null until the pager first picks a primary page.
        mCurrentFragment = (F) object;
        super.setPrimaryItem(container, position, object);
    }

    public void setCurrentItem(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    public void setCurrentItem(Class<? extends F> clazz) {
        for (int i = 0; i < mFragments.size(); i++) {
            // Needs an exact class match, so a subclass of clazz is not found; the first match
            // wins, and when none matches nothing changes.
            if (mFragments.get(i).getClass() == clazz) {
                setCurrentItem(i);
                return;
            }
        }
    }
}
