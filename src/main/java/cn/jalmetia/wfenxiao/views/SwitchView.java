/*
 * Draws an on/off toggle as a rounded track with a round knob at horizontal offset dx, which runs
 * from 0 (off) to width - height (on). A quick tap flips open, reports it and starts the update
 * Runnable, which moves dx a step every delay_time ms until it reaches an end, redrawing each
 * time. Size is taken from the first onDraw, so animation steps are zero until the view has drawn
 * once.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwitchView extends View{

    Paint paint;
    float width;
    float height;
    OnOpenSwitchChanged onOpenSwitchChanged;

    boolean open = false;
    int delay_time = 20;//动画的步长
    int all_time = 300;//动画时间

    Handler handler = new Handler();
    /**
     * Knob offset in pixels from the left edge.
     */
    float dx = 0;

    public SwitchView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read once, on the first draw; a later resize is not picked up.
        if (width == 0) {
            width = getWidth();
            height = getHeight() - 1;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        }

        paint.setColor(Color.RED);
        canvas.drawRoundRect(new RectF(0, 0, width, height), height / 2, height / 2, paint);

        // Overlay opacity fades as the knob moves right: with width 100 and height 40 the range is
        // 60, so dx 0 gives 255, dx 30 gives 127 and dx 60 gives 0, uncovering the red track.
        int alpha = (int)(255 * (width - height - dx)/(width - height));
        // Shifting moves the value into the alpha byte of an ARGB colour added to the RGB part
        // below.
        alpha = alpha << 24;
        paint.setColor(0xE6E6E6 + alpha);
        canvas.drawRoundRect(new RectF(0, 0, width, height), height / 2, height / 2, paint);
        paint.setColor(0xffffff + alpha);
        canvas.drawRoundRect(new RectF(3, 3, width - 3, height - 3), height / 2 - 3, height / 2 - 3, paint);
        paint.setAlpha(0xff);
        // A radial shadow is drawn first, then a slightly smaller white circle on top to form the
        // knob.
        RadialGradient rg = new RadialGradient(dx + height / 2, height / 2, height/2, Color.BLACK, 0, Shader.TileMode.MIRROR);
        paint.setShader(rg);
        canvas.drawCircle(dx + height / 2, height / 2, (float)(height / 2), paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(dx + height / 2, height / 2 - 1, height / 2 - 5.5f, paint);
    }

    long start_time;
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            start_time = System.currentTimeMillis();
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // Only a press shorter than 500 ms toggles; longer holds are ignored, and the event is
            // always consumed.
            if (System.currentTimeMillis() - start_time < 500) {
                open = !open;
                handler.post(update);
                if (onOpenSwitchChanged != null) {
                    onOpenSwitchChanged.onOpenSwitchChanged(open);
                }
            }
        }
        return true;
    }

    Runnable update = new Runnable(){
        @Override
        public void run() {
            // Clearing pending posts keeps only one animation chain running when toggles come
            // quickly.
            handler.removeCallbacks(update);
            if (open) {
                // all_time / delay_time is integer 15, so with a range of 60 each step moves 4 px
                // every 20 ms, about 300 ms in total; before the first draw the step is 0 and the
                // chain keeps re-posting.
                dx += (width - height) / (all_time / delay_time);
                if (dx > width - height) {
                    dx = width - height;
                }
                else {
                    handler.postDelayed(update, delay_time);
                }
            }
            else {
                dx -= (width - height) / (all_time / delay_time);
                if (dx < 0) {
                    dx = 0;
                }
                else {
                    handler.postDelayed(update, delay_time);
                }
            }
            postInvalidate();
        }
    };

    /**
     * Animates to the new state without calling onOpenSwitchChanged.
     */
    public void setOpen(boolean open) {
        this.open = open;
        handler.post(update);
    }

    public boolean isOpen() {
        return open;
    }

    public void setOnOpenSwitchChanged(OnOpenSwitchChanged onOpenSwitchChanged) {
        this.onOpenSwitchChanged = onOpenSwitchChanged;
    }

    public interface OnOpenSwitchChanged{
        public void onOpenSwitchChanged(boolean is);
    }
}
