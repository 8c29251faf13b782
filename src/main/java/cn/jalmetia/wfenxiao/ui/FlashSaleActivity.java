/*
 * Deprecated list of a shop's time-limited goods, backed by ActivityFlashSaleVM. Pull-to-refresh
 * calls getFlashSales, and the load-more footer calls loadMore only while the list allows it. The
 * model drives the views back through the listener methods. Once the model calls startHandler,
 * DelayHandler redraws the adapter every second by posting itself again, until onDestroy removes
 * its messages.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityFlashsaleBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.viewmodels.ActivityFlashSaleVM;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

@Deprecated
public class FlashSaleActivity extends BaseActivity implements ActivityFlashSaleVM.FlashSaleListenner {
    ActivityFlashsaleBinding mBinding;
    ActivityFlashSaleVM model;
    private DelayHandler handler;
    private Shop shop;

    @Override                                                                                                        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_flashsale);
        // The intent must carry a Shop under "shop"; its id keys the model.
        shop = (Shop) getIntent().getSerializableExtra("shop");
        model = new ActivityFlashSaleVM(this, shop.getShopId());
        mBinding.setModel(model);
        mBinding.titleBar.toolbar.setTitle("更多限时商品");
        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);

        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.list.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override public void onLoadMore() {
                if (listViewCanLoadmore()) {
                    model.loadMore();
                }
            }
        });

        mBinding.swipeContainer.setPtrHandler(new PtrHandler() {
            @Override public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A refresh is allowed only when the list itself is at its top, so a pull in the
                // middle of the list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mBinding.list, view1);
            }

            @Override public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                model.getFlashSales();
            }
        });
        // Posting lets the first layout finish before the automatic refresh starts.
        mBinding.swipeContainer.post(new Runnable() {
            @Override public void run() {
                mBinding.swipeContainer.autoRefresh();
            }
        });
        handler = new DelayHandler();
    }

    private class DelayHandler extends Handler {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            model.getAdapter().notifyDataSetChanged();
            // Posting again from inside handleMessage gives a one-second tick; each startHandler
            // call starts another chain, so two calls give two redraws a second.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, which stops the tick chain so it no longer
        // touches the model after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override public void clickItem(int position) {
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void setSwipeRefreshComplate() {
        mBinding.swipeContainer.refreshComplete();
    }

    @Override public void setListViewCanLoadmore(boolean canLoadmore) {
        mBinding.list.setCanLoadMore(canLoadmore);
    }

    @Override public void listViewComplate() {
        mBinding.list.onLoadMoreComplete();
    }

    @Override public boolean listViewCanLoadmore() {
        // The list's own flag decides; the model sets it through setListViewCanLoadmore.
        return mBinding.list.ismCanLoadMore();
    }

    @Override public void startHandler() {
        handler.sendEmptyMessageDelayed(0, 1000);
    }


}
