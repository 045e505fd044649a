/*
 * Shows a ranking list for one type string passed through newInstance. initView reads the type,
 * shows the loading dialog, attaches a vertical RankAdapter and calls loadData. loadData's
 * RankResponseCallback and RankParseTask later hide the dialog and either fill the list or show
 * the empty state, and pull-to-refresh calls loadData again. The HintAction methods all delegate
 * to HintActionHelper, passing this fragment, whose hint layout comes from getHintLayout.
 */
package app.task.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.HintAction;
import app.action.HintActionHelper;
import app.adapter.RankAdapter;
import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TypeListFragment extends BaseFragment implements HintAction
{
    /**
     * Package-private so that RankParseTask can clear and fill it. It stays null until initView
     * runs with arguments.
     */
    RankAdapter adapter;
    @BindView(R.id.hintLayout)
    HintLayout hintLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Read from the "type" argument. It is passed to the adapter and also forms the end of the
     * request URL.
     */
    private String type;
    
    public TypeListFragment() {}
    
    /**
     * Sets no arguments, so initView skips all setup: no adapter, no request and no refresh
     * listener.
     */
    public static TypeListFragment create()
    {
        return new TypeListFragment();
    }

    public static TypeListFragment newInstance(String type)
    {
        Bundle bundle = new Bundle();
        // The "type" key must match the key initView reads back.
        bundle.putString("type", type);
        TypeListFragment fragment = new TypeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected int getLayoutId()
    {
        return R.layout.fragment_top1;
    }

    protected void initView()
    {
        // Without arguments none of the setup below runs, and type stays null.
        if (getArguments() != null)
        {
            // Shown before the request starts. hideDialog in RankParseTask, or in
            // RankResponseCallback on an exception or error, closes it.
            showDialog();
            type = getArguments().getString("type");
            // Vertical orientation, not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            // The type is passed to the adapter as well as to the request, so both use the same
            // value.
            adapter = new RankAdapter(getAttachActivity(), type);
            rv.setAdapter(adapter);
            loadData();
            // The refresh listener is attached only after the first load has started.
            smartRefreshLayout.setOnRefreshListener(new RankRefreshListener(this));
        }
    }

    protected void initData() {}
    
    protected boolean isTitleBarVisible()
    {
        return false;
    }

    public void showLayout(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener)
    {
        HintActionHelper.showLayout(this, drawableId, stringId, listener);
    }
    
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener)
    {
        HintActionHelper.showLayout(this, drawable, hint, listener);
    }
    
    public void showError(View.OnClickListener listener)
    {
        HintActionHelper.showError(this, listener);
    }
    
    public void showLoading(@RawRes int id)
    {
        HintActionHelper.showLoading(this, id);
    }
    
    public void showComplete()
    {
        HintActionHelper.showComplete(this);
    }
    
    public void showLoading()
    {
        HintActionHelper.showLoading(this);
    }
    
    /**
     * Returns the view bound from R.id.hintLayout, which HintActionHelper receives through this
     * fragment when showing loading, empty, error or complete states.
     */
    public HintLayout getHintLayout() {

        return hintLayout;
    }
    
    public void showEmpty()
    {
        HintActionHelper.showEmpty(this);
    }


    /**
     * Requests ranks for this fragment's type as a path segment after RANK_URL. Also used by
     * RankRefreshListener on pull-to-refresh.
     */
    final void loadData() {
        HttpClient.request(ApiConstants.RANK_URL + "/" + type, new RankResponseCallback(this));
    }
}
