/*
 * Backs one order row or detail view through data binding. It exposes the Order, builds a button
 * for each of the order's action strings, and sends each tap to a screen or to an order API call.
 * Cancelling and confirming receipt show a modal progress dialog, call the API with the token
 * taken from the hosting BaseActivity, and on success send a local broadcast carrying the order
 * returned by the server. Cancelling waits for the user to accept a confirmation dialog that is
 * created once and reused. The detail action opens OrderDetailActivity.
 */
package cn.jalmetia.wfenxiao.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;

import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.BaseActivity;
import cn.jalmetia.wfenxiao.ui.LogisticsActivity;
import cn.jalmetia.wfenxiao.ui.OrderDetailActivity;
import cn.jalmetia.wfenxiao.ui.PayActivity;
import cn.jalmetia.wfenxiao.ui.RefundDetailActivity;
import cn.jalmetia.wfenxiao.ui.RefundEditActivity;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.CustomDialog;
import cn.jalmetia.wfenxiao.views.OrderActionBtn;
import cn.jalmetia.wfenxiao.views.ProgressDialog;

import retrofit.client.Response;

public class ItemOrderVM extends BaseObservable {

    private static CustomDialog confirmDialog;
    /**
     * Created lazily on the first cancel tap and kept, together with its shared flag, for the life
     * of this view model.
     */
    private CustomDialog cancelDialog;
    /**
     * Created on first use and reused by both server calls.
     */
    private ProgressDialog modalProgress;
    /**
     * Taken from the hosting activity in the constructor.
     */
    private String token;
    private Context context;
    private Order order;
    private ApiClient apiClient;
    private LocalBroadcastManager mLocalBroadcastManager;

    @Bindable
    public Order getOrder() {
        return order;
    }

    /**
     * Only the field changes; without a property notification, bound views show the new order only
     * after a rebind.
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    public ItemOrderVM(Context context, Order order) {
        this.context = context;
        // Requires the context to be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        this.token = ((BaseActivity) context).getToken();
        this.order = order;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public void cancleOrder() {
        showModalProgress();
        // Each call builds its own ApiClient from the stored token.
        apiClient = new ApiClient(token);
        apiClient.orderApi().cancelOrder(order.getId(), new ApiCallback<Order>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                dismissModalProgress();
                ToastUtil.showToast(context, e.getErrorMessage());
            }

            @Override
            public void success(Order order, Response response) {
                dismissModalProgress();
                ToastUtil.showToast(context, "订单取消成功");
                Intent intent = new Intent();
                intent.setAction(Const.Action.ORDER_CANCLE.toString());
                intent.putExtra("order", order);
                mLocalBroadcastManager.sendBroadcast(intent);
            }
        });
    }

    public void confirmReceipt() {
        showModalProgress();
        apiClient = new ApiClient(token);
        apiClient.orderApi().confirmRecieve(order.getId(), new ApiCallback<Order>() {
            @Override
            public void failure(ApiError apiError) {
                dismissModalProgress();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                ToastUtil.showToast(context, e.getErrorMessage());
            }

            @Override
            public void success(Order order, Response response) {
                dismissModalProgress();
                ToastUtil.showToast(context, "确认收货成功");
                Intent intent = new Intent();
                intent.setAction(Const.Action.CONFIRM_PRODUCT.toString());
                intent.putExtra("order", order);
                mLocalBroadcastManager.sendBroadcast(intent);
            }
        });
    }

    /**
     * The detail and logistics screens receive just the order id under orderId, while the pay and
     * refund screens get the whole order.
     */
    public void showOrder(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("orderId", order.getId());
        context.startActivity(intent);
    }

