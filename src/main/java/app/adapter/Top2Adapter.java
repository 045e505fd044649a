package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Bean;

/**
 * Adapter over Bean rows inflated from item_top2, with pages of 10 items.
 */
public final class Top2Adapter extends BaseRecyclerAdapter<Bean> {
    public Top2Adapter(Context context) {
        super(context);
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @NonNull
    @Override
    public Top2Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Top2Holder();
    }

    /**
     * Row holder with no bound views. It only inflates item_top2.
     */
    final class Top2Holder extends BaseViewHolder {
        Top2Holder() {
            super(R.layout.item_top2);
        }
        @Override
        public void bind(int position) {
        }
    }
}
