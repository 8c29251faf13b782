/*
 * Extends WebView with one optional listener, which gets each scroll change after the base class
 * handles it. It receives the view and the new horizontal and vertical offsets; the old offsets
 * are not passed on.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports each scroll position change to its listener.
 */
public class ScrollWebView extends WebView {
    private OnScrollListener onScrollListener;

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l, t);
        }
    }

    public interface OnScrollListener {
        void onScroll(WebView view, int scrollX, int scrollY);
    }
}
