/*
 * Lists team members: each row shows a circular avatar, the name, the wx account or a placeholder,
 * and the child count. It also shows a level icon, and the iv_sign marker appears only for level
 * "T0".
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Team;

public final class TeamAdapter extends BaseRecyclerAdapter<Team.DataBean> {
    public TeamAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamHolder();
    }


    final class TeamHolder extends BaseViewHolder {
        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        @BindView(R.id.iv_level)
        ImageView iv_level;
        @BindView(R.id.iv_sign)
        ImageView iv_sign;
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_vx)
        TextView tv_vx;

        @BindView(R.id.tv_count)
        TextView tv_count;


        TeamHolder() {
            super(R.layout.item_team);
        }
        @Override
        public void bind(int position) {
            Team.DataBean data = getItem(position);
            Glide.with(getContext()).load(data.getAvatar()).circleCrop().into(iv_photo);
            tv_name.setText(data.getName());
            // Only null shows the fixed placeholder text; an empty string is not treated as
            // missing and is shown as is.
            if (data.getWx_account()==null){
                tv_vx.setText("暂无");
            }else {
                tv_vx.setText(data.getWx_account());
            }

            // Appending an empty string makes the child count text, so setText treats it as
            // characters.
            tv_count.setText(data.getChild_count()+"");
            // getLevel() must not be null here, since equals is called on it directly; GONE
            // removes the marker's space for every level other than "T0".
            if (data.getLevel().equals("T0")){
                iv_sign.setVisibility(View.VISIBLE);
            }else {
                iv_sign.setVisibility(View.GONE);

            }

            // Levels T0 to T6 map to icon_t0 to icon_t6, so "T3" sets icon_t3; any other string
            // matches no branch and sets no image.
            if (data.getLevel().equals("T0")){
                iv_level.setImageResource(R.mipmap.icon_t0);
            }else if (data.getLevel().equals("T1")){
                iv_level.setImageResource(R.mipmap.icon_t1);
            }else if (data.getLevel().equals("T2")){
                iv_level.setImageResource(R.mipmap.icon_t2);
            }else if (data.getLevel().equals("T3")){
                iv_level.setImageResource(R.mipmap.icon_t3);
            }else if (data.getLevel().equals("T4")){
                iv_level.setImageResource(R.mipmap.icon_t4);
            }else if (data.getLevel().equals("T5")){
                iv_level.setImageResource(R.mipmap.icon_t5);
            }else if (data.getLevel().equals("T6")){
                iv_level.setImageResource(R.mipmap.icon_t6);
            }

        }
    }
}
