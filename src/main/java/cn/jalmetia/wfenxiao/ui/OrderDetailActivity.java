/*
 * Shows one order's details through data binding, from either a full Order passed in the intent or
 * one fetched by id. When the intent carries an "order" extra it is bound at once. Otherwise the
 * content layout is hidden, the "orderId" extra is read and requestDate asks the order API,
 * showing the content only on success. Both paths bind the order and fill the product list the
 * same way.
 */
package cn.jalmetia.wfenxiao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.OrderProductsAdapter;
import cn.jalmetia.wfenxiao.databinding.OrderDetailBinding;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;

import retrofit.client.Response;

public class OrderDetailActivity extends BaseActivity {

    OrderDetailBinding binding;
    Order order;
    int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        // A null here selects the network path below; the extra must be Serializable under the key
        // "order".
        order = (Order) getIntent().getSerializableExtra("order");

        if (order != null) {
            binding.setOrder(order);
            if (order.getOrderItems() != null)
                binding.list.setAdapter(new OrderProductsAdapter(order.getOrderItems(), this));
        } else {
            // Hidden until the fetch succeeds so unbound fields are not shown; it stays hidden if
            // the request fails.
            binding.layoutContent.setVisibility(View.INVISIBLE);
            // Defaults to 0 when the extra is absent, and that 0 is still sent to the API.
            orderId = getIntent().getIntExtra("orderId", 0);
            requestDate();
        }

        binding.titleBar.toolbar.setTitle("订单详情");
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void requestDate() {
        showProgressBar();
        ApiClient apiClient = new ApiClient(getToken());
        // Uses a client built with the current token; the success callback repeats the same
        // binding steps as the intent path in onCreate.
        apiClient.orderApi().getOrderDetail(orderId, new ApiCallback<Order>() {
            @Override
            public void failure(ApiError apiError) {
                hideProgressBar();
                // The API error code is mapped through ErrorEnums to a user-facing message shown
                // as a toast.
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
            }

            @Override
            public void success(Order order, Response response) {
                hideProgressBar();
                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.setOrder(order);
                // The adapter is set only when the order has an item list; a null list leaves the
                // list view without an adapter.
                if (order.getOrderItems() != null)
                    binding.list.setAdapter(new OrderProductsAdapter(order.getOrderItems(), OrderDetailActivity.this));
            }
        });
    }
}
