/*
 * Lists a shop's products in one listing state (in stock or on sale) for a category and search
 * query, with select-all and take-offline actions. onCreate reads the arguments, onCreateView
 * builds a ProductManagerViewModel from them, and onActivityCreated triggers the first getDate
 * load; setDate later swaps the filter and reloads. A local broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, auto-refreshes the list when products go online or
 * offline. Through the view model's Listenner callbacks, the fragment pushes the total count to a
 * hosting ProductManagerActivity and shows the selected count on a badge over the select-all
 * button. Both callbacks act only when putting products on sale is allowed.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentProductManagerBinding;
import cn.jalmetia.wfenxiao.models.Category;
import cn.jalmetia.wfenxiao.ui.ProductManagerActivity;
import cn.jalmetia.wfenxiao.ui.ProductManagerDetailActivity;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.ProductManagerViewModel;
import cn.jalmetia.wfenxiao.views.BadgeView;

public class ProductManagerFragment extends BaseFragment implements View.OnClickListener, ProductManagerViewModel.Listenner{
    /**
     * Values for listing. They decide which counter on ProductManagerActivity setTotalNum updates.
     */
    public static final int ATREPERTORY = 0;
    public static final int ATSALE = 1;

    private FragmentProductManagerBinding mBinding;
    private ProductManagerViewModel model;
    private Category category;
    private String q;
    private int shopId;
    /**
     * Gates both count callbacks and is passed on to the detail screen.
     */
    private boolean allowProductOnSale;

    /**
     * Registered in onCreate and removed in onDestroy, so its lifetime spans the whole fragment,
     * not just the view.
     */
    private LocalReceiver receiver;
    private int listing;
    private BadgeView badge;

    public ProductManagerFragment() {
    }

    /**
     * category and q may be null; onCreate reads them back as stored, and category goes through
     * putSerializable.
     */
    public static ProductManagerFragment newInstance(int shopId, Category category, String q, boolean allowProductOnSale, int listing) {
        ProductManagerFragment fragment = new ProductManagerFragment();
        Bundle args = new Bundle();
        args.putInt("shopId", shopId);
        args.putSerializable("category", category);
        args.putBoolean("allowProductOnSale", allowProductOnSale);
        args.putString("q", q);
        args.putInt("listing", listing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            shopId = bundle.getInt("shopId", 0);
            category = (Category) bundle.getSerializable("category");
            allowProductOnSale = bundle.getBoolean("allowProductOnSale", false);
            // Falls back to the field's current value, which is 0 (ATREPERTORY) on a fresh
            // instance.
            listing = bundle.getInt("listing", listing);
            q = bundle.getString("q");
        }

        registReceiver();
    }

    /**
     * model is created in onCreateView, so this method works only once the view exists. The filter
     * is stored on the fragment as well, so a rebuilt view model starts with it.
     */
    public void setDate(Category category, String q) {
        this.category = category;
        this.q = q;
        model.setDae(category, q);
        model.getDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_manager, container, false);
        // Built from the fields, which setDate may have changed since onCreate, so a recreated
        // view keeps the latest filter.
        model = new ProductManagerViewModel(getContext(), shopId, category, q, allowProductOnSale, listing);
        mBinding.setModel(model);
        model.setListenner(this);
        model.setEmptyImg(R.mipmap.empty_product);
        model.setEmptyText(getString(R.string.noproduct));
        // The badge sits on the select-all button and shows the selected count pushed by
        // setSelectedNum.
        badge = new BadgeView(getContext());
        badge.setTargetView(mBinding.selectAll);
        badge.setBackgroundResource(R.drawable.bg_red_rectangle);
        badge.setTextColor(Color.WHITE);
        mBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                clickItem(i);
            }
        });
        mBinding.ptrLayout.setInnerView(mBinding.listView);


        mBinding.selectAll.setOnClickListener(this);
        mBinding.offlineAll.setOnClickListener(this);
        mBinding.offlineSelected.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after the view and the model exist, and not in onCreateView.
        model.getDate();
    }

    /*--------------------------------------方法--------------------------------------*/
    private void registReceiver(){
        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.ONLINE.toString());
        intent.addAction(Const.Action.OFFLINE.toString());
        receiver = new LocalReceiver();
        getLocalBroadcastManager().registerReceiver(receiver, intent);
    }

    /**
     * position comes from the list click; the product sent to the detail screen is the model
     * adapter's item at that index.
     */
    public void clickItem(int position) {
        Intent intent = new Intent(getContext(), ProductManagerDetailActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("product", model.getAdapter().getItem(position));
        intent.putExtra("allowProductOnSale", allowProductOnSale);
        startActivity(intent);
    }
    /*--------------------------------------方法--------------------------------------*/

    /*--------------------------------------复写--------------------------------------*/
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View view) {
        // Both offline buttons open the model's dialog with a different mode, 0 or 1; select-all
        // acts immediately, with no dialog.
        switch (view.getId()){
            case R.id.selectAll:
                model.selectAll();
                break;
            case R.id.offlineSelected:
                model.showDialog(0);
                break;
            case R.id.offlineAll:
                model.showDialog(1);
                break;
        }
    }
    /*--------------------------------------复写--------------------------------------*/

    /*--------------------------------------回调--------------------------------------*/
    @Override
    public void setTotalNum(int num) {
        // Does nothing unless on-sale is allowed and the host is ProductManagerActivity. A listing
        // value other than 0 or 1 updates no counter.
        if(allowProductOnSale && getActivity() instanceof ProductManagerActivity) {
            ProductManagerActivity activity = (ProductManagerActivity) getActivity();
            if(listing == ATSALE)
                activity.setAtSaleCount(num);
            else if (listing == ATREPERTORY)
                activity.setAtRepertoryCount(num);
        }
    }

    @Override
    public void setSelectedNum(int num) {
        if(allowProductOnSale) {
            // When on-sale is not allowed, the selected count is dropped and the badge is never
            // updated.
            badge.setBadgeCount(num);
        }
    }
    /*--------------------------------------回调--------------------------------------*/

    /*--------------------------------------广播类--------------------------------------*/
    class LocalReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // valueOf throws IllegalArgumentException for an action name outside Const.Action. The
            // filter admits only ONLINE and OFFLINE, and both refresh the list the same way.
            switch (Const.Action.valueOf(intent.getAction())){
                case ONLINE:
                    mBinding.ptrLayout.autoRefresh();
                    break;
                case OFFLINE:
                    mBinding.ptrLayout.autoRefresh();
                    break;
            }
        }
    }
    /*--------------------------------------广播类--------------------------------------*/
}
