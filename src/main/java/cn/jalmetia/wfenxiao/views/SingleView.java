package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One-line choice row: a title that turns red while the row is checked. It is Checkable, so a
 * single-choice ListView marks its checked row through it.
 */
public class SingleView extends LinearLayout implements Checkable {
    private TextView title;
    private boolean checked;

    public SingleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.RED, Color.DKGRAY}));
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        title.setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
