/*
 * Shows poster image URLs with rounded corners and scales the selected item up about its centre.
 * setSelectedPosition stores a new index and rebinds every item. On rebinding, each holder starts
 * either a grow-to-120% animation or a stay-at-100% animation, so only the selected poster ends up
 * enlarged.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;

public final class PosterAdapter extends BaseRecyclerAdapter<String> {


    // 选中位置
    private int selectedPosition=0;

    public PosterAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition=selectedPosition;
        // Rebinds all items rather than only the old and new selections, so every visible holder
        // restarts its animation.
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public PosterAdapter.PosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PosterViewHolder();
    }

    final class PosterViewHolder extends BaseViewHolder {

       @BindView( R.id.iv_poster)
        ImageView iv_poster;

        PosterViewHolder() {
            super(R.layout.item_poster);
        }

        @Override
        public void bind(int position) {
            Glide.with(getContext()).load(getItem(position))
                    .transform(new RoundedCorners((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,getContext().getResources().getDisplayMetrics())))
                    .into(iv_poster);

            if (selectedPosition==position){
                ScaleAnimation scaleAnimation=new ScaleAnimation(1.0f,1.2f,1.0f,1.2f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                scaleAnimation.setDuration(500);
                // fillAfter keeps the 1.2 scale once the 500 ms animation ends, instead of
                // snapping back to normal size.
                scaleAnimation.setFillAfter(true);
                itemView.startAnimation(scaleAnimation);
            }else{
                // A 1.0-to-1.0 animation is still started because a recycled holder may keep the
                // 1.2 scale left by an earlier selection. Starting a new animation replaces the
                // old one and returns the view to normal size.
                ScaleAnimation scaleAnimation=new ScaleAnimation(1.0f,1.0f,1.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                scaleAnimation.setDuration(1500);
                scaleAnimation.setFillAfter(true);
                itemView.startAnimation(scaleAnimation);
            }
        }
    }

}
