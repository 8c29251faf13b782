/*
 * LinearLayoutManager that, for lists of fewer than five items, sets the RecyclerView's width to
 * the first item's width plus a margin, multiplied by the item count.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jalmetia.wfenxiao.R;

public class RecyclerLayoutManager extends LinearLayoutManager {
    int margin;

    public RecyclerLayoutManager(Context context) {
        super(context);
        // activity_horizontal_margin in pixels, truncated to an int.
        margin = (int)context.getResources().getDimension(R.dimen.activity_horizontal_margin);

    }

    // The support library's LinearLayoutManager measures itself (auto-measure) and would call
    // onMeasure below before the item count is known; this class measures on its own.
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Used only for five or more items, capping the width at the size the parent offered.
        int wSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.AT_MOST);
        int height = View.MeasureSpec.getSize(heightSpec);
        if (state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Only the first item is measured, and every item is treated as having that width.
        View view = recycler.getViewForPosition(0);
        if (view != null) {
            measureChild(view,0,0);
            int count = state.getItemCount();
            if(count>=5) {
                super.onMeasure(recycler, state, wSpec, heightSpec);
            }else{
                int width = view.getMeasuredWidth();
                // Example: an item 200 px wide with a margin of 16 and three items gives a width
                // of 648 and the height the parent offered.
                setMeasuredDimension((width+margin) * count, height);
            }
        }
    }
}
