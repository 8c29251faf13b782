/*
 * Shows the detail of one timeline entry. The entry arrives as a serializable TimeLine extra, and
 * its detail URL is loaded into a WebViewFragment placed in the container. A button opens the
 * entry's first product. The button is hidden when the entry has no products, which keeps
 * lookProduct away from an empty list.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.fragment.WebViewFragment;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.TimeLine;

/**
 * 动态详情
 */
public class TimeLineMessageActivity extends BaseActivity {

    @InjectView(R.id.lookProduct)
    ImageView lookProductView;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    private TimeLine timeLine;
    WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_message);
        ButterKnife.inject(this);

        toolbar.setTitle(getResources().getText(R.string.message));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The timeLine extra must be present, because its detail URL and products are read right
        // away.
        timeLine = (TimeLine) getIntent().getSerializableExtra("timeLine");
        webViewFragment = WebViewFragment.newInstance(timeLine.getDetailUrl());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, webViewFragment).commit();
        // A null product list and an empty one are treated the same: both hide the button.
        if (timeLine.getProducts() == null || timeLine.getProducts().size() == 0) {
            lookProductView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.lookProduct)
    public void lookProduct() {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The product screen receives the shop id from the entry's shop and the id of the first
        // product only; other products are not passed.
        intent.putExtra("shopId", timeLine.getShop().getShopId());
        intent.putExtra("productId", ((Product) timeLine.getProducts().get(0)).getId());
        startActivity(intent);
    }
}
