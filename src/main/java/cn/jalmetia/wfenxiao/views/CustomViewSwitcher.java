package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * Shows one of its children at a time, chosen with setDisplayedChild; unlike ViewSwitcher it takes
 * any number of children.
 */
public class CustomViewSwitcher extends ViewAnimator {

    public CustomViewSwitcher(Context context) {
        super(context);
    }

    public CustomViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
