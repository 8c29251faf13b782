/*
 * Counts a TextView's text up from zero to a stored target. withNumber records the target and
 * whether it shows as an integer. Each call to start builds a new ValueAnimator that formats every
 * frame through show and ends on the exact target. withNumber and setDuration must be called
 * before start, which reads them to build the animator.
 */
package cn.jalmetia.wfenxiao.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Number that counts up from 0 to its value when started: a float shows two decimals, an int none.
 * The end listener runs once the final value is shown.
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {
    private float number;
    private boolean isInt;
    /**
     * Run time in milliseconds when setDuration is never called.
     */
    private long duration = 1500;
    private EndListener endListener;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        isInt = false;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        // An int target is stored as a float, and isInt makes show drop the fraction.
        isInt = true;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        endListener = callback;
    }

    @Override
    public void start() {
        // ofFloat(0, number) counts down for a negative target; with a target of 0, every frame
        // shows 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                show((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the text from the stored target rather than from the last frame, so the
                // final text is always the target as show formats it.
                show(number);
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private void show(float value) {
        // The int cast truncates toward zero, so 12.9 shows "12" mid-count. Locale.US gives a
        // period separator, so 3.14159 shows "3.14".
        setText(isInt ? String.valueOf((int) value) : String.format(Locale.US, "%.2f", value));
    }

    public interface EndListener {
        void onEndFinish();
    }
}
