/*
 * Shows one order fetched from the server by the id passed in the intent, and keeps it in step
 * with order events sent over the local broadcast manager. process reads the extras and starts the
 * fetch. On success, setorder binds the order and its products into the layout through an
 * ItemMyOrderVM. When the screen is opened right after payment, it marks the order as processing,
 * hides the action buttons and broadcasts PAY_SUCCESS. A local receiver closes the screen when
 * this order is cancelled or confirmed, and rebinds it as refunding when a refund is created.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.OrderProductsAdapter;
import cn.jalmetia.wfenxiao.databinding.ActivityMyOrderDetailBinding;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Refund;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.ItemMyOrderVM;

import retrofit.client.Response;

public class MyOrderDetailActivity extends BaseActivity {

    private ActivityMyOrderDetailBinding mBinding;
    /**
     * Set from the "paySuccess" extra and used both when binding and to decide whether to
     * broadcast PAY_SUCCESS.
     */
    private boolean paySuccess;
    private Order order;
    private LocalReceiver receiver;
    private int orderId;
    ApiClient apiClient;
    ItemMyOrderVM model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_detail);
        mBinding.titleBar.toolbar.setTitle("订单详情");
        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        apiClient = new ApiClient(getToken());
        process();
        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.ORDER_CANCLE.toString());
        intent.addAction(Const.Action.CONFIRM_PRODUCT.toString());
        intent.addAction(Const.Action.REFUND_CREATE.toString());

        receiver = new LocalReceiver();
        // Registered for cancel, confirm and refund-create actions only, and unregistered in
        // onDestroy.
        getLocalBroadcastManager().registerReceiver(receiver, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    private void process() {
        paySuccess = getIntent().getBooleanExtra("paySuccess", false);
        // -1 is the default when no id is sent, and it is still passed to the fetch as is.
        orderId = getIntent().getIntExtra("orderId", -1);
        getOrderInfo();

    }

    private void setorder() {
        // The address is prepared before the order goes to the view model, so the bound layout
        // sees the derived detail text.
        order.getAddress().setDetailAddress();
        if (order.getOrderItems() != null) {
            mBinding.list.setAdapter(new OrderProductsAdapter(order.getOrderItems(),this));
        }
        // After payment the state text is replaced locally and the action buttons are hidden,
        // whatever state the server returned.
        if (paySuccess){
            mBinding.orderActions.setVisibility(View.GONE);
            order.setStateDesc("支付处理中");
        } else {
            mBinding.orderActions.setVisibility(View.VISIBLE);
        }
        model = new ItemMyOrderVM(this, order);
        mBinding.setOrderVm(model);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that process reads the new extras rather than the ones the
        // activity was created with.
        setIntent(intent);
        process();
    }

    public void getOrderInfo() {
        showProgressBar();
        apiClient.orderApi().getOrderDetail(orderId, new ApiCallback<Order>() {
            @Override
            public void failure(ApiError apiError) {
                // The API error code is mapped to a user-facing message, and the screen keeps
                // whatever it showed before.
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                hideProgressBar();
            }

            @Override
            public void success(Order order, Response response) {
                hideProgressBar();
                MyOrderDetailActivity.this.order = order;
                setorder();
                // Other screens learn of the payment only after the order has loaded, and they
                // receive the full fetched order.
                if (paySuccess) {
                    Intent intent1 = new Intent(Const.Action.PAY_SUCCESS.toString());
                    intent1.putExtra("order", order);
                    getLocalBroadcastManager().sendBroadcast(intent1);
                }
            }
        });
    }

    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Order tempOrder = (Order) intent.getSerializableExtra("order");
            // Events that arrive before the first successful fetch are dropped.
            if (order == null || model == null) {
                return;
            }
            // The action string is mapped back to its enum constant. Each branch acts only when
            // the event's order id equals this screen's order.
            switch (Const.Action.valueOf(intent.getAction())) {
                case ORDER_CANCLE:
                    if (tempOrder.getId() == order.getId()) {
                        finish();
                    }
                    break;
                case CONFIRM_PRODUCT:
                    if (tempOrder.getId() == order.getId()) {
                        finish();
                    }
                    break;
                case REFUND_CREATE:
                    if (tempOrder.getId() == order.getId()){
                        order.setStateDesc("退款处理中");
                        // The action list becomes just "refunding", and the refund id comes from
                        // the extra keyed by Refund's simple class name. Rebinding the model then
                        // redraws the screen.
                        order.setActions(new String[]{"refunding"});
                        Refund refund = (Refund) intent.getSerializableExtra(Refund.class.getSimpleName());
                        order.setRefundId(refund.getId());
                        model.setOrder(order);
                        mBinding.setOrderVm(model);
                    }
                    break;
            }
        }
    }

}
