/*
 * Builds page-indicator dots for a pager, one 20x20 px image per page wrapped in a padded
 * LinearLayout, with the first dot drawn as focused. One lazily created instance keeps the latest
 * dot images, so callers can later switch their drawables through getCircleImageViews.
 */
package cn.jalmetia.wfenxiao.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.R;

import java.util.ArrayList;

public class ViewPagerContentProvider {
    private static ViewPagerContentProvider pagerContentProvider = null;
    private ImageView[] circleImageViews = null;

    public static ViewPagerContentProvider getInstance() {
        // Created on the first call and reused on every later call.
        if (pagerContentProvider == null) {
            pagerContentProvider = new ViewPagerContentProvider();
        }
        return pagerContentProvider;
    }

    public ImageView[] getCircleImageViews() {
        // Null until getCircleViews has run; after that it holds the array from the most recent
        // call.
        return this.circleImageViews;
    }

    public ArrayList<View> getCircleViews(Context context, int circleCount) {
        ArrayList<View> circleList = new ArrayList<View>();
        // Replaced on every call, so dots built by earlier calls are no longer reachable through
        // this provider.
        circleImageViews = new ImageView[circleCount];
        for (int i = 0; i < circleCount; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            // The size and padding are raw pixels, not dp.
            LinearLayout.LayoutParams imageLinerLayoutParames = new LinearLayout.LayoutParams(20, 20);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setPadding(20, 0, 20, 0);
            ImageView iv = new ImageView(context);
            if (i == 0) {
                iv.setImageResource(R.drawable.dot_focused);
            } else {
                iv.setImageResource(R.drawable.dot_normal);
            }
            circleImageViews[i] = iv;
            linearLayout.addView(iv, imageLinerLayoutParames);
            circleList.add(linearLayout);
        }
        return circleList;
    }

}
