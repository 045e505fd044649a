/*
 * Shows string options as radio buttons with at most one checked. The adapter keeps the chosen
 * position; setSelectedPosition stores it and rebinds every row, and each bind checks its button
 * only when its own position matches.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;

/**
 * 反馈页选项适配器
 */
public final class FeedbackOptionAdapter extends BaseRecyclerAdapter<String> {
    /**
     * No row has position -1, so no option starts checked.
     */
    private int selectedPosition = -1;

    public FeedbackOptionAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedbackHolder();
    }

    final class FeedbackHolder extends BaseViewHolder {

        @BindView(R.id.rb)
        RadioButton rb;

        FeedbackHolder() {
            super(R.layout.item_fankui);
        }

        @Override
        public void bind(int position) {
            rb.setText(getItem(position));
            // Both branches are needed because a recycled holder may still be checked from the
            // position it showed before.
            if (selectedPosition == position){
                rb.setChecked(true);
            } else {
                rb.setChecked(false);
            }
        }
    }
}
