/*
 * Lists CompletedTask.DataBean items in item_task rows. Each bind loads the task cover with Glide,
 * fills the title, time and income text, and then chooses a level badge from the item's level
 * string.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.CompletedTask;

public final class CompletedTaskAdapter extends BaseRecyclerAdapter<CompletedTask.DataBean> {

    public CompletedTaskAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CompletedTaskAdapter.CompletedTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompletedTaskAdapter.CompletedTaskHolder();
    }

    final class CompletedTaskHolder extends BaseViewHolder {

        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        @BindView(R.id.iv_level)
        ImageView iv_level;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_jingdu)
        TextView tv_jingdu;
        /**
         * This field is bound to the tv_wancheng id, and bind puts the income amount in it.
         */
        @BindView(R.id.tv_wancheng)
        TextView tv_shouyi;

        CompletedTaskHolder() {
            super(R.layout.item_task);
        }

        @Override
        public void bind(int position) {
            final CompletedTask.DataBean item = getItem(position);
            Glide.with(getContext()).load(item.getTask_cover()).into(iv_photo);
            tv_title.setText(item.getTask_title());
            tv_time.setText(item.getCreated_at());
            // tv_jingdu only holds the fixed 收益： label here; the income and its unit go in the
            // next view, so an income of 8 shows as 收益： followed by 8水晶.
            tv_jingdu.setText("收益：");
            tv_shouyi.setText(item.getIncome()+"水晶");

            // Levels match only as the exact strings T0 to T6. T0 sets its resource directly,
            // while T1 to T6 load through Glide. Any other level leaves iv_level as it was, which
            // on a reused row is the previous item's badge.
            if (item.getLevel().equals("T0")){
                iv_level.setImageResource(R.mipmap.icon_t0);
            }else if (item.getLevel().equals("T1")){
                Glide.with(getContext()).load(R.mipmap.icon1).into(iv_level);
            }else if (item.getLevel().equals("T2")){
                Glide.with(getContext()).load(R.mipmap.icon2).into(iv_level);
            }else if (item.getLevel().equals("T3")){
                Glide.with(getContext()).load(R.mipmap.icon3).into(iv_level);
            }else if (item.getLevel().equals("T4")){
                Glide.with(getContext()).load(R.mipmap.icon4).into(iv_level);
            }else if (item.getLevel().equals("T5")){
                Glide.with(getContext()).load(R.mipmap.icon5).into(iv_level);
            }else if (item.getLevel().equals("T6")){
                Glide.with(getContext()).load(R.mipmap.icon6).into(iv_level);
            }
        }
    }
}
