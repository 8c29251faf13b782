/*
 * Shows the signed-in user's shopping cart, grouped into one row per shop, with a footer list for
 * invalid items. A CursorLoader watches the user's CartItem rows and passes each cursor to
 * CartListViewModel, which owns the cart list that CartListAdapter reads; each shop row nests a
 * CartProductsAdapter for its items. The view model reports progress through property-change
 * callbacks, and ProperChangeListener turns them into refresh completion, toasts, loading dialogs,
 * the shared confirm dialog or the order-commit screen. The model and adapter are built in
 * onCreateView, before onActivityCreated starts the loader, because every loader callback goes
 * through the model. A local broadcast after a committed order removes those items from the model.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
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
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.CartListBinding;
import cn.jalmetia.wfenxiao.CartProductBinding;
import cn.jalmetia.wfenxiao.CartProductInvalidBinding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentShoppingCartBinding;
import cn.jalmetia.wfenxiao.databinding.ItemCartListInvalidBinding;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.ShoppingCart;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.MessageActivity;
import cn.jalmetia.wfenxiao.ui.OrderCommitActivity;
import cn.jalmetia.wfenxiao.ui.ProductDetailActivity;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.CartListViewModel;
import cn.jalmetia.wfenxiao.views.CustomDialog;

import com.activeandroid.content.ContentProvider;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Acts as its own loader callback, so each cursor delivery and reset goes straight to the view
 * model.
 */