    public void showshipping(Context context) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("orderId", order.getId());
        context.startActivity(intent);
    }

    public void goPay(Context context) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    /**
     * The refund screens key the order by the class's simple name, unlike goPay, which uses the
     * key order.
     */
    public void refund(Context context) {
        Intent intent = new Intent(context, RefundEditActivity.class);
        intent.putExtra(Order.class.getSimpleName(), order);
        context.startActivity(intent);
    }

    public void showRefund(Context context){
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra(Order.class.getSimpleName(), order);
        context.startActivity(intent);
    }

    /**
     * The bound view must be a LinearLayout, whose buttons are removed before new ones are added
     * so that rebinding does not stack them. With a null view model the layout is left empty and
     * its visibility is not changed.
     */
    @BindingAdapter({"order", "isDetail"})
    public static void setOrderActions(View view, ItemOrderVM orderVM, boolean isDetail) {
        LinearLayout actionLayout = (LinearLayout) view;
        actionLayout.removeAllViews();
        if (orderVM != null) {
            LogUtil.d("order actions ============", orderVM.order.getId() + " | ");
            String[] actions = orderVM.order.getActions();
            if (actions != null && actions.length > 0) {
                // Visibility depends only on the order having any action, not on how many buttons
                // survive the filter. For example, a list row whose only action is refund gets a
                // visible but empty layout.
                view.setVisibility(View.VISIBLE);
                for (int i = 0; i < actions.length; i++) {
                    String action = actions[i];
                    // List rows drop refund and refunding, and the detail view keeps every action.
                    if(isDetail || (!action.equals("refund") && !action.equals("refunding"))) {
                        OrderActionBtn btn = OrderActionBtn.createBtn(view.getContext(), action);
                        btn.setOnClickListener(orderVM.onOrderActionListener(action));
                        actionLayout.addView(btn);
                    }
                }
            } else {
                // Reached for a null or empty action array, and hides the layout.
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each listener keeps its own action string. An unrecognised string still gets a button, but
     * tapping it only writes a debug log.
     */
    private View.OnClickListener onOrderActionListener(final String action) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.equals("cancel")) {
                    showCancelDialog();
                } else if (action.equals("refund")) {
                    refund(v.getContext());
                } else if (action.equals("refunding")) {
                    showRefund(v.getContext());
                } else if (action.equals("shipping")) {
                    showshipping(v.getContext());
                } else if (action.equals("confirm")) {
                    confirmReceipt();
                } else if (action.equals("pay")) {
                    goPay(v.getContext());
                } else {
                    LogUtil.d("ItemMyOrderVm", "no such action");
                }
            }
        };
    }

    private void showCancelDialog() {
        if (cancelDialog == null) {
            // A one-element array gives the anonymous listeners a mutable flag that the dismiss
            // listener can read.
            final boolean[] shouldCancle = {false};
            cancelDialog = new CustomDialog(context)
                    .setTitleText("确定取消该订单吗？")
                    .setBtnOkText("确定").setOkBtnClikListenner(new CustomDialog.OkBtnClickListenner() {
                        @Override
                        public void okClick() {
                            shouldCancle[0] = true;
                        }
                    })
                    .setBtnCancelText("取消").setCancelClickListener(new CustomDialog.CancleBtnClickListenner() {
                        @Override
                        public void cancleClick() {
                            shouldCancle[0] = false;
                        }
                    }).setDismissListenner(new CustomDialog.DismissListenner() {
                        @Override
                        public void dismiss() {
                            // Cancels only when OK was the last button pressed before the dialog
                            // closed. The flag is reset first so that later dismissals of the
                            // reused dialog do nothing.
                            if (shouldCancle[0]) {
                                shouldCancle[0] = false;
                                cancleOrder();
                            }
                        }
                    });
        }
        cancelDialog.show();
    }

    private void showModalProgress() {
        // Made once and reused across calls.
        if (modalProgress == null) {
            modalProgress = new ProgressDialog(context);
        }
        modalProgress.show();
    }

    private void dismissModalProgress() {
        // Does nothing if the progress dialog was never created.
        if (modalProgress != null) {
            modalProgress.dismiss();
        }
    }
}
