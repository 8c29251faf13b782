/*
 * Centered TextView that paints a percentage fill and a rounded outline behind its own text.
 * setPercent and setState only store a value and call invalidate. The next onDraw runs
 * drawBackGround first, so the text drawn by super.onDraw lands on top.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;

/**
 * 拼团进度按钮控件
 */
public class ProgressTextView extends TextView {

    private int height;
    private int percent = 50;
    private int state;

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //百分比进度条
        drawBackGround(canvas);
        //TextView的文字内容
        super.onDraw(canvas);
    }

    /**
     * 百分比进度条
     */
    private void drawBackGround(Canvas canvas) {
        Paint paint = new Paint();
        // Height is read on every draw, so the corner radius of height/2 follows the view's
        // current size.
        height = getHeight();
        // State 3 picks grey5 and any other state picks grey11; the same paint later draws the
        // outline.
        paint.setColor(state==3?getResources().getColor(R.color.grey5):getResources().getColor(R.color.grey11));
        // Exactly 100 fills the whole capsule, and any other positive value draws a left
        // half-circle plus a rectangle. Zero or a negative value draws no fill, only the outline.
        if(percent==100){
            RectF percentRect = new RectF(0, 0, getWidth(), height);
            canvas.drawRoundRect(percentRect, height / 2, height / 2, paint);
        }else if(percent>0){
            RectF leftRect = new RectF(0, 0, height, height);
            canvas.drawArc(leftRect, 90, 180, true, paint);
            // Example: width 300, height 40 and percent 50 give a half-circle over x 0..20 and a
            // rectangle from 20 to 130.
            Rect percentRect = new Rect(height / 2, 0, getWidth() * percent / 100 - height / 2, getHeight());
            canvas.drawRect(percentRect, paint);
        }
        RectF rec = new RectF(0, 0, getWidth(), getHeight());
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rec, height / 2, height / 2, paint);
    }



    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    public void setState(int state){
        this.state = state;
        invalidate();
    }


}
