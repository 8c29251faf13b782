package cn.jalmetia.wfenxiao.views.swipemenulistview;

import android.content.Context;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.models.UserCoupon;

/**
 * SwipeMenuListView Adapter 基类
 */
public abstract class BaseSwipListAdapter extends ArrayAdapter<UserCoupon> {

    public BaseSwipListAdapter(Context context) {
        super(context, -1);
    }

    /**
     * 判断是否可以 Swip
     */
    public boolean getSwipEnableByPosition(int position) {
        return true;
    }

}
