/*
 * Shows one shop's detail screen as a sticky-header product list with pull-to-refresh and
 * load-more, topped by a header whose button follows the shop's state. onActivityCreated builds
 * the adapter and a ShopDetailViewModel with this fragment as its listener, and the model reports
 * back through the listener methods: ending a refresh, toggling load-more, setting the shop state,
 * or starting the flash-sale tick. A local SHOP_CREATE broadcast, registered from onCreate until
 * onDestroy, applies the broadcast shop's state to the header. onCreateView must run before
 * onActivityCreated, because mBinding is used there.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopDetailProductBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentShopDetailBinding;
import cn.jalmetia.wfenxiao.databinding.StickyHeaderBindig;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.ui.CreateShopActivity;
import cn.jalmetia.wfenxiao.ui.FlashSaleActivity;
import cn.jalmetia.wfenxiao.ui.ProductDetailActivity;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.ShopDetailViewModel;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.stickylist.StickyListHeadersAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShopDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Deprecated
public class ShopDetailFragment extends BaseFragment implements ShopDetailViewModel.ShopDetailListenner {

    /**
     * Inflated in onCreateView. The pull-to-refresh container and the list are both reached
     * through it.
     */
    private FragmentShopDetailBinding mBinding;
    private ShopDetailViewModel model;
    private Shop shop;

    /**
     * The progress bar inside the layout, shown and hidden on the model's request.
     */
    private View loading;

    /**
     * Header added above the product list. It holds the createShop and moreFlashSale buttons that
     * setShopState and setFlashListViewAdapter change.
     */
    private StickyHeaderBindig headerBindig;
    private ShopDetailProductAdapter productAdapter;

    /**
     * When true, onActivityCreated asks the model to check the shop. Otherwise state 0 is applied,
     * which falls to the default case and hides the button.
     */
    private boolean needCheck;

    private boolean canRefresh;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives as long as the fragment
     * instance.
     */
    private LocalReceiver receiver;

    /**
     * Drives the one-second flash-sale tick. It is created in onCreate, so it binds to the looper
     * of the thread that runs onCreate.
     */
    private DelayHandler handler;

    public ShopDetailFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param shop
     * @return A new instance of fragment ShopDetailFragment.
     */
    public static ShopDetailFragment newInstance(Shop shop, boolean needCheck) {
        // Packs the shop (serialized) and the check flag into the arguments, which onCreate reads
        // back under the same keys.
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("shop", shop);
        args.putBoolean("needCheck", needCheck);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shop = (Shop) getArguments().getSerializable("shop");
            needCheck = getArguments().getBoolean("needCheck");
        }

        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.SHOP_CREATE.toString());
        receiver = new LocalReceiver();
        getLocalBroadcastManager().registerReceiver(receiver, intent);

        handler = new DelayHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every message ends the self-reposting DelayHandler loop. Without it, the loop
        // would keep calling the model after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_detail, container, false);
        loading = mBinding.getRoot().findViewById(R.id.progressBar);

        return mBinding.getRoot();
    }

    /**
     * Opens CreateShopActivity for the current shop, passing only its id.
     */
    public void createShop() {
        Intent intent = new Intent(getActivity(), CreateShopActivity.class);
        intent.putExtra("shopId", shop.getShopId());
        startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries its own shop. Its state is shown in the header, and
            // setShopState also copies it into this fragment's shop.
            Shop shop = (Shop) intent.getSerializableExtra("shop");
            // valueOf maps the action string back to its Const.Action constant. The filter admits
            // only SHOP_CREATE.
            switch (Const.Action.valueOf(intent.getAction())) {
                case SHOP_CREATE:
                    setShopState(shop.getState());
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built first because the model takes it as an argument and fills it.
        productAdapter = new ShopDetailProductAdapter(getContext());
        model = new ShopDetailViewModel(this, shop, productAdapter);
        mBinding.setModel(model);

        canRefresh = true;

        // Pull-down is allowed only while canRefresh is true and the list is scrolled to its top.
        // onRefreshBegin clears the flag, and setSwipeRefreshComplate sets it back.
        mBinding.swipeContainer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return canRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                model.getShopIndex();
                canRefresh = false;
            }
        });


        // Posting defers autoRefresh until the container is attached. The first load then goes
        // through onRefreshBegin, which calls model.getShopIndex and clears canRefresh.
        mBinding.swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeContainer.autoRefresh(true);
            }
        });

        mBinding.listView.setLoadMoreListenner(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                model.loadMore();
            }
        });


        mBinding.listView.setDrawingListUnderStickyHeader(true);
        mBinding.listView.setAreHeadersSticky(true);

        // The header is inflated here and added to the list before the adapter, so it sits at list
        // position 0 and product rows start at position 1.
        headerBindig = StickyHeaderBindig.inflate(LayoutInflater.from(getContext()));
        headerBindig.setModel(model);

        headerBindig.createShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createShop();
            }
        });

        mBinding.listView.addHeaderView(headerBindig.getRoot());
        mBinding.listView.setAdapter(productAdapter);

        if (needCheck) {
            model.check();
        } else {
            setShopState(0);
        }
    }



    @Override
    public void clickItem(int position) {

    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached. The adapter and
     * the flash-sale intent both use this value.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void setSwipeRefreshComplate() {
        mBinding.swipeContainer.refreshComplete();
        // Re-enables pull-down, which onRefreshBegin turned off.
        canRefresh = true;
    }

    /**
     * The model decides whether more pages exist. The list only asks for more while this flag is
     * on.
     */
    @Override
    public void setListViewCanLoadmore(boolean canLoadmore) {
        mBinding.listView.setCanLoadMore(canLoadmore);
    }

    @Override
    public void listViewComplate() {
        mBinding.listView.onLoadMoreComplete();
    }

    @Override
    public boolean listViewCanLoadmore() {
        return mBinding.listView.ismCanLoadMore();

    }

    @Override
    public void setShopState(int state) {
        // State 2 or 4 shows a disabled button with one label, 1 shows a disabled button with
        // another, and -1 shows an enabled button. Any other value, including the 0 used when
        // needCheck is false, hides the button.
        switch (state){
            case 2:
            case 4:
                headerBindig.createShop.setText("已分销");
                headerBindig.createShop.setVisibility(View.VISIBLE);
                headerBindig.createShop.setEnabled(false);
                break;
            case 1:
                headerBindig.createShop.setText("审核中");
                headerBindig.createShop.setVisibility(View.VISIBLE);
                headerBindig.createShop.setEnabled(false);
                break;
            case -1:
                headerBindig.createShop.setText("申请分销");
                headerBindig.createShop.setVisibility(View.VISIBLE);
                headerBindig.createShop.setEnabled(true);
                break;
            default:
                headerBindig.createShop.setVisibility(View.GONE);
                break;
        }
        // Written back after the header is updated, so shop.getState always matches what the
        // header last showed.
        shop.setState(state);
    }

    @Override
    public void setSelectTab() {
        // Type 1 makes the next getHeaderView select tab index 0, the first tab.
        productAdapter.setType(1);
    }

    @Override
    public void setFlashListViewAdapter() {
        // The flash-sale screen gets the whole serialized shop, not just its id.
        headerBindig.moreFlashSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FlashSaleActivity.class);
                intent.putExtra("shop", shop);
                startActivity(intent);
            }
        });

        // Starts the tick. The first model.notifyFlashAdapter runs one second later, and
        // DelayHandler reposts after that.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void setSelection() {
        // Jumps back to the first product row only when the list has scrolled past it. For
        // example, a first visible position of 5 becomes 1, while 0 or 1 is left alone.
        if (mBinding.listView.getFirstVisiblePosition() > 1){
            mBinding.listView.setSelection(1);
        }
    }

    @Override
    public void showProgressBar() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's space in the layout, so the content does not shift.
        loading.setVisibility(View.INVISIBLE);
    }


    /**
     * Feeds product rows to the sticky list. Resource id -1 is passed because getView inflates its
     * own rows. Every row reports header id 0, so the whole list shares one sticky header, the tab
     * strip.
     */
    public class ShopDetailProductAdapter extends ArrayAdapter<Product> implements StickyListHeadersAdapter {

        /**
         * When set, each row renders the empty-shop layout instead of a product.
         */
        private boolean empty;

        private boolean loading;

        private TabLayout tabs;

        /**
         * Tab tag of the product type now shown, from 1 to 4. getHeaderView selects tab type - 1,
         * so the value must be in that range before the header is built.
         */
        private int type;

        public ShopDetailProductAdapter(Context context) {
            super(context, -1);
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (empty) {
                // Inflated fresh each time without a tag, so these rows are never reused as
                // product rows through the recycling branch.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.empty_shop_detail, parent, false);
            } else {
                if (convertView == null) {
                    ShopDetailProductBinding binding = ShopDetailProductBinding.inflate(LayoutInflater.from(getContext()));
                    convertView = binding.getRoot();
                    // The binding is stored as the view's tag so recycled rows can be rebound
                    // without inflating again.
                    convertView.setTag(binding);
                }
                ShopDetailProductBinding binding = (ShopDetailProductBinding) convertView.getTag();
                binding.setProduct(getItem(position));
                // The listener is replaced on every bind so the captured position matches the
                // row's current item.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("shopId", shop.getShopId());
                        intent.putExtra("productId", getItem(position).getId());
                        getContext().startActivity(intent);
                    }
                });
            }
            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // A new header with four tabs tagged 1 to 4 is built on each call. The stored type
            // restores the selection.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.header_section, parent, false);
            tabs = (TabLayout) view.findViewById(R.id.tabs);

            tabs.addTab(tabs.newTab().setText("所有商品").setTag(1));
            tabs.addTab(tabs.newTab().setText("热门推荐").setTag(2));
            tabs.addTab(tabs.newTab().setText("新品上架").setTag(3));
            tabs.addTab(tabs.newTab().setText("热销商品").setTag(4));
            // The stored type is selected before the listener is attached, so restoring the
            // selection does not start a product request.
            tabs.getTabAt(type - 1).select();
            tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Saves the tag so a rebuilt header keeps this tab, then asks the model for
                    // that product type.
                    type = (int) tab.getTag();
                    model.getProducts(type);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            return 0;
        }

    }

    /**
     * Each message calls notifyFlashAdapter and queues the next message one second later. This
     * loop starts in setFlashListViewAdapter and ends only when onDestroy removes the queued
     * messages.
     */
    private class DelayHandler extends  Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            model.notifyFlashAdapter();
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

}
