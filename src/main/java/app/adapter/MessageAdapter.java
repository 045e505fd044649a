/*
 * Lists Message items showing the title, an HTML-rendered body and the time, inside a row built on
 * SwipeMenuLayout with a delete view. A status marker follows each message's unread flag unless
 * the adapter-wide hideStatus flag is set. setHideStatus changes that flag and rebinds every row.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Message;

/**
 * 消息列表适配器
 */
public final class MessageAdapter extends BaseRecyclerAdapter<Message> {
    /**
     * This flag covers all rows at once. Writing the public field directly skips the rebind that
     * setHideStatus does.
     */
    public boolean hideStatus;

    public MessageAdapter(Context context) {
        super(context);
    }

    public void setHideStatus(boolean hideStatus) {
        this.hideStatus = hideStatus;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder();
    }

    final class MessageHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_body)
        TextView tv_body;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;

        MessageHolder() {
            super(R.layout.item_message);
        }

        @Override
        public void bind(int position) {
            Message item = getItem(position);
            tv_title.setText(item.getTitle());
            // The body is parsed as HTML, so its tags become styling and are not shown as literal
            // text.
            tv_body.setText(Html.fromHtml(item.getBody()));
            tv_time.setText(item.getCreated_at());
            // Visibility is set in every case because holders are recycled: the marker shows only
            // when status is not hidden and the message is unread.
            if (hideStatus){
                tv_status.setVisibility(View.GONE);
            } else {
                if (item.isUnread())
                    tv_status.setVisibility(View.VISIBLE);
                else
                    tv_status.setVisibility(View.GONE);
            }
        }
    }
}
