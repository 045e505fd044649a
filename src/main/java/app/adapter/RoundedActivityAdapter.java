/*
 * Shows Bean items in RecyclerView rows built from the same item_home_actvities layout that
 * HomeActivityAdapter uses. Each bind loads the cover with Glide using 5dp rounded corners and
 * also puts the Bean's title in the text view, which HomeActivityAdapter leaves unset.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Bean;

public final class RoundedActivityAdapter extends BaseRecyclerAdapter<Bean> {

    public RoundedActivityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RoundedActivityAdapter.RoundedActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoundedActivityAdapter.RoundedActivityHolder();
    }

    final class RoundedActivityHolder extends BaseViewHolder {

        @BindView(R.id.iv)
        ImageView iv;

        @BindView(R.id.text)
        TextView text;

        RoundedActivityHolder() {
            super(R.layout.item_home_actvities);
        }

        @Override
        public void bind(int position) {
            final Bean item = getItem(position);
            // The value given to RoundedCorners is 5dp in pixels for this screen. The int cast truncates, so
            // density 3.0 gives 15 and density 1.5 gives 7.
            Glide.with(getContext())
                    .load(item.getCover())
                    .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics())))
                    .into(iv);
            // getItem returns the same Bean held in item above, so the title and the cover always
            // come from one entry.
            text.setText(getItem(position).getTitle());
        }
    }
}
