/*
 * Shows image paths in a three-column grid, loading each one with Glide and ticking its check box
 * when the same path is also in the list given to the constructor. createLayoutManager supplies
 * the grid. Each holder inflates item_photo itself and gets its check box and image view through
 * BindView annotations.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;

import java.util.List;

/**
 * 照片选择适配器
 */
public final class PhotoAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Paths that count as checked. The reference is stored without copying, so later changes the
     * caller makes to this list take effect the next time an item is bound.
     */
    private final List<String> items;
    public PhotoAdapter(Context context, List<String> items) {
        super(context);
        this.items=items;

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder();
    }

    final class PhotoViewHolder extends BaseViewHolder {

        @BindView( R.id.iv_photo_check)
        CheckBox mCheckBox;

        @BindView(R.id.iv_photo_image)
        ImageView mImageView;

        PhotoViewHolder() {
            super(R.layout.item_photo);
        }

        @Override
        public void bind(int position) {
            Glide.with(getContext()).load(getItem(position))
                    .into(mImageView);
            // contains compares with equals in a linear scan, so equal paths at different
            // positions always share one checked state.
            mCheckBox.setChecked(items.contains(getItem(position)));

        }
    }
}
