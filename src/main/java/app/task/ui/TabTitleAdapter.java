package app.task.ui;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.b.c_2;

import java.util.List;

class TabTitleAdapter extends c_2<String>
{
    final IncomeFragment fragment;

    TabTitleAdapter(IncomeFragment fragment, int resourceId, List<String> dataList) {
        super(resourceId, dataList);
        this.fragment = fragment;
    }
    
    public void a(View view, String title, int position)
    {
        a(view, R.id.tv, title);
    }
    
    public void b(View view, String title, int position)
    {
        // After the base handling, moves vp to the same position, so the tab and page index stay
        // in step.
        super.b(view, title, position);
        fragment.vp.setCurrentItem(position);
    }
}
