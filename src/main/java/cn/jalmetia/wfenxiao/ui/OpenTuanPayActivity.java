/*
 * Builds an open-group order from an Order passed in the intent, collects a delivery address and
 * an optional user coupon, and submits it before handing off to payment. The activity and
 * ActivityOpenTuanPayVM share the order: address and coupon changes go into the model, and the
 * model reports back through getFreightSuccess and craeteOrderSuccess. The hasFreight flag gates
 * submission. It is cleared whenever the address changes and set again once freight is fetched. A
 * local broadcast receiver keeps the shown address in step with edits and deletions made on other
 * screens.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityOpenTuanPayBinding;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Coupon;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.UserCoupon;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityOpenTuanPayVM;
import cn.jalmetia.wfenxiao.views.SelectUserCouponDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit.client.Response;

/**
 * 创建 立即开团 订单
 */
public class OpenTuanPayActivity extends BaseActivity implements ActivityOpenTuanPayVM.Listenner, SelectUserCouponDialog.SelectListener {


    ApiClient client;
    private ActivityOpenTuanPayBinding mBinding;
    private ActivityOpenTuanPayVM model;
    /**
     * True only while the freight matches the current address, and commitOrder refuses to submit
     * while it is false.
     */
    private boolean hasFreight;
    private LocalReceiver receiver;

