package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row that holds the withdrawal bank card views given to it in the layout.
 */
public class BankView extends LinearLayout {

    public BankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
