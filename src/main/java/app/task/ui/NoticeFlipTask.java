package app.task.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.R;

class NoticeFlipTask
        implements Runnable
{
    final NoticeResponseCallback owner;
    final String json;

    NoticeFlipTask(NoticeResponseCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    public void run()
    {
        JSONArray dataArray = JSON.parseObject(json).getJSONArray("data");
        // Adds one flipper child per entry in "data", with the entry text followed by a fixed
        // message, in place of the previous load's children.
        owner.fragment.vf2.removeAllViews();
        for (int i = 0; i < dataArray.size(); i++)
        {
            View itemView = owner.fragment.getLayoutInflater().inflate(R.layout.item_home_task, null);
            ImageView imageView = itemView.findViewById(R.id.iv);
            ((TextView)itemView.findViewById(R.id.tv_title)).setText(dataArray.getString(i) + "成功分享任务并领取1水晶收益");
            owner.fragment.vf2.addView(itemView);
        }
        // Each child is shown for 3000 ms, i.e. 3 s, before flipping.
        owner.fragment.vf2.setFlipInterval(3000);
        owner.fragment.vf2.startFlipping();
    }
}
