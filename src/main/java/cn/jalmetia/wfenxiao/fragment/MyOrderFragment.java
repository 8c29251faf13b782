/*
 * Shows one list of orders in a pull-to-refresh recycler view backed by MyOrderListViewModel; the
 * list is chosen by the int type given to newInstance. A local broadcast receiver is registered in
 * onCreate and unregistered in onDestroy, so order events from other screens reach the fragment.
 * Each event removes or patches one order in the model, or triggers a full refresh, depending on
 * the action, this fragment's type and the order's state. The view model calls back through the
 * MyOrderListListenner methods to end the refresh header or to start a new refresh.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentMyOrderBinding;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.viewmodels.MyOrderListViewModel;
import cn.jalmetia.wfenxiao.views.BaseRecyclerView;
import cn.jalmetia.wfenxiao.views.SampleDivider;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MyOrderFragment extends BaseFragment implements MyOrderListViewModel.MyOrderListListenner {

  private static final String ORDERTYPE = "ordertype";
  private MyOrderListViewModel model;
  private LocalReceiver receiver;

  private int type;

  private FragmentMyOrderBinding mBinding;
  public MyOrderFragment() {
    // Required empty public constructor
  }

  public static MyOrderFragment newInstance(int type) {
    MyOrderFragment fragment = new MyOrderFragment();
    Bundle args = new Bundle();
    // The type is kept in the arguments bundle so it survives recreation of the fragment; onCreate
    // reads it back.
    args.putInt(ORDERTYPE, type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, type stays 0. No branch of the receiver matches 0, so broadcasts then
    // change nothing.
    if (getArguments() != null) {
      type = getArguments().getInt(ORDERTYPE);
    }

    IntentFilter intent = new IntentFilter();
    intent.addAction(Const.Action.ORDER_CANCLE.toString());
    intent.addAction(Const.Action.PAY_SUCCESS.toString());
    intent.addAction(Const.Action.CONFIRM_PRODUCT.toString());
    intent.addAction(Const.Action.REFUND_CREATE.toString());
    receiver = new LocalReceiver();
    // This registration pairs with the unregister in onDestroy.
    getLocalBroadcastManager().registerReceiver(receiver,intent);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, container, false);

    model = new MyOrderListViewModel(this, type);
    mBinding.setModel(model);
    model.setShowState(0);

    mBinding.swipeContainer.setPtrHandler(new PtrHandler() {
      @Override public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View header,
          View content) {
        // A pull starts a refresh only when PtrDefaultHandler finds the recycler view scrolled to
        // its top; otherwise the pull scrolls the list.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mBinding.recyclerView,
            content);
      }

      @Override public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        model.getOrders();
      }
    });

    // autoRefresh is posted so it runs once the layout is attached. It opens the header, which
    // calls onRefreshBegin and so the first getOrders.
    mBinding.swipeContainer.post(new Runnable() {
      @Override public void run() {
        mBinding.swipeContainer.autoRefresh();
      }
    });
    // Reaching the end of the list asks the model for the next page instead of reloading from the
    // start.
    mBinding.recyclerView.setLoadmoreListenner(new BaseRecyclerView.LoadmoreListenner() {
      @Override public void loadMore() {
        model.loadMoreOrders();
      }
    });
    mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Items are separated by a SampleDivider whose 12 dp size is converted to pixels for this
    // screen's density.
    mBinding.recyclerView.addItemDecoration(
        new SampleDivider(getContext(), DeviceUtil.dp2px(getContext(), 12), 1));
    return mBinding.getRoot();
  }

  @Override public void clickItem(int position) {

  }

  @Override public Context getContext() {
    return getActivity();
  }

  /**
   * The model calls this when a load ends, to close the header opened by a pull or by autoRefresh.
   */
  @Override public void setSwipeRefreshComplate() {
      mBinding.swipeContainer.refreshComplete();
  }

  @Override public void setListViewCanLoadmore(boolean b) {

  }

  @Override public void listViewComplate() {

  }

  /**
   * Always answers false, and setListViewCanLoadmore and listViewComplate keep no state that could
   * change that answer.
   */
  @Override public boolean listViewCanLoadmore() {
    return false;
  }

  @Override public void autoRefresh() {
    mBinding.swipeContainer.autoRefresh();
  }

  // 处理本地的广播
  class LocalReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      // The order comes from the "order" extra. The action must be the name of a Const.Action,
      // since valueOf throws IllegalArgumentException for any other string; the filter registers
      // only four such names.
      Order order = (Order)intent.getSerializableExtra("order");
      switch (Const.Action.valueOf(intent.getAction())) {
        // 取消订单,待付款页面去除这个订单
        case ORDER_CANCLE:
          // Only the type 10 list reacts to a cancelled order; other types ignore it.
          if (type == 10) {
            model.removeOrder(order);
          }
          break;
        case PAY_SUCCESS:
          // 支付成功,更新待付款列表,待配送自动刷新
          if (type == 10) {
            // For type 10, the paid order's new state picks the update. State 10 patches its
            // payment state in place, state 20 removes it, and any other state leaves the list
            // unchanged.
            if (order.getState() == 10) {
              // 支付了，待确认，修改这个订单的支付状态
              model.modifyPayState(order);
            } else if (order.getState() == 20) {
              // 支付了，待配送，待付款页面要去掉这个订单
              model.removeOrder(order);
            }
          }

          // 刷新待配送的
          if (type == 20) {
            // The type 20 list reloads entirely, rather than inserting this one order, when a paid
            // order arrives in state 20.
            if (order.getState() == 20) {
              mBinding.swipeContainer.autoRefresh();
            }
          }
          break;

        case REFUND_CREATE:
          // 待确认，待配送，待收货修改退款状态
          switch (type) {
            case 20:
            case 30:
            case 40:
              model.modifyRefundState(order);
              break;
          }
          break;
        case CONFIRM_PRODUCT:
          // A confirmed product removes the order from the type 30 list and reloads the type 40
          // list. type has one value, so at most one of these branches runs.
          if (type == 30) {
            model.removeOrder(order);
          }
          if (type == 40) {
            mBinding.swipeContainer.autoRefresh();
          }
          break;
        default:
      }
    }
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate, so the receiver stops getting broadcasts once the
    // fragment is destroyed.
    getLocalBroadcastManager().unregisterReceiver(receiver);
  }
}
