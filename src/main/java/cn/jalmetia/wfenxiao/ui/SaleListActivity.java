/*
 * Lists sales for a shop over a date range, in a pull-to-refresh list. The shop id and the start
 * and end dates come from the intent and are given to an `ActivitySaleListVM`, which loads the
 * data and owns the list adapter. Tapping a row opens that sale's order detail.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivitySalelistBinding;
import cn.jalmetia.wfenxiao.models.Sale;
import cn.jalmetia.wfenxiao.viewmodels.ActivitySaleListVM;

public class SaleListActivity extends BaseActivity {
    private ActivitySalelistBinding binding;
    private ActivitySaleListVM model;
    private int shopId;
    private String fromDate,endDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = DataBindingUtil.setContentView(this,R.layout.activity_salelist);
        binding.titleBar.toolbar.setTitle(getString(R.string.saleDetial));
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tells the pull-to-refresh container which list it wraps.
        binding.ptrLayout.setInnerView(binding.listView);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is used directly as the index into the view model's adapter.
                clickOnItem(position);
            };
        });

        shopId = getIntent().getIntExtra("shopId", 0);
        // The dates are passed through as strings, unparsed; if either extra is missing, null
        // reaches the view model.
        fromDate=getIntent().getStringExtra("fromDate");
        endDate=getIntent().getStringExtra("endDate");
        model = new ActivitySaleListVM(getApp(),shopId,fromDate,endDate);
        binding.setModel(model);
        model.getDate();

    }

    public void clickOnItem(int position) {

        // Items in the view model's adapter are expected to be `Sale`; only the order id is
        // carried on to the detail screen.
        Sale sale = (Sale)model.getAdapter().getItem(position);
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("orderId", sale.getOrderId());
        startActivity(intent);
    }


}
