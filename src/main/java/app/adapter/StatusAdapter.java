/*
 * Shows a list of plain strings, one item_status row per string, each in a single text view. The
 * adapter adds only holder creation and binding to its base class.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;

public final class StatusAdapter extends BaseRecyclerAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder();
    }

    final class StatusViewHolder extends BaseViewHolder {

        @BindView( R.id.tv_status_text)
        TextView mTextView;

        StatusViewHolder() {
            super(R.layout.item_status);
        }

        @Override
        public void bind(int position) {
            // Each string is shown as it is, with no formatting.
            mTextView.setText(getItem(position));
        }
    }
}
