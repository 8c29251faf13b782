/*
 * TextView preset to show the ptr_error string in black at text size 20 scaled pixels, with no
 * layout of its own.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;

public class PtrErrorView extends TextView{

    public PtrErrorView(Context context) {
        // Delegates with null attributes so instances created in code get the same styling.
        this(context, null);
    }

    public PtrErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(20);
        setTextColor(context.getResources().getColor(R.color.black));
        setText(context.getString(R.string.ptr_error));
    }
}
