/*
 * Lets the user claim a gift on an order passed in the intent by showing its items, choosing a
 * delivery address, fetching freight for the first item and submitting a gift order. The
 * hasFreight flag gates submission: it is set by a preloaded address or a successful freight
 * request, and it is cleared whenever a new address arrives. New addresses come from
 * AddressSelectActivity results or from LocalReceiver broadcasts. On success the screen opens
 * details or payment, broadcasts GIFT_RECEIVE and finishes.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.OrderCommitAdapter;
import cn.jalmetia.wfenxiao.databinding.ActivityOrderCommitBinding;
import cn.jalmetia.wfenxiao.models.Address;
import cn.jalmetia.wfenxiao.models.Logistics;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.OrderItem;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

import retrofit.client.Response;

public class GiftCommitActivity extends BaseActivity {

  private ActivityOrderCommitBinding mBinding;
  private ApiClient client;
  private Order order;

  private Address currentAddress;
  /**
   * Must be true before commitOrder submits; it is reset to false whenever a new address replaces
   * the current one.
   */
  private boolean hasFreight;
  private LocalReceiver receiver;
  private LocalBroadcastManager mLocalBroadcastManager;
  private int giftId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_commit);
    ButterKnife.inject(this);
    mBinding.titileBar.toolbar.setTitle("领取赠品");
    setSupportActionBar(mBinding.titileBar.toolbar);
    mBinding.titileBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
    mBinding.titileBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });
    mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
    order = (Order) getIntent().getSerializableExtra("order");
    giftId = getIntent().getIntExtra("giftId", 0);
    currentAddress = order.getAddress();

    // An id of 0 counts as no address, so child 0 stays displayed; a preloaded address sets
    // hasFreight directly without a freight request.
    if (currentAddress != null && currentAddress.getId() != 0) {
      mBinding.viewswitcher.setDisplayedChild(1);
      hasFreight = true;
      currentAddress.setDetailAddress();
    }
    OrderCommitAdapter adapter = new OrderCommitAdapter(this);
    adapter.addAll(order.getOrderItems());
    mBinding.list.setAdapter(adapter);
    mBinding.setOrder(order);
    mBinding.layoutYouhui.setVisibility(View.GONE);
    client = new ApiClient(getToken());

    IntentFilter intent = new IntentFilter();
    intent.addAction(Const.Action.ADDRESS_DELETE.toString());
    intent.addAction(Const.Action.ADDRESS_CHANGED.toString());
    receiver = new LocalReceiver();
    getLocalBroadcastManager().registerReceiver(receiver, intent);
    // Focus in touch mode is enabled 200 ms after layout, so neither text field is focusable when
    // the screen first appears.
    mBinding.leaveMessage.postDelayed(new Runnable() {
      @Override public void run() {
        mBinding.leaveMessage.setFocusableInTouchMode(true);
        mBinding.addWeiXin.setFocusableInTouchMode(true);
      }
    }, 200);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    getLocalBroadcastManager().unregisterReceiver(receiver);
  }

  @OnClick(R.id.viewswitcher) public void selectAddress() {
    Intent intent = new Intent(GiftCommitActivity.this, AddressSelectActivity.class);
    intent.putExtra("requestCode", 1);
    // onActivityResult checks neither request code; it acts on any result that carries an address.
    startActivityForResult(intent, 1);
  }

  @OnClick(R.id.commitOrder) public void commitOrder() {
    // Checks run in order: an address with a nonzero id, then freight, then a nonzero giftId; a
    // giftId of 0 submits nothing and shows no message.
    if (currentAddress == null || currentAddress.getId() == 0) {
      ToastUtil.showToast(this, "请选择收货地址");
      return;
    }
    if (hasFreight) {
      if (giftId != 0) {
        OrderItem orderItem = order.getOrderItems().get(0);
        createGiftOrder(orderItem);
      }
    } else {
      showToast("请先获取运费");
    }
  }

  /**
   * The loading dialog is dismissed only on failure; on success the activity finishes.
   */
  private void createGiftOrder(OrderItem orderItem) {
    showLoadingDialog();
    String leaveMessage = mBinding.leaveMessage.getText().toString();
    String weixin = mBinding.addWeiXin.getText().toString();
    client.orderApi()
        .createOrderGift(order.getShop().getShopId(), currentAddress.getId(), giftId, orderItem.getSkuId(), orderItem.getQuantity(),
            leaveMessage, weixin, new ApiCallback<Order>() {
              @Override public void success(Order order, Response response) {
                giftReceiveSuccess(order);
              }

              @Override public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                dismissLoadingDialog();
              }
            });
  }

  private void giftReceiveSuccess(Order order) {
    // compareTo compares by value, so a freight of 0.00 counts as zero and opens order details;
    // any other amount, for example 5.00, opens PayActivity.
    if (order.getFreight().compareTo(new BigDecimal(0)) == 0) {
      ToastUtil.showToast(this, "领取成功,即将跳到订单详情");
      Intent intent = new Intent(GiftCommitActivity.this, MyOrderDetailActivity.class);
      intent.putExtra("orderId", order.getId());
      startActivity(intent);
    } else {
      Intent intent = new Intent(GiftCommitActivity.this, PayActivity.class);
      intent.putExtra("order", order);
      startActivity(intent);
    }
    // Sent after the next screen starts and before finish, with giftId as an extra for local
    // receivers.
    Intent mIntent = new Intent();
    mIntent.setAction(Const.Action.GIFT_RECEIVE.toString());
    mIntent.putExtra("giftId", giftId);
    mLocalBroadcastManager.sendBroadcast(mIntent);
    finish();
  }

  private void setCurrentAddressLayout() {
    // A null address is ignored; otherwise the address is bound into the order and freight is
    // refetched for the first item.
    if (currentAddress != null) {
      mBinding.viewswitcher.setDisplayedChild(1);
      order.setAddress(currentAddress);
      mBinding.setOrder(order);
      OrderItem orderItem = order.getOrderItems().get(0);
      getFreightSingle(orderItem);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result code is accepted; only an address extra matters.
    if (data != null) {
      Address address = (Address) data.getSerializableExtra("address");
      if (address != null) {
        currentAddress = address;
        hasFreight = false;
        setCurrentAddressLayout();
      }
    }
  }

  /**
   * A failure shows freightSwitcher child 1; a success with a null freight leaves hasFreight
   * false. In both cases commitOrder stays blocked.
   */
  public void getFreightSingle(OrderItem orderItem) {
    showLoadingDialog();
    client.logisticsApi()
        .calculateFreightBySku(order.getShop().getShopId(), currentAddress.getId(), orderItem.getProductId(), orderItem.getSkuId(),
            orderItem.getQuantity(), new ApiCallback<Logistics>() {
              @Override public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                dismissLoadingDialog();
                mBinding.freightSwitcher.setDisplayedChild(1);
              }

              @Override public void success(Logistics logistics, Response response) {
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

  class LocalReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      // valueOf throws on any action string that does not match a Const.Action constant.
      switch (Const.Action.valueOf(intent.getAction())) {
        case ADDRESS_DELETE:
          // If the current address is in the deleted list, the screen shows child 0 again and
          // freight is set to 0; commitOrder then stops on the null address.
          List<Address> addressList = (List<Address>) intent.getSerializableExtra("addressList");
          for (Address address : addressList) {
            if (currentAddress != null && address.getId() == currentAddress.getId()) {
              mBinding.viewswitcher.setDisplayedChild(0);
              currentAddress = null;
              order.setFreight(new BigDecimal(0));
              mBinding.setOrder(order);
              break;
            }
          }
          break;
        // Handled like an activity result: the address is replaced, the flag is cleared and
        // freight is refetched.
        case ADDRESS_CHANGED:
          Address address = (Address) intent.getSerializableExtra("address");
          if (address != null) {
            currentAddress = address;
            hasFreight = false;
            setCurrentAddressLayout();
          }
          break;
      }
    }
  }
}
