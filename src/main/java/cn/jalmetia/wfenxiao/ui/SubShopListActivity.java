/*
 * Lists the sub-shops under one shop with pull-to-refresh and paging, using data binding and a
 * SubShopListViewModel. The activity passes itself to the model as its BaseListViewListenner. The
 * model then calls back setSwipeRefreshComplate, setListViewCanLoadmore and listViewComplate to
 * end the refresh and loading states. A refresh runs getSubshops and a load-more runs
 * loadMoreShop, both with the shopId and parentShopId read from the intent.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivitySubShopListBinding;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.viewmodels.SubShopListViewModel;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;

public class SubShopListActivity extends BaseActivity implements BaseListViewListenner {

    private ActivitySubShopListBinding mBinding;
    private SubShopListViewModel model;
    private int shopId;
    private String shopName;
    private int parentShopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_shop_list);
        model = new SubShopListViewModel(this);
        mBinding.setModel(model);
        // The default here is the field's own initial value, so a missing extra gives 0 for
        // shopId, and the next line does the same for parentShopId.
        shopId = getIntent().getIntExtra("shopId", shopId);
        parentShopId = getIntent().getIntExtra("parentShopId", parentShopId);
        shopName = getIntent().getStringExtra("shopName");
        mBinding.titleBar.toolbar.setTitle(shopName);

        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.swipeContainer.setInnerView(mBinding.list);
        mBinding.swipeContainer.setRefresh(new Runnable() {
            @Override
            public void run() {
                model.getSubshops(shopId, parentShopId);
            }
        });
        //自动刷新
        mBinding.swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                // This runs from the posted message after onCreate has returned, not during view
                // setup.
                mBinding.swipeContainer.autoRefresh();
            }
        });

        mBinding.list.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                model.loadMoreShop(shopId, parentShopId);
            }
        });
        //空view
        mBinding.list.setEmptyView(mBinding.emptyView);
        // The list uses the model's own adapter, so pages the model loads show up without the
        // activity touching the rows; while the list is empty it shows emptyView.
        mBinding.list.setAdapter(model.getAdapter());


    }

    @Override
    public void clickItem(int position) {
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
        // Reports the list's current load-more flag, the same flag that setListViewCanLoadmore
        // sets.
        return mBinding.list.ismCanLoadMore();
    }
}
