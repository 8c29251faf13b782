package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of a given size in pixels between neighbouring items of a RecyclerView, none before the
 * first. orientation is that of the list: 0 horizontal (gap on the left), 1 vertical (gap on top).
 */
public class SampleDivider extends RecyclerView.ItemDecoration {
    private int size;
    private int orientation;

    public SampleDivider(Context context, int size, int orientation) {
        this.size = size;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            if (orientation == 0) {
                outRect.set(size, 0, 0, 0);
            } else {
                outRect.set(0, size, 0, 0);
            }
        }
    }
}
