/*
 * Lists shops with pull-to-refresh and load-more, backed by MoreShopViewModel, which receives this
 * activity as its BaseListViewListenner. A refresh, whether from a pull gesture or the automatic
 * one fired after layout, asks the model for the shop list. The listener methods at the bottom let
 * the model, which holds this activity, end the refresh animation and control the list's load-more
 * state. Tapping a row opens the shop detail screen, and the search menu action opens shop search.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityMoreShopBinding;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.viewmodels.MoreShopViewModel;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

@Deprecated
public class MoreShopActivity extends BaseActivity implements BaseListViewListenner {

    private MoreShopViewModel model;
    private ActivityMoreShopBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_shop);
        model = new MoreShopViewModel(this);
        mBinding.setModel(model);

        mBinding.titleBar.toolbar.setTitle("更多好店");
        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.swipeContainer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list rather than the content view passed in, so a pull starts a
                // refresh only when the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.list, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                model.getHeadShops();
            }
        });

        // Posted so that autoRefresh runs after the view has been laid out, instead of during
        // onCreate before the layout has a size.
        mBinding.swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeContainer.autoRefresh();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_shop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchShopActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clickItem(int position) {
        Intent intent = new Intent(this, ShopDetailActivity.class);
        // The extra is the adapter's item at the tapped position, so it reflects whatever the
        // model last loaded; needCheck is always passed as true.
        intent.putExtra("shop", model.getAdapter().getItem(position));
        intent.putExtra("needCheck", true);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setSwipeRefreshComplate() {
        mBinding.swipeContainer.refreshComplete();
    }

    @Override
    public void setListViewCanLoadmore(boolean canLoadmore) {
        mBinding.list.setCanLoadMore(canLoadmore);
    }

    @Override
    public void listViewComplate() {
        mBinding.list.onLoadMoreComplete();
    }

    @Override
    public boolean listViewCanLoadmore() {
        return mBinding.list.ismCanLoadMore();
    }
}
