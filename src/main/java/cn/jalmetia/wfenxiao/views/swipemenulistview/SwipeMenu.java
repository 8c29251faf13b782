package cn.jalmetia.wfenxiao.views.swipemenulistview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed when a row of a SwipeMenuListView is swiped left, filled in by a
 * SwipeMenuCreator. Item indexes count from 0 in the order added.
 */
public class SwipeMenu {
    private Context context;
    private List<View> items = new ArrayList<>();
    private List<Integer> widths = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Adds a button that is width pixels wide.
     */
    public void addMenuItem(View item, int width) {
        items.add(item);
        widths.add(width);
    }

    public List<View> getMenuItems() {
        return items;
    }

    public int getWidth(int index) {
        return widths.get(index);
    }
}
