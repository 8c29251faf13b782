/*
 * On every draw, colors the text up to and including the first "】" with R.color.red and the rest
 * with R.color.color2.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;

public class GroupTextView extends TextView {

    public GroupTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        // With no "】" the index is -1, so the first span runs from 0 to 0 and all the text takes
        // the second color; for "【A】bc" the index is 2, giving spans 0–3 and 3–5.
        int index = text.indexOf("】");
        SpannableString msp = new SpannableString(text);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color2)), index + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(msp);
        super.onDraw(canvas);
    }
}