    Order order;/*订单实体*/
    private SelectUserCouponDialog dialog; /*优惠券选择框*/
    UserCoupon selectUserCoupon;
    /**
     * Starts empty and is filled by the first coupon fetch; later dialog openings reuse it without
     * another request.
     */
    List<UserCoupon> orderUserCoupons = new ArrayList<>();
    private int tuanId;/*团的ID*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_open_tuan_pay);
        ButterKnife.inject(this);
        mBinding.titileBar.toolbar.setTitle("立即开团");
        setSupportActionBar(mBinding.titileBar.toolbar);
        mBinding.titileBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titileBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dialog = new SelectUserCouponDialog(this);
        // The order extra must be present, since setAddress and the coupon code dereference it
        // with no null check.
        order = (Order) getIntent().getSerializableExtra("order");
        tuanId = getIntent().getIntExtra("tuanId", 0);
        client = new ApiClient(getToken());
        model = new ActivityOpenTuanPayVM(this, client, this);
        // The order has to be in the model before setAddress, because that method writes the
        // address through the model.
        model.setOrder(order);
        mBinding.setModel(model);
        // A saved address counts as already priced, so hasFreight starts true when one is present.
        setAddress(order.getAddress());
        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.ADDRESS_DELETE.toString());
        intent.addAction(Const.Action.ADDRESS_CHANGED.toString());
        receiver = new LocalReceiver();
        // Receives ADDRESS_CHANGED and ADDRESS_DELETE from other screens; the receiver is
        // unregistered in onDestroy.
        getLocalBroadcastManager().registerReceiver(receiver, intent);
        /*解决进入页面时第一个EditText自动获取焦点问题*/
        mBinding.leaveMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Enables touch focus on the two text fields only after a 200 ms delay, so neither
                // one takes focus automatically as the page opens.
                mBinding.leaveMessage.setFocusableInTouchMode(true);
                mBinding.addWeiXin.setFocusableInTouchMode(true);
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    /**
     * 点击选择收货地址
     */
    @OnClick(R.id.viewswitcher)
    public void selectAddress() {
        Intent intent = new Intent(this, AddressSelectActivity.class);
        intent.putExtra("requestCode", 1);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.layout_youhui)
    public void getYouhui() {
        // A coupon id of 0 means the order carries no coupon offer. After the user picks the "no
        // coupon" entry, the id becomes -1, which is not 0, so the dialog still opens.
        if (order.getUserCouponId() == 0) {
            ToastUtil.showToast(this, "暂无优惠信息");
        } else {
            if (orderUserCoupons.size() <= 0) {
                getYouhuiUserCoupon();
            } else {
                if (selectUserCoupon != null) {
                    // Re-marks the list so only the entry whose id matches the last pick is
                    // flagged. This restores the highlight that the dialog shows.
                    for (int i = 0; i < orderUserCoupons.size(); i++) {
                        if (selectUserCoupon.getId() == orderUserCoupons.get(i).getId()) {
                            orderUserCoupons.get(i).setIsSelect(true);
                        } else {
                            orderUserCoupons.get(i).setIsSelect(false);
                        }
                    }
                }
                dialog.setUserCoupons(orderUserCoupons);
                dialog.show();
            }
        }
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.commitOrder)
    public void commitOrder() {
        // An address with id 0 is treated as missing, the same rule setAddress uses.
        if (model.getOrder().getAddress() == null || model.getOrder().getAddress().getId() == 0) {
            ToastUtil.showToast(this, "请选择收货地址");
        } else {
            if (hasFreight) {
                model.createOpenTuanOrder(tuanId, mBinding.leaveMessage.getText().toString(), mBinding.addWeiXin.getText().toString());
            } else {
                showToast("请先获取运费");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent that carries an address is accepted, whatever the request or result
        // code.
        if (data != null) {
            Address address = (Address) data.getSerializableExtra("address");
            if (address != null) {
                model.setAddress(address);
                // The freight is cleared before being requested again, which blocks submission
                // until getFreightSuccess runs for the new address.
                hasFreight = false;
                mBinding.viewswitcher.setDisplayedChild(1);
                model.getFreight();
            }
        }
    }


    /**
     * 设置地址
     *
     * @param defaultAddress
     */
    public void setAddress(Address defaultAddress) {
        // Switcher child 0 is the "choose an address" view and child 1 shows the address. Null and
        // id 0 both select the empty state.
        if (defaultAddress == null || defaultAddress.getId() == 0) {
            mBinding.viewswitcher.setDisplayedChild(0);
            hasFreight = false;
        } else {
            mBinding.viewswitcher.setDisplayedChild(1);
            model.setAddress(defaultAddress);
            hasFreight = true;
        }
    }



    /**
     * 调用支付页面去支付
     */
    @Override
    public void craeteOrderSuccess(Order order) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("isOpenTuan", true);
        startActivity(intent);
        // The screen is closed so that Back from payment does not return to an order that is
        // already created.
        finish();
    }

    @Override
    public void getFreightSuccess() {
        hasFreight = true;
    }

    public void getYouhuiUserCoupon() {
        showProgressBar();
        // Asks for coupons usable at this shop for the product-plus-freight total, converted to
        // BigDecimal.
        client.couponApi().getAvailableCoupons(order.getShop().getShopId(), new BigDecimal(order.getProductTotalAndFreightPrice()), new ApiCallback<List<UserCoupon>>() {
            @Override
            public void failure(ApiError apiError) {
                // Maps the server error code to a readable message before hiding the progress bar.
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                hideProgressBar();
            }

            @Override
            public void success(List<UserCoupon> userCoupons, Response response) {
                hideProgressBar();
                /* 追加一个不使用优惠券的选项 */
                UserCoupon userCoupon = new UserCoupon();
                // An id of -1 with an amount of 0 stands for "use no coupon" and is appended after
                // the server's coupons.
                userCoupon.setId(-1);
                Coupon coupon = new Coupon();
                coupon.setAmount(new java.math.BigDecimal(0));
                userCoupon.setCoupon(coupon);
                userCoupons.add(userCoupon);
                orderUserCoupons = userCoupons;
                // Preselects the first entry. If the server returns no coupons, the list holds
                // only the appended option, so "no coupon" at index 0 is preselected.
                orderUserCoupons.get(0).setIsSelect(true);
                dialog.setUserCoupons(orderUserCoupons);
                dialog.show();
            }
        });
    }

    @Override
    public void onSelected(UserCoupon userCoupon) {/* 选中了优惠券 */
        if (userCoupon != null) {
            selectUserCoupon = userCoupon;
            // Picking the -1 entry writes id -1 and amount 0 into the order.
            order.setUserCouponId(selectUserCoupon.getId());
            order.setCouponAmount(selectUserCoupon.getCoupon().getAmount());
            // Setting the same order again makes the model re-read the coupon fields for display.
            this.model.setOrder(this.order);/*刷新订单里的优惠券信息*/
        }
    }

    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // valueOf throws for an action outside the enum, but the filter registered in onCreate
            // delivers only these two actions.
            switch (Const.Action.valueOf(intent.getAction())) {
                case ADDRESS_CHANGED:
                    Address address = (Address) intent.getSerializableExtra("address");
                    if (address != null) {
                        model.setAddress(address);
                        hasFreight = false;
                        mBinding.viewswitcher.setDisplayedChild(1);
                        model.getFreight();
                    }
                    break;
                case ADDRESS_DELETE:
                    /* 当前未选择地址时无需处理 */
                    if (model.getOrder().getAddress() == null) {
                        break;
                    }
                    // The extra lists the deleted addresses, and only the current address's id
                    // matters. It is assumed to be present when the current address is set.
                    List<Address> addressList = (List<Address>) intent.getSerializableExtra("addressList");
                    for (Address a : addressList) {
                        if (a.getId() == model.getOrder().getAddress().getId()) {
                            mBinding.viewswitcher.setDisplayedChild(0);
                            // The model's address is left in place, but the empty view is shown
                            // and freight is zeroed. With hasFreight false, commitOrder will not
                            // submit until a new address is chosen.
                            model.setFreight(new BigDecimal(0));
                            hasFreight = false;
                            break;
                        }
                    }
                    break;
            }
        }
    }
}
