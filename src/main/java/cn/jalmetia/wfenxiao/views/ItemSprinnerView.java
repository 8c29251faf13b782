package cn.jalmetia.wfenxiao.views;

import android.content.Context;

/**
 * Row of a drop-down choice list: a title, red while checked.
 */
public class ItemSprinnerView extends SingleView {

    public ItemSprinnerView(Context context) {
        super(context);
    }
}
