/*
 * A ViewPager that catches IllegalArgumentException thrown while handling or intercepting touches,
 * prints it, and reports the event as neither handled nor intercepted.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed extends ViewPager {
	public ViewPagerFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		// Returning false here tells the parent this view did not consume the event.
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			return super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException ex1) {
			ex1.printStackTrace();
		}
		return false;
	}
}
