/*
 * Shows a ranking list in one of two modes, chosen by the type string given to the constructor.
 * Each row gets a rank number, user name, circular avatar and union id. In "team" mode it shows a
 * head count and one set of badges; otherwise it shows the count in tv_tb, makes ll visible with a
 * diamond icon and uses a second set of badges. Rows are grouped into tiers by list position: 0–9,
 * 10–24 and 25–49.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Rank;

public final class RankAdapter extends BaseRecyclerAdapter<Rank.DataBean> {
    /**
     * Compared with "team" on every bind, so it must not be null, since equals is called on it.
     */
    private String type;
    public RankAdapter(Context context,String type) {
        super(context);
        this.type=type;
    }

    @NonNull
    @Override
    public RankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankHolder();
    }


    final class RankHolder extends BaseViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        @BindView(R.id.tv_sort)
        TextView tv_sort;

        @BindView(R.id.iv_photo)
        ImageView iv_photo;

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_id)
        TextView tv_id;

        @BindView(R.id.tv_tb)
        TextView tv_tb;

        @BindView(R.id.tv_count)
        TextView tv_count;

        @BindView(R.id.iv_ch1)
        ImageView iv_ch1;

        @BindView(R.id.iv_ch)
        ImageView iv_ch;
        @BindView(R.id.ll)
        LinearLayout ll;

        @BindView(R.id.iv_tb)
        ImageView iv_rb;

        RankHolder() {
            super(R.layout.item_top1);
        }
        @Override
        public void bind(int position) {
            Rank.DataBean data =getItem(position);
            // Position picks the tier image: position 3 gives icon_tx1, 12 gives icon_tx2 and 30
            // gives icon_tx3. The same bands choose the badge images further down.
            if (position < 10) {
                iv.setImageResource(R.mipmap.icon_tx1);
            } else if (position >= 10 && position < 25) {
                iv.setImageResource(R.mipmap.icon_tx2);
            } else if (position >= 25 && position < 50){
                iv.setImageResource(R.mipmap.icon_tx3);
            }
            // Appending an empty string makes the ranking a CharSequence, so the text overload of
            // setText is used.
            tv_sort.setText(data.getRanking()+"");
            tv_name.setText(data.getUser().getName());
            Glide.with(getContext()).load(data.getUser().getAvatar()).circleCrop().into(iv_photo);
            tv_id.setText("ID:"+data.getUser().getUnion_id());
            if (type.equals("team")){
                tv_count.setText(data.getCount()+"人");
                // Team mode hides ll and loads its badge into iv_ch1; the other mode shows ll and
                // uses iv_ch.
                ll.setVisibility(View.GONE);
                if (position < 10) {
                    Glide.with(getContext()).load(R.mipmap.icon_ch1).into(iv_ch1);
                } else if (position >= 10 && position < 25) {
                    Glide.with(getContext()).load(R.mipmap.icon_ch2).into(iv_ch1);
                } else if (position >= 25 && position < 50){
                    Glide.with(getContext()).load(R.mipmap.icon_ch3).into(iv_ch1);
                }
            }else {
                // In this mode tv_count is blanked and the count goes to tv_tb instead.
                tv_count.setText("");
                tv_tb.setText(data.getCount());
                ll.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.mipmap.diamond).into(iv_rb);
                if (position < 10) {
                    Glide.with(getContext()).load(R.mipmap.ic_ch1).into(iv_ch);
                } else if (position >= 10 && position < 25) {
                    Glide.with(getContext()).load(R.mipmap.ic_ch2).into(iv_ch);
                } else if (position >= 25 && position < 50){
                    Glide.with(getContext()).load(R.mipmap.ic_ch3).into(iv_ch);
                }
            }
            // The font is loaded from assets on each bind and applied only to the rank number.
            Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Semibold.ttf");
            tv_sort.setTypeface(typeFace);
        }
    }
}
