package cn.jalmetia.wfenxiao.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as the container: child 0 on top (a scroll view),
 * child 1 below. Dragging up at the bottom of the top page pulls the lower page in; dragging down on
 * the lower page, while it reports (setScrollViewSlip) that it is at its own top, brings the top
 * page back. A drag past a fifth of the height switches pages, a shorter one springs back. While
 * setIntercept(true) the pages stay put.
 */
public class ScrollViewContainer extends ViewGroup {
    private static final float SWITCH_RATIO = 0.2f;

    private int viewHeight;
    /**
     * 0 shows the top page, -viewHeight the lower one.
     */
    private int offset;
    private int currentViewIndex;
    private boolean intercept;
    private boolean scrollViewSlip = true;
    private boolean dragging;
    private float lastY;
    private ValueAnimator animator;
    private CanPullUpListenner canPullUpListenner;

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setScrollViewSlip(boolean scrollViewSlip) {
        this.scrollViewSlip = scrollViewSlip;
    }

    public void setCanPullUpListenner(CanPullUpListenner canPullUpListenner) {
        this.canPullUpListenner = canPullUpListenner;
    }

    /**
     * Scrolls the top page to its start and moves back to it.
     */
    public void scrollToTop() {
        if (getChildCount() > 0) {
            getChildAt(0).scrollTo(0, 0);
        }
        animateTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        viewHeight = b - t;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            int top = offset + i * viewHeight;
            getChildAt(i).layout(0, top, r - l, top + viewHeight);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (intercept || getChildCount() < 2) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (dragging || (currentViewIndex == 0 && dy < 0 && topPageAtBottom())
                        || (currentViewIndex == 1 && dy > 0 && scrollViewSlip)) {
                    if (!dragging) {
                        dragging = true;
                        if (animator != null) {
                            animator.cancel();
                        }
                        // The pages take over the gesture, so the children get a cancel.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    offset = Math.max(-viewHeight, Math.min(0, offset + (int) dy));
                    requestLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float moved = currentViewIndex == 0 ? -offset : viewHeight + offset;
                    boolean switchPage = moved > viewHeight * SWITCH_RATIO;
                    animateTo((currentViewIndex == 0) == switchPage ? -viewHeight : 0);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean topPageAtBottom() {
        View top = getChildAt(0);
        if (top instanceof ViewGroup && ((ViewGroup) top).getChildCount() > 0) {
            return top.getScrollY() + top.getHeight() >= ((ViewGroup) top).getChildAt(0).getMeasuredHeight();
        }
        return true;
    }

    /**
     * Moves the pages to target (0 or -viewHeight) and then reports the page shown.
     */
    private void animateTo(final int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A drag or a new move that cancels this one leaves the pages where they are.
                if (canceled) {
                    return;
                }
                offset = target;
                currentViewIndex = target == 0 ? 0 : 1;
                requestLayout();
                if (canPullUpListenner != null) {
                    canPullUpListenner.iscanPullUp(currentViewIndex);
                }
            }
        });
        animator.start();
    }

    public interface CanPullUpListenner {
        void iscanPullUp(int currentViewIndex);
    }
}
