package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button, set in layouts and extended by OrderActionBtn.
 */
public class AutoButton extends Button {

    public AutoButton(Context context) {
        super(context);
    }

    public AutoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
