/*
 * Shows the current user's shops in a list with pull-to-refresh, plus an empty view that links to
 * more shops. Shop rows are read from the local database through a CursorLoader filtered by the
 * user id. Each load is copied into shops and handed to ShopListViewModel, which was built around
 * the same adapter that backs the ListView. A pull or autoRefresh calls fetchShops for the current
 * user, and a local SHOP_CREATE broadcast starts the same refresh. The toolbar menu opens the
 * message and open-shop screens and shows an unread or default message icon based on the count
 * from MainActivity.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopListBinding;
import cn.jalmetia.wfenxiao.adapters.common.CommonListAdapter;
import cn.jalmetia.wfenxiao.databinding.FragmentMyShopBinding;
import cn.jalmetia.wfenxiao.databinding.LayoutEmptyShopBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.MessageActivity;
import cn.jalmetia.wfenxiao.ui.MoreShopActivity;
import cn.jalmetia.wfenxiao.ui.OpenShopByCodeActivity;
import cn.jalmetia.wfenxiao.ui.ShopDetailInvalidActivity;
import cn.jalmetia.wfenxiao.ui.ShopIndexActivity;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.viewmodels.ShopListViewModel;

import com.activeandroid.content.ContentProvider;

import java.util.ArrayList;

public class MyShopFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
  ShopListViewModel model;
  private ShopListAdapter adapter;
  private User currentUser;
  private LocalReceiver receiver;
  FragmentMyShopBinding mBinding;
  private MenuItem menuItem;
  private ArrayList<Shop> shops;

  public static MyShopFragment newInstance() {
    MyShopFragment fragment = new MyShopFragment();
    return fragment;
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // currentUser is captured once here and reused by both the refresh and the loader query.
    currentUser = currentUser();
    IntentFilter intent = new IntentFilter();
    intent.addAction(Const.Action.SHOP_CREATE.toString());
    receiver = new LocalReceiver();
    getLocalBroadcastManager().registerReceiver(receiver, intent);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    getLocalBroadcastManager().unregisterReceiver(receiver);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    shops = new ArrayList<Shop>();
    // The loader starts after onCreateView has built model, so onLoadFinished can hand shops to
    // it. shops is created just before, so the callback never sees it null.
    getLoaderManager().initLoader(0, null, this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_shop, container, false);
    adapter = new ShopListAdapter(getActivity());
    model = new ShopListViewModel(adapter);
    // The ListView shows emptyView by itself whenever the adapter has no items.
    mBinding.listView.setEmptyView(mBinding.emptyView);
    mBinding.listView.setAdapter(adapter);
    // Without shops, the tab offers the head shops to distribute.
    LayoutEmptyShopBinding emptyShop = LayoutEmptyShopBinding.inflate(inflater, (ViewGroup) mBinding.listView.getParent(), true);
    emptyShop.setModel(model);
    emptyShop.btnMoreShop.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(getContext(), MoreShopActivity.class));
      }
    });
    mBinding.swipeContainer.setRefresh(new Runnable() {
      @Override public void run() {
        model.fetchShops(currentUser);
      }
    });
    mBinding.swipeContainer.setInnerView(mBinding.listView);
    // The first refresh waits 500 ms after the view is created instead of running on the next
    // frame.
    mBinding.swipeContainer.postDelayed(new Runnable() {
      @Override public void run() {
        mBinding.swipeContainer.autoRefresh();
      }
    }, 500);
    mBinding.setModel(model);
    return mBinding.getRoot();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mBinding.toolbar.setTitle("店铺");
    mBinding.toolbar.setTitleTextColor(Color.WHITE);
    mBinding.toolbar.inflateMenu(R.menu.menu_shop_list);
    menuItem = mBinding.toolbar.getMenu().getItem(0);
    // This cast requires the host to be MainActivity; any other host throws ClassCastException
    // here.
    MainActivity activity = (MainActivity) getActivity();
    // Reading the count here covers any update that setUnRead dropped before menuItem existed.
    setUnRead(activity.getUnRead());
    mBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_message) {      //消息中心
          Intent intent = new Intent(getContext(), MessageActivity.class);
          startActivity(intent);
          return true;
        } else if (item.getItemId() == R.id.action_shop) {
          Intent intent = new Intent(getContext(), OpenShopByCodeActivity.class);
          startActivity(intent);
          return true;
        }
        return false;
      }
    });
  }

  @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // Selects the Shop rows whose User column equals the current user's id, with all columns and
    // the default order.
    return new CursorLoader(getActivity(), ContentProvider.createUri(Shop.class, null), null,
        "User=?", new String[] { String.valueOf(currentUser.getId()) }, null);
  }

  @Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    // Clearing first makes every load replace the list instead of appending, so rows gone from the
    // table also leave the screen.
    shops.clear();
    // An empty cursor leaves shops empty, and setShops still runs with that empty list.
    if (cursor.getCount() > 0) {
      while (cursor.moveToNext()) {
        Shop shop = new Shop();
        shop.loadFromCursor(cursor);
        shops.add(shop);
      }
    }
    model.setShops(shops);
  }

  @Override public void onLoaderReset(Loader<Cursor> loader) {

  }

  public void setUnRead(int unRead) {
    // Returns quietly when called before onViewCreated has set menuItem, so that early update is
    // dropped.
    if (menuItem == null) {
      return;
    }
    // Any positive count shows the unread icon; zero or a negative count shows the default icon.
    if (unRead > 0) {
      menuItem.setIcon(getResources().getDrawable(R.drawable.ic_message_white_unread));
    } else {
      menuItem.setIcon(getResources().getDrawable(R.drawable.ic_message_white_default));
    }
  }

  private class ShopListAdapter extends CommonListAdapter<Shop, ShopListBinding> {

    public ShopListAdapter(Context context) {
      super(context);
    }

    @Override public ShopListBinding createBinding(LayoutInflater inflate) {
      return ShopListBinding.inflate(inflate);
    }

    @Override
    public void bindDate(ShopListBinding shopListBinding, final Shop shop, final int position) {
      shopListBinding.setShop((Shop) getItem(position));
      shopListBinding.executePendingBindings();
      shopListBinding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent = new Intent();
          // State 1 opens ShopDetailInvalidActivity with only the shop name. Every other state
          // opens ShopIndexActivity with the shopId read from shops at the same position.
          if (shop.getState() == 1) {
            intent.setClass(getContext(), ShopDetailInvalidActivity.class);
            intent.putExtra("shopName", shop.getName());
          } else {
            intent.setClass(getContext(), ShopIndexActivity.class);
            intent.putExtra("shopId", shops.get(position).getShopId());
          }

          getContext().startActivity(intent);
        }
      });
    }
  }

  // 处理本地的广播
  class LocalReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      // 得到抛过来的标识，在switch里对相应的地方进行处理
      switch (Const.Action.valueOf(intent.getAction())) {
        case SHOP_CREATE:
          String shopName = intent.getStringExtra("shopName");
          // The toast appears only when the broadcast carries a shopName, but the list refreshes
          // either way.
          if (shopName != null) {
            ToastUtil.showToast(getContext(), "开店成功");
          }
          // Starts the same refresh path as the delayed autoRefresh in onCreateView.
          mBinding.swipeContainer.autoRefresh();
          break;
      }
    }
  }
}
