/*
 * Shows string labels in a grid. The createLayoutManager override from BaseRecyclerAdapter
 * supplies a three-column GridLayoutManager, and each holder inflates item_label and puts its
 * string in tv_text.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;

public final class LabelAdapter extends BaseRecyclerAdapter<String> {

    public LabelAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // With three columns, five labels fill one row of three and a second row of two.
        return new GridLayoutManager(context,3);
    }

    @NonNull
    @Override
    public LabelAdapter.LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelAdapter.LabelHolder();
    }

    final class LabelHolder extends BaseViewHolder {

        @BindView(R.id.tv_text)
        TextView tv_text;

        LabelHolder() {
            super(R.layout.item_label);
        }

        @Override
        public void bind(int position) {
            tv_text.setText(getItem(position));
        }
    }
}
