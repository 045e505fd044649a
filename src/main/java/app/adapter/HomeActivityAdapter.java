/*
 * Feeds an AdapterView from a list of Bean items using the BaseAdapter holder pattern. getView
 * inflates item_home_actvities only for a new row and stores a holder with its views as that row's
 * tag. On reuse it reads the holder back, so findViewById runs only for new rows. Only the cover
 * image is filled in, through Glide.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.net.module.Bean;

import java.util.List;

public class HomeActivityAdapter extends BaseAdapter {
    private List<Bean> beans;
    private Context context;
    public HomeActivityAdapter(Context context, List<Bean> beans){
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // The count is read from the stored list on each call, so later changes to the list passed
        // in show up after the view refreshes.
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeActivityHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_actvities,null);
            holder = new HomeActivityAdapter.HomeActivityHolder();
            holder.text = convertView.findViewById(R.id.text);
            holder.image = convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        }else {
            holder = (HomeActivityHolder) convertView.getTag();
        }
        Bean item = beans.get(position);
        // A null element gets no image load, so its view keeps what it had when inflated or what a
        // reused row last showed.
        if (item != null){
            Glide.with(context).load(item.getCover()).into(holder.image);
        }

        return convertView;
    }

    class HomeActivityHolder{
        TextView text;
        ImageView image;
    }
}
