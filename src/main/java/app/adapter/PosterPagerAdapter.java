/*
 * Pages a list of poster image URLs in a ViewPager. instantiateItem inflates item_poster, loads
 * the URL with Glide using rounded corners and adds the page to the container, and destroyItem
 * removes it. The adapter also registers itself as the pager's page-change listener, so
 * onPageSelected records the current index. A tap on any poster reports that index to the
 * PosterClickListener, if one is set.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galroza.tuitui.R;

import java.util.List;

public class PosterPagerAdapter extends PagerAdapter implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private Context context;
    private List<String> posters;
    private PosterClickListener listener;
    /**
     * Index of the selected page; it starts at 0 to match the first page before any onPageSelected
     * call.
     */
    private int position = 0;

    public PosterPagerAdapter(Context context, List<String> posters, ViewPager viewPager) {
        this.context = context;
        this.posters = posters;
        // Listen to page changes so a click reports the currently shown poster
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(this);
    }

    public void setOnPosterClickListener(PosterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return posters.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_poster, null);
        ImageView imageView = itemView.findViewById(R.id.iv_poster);

        // Converts 5 dp to pixels for the screen density, then truncates with the int cast:
        // density 3.0 gives 15 px and density 1.5 gives 7 px.
        RoundedCorners roundedCorners = new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
        Glide.with(context).load(posters.get(position))
                .transform(roundedCorners)
                .into(imageView);
        // Every page shares this one listener, so a click reports the tracked position, not the
        // index passed to instantiateItem.
        imageView.setOnClickListener(this);
        container.addView(itemView);
        // The inflated view is itself the page's key object, which is why isViewFromObject
        // compares by identity and destroyItem casts it back to View.
        return itemView;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onPosterClick(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface PosterClickListener {
        void onPosterClick(int position);
    }
}
