/*
 * Shows one sub-shop's orders for a date range by putting an order-list fragment, built from the
 * intent's extras, into a generic container layout under a toolbar whose back arrow acts like the
 * Back key.
 */
package cn.jalmetia.wfenxiao.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.fragment.OrderFragment;

/**
 * A sub-shop's orders between two dates (extras "shopId", "fromDate", "endDate"), from the
 * sub-shop ranking.
 */
public class SubshopOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_subshop_order);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A missing "shopId" extra reads as 0 and missing dates read as null; all three go to
        // OrderFragment.newInstance unchanged.
        int shopId = getIntent().getIntExtra("shopId", 0);
        String fromDate = getIntent().getStringExtra("fromDate");
        String endDate = getIntent().getStringExtra("endDate");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, OrderFragment.newInstance(shopId, fromDate, endDate)).commit();
    }
}
