/*
 * Runs the checkout screen for one pending order and submits it. The order comes in the launching
 * intent. A non-empty productsJson extra selects cart mode; otherwise single-product mode applies,
 * with an editable quantity kept within the inventory extra. A new address, whether returned by
 * the picker or sent as a local broadcast, triggers a fresh freight request, and submission is
 * allowed only once freight is known for a current address. Coupons are loaded from the server on
 * demand, and the user's choice comes back through onSelected, which updates the bound order
 * before it is sent.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.OrderCommitAdapter;
import cn.jalmetia.wfenxiao.databinding.ActivityOrderCommitBinding;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Coupon;
import cn.jalmetia.wfenxiao.models.Logistics;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.OrderItem;
import cn.jalmetia.wfenxiao.models.UserCoupon;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.views.EditViewDialog;
import cn.jalmetia.wfenxiao.views.NumChangeView;
import cn.jalmetia.wfenxiao.views.SelectUserCouponDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.client.Response;

/**
 * Implements SelectUserCouponDialog.SelectListener so the coupon dialog created in onCreate can
 * report the chosen coupon back to onSelected.
 */
public class OrderCommitActivity extends BaseActivity implements SelectUserCouponDialog.SelectListener {

    private ApiClient client;
    private LocalReceiver receiver;
    private ActivityOrderCommitBinding mBinding;
    private Order order;
    /**
     * Null or an id of 0 both mean no usable address; commitOrder refuses both.
     */
    private Address currentAddress;
    OrderCommitAdapter adapter;
    /**
     * True once freight is known for currentAddress. It is cleared whenever the address is
     * replaced and set again only by a successful getFreight or getFreightSingle that returns a
     * non-null freight.
     */
    private boolean hasFreight;
    /**
     * Empty or missing means single-product mode; onCreate, commitOrder and
     * setCurrentAddressLayout each branch on this.
     */
    private String productsJson;
    /**
     * Sent back unchanged in the ORDER_COMMIT_SUCCESS broadcast after a cart order is created.
     */
    private int[] cartItemIds;
    private boolean isFlashSaleSingleProduct = false;//是否是单件特卖的product
    private EditViewDialog editViewDialog;
    /**
     * Index 0 is the lowest allowed quantity and index 1 the highest; it is read only in
     * single-product mode.
     */
    private int[] inventory;
    private SelectUserCouponDialog dialog;
    /**
     * The last coupon list from the server, plus an appended entry with id -1 that stands for
     * choosing no coupon.
     */
    List<UserCoupon> orderUserCoupons = new ArrayList<>();
    /**
     * Kept so the dialog can re-mark the chosen row when it is reopened without refetching.
     */
    UserCoupon selectUserCoupon;
    private boolean isNeedGetcoupon = true;//选择商品和修改数量的重新获取优惠券

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_order_commit);
        ButterKnife.inject(this);

        mBinding.titileBar.toolbar.setTitle("订单结算");
        setSupportActionBar(mBinding.titileBar.toolbar);
        mBinding.titileBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titileBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        dialog = new SelectUserCouponDialog(this);
        order = (Order) getIntent().getSerializableExtra("order");//这里order中只包括下单的一组商品
        productsJson = getIntent().getStringExtra("productsJson");
        cartItemIds = getIntent().getIntArrayExtra("cartItemIds");
        // An address id of 0 counts as no address. When a real one is present, switcher child 1
        // shows it and the incoming order's freight is taken as valid, so hasFreight starts true.
        currentAddress = order.getAddress();
        if(currentAddress!=null && currentAddress.getId()!=0){
            mBinding.viewswitcher.setDisplayedChild(1);
            hasFreight = true;
            currentAddress.setDetailAddress();
        }

        adapter = new OrderCommitAdapter(this);
        adapter.addAll(order.getOrderItems());
        mBinding.list.setAdapter(adapter);

        mBinding.setOrder(order);

        // Cart mode hides the quantity control. Single mode treats the first order item as the
        // only one, so a quantity of 2 there shows 2 in the control.
        if(!TextUtils.isEmpty(productsJson)){
            mBinding.layoutNumchange.setVisibility(View.GONE);
        }else {
            mBinding.layoutNumchange.setVisibility(View.VISIBLE);
            mBinding.numchange.setNum(order.getOrderItems().get(0).getQuantity());
            inventory = getIntent().getIntArrayExtra("inventory");
            mBinding.numchange.setInventory(inventory);
            isFlashSaleSingleProduct = getIntent().getBooleanExtra("isFlashSale",false);
        }
        // The listeners are attached in both modes, but in cart mode the control is hidden and
        // cannot fire them.
        mBinding.numchange.setNumberChangeListener(new NumChangeSingleProduct());
        mBinding.numchange.setNumberEditListener(new NumEditSingleProduct());

        // The coupon row appears only when the order carries a coupon id other than 0;
        // checkOutSingleProduct applies the same rule after a recheckout.
        if(order.getUserCouponId() == 0){
            mBinding.layoutYouhui.setVisibility(View.GONE);
        }else {
            mBinding.layoutYouhui.setVisibility(View.VISIBLE);
        }


        // The receiver registered here is unregistered in onDestroy, so address broadcasts reach
        // this screen only while it exists.
        client = new ApiClient(getToken());
        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.ADDRESS_DELETE.toString());
        intent.addAction(Const.Action.ADDRESS_CHANGED.toString());
        receiver = new LocalReceiver();
        getLocalBroadcastManager().registerReceiver(receiver,intent);

        // 延时让留言和微信在触摸时可以获得焦点
        mBinding.leaveMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.leaveMessage.setFocusableInTouchMode(true);
                mBinding.addWeiXin.setFocusableInTouchMode(true);
            }
        },200);
        // The dialog is built once here and reused by every NumEditSingleProduct edit.
        intNumEditDialog();
    }
    /**
     * Sets up the quantity dialog. Validation runs in the dismiss listener rather than in okClick,
     * and isClickOk separates an OK dismissal from any other.
     */
    private void intNumEditDialog(){
        editViewDialog = new EditViewDialog(this);
        editViewDialog.setBtnCancelText("取消");
        editViewDialog.setBtnCancelTextColor(getResources().getColor(R.color.gray68));
        editViewDialog.setBtnOkText("确定");
        editViewDialog.setTitleText("修改购买数量");

        editViewDialog.setOkBtnClikListenner(new EditViewDialog.OkBtnClickListenner() {
            @Override
            public void okClick(final int num) {
                isClickOk = true;
                //点击通过重新获取数据
                editViewDialog.dismiss();
                editViewDialog.setDismissListenner(new EditViewDialog.DismissListenner() {
                    @Override
                    public void dismiss() {
                        if (isClickOk){
                            // An unchanged quantity does nothing. With inventory {1, 10}, entering
                            // 12 restores the order's quantity and shows the limit toast, while
                            // entering 3 marks coupons stale and starts a recheckout.
                            if(num!=order.getOrderItems().get(0).getQuantity()){
                                if(num < inventory[0] || num > inventory[1]){
                                    mBinding.numchange.setNum(order.getOrderItems().get(0).getQuantity());
                                    ToastUtil.showToast(OrderCommitActivity.this, isFlashSaleSingleProduct ? "超出限时特卖购买限制":"库存不足");
                                }else {
                                    isNeedGetcoupon = true;//修改数量后需要重新获取优惠券
                                    checkOutSingleProduct(num);
                                }
                            }

                        }
                        // Reset after every dismissal, so a later cancel does not reuse the
                        // previous OK.
                        isClickOk = false;
                    }
                });

            }
        });
    }
    /**
     * Set by the OK button and consumed by the dismiss listener in intNumEditDialog.
     */
    boolean isClickOk=false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    @OnClick(R.id.viewswitcher)
    public void selectAddress(){
        Intent intent = new Intent(this,AddressSelectActivity.class);
        intent.putExtra("requestCode",1);
        startActivityForResult(intent,1);
    }
    @OnClick(R.id.commitOrder)
    public void commitOrder(){
        if(currentAddress!=null && currentAddress.getId()!=0){
            if(hasFreight){
                if(TextUtils.isEmpty(productsJson)){
                    createOrderSingle(order.getOrderItems().get(0));
                }else {
                    createOrder();
                }
            }else {
                showToast("请先获取运费");
            }
        }else {
            ToastUtil.showToast(this,"请选择收货地址");
        }
    }
    /**
     * Handles the two actions registered in onCreate, keeping currentAddress in line with address
     * edits and deletions made on other screens.
     */
    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Converts the broadcast action back to the enum constant with valueOf, matching it by
            // name.
            Const.Action action = Const.Action.valueOf(intent.getAction());
            switch (action) {
                case ADDRESS_CHANGED:
                    Address changedAddress = (Address) intent.getSerializableExtra("address");
                    if(changedAddress!=null){
                        currentAddress = changedAddress;
                        // Freight is invalidated before setCurrentAddressLayout requests it for
                        // the new address, which blocks commitOrder until that request succeeds.
                        hasFreight = false;
                        setCurrentAddressLayout();
                    }


                    break;
                case ADDRESS_DELETE:
                    // Reacts only if the current address is among the deleted ones. It then shows
                    // the empty child, zeroes freight and stops at the first match.
                    List<Address> addressList = (List<Address>) intent.getSerializableExtra("addressList");
                    for (Address address : addressList) {
                        if (currentAddress != null && address.getId() == currentAddress.getId()) {
                            //清空currentAddress
                            mBinding.viewswitcher.setDisplayedChild(0);
                            currentAddress = null;
                            order.setFreight(new BigDecimal(0));
                            mBinding.setOrder(order);
                            return;
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.layout_youhui)
    public void getYouhui(){
        if(order.getUserCouponId()==0){
            ToastUtil.showToast(this, "暂无优惠信息");
        }else {
            if(orderUserCoupons.size()<=0 ||isNeedGetcoupon) {
                getYouhuiUserCoupon();
                // Cleared right after the request is sent, so a second tap before the response
                // arrives reuses the cached list.
                isNeedGetcoupon = false;
            }else {
                // Marks only the row whose id matches the last choice; with no choice yet, the
                // flags stay as they were set on load.
                if(selectUserCoupon!=null){
                    for (int i=0;i<orderUserCoupons.size();i++){
                        if(selectUserCoupon.getId()==orderUserCoupons.get(i).getId()){
                            orderUserCoupons.get(i).setIsSelect(true);
                        }else {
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
     * Submits a cart order built from productsJson, the current address, the message and WeChat
     * fields and the coupon id.
     */
    private void createOrder(){
        showLoadingDialog();
        String leaveMessage = mBinding.leaveMessage.getText().toString();
        String weixin = mBinding.addWeiXin.getText().toString();
        int couponId = order.getUserCouponId();
        // The "no coupon" entry has id -1, so choosing it sends 0 to the server.
        if (couponId<0){
            couponId = 0;
        }
        // On success the cart is first told which items were ordered, then payment opens for the
        // returned order and this screen finishes.
        client.orderApi().createOrderFromShoppingCart(order.getShop().getShopId(), productsJson, currentAddress.getId(), leaveMessage, weixin,couponId,new ApiCallback<Order>() {
            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                dismissLoadingDialog();
            }

            @Override
            public void success(Order order, Response response) {
                dismissLoadingDialog();
                Intent send = new Intent(Const.Action.ORDER_COMMIT_SUCCESS.toString());
                send.putExtra("cartItemIds",cartItemIds);
                getLocalBroadcastManager().sendBroadcast(send);

                Intent intent = new Intent(OrderCommitActivity.this,PayActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 单件商品下单
     */
    private void createOrderSingle(OrderItem orderItem){
        // Submits the single item's product, SKU and quantity with the same clamped coupon id as
        // createOrder; the item's quantity reflects the last successful recheckout.
        showLoadingDialog();
        String leaveMessage = mBinding.leaveMessage.getText().toString();
        String weixin = mBinding.addWeiXin.getText().toString();
        int couponId = order.getUserCouponId();
        if (couponId<0){
            couponId = 0;
        }
        client.orderApi().createOrderFromSingleProduct(order.getShop().getShopId(), orderItem.getProductId(), orderItem.getSkuId(), orderItem.getQuantity(), currentAddress.getId(), leaveMessage,weixin,couponId, new ApiCallback<Order>() {
            @Override
            public void success(Order order, Response response) {
                Intent intent = new Intent(OrderCommitActivity.this, PayActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
                finish();
            }

            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Shows the address and copies it into the bound order, then fetches freight for the current
     * mode. With a null address it does nothing.
     */
    private void setCurrentAddressLayout(){
        if(currentAddress!=null){
            mBinding.viewswitcher.setDisplayedChild(1);
            order.setAddress(currentAddress);
            mBinding.setOrder(order);
            if(TextUtils.isEmpty(productsJson)){
                getFreightSingle(order.getOrderItems().get(0));
            }else {
                getFreight();

            }
        }

    }

    /**
     * 从地址选择页面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying an address replaces the current one and triggers a freight refetch;
        // cancellation without data leaves the current state as it is.
        if(data !=null){
            Address address = (Address) data.getSerializableExtra("address");
            if(address!=null){
                currentAddress = address;
                hasFreight = false;
                setCurrentAddressLayout();
            }
        }
    }

    /**
     * Handles step changes on the quantity control in single-product mode.
     */
    class NumChangeSingleProduct implements NumChangeView.NumberChangeListener{

        @Override
        public void onNumberChanged(NumChangeView numChangeView, int from, int to) {
            isNeedGetcoupon = true;//修改数量后需要重新获取优惠券

            // Out-of-range values are reverted to the order's quantity. With inventory {1, 5}, a
            // step to 6 reverts, while a step to 4 starts a recheckout.
            if(to < inventory[0] || to > inventory[1]){
                mBinding.numchange.setNum(order.getOrderItems().get(0).getQuantity());
                ToastUtil.showToast(OrderCommitActivity.this, isFlashSaleSingleProduct ? "超出限时特卖购买限制":"库存不足");
            }else {
                checkOutSingleProduct(to);
            }
        }
    }

    /**
     * Opens the quantity dialog prefilled with the control's current number.
     */
    class NumEditSingleProduct implements NumChangeView.NumberEditListener{

        @Override
        public void onNumberEdit(NumChangeView numChangeView) {
            //弹出修改对话框
            editViewDialog.setEditText(numChangeView.getNum());
            editViewDialog.getEditText().requestFocus();
            editViewDialog.show();
            //延时开启软键盘
            Timer timer=new Timer();
            // The keyboard is toggled 100 ms later on the Timer's thread, after the dialog has
            // shown.
            timer.schedule(new TimerTask() {
                public void run() {
                    InputMethodManager inputManager =
                            (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 100);
        }
    }
    /**
     * 根据购物车商品计算运费
     */
    public void getFreight() {
        // Requests freight for the whole cart to the current address; it needs currentAddress to
        // be non-null.
        showLoadingDialog();
        client.logisticsApi()
                .calculateFreightByShoppingCart(order.getShop().getShopId(), currentAddress.getId(), productsJson,
                        new ApiCallback<Logistics>() {
                            @Override
                            public void failure(ApiError apiError) {
                                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                                showToast(e.getErrorMessage());
                                dismissLoadingDialog();
                                // On failure the freight switcher shows child 1 and hasFreight
                                // stays false, so commitOrder keeps refusing.
                                mBinding.freightSwitcher.setDisplayedChild(1);

                            }

                            @Override
                            public void success(Logistics logistics, Response response) {
                                dismissLoadingDialog();
                                // A success with null freight leaves hasFreight unchanged.
                                if (logistics.getFreight() != null) {
                                    order.setFreight(logistics.getFreight());
                                    mBinding.setOrder(order);
                                    hasFreight = true;
                                    mBinding.freightSwitcher.setDisplayedChild(0);
                                }

                            }
                        });
    }

    /**
     * Loads coupons that apply to this shop and the products' total price, then opens the
     * selection dialog.
     */
    public void getYouhuiUserCoupon() {
        showProgressBar();
        client.couponApi()
                .getAvailableCoupons(order.getShop().getShopId(), order.getProductTotalPriceWithBigDeccimal(),
                        new ApiCallback<List<UserCoupon>>() {
                            @Override
                            public void failure(ApiError apiError) {
                                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                                showToast(e.getErrorMessage());
                                hideProgressBar();
                            }

                            @Override
                            public void success(List<UserCoupon> userCoupons, Response response) {
                                hideProgressBar();
                                // A "no coupon" entry with id -1 and amount 0 is added at the end
                                // of the server list.
                                UserCoupon userCoupon = new UserCoupon();
                                userCoupon.setId(-1);
                                Coupon coupon = new Coupon();
                                coupon.setAmount(new BigDecimal(0));
                                userCoupon.setCoupon(coupon);
                                userCoupons.add(userCoupon);
                                orderUserCoupons = userCoupons;
                                // The first row is preselected. If the server returns an empty
                                // list, that row is the "no coupon" entry.
                                orderUserCoupons.get(0).setIsSelect(true);
                                dialog.setUserCoupons(orderUserCoupons);
                                dialog.show();
                            }
                        });
    }

    /**
     * Requests freight for one SKU and its quantity; the rest of the handling matches getFreight.
     */
    public void getFreightSingle(OrderItem orderItem) {
        showLoadingDialog();
        client.logisticsApi()
                .calculateFreightBySku(order.getShop().getShopId(), currentAddress.getId(), orderItem.getProductId(),
                        orderItem.getSkuId(), orderItem.getQuantity(), new ApiCallback<Logistics>() {
                            @Override
                            public void failure(ApiError apiError) {
                                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                                showToast(e.getErrorMessage());
                                dismissLoadingDialog();
                                mBinding.freightSwitcher.setDisplayedChild(1);
                            }

                            @Override
                            public void success(Logistics logistics, Response response) {
                                dismissLoadingDialog();
                                if (logistics.getFreight() != null) {
                                    order.setFreight(logistics.getFreight());
                                    mBinding.setOrder(order);
                                    hasFreight = true;
                                    mBinding.freightSwitcher.setDisplayedChild(0);
                                }

                            }
                        });
    }
    @Override
    public void onSelected(UserCoupon userCoupon) {
        if(userCoupon!=null){
            selectUserCoupon = userCoupon;
            order.setUserCouponId(selectUserCoupon.getId());
            order.setCouponAmount(selectUserCoupon.getCoupon().getAmount());
            mBinding.setOrder(order);
        }
    }

    /**
     * 修改单件商品数量后重新结算
     */
    private void checkOutSingleProduct(int newNum) {

        // Rechecks out the single item at the new quantity. It sends address id 0 when there is
        // none, so it also works before an address is chosen.
        showLoadingDialog();
        client.orderApi()
                .checkoutSingle(order.getShop().getShopId(), order.getOrderItems().get(0).getProductId(),
                        order.getOrderItems().get(0).getSkuId(), newNum, currentAddress != null ? currentAddress.getId() : 0,
                        new ApiCallback<Order>() {
                            @Override
                            public void failure(ApiError apiError) {
                                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                                showToast(e.getErrorMessage());
                                dismissLoadingDialog();
                                // On failure the control goes back to the quantity still held by
                                // the unchanged order.
                                mBinding.numchange.setNum(order.getOrderItems().get(0).getQuantity());
                            }

                            @Override
                            public void success(Order resultOrder, Response response) {
                                dismissLoadingDialog();
                                // The server's order replaces the local one completely, including
                                // its items, coupon id and any freight it carries, and the list is
                                // rebuilt from it.
                                order = resultOrder;
                                mBinding.setOrder(order);
                                mBinding.numchange.setNum(order.getOrderItems().get(0).getQuantity());
                                adapter.clear();
                                adapter.addAll(order.getOrderItems());
                                adapter.notifyDataSetChanged();

                                if (order.getUserCouponId()==0){
                                    mBinding.layoutYouhui.setVisibility(View.GONE);
                                }else {
                                    mBinding.layoutYouhui.setVisibility(View.VISIBLE);
                                }

                            }
                        });
    }
}
