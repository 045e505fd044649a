/*
 * Shows a list of strings as images. Each holder inflates item_img, and bind hands the string at
 * its position to Glide as the load source for the single ImageView.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;

public final class ImageAdapter extends BaseRecyclerAdapter<String> {

    public ImageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ImageAdapter.ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageAdapter.ImageHolder();
    }

    final class ImageHolder extends BaseViewHolder {

        @BindView(R.id.iv)
        ImageView iv;

        ImageHolder() {
            super(R.layout.item_img);
        }

        @Override
        public void bind(int position) {
            // Loading into iv replaces any Glide request still pending on that view, so a recycled
            // row ends up with this position's image.
            Glide.with(getContext()).load(getItem(position)).into(iv);
        }
    }
}
