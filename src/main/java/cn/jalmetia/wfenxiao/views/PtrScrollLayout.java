/*
 * Pull-to-refresh frame that lets a pull start only when the ScrollView with id ptrScrollView is
 * at its top, and then asks the registered PtrListenner to reload through getDate. Header and
 * timings are set in the constructor. The ScrollView is looked up in onFinishInflate, so it is
 * found only when this layout and its children are inflated from XML.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import cn.jalmetia.wfenxiao.R;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PtrScrollLayout extends PtrFrameLayout implements PtrHandler{

    //布局
    private ScrollView scrollView;
    //接口回调
    public PtrListenner ptrListenner;

    public PtrScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPtrLayout();
    }

    private void initPtrLayout(){
        PtrClassicDefaultHeader mPtrClassicHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);

        // Same header and timings as PullToRefreshLayout, except that setPullToRefresh is left at
        // the library default.
        setDurationToClose(200);
        setDurationToCloseHeader(800);
        setKeepHeaderWhenRefresh(true);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setResistance(1.7f);
        setPtrHandler(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView(){
        scrollView = (ScrollView) findViewById(R.id.ptrScrollView);
    }

    public void setPtrListenner(PtrListenner ptrListenner) {
        this.ptrListenner = ptrListenner;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if(ptrListenner!=null){
            // Nothing closes the header here; refreshComplete must be called once loading ends, or
            // the header stays open.
            ptrListenner.getDate();
        }
    }


    /**
     * 用于执行更新操作
     */
    public interface PtrListenner {
        void getDate();
    }
}
