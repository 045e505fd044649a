/*
 * Opens the web view for one tapped notice from the home flipper, passing that entry's id and the
 * fixed type "ad" as extras.
 */
package app.task.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.galroza.tuitui.ui.activity.WebViewActivity;

class AdItemClickListener implements View.OnClickListener {
    final JSONArray array;
    final int index;
    final AdNoticeRunnable owner;

    AdItemClickListener(AdNoticeRunnable runnable, JSONArray array, int index) {
        this.owner = runnable;
        this.array = array;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The fragment is reached through the runnable and then its callback, so that chain must
        // still lead to a HomeFragment attached to an activity.
        Intent intent = new Intent(this.owner.owner.fragment.getAttachActivity(), WebViewActivity.class);
        intent.putExtra("id", this.array.getJSONObject(this.index).getString("id"));
        intent.putExtra("type", "ad");
        this.owner.owner.fragment.startActivity(intent);
    }
}
