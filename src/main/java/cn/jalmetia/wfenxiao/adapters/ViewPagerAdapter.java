/*
 * Pages through a list of image urls. instantiateItem inflates an ImageBinding for the position,
 * sets its url, adds the root view to the container and returns that view as the page key.
 * destroyItem removes the same view again. The list is held by reference, so the count follows its
 * current size.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.databinding.ImageBinding;

import java.util.List;

/**
 * Image carousel of a detail page: one view_image page per url. A tap on a page reports its
 * position to the listener, if one is set.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> images;
    private ViewPagerOnItemClickListenner listenner;

    public interface ViewPagerOnItemClickListenner {
        void onItemClick(int position);
    }

    public ViewPagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setViewPagerOnItemClickListenner(ViewPagerOnItemClickListenner listenner) {
        this.listenner = listenner;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the page views themselves, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Not attached here, because the view is added to the container by hand below.
        ImageBinding binding = ImageBinding.inflate(LayoutInflater.from(context), container, false);
        binding.setImage(images.get(position));
        View view = binding.getRoot();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, while the reported position was fixed when the
                // page was made.
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
