/*
 * Shows a shop's sub-distribution summary as four animated counters: monthly sales, total sales,
 * monthly sub-shops and total sub-shops. Taps on the counters lead to a rank screen and a sub-shop
 * list. onCreate binds the views, reads the shop id, builds an ApiClient with the app's access
 * token and calls loadData, which the MenuDialog refresh hook can also rerun. Each successful
 * response is stored in shop and copied into the counters by initData. Until the first success,
 * shop stays null and both navigation taps do nothing.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.views.MenuDialog;
import cn.jalmetia.wfenxiao.views.RiseNumberTextView;

import retrofit.client.Response;

/**
 * 下级分销管理主界面
 */
public class SubSaleManagerActivity extends BaseActivity {
    @InjectView(R.id.toolbar)
    Toolbar titleBar;
    @InjectView(R.id.sales_amount_month)
    RiseNumberTextView salesAmountMonth;
    @InjectView(R.id.sales_amount_total)
    RiseNumberTextView salesAmountTotal;
    @InjectView(R.id.subshops_month)
    RiseNumberTextView subshopsMonth;
    @InjectView(R.id.subshops_count)
    RiseNumberTextView subshopCount;
    @InjectView(R.id.menuDialog)
    MenuDialog menuDialog;
    ApiClient apiClient;
    Shop shop;  //  下级分销摘要实体
    private int shopId;  //  店铺id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subsale_manager);
        // Injection must come before initView, because initView configures titleBar, which stays
        // null until it is bound.
        ButterKnife.inject(this);
        initView();
        // A missing extra yields shop id 0, which is still sent to the API and passed on to the
        // next screens.
        shopId = getIntent().getIntExtra("shopId",0);
        apiClient = new ApiClient(getApp().getAccessToken());
        apiClient.setIsDebug(true);
        menuDialog.setRefreshListenner(new MenuDialog.RefreshListenner() {
            @Override
            public void refresh() {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // The progress bar is hidden again in both callbacks, so every request ends with it
        // hidden, whether it succeeds or fails.
        menuDialog.showProgressBar();
        apiClient.shopApi().getSubshopsSummary(shopId,new ApiCallback<Shop>() {
            @Override
            public void failure(ApiError apiError) {
                menuDialog.hideProgressBar();
                // The API error code is mapped through ErrorEnums to a message shown as a toast;
                // any summary and counters already loaded stay as they were.
                ErrorEnums error = ErrorEnums.getError(apiError.getError());
                showToast(error.getErrorMessage());
            }

            @Override
            public void success(Shop shop, Response response) {
                menuDialog.hideProgressBar();
                setShop(shop);
                initData();
            }
        });
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    private void initView() {
        titleBar.setTitle("分销管理");
        setSupportActionBar(titleBar);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // Needs shop to be set; it is called only right after setShop in the success callback.
        salesAmountMonth.setText(String.valueOf(shop.getSalesAmountMonth()));
        salesAmountTotal.setText(String.valueOf(shop.getSalesAmountTotal()));
        subshopsMonth.setText(String.valueOf(shop.getSubshopsMonth()));
        subshopCount.setText(String.valueOf(shop.getSubshopsCount()));
    }

    @OnClick(R.id.sales_amount_month_layout)
    public void subshopRank() {
        // The null check blocks navigation until a summary has loaded, although only shopId, not
        // the summary itself, goes into the intent.
        if (shop != null) {
            final Intent intent = new Intent(this, SubshopRankActivity.class);
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.subshopTotalLayout)
    public void gotoSubShopsDetail() {
        if (shop != null) {
            final Intent intent = new Intent(this, SubShopsActivity.class);
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        }
    }
}
