/*
 * Lists question entries, one item_question row each, showing only each entry's title in a single
 * text view. The layout manager is not overridden here.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Question;

public final class QuestionAdapter extends BaseRecyclerAdapter<Question.DataBean> {


    public QuestionAdapter(Context context) {
        super(context);

    }

    @NonNull
    @Override
    public QuestionAdapter.QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder();
    }

    final class QuestionViewHolder extends BaseViewHolder {

       @BindView(R.id.tv)
        TextView tv;

        QuestionViewHolder() {
            super(R.layout.item_question);
        }

        @Override
        public void bind(int position) {
            // The title is set as returned. A null title leaves the text view empty.
            tv.setText(getItem(position).getTitle());
        }
    }


}
