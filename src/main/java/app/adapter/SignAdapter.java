/*
 * Shows sign entries by their level text and marks one selected entry with white text on a red
 * background. Every other entry gets dark text on a grey background. setSelectedPosition stores
 * the index and redraws all items.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Sign;

public final class SignAdapter extends BaseRecyclerAdapter<Sign> {


    // 选中位置
    private int selectedPosition=-1;

    public SignAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public SignAdapter.SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignViewHolder();
    }

    final class SignViewHolder extends BaseViewHolder {

       @BindView( R.id.tv)
       TextView tv;

        SignViewHolder() {
            super(R.layout.item_sign);
        }

        @Override
        public void bind(int position) {
            tv.setText(getItem(position).getLevel());
            // Both branches set the text colour and the background because holders are reused.
            // Otherwise a holder last bound as selected would keep the red style at a new
            // position.
            if (selectedPosition==position){
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.shape_red5);
            }else{
                tv.setTextColor(Color.parseColor("#ff302828"));
                tv.setBackgroundResource(R.drawable.shape_gray5);
            }
        }
    }

}
