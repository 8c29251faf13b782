package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as hours:minutes:seconds and counts it down once a second until it reaches
 * 00:00:00, where it stops.
 */
public class CountDownLayout extends LinearLayout {
    private TextView timeText;
    private CountDownTimer timer;
    private long endTime;

    public CountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        timeText = new TextView(context);
        addView(timeText);
        showTime(0);
    }

    /**
     * Starts counting down from millis; a count already running is dropped.
     */
    public void setTime(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        showTime(millis);
        endTime = SystemClock.elapsedRealtime() + millis;
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer != null) {
            setTime(Math.max(endTime - SystemClock.elapsedRealtime(), 0));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Part seconds count as a whole second, so 2.5 s left reads 00:00:03.
     */
    private void showTime(long millis) {
        long seconds = (millis + 999) / 1000;
        timeText.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
