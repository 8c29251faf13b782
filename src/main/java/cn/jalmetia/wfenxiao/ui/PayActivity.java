/*
 * Runs the checkout screen for one order. It binds an ActivityPayVM to the layout, loads the
 * available payment types into an accordion-style expandable list, and reacts to the model's
 * mState changes. Those changes show progress or errors, or start a bank-card or Alipay payment.
 * Tapping a payment item hands it to the model, which moves the state on. Both payment routes end
 * the same way on success: they open the group-buy or order detail screen for the order and
 * finish. A local PAY_FINISH broadcast also closes the screen, and the receiver registered in
 * onCreate is removed in onDestroy.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.PayTypeAdapter;
import cn.jalmetia.wfenxiao.databinding.ActivityPayBinding;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.PayType;
import cn.jalmetia.wfenxiao.models.PayTypeItem;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.alipay.AliPayUtils;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityPayVM;
import cn.jalmetia.wfenxiao.wxapi.WeiXinInfo;

import com.dallanex.quickpay.UmpPayInfoBean;
import com.dallanex.quickpay.DallanexQuickPay;

import java.util.List;

public class PayActivity extends BaseActivity implements PayTypeAdapter.PayTypeItemClickListenner {

    @InjectView(R.id.toolbar)
    Toolbar titleBar;
    @InjectView(R.id.totalPrice)
    TextView totalPrice;
    private ActivityPayBinding binding;
    private ActivityPayVM model;

    private WeChatUtil weChatUtil;
    private Order order;
    /**
     * True when paying to open a group buy (the "isOpenTuan" extra, default false). It is passed
     * to fetchPayTypes and selects which detail screen opens after success.
     */
    private boolean isOpenTuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order extra must be present: its id, items and total price are read below and in the
        // payment callbacks.
        order = (Order) getIntent().getSerializableExtra("order");
        isOpenTuan = getIntent().getBooleanExtra("isOpenTuan", false);
        weChatUtil = new WeChatUtil(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        model = new ActivityPayVM(getToken());

        binding.setModel(model);
        model.setOrder(order);
        model.setWeChatUtil(weChatUtil);
        // Copies the order id and group-buy flag into WeiXinInfo's static fields, so the values
        // are reachable without a reference to this activity.
        WeiXinInfo.orderId = order.getId();
        WeiXinInfo.isOpenTuan = isOpenTuan;

        // Injection comes after setContentView so the toolbar and total-price views already exist
        // for lookup.
        ButterKnife.inject(this);

        titleBar.setTitle("微分销收银台");
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final PayTypeAdapter adapter = new PayTypeAdapter(this);
        adapter.setPayTypeItemClickListenner(this);
        binding.expandableListview.setAdapter(adapter);
        //控制手风琴式展开
        binding.expandableListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding any group collapses every other one, so at most one group stays open.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        binding.expandableListview.collapseGroup(i);
                    }
                }
            }
        });

        model.setAdapter(adapter);

        // Registered before fetchPayTypes so the success or error state that request produces is
        // observed.
        model.addOnPropertyChangedCallback(new OnPropertityChanged());

        // Hidden again by either the success or the error state in OnPropertityChanged.
        showProgressBar();
        model.fetchPayTypes(isOpenTuan);

        //注册完成监听， 关闭页面广播
        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.PAY_FINISH.toString());
        receiver = new LocalReceiver();
        getLocalBroadcastManager().registerReceiver(receiver, intent);

    }

    private LocalReceiver receiver;

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // valueOf on the action works because the filter only admits PAY_FINISH; any such
            // broadcast finishes this screen.
            switch (Const.Action.valueOf(intent.getAction())) {
                case PAY_FINISH:
                    finish();
                    break;
            }
        }
    }

    class OnPropertityChanged extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reacts only to mState changes; other bound properties of the model are ignored here.
            if (propertyId == BR.mState) {
                switch (model.getmState()) {
                    case ActivityPayVM.STATE_REQUEST_SUCCESS:
                        hideProgressBar();
                        dismissLoadingDialog();
                        setListViewExpand();
                        break;
                    case ActivityPayVM.STATE_REQUEST_ERROR:
                        hideProgressBar();
                        dismissLoadingDialog();
                        ErrorEnums e = ErrorEnums.getError(model.getApiError().getError());
                        showToast(e.getErrorMessage());
                        break;
                    // The loading dialog shown here is dismissed by the success, error and
                    // bank-callback states.
                    case ActivityPayVM.STATE_REQUESTING:
                        showLoadingDialog();
                        break;
                    case ActivityPayVM.STATE_BANK_PAY_CALLBACK:
                        dismissLoadingDialog();
                        // Starts the bank quick-pay screen with the trade number from the model;
                        // BANK_PAY is the request code that brings its result back to
                        // onActivityResult.
                        DallanexQuickPay.requestPayWithBind(PayActivity.this, model.getPay().getTradeNo(), "9606",
                                "", "", new UmpPayInfoBean(), BANK_PAY);
                        break;
                    case ActivityPayVM.STATE_ALI_PAY_CALLBACK:
                        AliPayUtils aliPayUtils = new AliPayUtils(PayActivity.this);
                        // The first order item's product name serves as both payment subject and
                        // body, so the order must have at least one item.
                        aliPayUtils.pay(order.getOrderItems().get(0).getProductName(),
                                order.getOrderItems().get(0).getProductName(), order.getTotalPrice());
                        aliPayUtils.setCallBackListenner(new AliPayUtils.CallBackListenner() {
                            @Override
                            public void success() {
                                // Group-buy payments open the group-buy detail; other payments
                                // open the order detail with paySuccess set. Either way this
                                // screen then finishes.
                                if (isOpenTuan) {
                                    Intent intent = new Intent(PayActivity.this, MyOpenTuanDetailActivity.class);//拼团详情
                                    intent.putExtra("orderId", order.getId());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(PayActivity.this, MyOrderDetailActivity.class);//订单详情
                                    intent.putExtra("orderId", order.getId());
                                    intent.putExtra("paySuccess", true);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                        break;
                }
            }
        }
    }

    //银行支付
    private static final int BANK_PAY = 1001;

    @Override
    public void clickItem(PayTypeItem item) {
        // Delegates the chosen payment item to the model, whose state changes drive the rest
        // through OnPropertityChanged.
        model.onItemClick(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case BANK_PAY:
                // umpResultCode carries the quick-pay outcome; an empty or missing code does
                // nothing, and codes other than the three handled here are ignored.
                String code = data.getStringExtra("umpResultCode");
                if (!StringUtil.isEmpty(code)) {
                    // Same success route as the Alipay callback: open the matching detail screen,
                    // then finish.
                    if (code.equals("0000")) {
                        showToast("支付成功");
                        if (isOpenTuan) {
                            Intent intent = new Intent(PayActivity.this, MyOpenTuanDetailActivity.class);//拼团详情
                            intent.putExtra("orderId", order.getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(PayActivity.this, MyOrderDetailActivity.class);//订单详情
                            intent.putExtra("orderId", order.getId());
                            intent.putExtra("paySuccess", true);
                            startActivity(intent);
                        }
                        finish();
                    } else if (code.equals("1001")) {
                        showToast("支付已取消!");
                    } else if (code.equals("1002")) {
                        showToast("支付请求失败!");
                    }
                }
                break;
        }
    }

    /**
     * Expands each default-checked payment type; because the expand listener collapses the others,
     * when several are default-checked only the last one stays open.
     */
    private void setListViewExpand() {
        List<PayType> payTypes = model.getAdapter().getPayTypes();
        for (int i = 0; i < payTypes.size(); i++) {
            if (payTypes.get(i).isDefaultChecked()) {
                binding.expandableListview.expandGroup(i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the finished activity no longer receives
        // PAY_FINISH broadcasts.
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }
}
