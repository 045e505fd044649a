/*
 * Opens WebViewActivity for the tapped row of the question list, passing the extra type "question"
 * and that item's id.
 */
package app.task.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galroza.tuitui.ui.activity.WebViewActivity;

class QuestionClickListener implements com.hjq.base.BaseAdapter.OnItemClickListener {
    final RecordListFragment fragment;

    QuestionClickListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        Intent intent = new Intent(fragment.getAttachActivity(), WebViewActivity.class);
        intent.putExtra("type", "question");
        // Concatenating with "" turns the id into a String extra, looked up from questionAdapter
        // by the clicked position.
        intent.putExtra("id", fragment.questionAdapter.getItem(position).getId() + "");
        fragment.startActivity(intent);
    }
}
