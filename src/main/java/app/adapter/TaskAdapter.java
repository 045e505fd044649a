/*
 * Adapter for Bean items whose rows inflate item_task; the holder binds tv_time, iv_level,
 * iv_photo, tv_jingdu and tv_title from that layout.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Bean;

public final class TaskAdapter extends BaseRecyclerAdapter<Bean> {
    public TaskAdapter(Context context) {
        super(context);
    }

    /**
     * Overrides the page size the base adapter reports, returning 10 for this list.
     */
    @Override
    public int getPageSize() {
        return 10;
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder();
    }


    final class TaskHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.iv_level)
        ImageView iv_level;

        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        /**
         * The field tv_jindu is bound to the id tv_jingdu; ButterKnife matches by the annotation's
         * id, not by the field name.
         */
        @BindView(R.id.tv_jingdu)
        TextView tv_jindu;
        @BindView(R.id.tv_title)
        TextView tv_title;

        TaskHolder() {
            super(R.layout.item_task);
        }
        @Override
        public void bind(int position) {
        }
    }
}