public class ShoppingCartFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private FragmentShoppingCartBinding mBinding;
    /**
     * Stays null when the title bar is hidden, which is why setUnRead checks it before changing
     * the icon.
     */
    MenuItem menuItem;
    private LocalReceiver receiver;
    private CartListAdapter adapter;
    private CartListViewModel model;
    private ItemCartListInvalidBinding footerBinding;
    private CustomDialog dialog;
    /**
     * Set by the OK button and cleared by Cancel and after every dismissal, so the dismiss
     * listener acts only on a confirmed choice.
     */
    private boolean isSure;
    /**
     * Chooses the confirmed action: true clears invalid items, false deletes the item the view
     * model asked about.
     */
    private boolean isClear;
    /**
     * Created only when the footer is first attached, and again each time the footer is added back
     * after being removed.
     */
    private CartProductsInvalidAdapter invalidAdapter;

    public ShoppingCartFragment() {
    }

    /**
     * Same as newInstance(true), so the toolbar, title and message menu are shown.
     */
    public static ShoppingCartFragment newInstance() {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle args = new Bundle();
        args.putBoolean("showTitleBar", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing false hides the toolbar in onViewCreated and leaves menuItem null.
     */
    public static ShoppingCartFragment newInstance(boolean showTitleBar) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle args = new Bundle();
        args.putBoolean("showTitleBar", showTitleBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the receiver outlives view
        // recreation and still hears commits while the fragment is hidden.
        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.ORDER_COMMIT_SUCCESS.toString());
        receiver = new LocalReceiver();
        getLocalBroadcastManager().registerReceiver(receiver, intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 starts only here, after onCreateView has created the model that
        // onLoadFinished and onLoaderReset call.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
        // Inflated once and reused; addFooter attaches or detaches this same root as invalid items
        // appear or disappear.
        footerBinding = ItemCartListInvalidBinding.inflate(LayoutInflater.from(getContext()));
        adapter = new CartListAdapter();
        // The adapter reads rows from model.getCartList(), and the model is handed the adapter, so
        // the two are created together and stay paired.
        model = new CartListViewModel(currentUser(), adapter);
        mBinding.setModel(model);
        model.setShowState(0);
        model.addOnPropertyChangedCallback(new ProperChangeListener());
        mBinding.swipeContainer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // When the show state is 2 the pull check runs against the list, otherwise against
                // the scroll view, so refresh starts only when the visible content is scrolled to
                // its top.
                return model.getShowState() == 2
                        ? PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.list, header)
                        : PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull indicator stops only when the model fires one of the property changes
                // that ProperChangeListener answers with refreshComplete.
                model.fetchShoppingCart();
            }
        });
        // Posted so autoRefresh runs after the layout has been attached and measured, which starts
        // the first fetch on opening.
        mBinding.swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeContainer.autoRefresh();
            }
        });
        dialog = new CustomDialog(getActivity()).setBtnOkText("确定")
                .setOkBtnClikListenner(new CustomDialog.OkBtnClickListenner() {
                    @Override
                    public void okClick() {
                        isSure = true;
                    }
                })
                .setBtnCancelText("取消")
                .setCancelClickListener(new CustomDialog.CancleBtnClickListenner() {
                    @Override
                    public void cancleClick() {
                        isSure = false;
                    }
                })
                .setDismissListenner(new CustomDialog.DismissListenner() {
                    @Override
                    public void dismiss() {
                        // Example: a tap on the invalid-items clear button sets isClear to true,
                        // OK sets isSure to true, and on dismissal clearInvalid runs; Cancel
                        // leaves isSure false and nothing is called.
                        if (isSure) {
                            if (isClear) {
                                model.clearInvalid();
                            } else
                                model.deleteCartItem();
                        }
                        isSure = false;
                    }
                });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the flag stored by newInstance; the title, menu and unread icon are set up only in
        // this branch.
        if (getArguments().getBoolean("showTitleBar")) {
            mBinding.toolbar.setTitle("购物车");
            mBinding.toolbar.inflateMenu(R.menu.menu_main);
            menuItem = mBinding.toolbar.getMenu().getItem(0);
            // This cast needs the host to be MainActivity whenever the title bar is shown, since
            // the unread count comes from it.
            MainActivity mainActivity = (MainActivity) getActivity();
            setUnRead(mainActivity.getUnRead());
            mBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    boolean result = false;
                    switch (item.getItemId()) {
                        // Only the message action is handled and returns true; any other menu item
                        // returns false.
                        case R.id.action_message:
                            Intent intent = new Intent(getContext(), MessageActivity.class);
                            startActivity(intent);
                            result = true;
                    }
                    return result;
                }
            });
        } else {
            mBinding.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, using the same receiver instance.
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries every column of the CartItem rows whose User column equals the current user's
        // id, in default order; the loader requeries when that table changes.
        return new CursorLoader(
                getActivity(),
                ContentProvider.createUri(CartItem.class, null),
                null,
                "User=?",
                new String[]{String.valueOf(currentUser().getId())},
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
        // On every delivery the app-wide cart count is refreshed before the model rebuilds its
        // lists from the cursor.
        App.updateCartNum();
        model.onLoadFinished(loader, data);
        // The footer follows the model: shown when there is at least one invalid item, removed
        // when there are none.
        addFooter(model.getInvalidCartItems().size() > 0);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        model.onLoaderReset();
    }

    /**
     * Picks the unread icon for any count above zero and the default icon for zero or below; it
     * does nothing before the menu exists.
     */
    public void setUnRead(int unRead) {
        if (menuItem != null) {
            if (unRead > 0) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_message_black_unread));
            } else
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_message_black_default));
        }
    }

    private void addFooter(boolean flag) {
        if (flag) {
            // A footer count of zero means the footer is not attached, so the view, its adapter
            // and the clear listener are set up once per attachment rather than on every load.
            if (mBinding.list.getFooterViewsCount() == 0) {
                mBinding.list.addFooterView(footerBinding.getRoot());
                invalidAdapter = new CartProductsInvalidAdapter(getContext());
                footerBinding.list.setAdapter(invalidAdapter);
                footerBinding.clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isClear = true;
                        dialog.setTitleText("确认清空失效商品吗？").show();
                    }
                });
            }
            // Replaces the footer's contents with the current invalid items on every load, not
            // only when the footer is first added.
            invalidAdapter.clear();
            invalidAdapter.addAll(model.getInvalidCartItems());
        } else {
            // After removal the footer count is zero again, so the next load with invalid items
            // builds a new invalid adapter.
            mBinding.list.removeFooterView(footerBinding.getRoot());
        }
    }

    /**
     * 跳转订单提交页面
     */
    private void orderCommit(Order order, String productsJson, int[] cartItemIds) {
        // Passes the order, the products JSON and the cart item ids as extras for the order-commit
        // screen.
        Intent i = new Intent();
        i.putExtra("order", order);
        i.putExtra("productsJson", productsJson);
        i.putExtra("cartItemIds", cartItemIds);
        i.setClass(getActivity(), OrderCommitActivity.class);
        getActivity().startActivity(i);
    }

    private void productDetail(int shopId, int productId) {
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("productId", productId);
        startActivity(intent);
    }

    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Read before the switch; a null or empty array leaves the cart unchanged.
            final int[] cartItemIds = intent.getIntArrayExtra("cartItemIds");
            // The filter registered in onCreate admits only ORDER_COMMIT_SUCCESS, so valueOf
            // receives that action name.
            switch (Const.Action.valueOf(intent.getAction())) {
                case ORDER_COMMIT_SUCCESS:
                    if (cartItemIds != null && cartItemIds.length > 0)
                        model.removeItems(cartItemIds);
                    break;
            }
        }
    }

    /**
     * Lists invalid items in the footer; the -1 resource id is never inflated because getView
     * builds every row from its own binding.
     */
    public class CartProductsInvalidAdapter extends ArrayAdapter<CartItem> {

        public CartProductsInvalidAdapter(Context context) {
            super(context, -1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows keep their binding in the view tag, so recycled rows are rebound without
            // inflating again.
            if (convertView == null) {
                CartProductInvalidBinding itemBinding = CartProductInvalidBinding.inflate(LayoutInflater.from(getContext()));
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            }

            CartProductInvalidBinding productBinding = (CartProductInvalidBinding) convertView.getTag();
            final CartItem item = getItem(position);
            productBinding.setCartitem(item);
            // Listeners are set again on each bind so a recycled row opens the product it now
            // shows.
            productBinding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productDetail(item.getShopId(), item.getProductId());
                }
            });
            productBinding.productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productDetail(item.getShopId(), item.getProductId());
                }
            });
            return convertView;
        }
    }

    /**
     * Created fresh for each shop row and backed directly by that ShoppingCart's item list, so its
     * count and rows follow that list.
     */
    public class CartProductsAdapter extends BaseAdapter {


        private final CartListBinding cartListBinding;
        private final ShoppingCart cart;

        Context context;

        public CartProductsAdapter(CartListBinding binding, ShoppingCart cart, Context context) {

            cartListBinding = binding;
            this.context = context;
            this.cart = cart;
        }

        @Override
        public int getCount() {
            return cart.getCartItems().size();
        }

        @Override
        public CartItem getItem(int position) {
            return cart.getCartItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the CartItem's own id.
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                CartProductBinding itemBinding = CartProductBinding.inflate(LayoutInflater.from(context));
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            }

            CartProductBinding productBinding = (CartProductBinding) convertView.getTag();
            // The old toggle listener is removed first, so binding the new item's checked state
            // does not fire a toggle for it.
            productBinding.checkbox.setOnCheckedChangeListener(null);
            final CartItem item = getItem(position);
            productBinding.setProduct(item);
            productBinding.executePendingBindings();
            // Bounds the quantity control to 1 through 9999 before the item's current quantity is
            // set.
            productBinding.numChangeView.setInventory(new int[]{1, 9999});
            productBinding.numChangeView.setNum(item.getQuantity());
            // The model's listeners are attached only after the row shows the new item, so setting
            // the state above does not trigger them.
            productBinding.checkbox.setOnCheckedChangeListener(model.getOnCartItemToggleListener(item));
            productBinding.numChangeView.setNumberChangeListener(model.getOnCartItemNumChangeListener(item));
            productBinding.itemDelBtn.setOnClickListener(model.getOnCartItemDeleteListener(item));
            productBinding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productDetail(item.getShopId(), item.getProductId());
                }
            });
            productBinding.productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productDetail(item.getShopId(), item.getProductId());
                }
            });
            return convertView;
        }

    }

    /**
     * Top-level list with one row per ShoppingCart from the model; it keeps no data of its own.
     */
    public class CartListAdapter extends BaseAdapter {

        private CartListBinding binding;

        @Override
        public int getCount() {
            return model.getCartList().size();
        }

        @Override
        public ShoppingCart getItem(int position) {
            return model.getCartList().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Each row's id is its shop's id.
            return getItem(position).getShop().getShopId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                CartListBinding itemBinding = CartListBinding.inflate(LayoutInflater.from(getActivity()));
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            }
            binding = (CartListBinding) convertView.getTag();
            // Detached before binding the new cart so the select box's change of state does not
            // fire the previous cart's listener.
            binding.cartSelect.setOnCheckedChangeListener(null);
            final ShoppingCart cart = (ShoppingCart) getItem(position);
            binding.setCart(cart);
            binding.executePendingBindings();

            binding.checkOut.setOnClickListener(model.getOnCartCheckoutListener(cart));
            binding.cartSelect.setOnCheckedChangeListener(model.getOnCartToggleListener(cart));

            // A new item adapter is built on every bind, so each shop's nested list always shows
            // the cart currently in that row.
            CartProductsAdapter productsAdapter = new CartProductsAdapter(binding, cart, getActivity());
            binding.list.setAdapter(productsAdapter);

            return convertView;
        }
    }

    /**
     * Turns the view model's property notifications into UI actions; several ids share a branch.
     */
    class ProperChangeListener extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The only sender registered is the CartListViewModel from onCreateView, so the cast
            // holds.
            CartListViewModel vm = (CartListViewModel) sender;
            // propertyId values are the generated data-binding property ids of the view model
            switch (propertyId) {
                case 2:
                    // Stops the pull-to-refresh indicator.
                    mBinding.swipeContainer.refreshComplete();
                    break;
                case 3:
                    // Also stops the refresh, then shows the view model's API error message.
                    mBinding.swipeContainer.refreshComplete();
                    showToast(vm.getApiError().getErrorMessage());
                    break;
                case 4:
                case 6:
                case 9:
                    dismissLoadingDialog();
                    // These ids look up the error code in ErrorEnums and show that enum's message
                    // after closing the loading dialog.
                    ErrorEnums e = ErrorEnums.getError(vm.getApiError().getError());
                    showToast(e.getErrorMessage());
                    break;
                case 5:
                case 7:
                    dismissLoadingDialog();
                    break;
                case 8:
                    showLoadingDialog();
                    break;
                case 10:
                    // Opens order commit with the order, products JSON and ids read from the
                    // model, then closes the loading dialog.
                    orderCommit(vm.getOrder(), vm.getProductsJson(), vm.getCartItemIds());
                    dismissLoadingDialog();
                    break;
                case 11:
                    showToast(vm.getApiError().getErrorMessage());
                    break;
                case 12:
                    // Clearing isClear makes a confirmed dismissal call deleteCartItem rather than
                    // clearInvalid.
                    isClear = false;
                    dialog.setTitleText("确定删除该商品吗？").show();
                    break;
            }
        }
    }
}
