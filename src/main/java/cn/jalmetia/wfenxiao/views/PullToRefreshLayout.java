/*
 * Pull-to-refresh frame with a classic header that runs a caller-supplied Runnable when a refresh
 * starts. A pull may begin only while canPullRefresh is true and the inner view is at its top; if
 * no inner view was set, the content view is checked instead. dispatchTouchEvent clears that flag
 * during a gesture that moves sideways over a SwipeMenuListView row, so swiping a row does not
 * also start a refresh. The flag comes back on finger up or cancel.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalmetia.wfenxiao.views.swipemenulistview.SwipeMenuListView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新控件
 */
public class PullToRefreshLayout extends PtrFrameLayout implements PtrHandler {


    //HeaderView
    private PtrClassicDefaultHeader mPtrClassicHeader;
    //内部View
    private View innerView;
    private Runnable refresh;

    public PtrClassicDefaultHeader getHeader(){
        return mPtrClassicHeader;
    }

    public void setRefresh(Runnable refresh) {
        this.refresh = refresh;
    }

    /**
     * This is the view checked for being at its top, and when it is a SwipeMenuListView it also
     * turns on the touch handling below.
     */
    public void setInnerView(View innerView) {
        this.innerView = innerView;
    }

    public PullToRefreshLayout(Context context) {
        super(context);
        initViews();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }



    private void initViews() {
        mPtrClassicHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);

        setDurationToClose(200);
        setDurationToCloseHeader(800);
        // False makes the refresh start on release rather than as soon as the threshold is
        // reached. The pull must reach 1.2 times the header height, and finger travel is damped by
        // a factor of 1.7.
        setPullToRefresh(false);
        setKeepHeaderWhenRefresh(true);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setResistance(1.7f);
        setPtrHandler(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        if(innerView!=null){
            return canPullRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, innerView, header);
        }else{
            return canPullRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // With no Runnable set, nothing reloads, and closing the header is left to whoever calls
        // refreshComplete.
        if(refresh!=null){
            refresh.run();
        }
    }


    //以下三个变量目的是解决SwipeMenuListView中侧滑和上下拉刷新的冲突
    private boolean canPullRefresh = true;
    /**
     * These hold the last touch coordinates and are updated on every event, so each move is
     * compared with the previous event rather than with the touch-down point.
     */
    int startX;
    int startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (innerView instanceof SwipeMenuListView) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = (int) ev.getX();
                    startY = (int) ev.getY();
                    super.dispatchTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Ending the gesture re-enables pulling for the next one.
                    canPullRefresh = true;
                    startX = (int) ev.getX();
                    startY = (int) ev.getY();
                    super.dispatchTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int newX = (int) ev.getX();
                    int newY = (int) ev.getY();
                    // Example: a move from (100,200) to (130,205) gives dX 30 and dY 5, so it
                    // counts as sideways.
                    int dX = Math.abs(newX - startX);
                    int dY = Math.abs(newY - startY);
                    startX = newX;
                    startY = newY;
                    // 左右滑动
                    if (dX > dY) {
                        int pointToPosition = ((SwipeMenuListView) innerView).pointToPosition(newX, newY);
                        // 判断手指落点位置是否在ListView上面
                        if (pointToPosition != AdapterView.INVALID_POSITION) {
                            // Blocks refresh for the rest of this gesture, while the event still
                            // reaches the frame and the list.
                            canPullRefresh = false;
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                // Vertical moves, and sideways moves that are not over any row, fall through to
                // here.
                default:
                    return super.dispatchTouchEvent(ev);
            }
            // DOWN, UP and CANCEL report the event as handled, whatever super returned.
            return true;
        } else {
            // Without a SwipeMenuListView the flag is reset on every event, so only the scroll
            // position decides.
            canPullRefresh = true;
            return super.dispatchTouchEvent(ev);
        }
    }

}
