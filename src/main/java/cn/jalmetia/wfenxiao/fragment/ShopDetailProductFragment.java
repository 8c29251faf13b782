/*
 * Lists one category of a shop's products with pull-to-refresh and load-more. getProducts loads
 * page 1 and replaces the rows, and loadMore asks for the next page and appends it. onCreate makes
 * the API client and adapter, onCreateView injects the views and wires the handlers, and the
 * posted autoRefresh starts the first load through onRefreshBegin. setCategoryId reruns that
 * refresh for a new category. A refresh counter lets load-more replies that arrive after a newer
 * refresh be dropped.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.ShopProductAdapter;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.ProductDetailActivity;
import cn.jalmetia.wfenxiao.utils.CursoredList;
import cn.jalmetia.wfenxiao.views.EmptyDatePage;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import retrofit.client.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShopDetailProductFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShopDetailProductFragment extends BaseFragment {

    private ShopProductAdapter adapter;

    @InjectView(R.id.list)
    LoadMoreListView listView;

    @InjectView(R.id.emptyView)
    EmptyDatePage emptyDatePage;

    @InjectView(R.id.swipe_container)
    PullToRefreshLayout swipeRefreshLayout;

    private ApiClient apiClient;

    /**
     * Last page requested, counting from 1. loadMore raises it before sending, and a failed
     * load-more lowers it again.
     */
    private int page;
    /** Goes up by one for each refresh, so replies to earlier load-more requests can be told apart. */
    private int refreshCount;
    /**
     * Sent with every request. setCategoryId changes it and refreshes.
     */
    private int categoryId;
    private Shop shop;

    public ShopDetailProductFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ShopDetailProductFragment.
     */
    public static ShopDetailProductFragment newInstance(Shop shop, int categoryId) {
        ShopDetailProductFragment fragment = new ShopDetailProductFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putSerializable("shop", shop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
            shop = (Shop) getArguments().getSerializable("shop");
        }
        // Created once per fragment with the stored token. Both request methods share it.
        apiClient = new ApiClient(getToken());
        adapter = new ShopProductAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail_product, container, false);
        ButterKnife.inject(this, view);
        listView.setEmptyView(emptyDatePage);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("shopId", shop.getShopId());
                // The tapped row's product id goes to the detail screen together with the shop id.
                intent.putExtra("productId", adapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        listView.setAdapter(adapter);

        swipeRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getProducts();
            }
        });

        // Posting waits until the layout is attached. autoRefresh then fires onRefreshBegin, which
        // calls getProducts.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.autoRefresh(true);
            }
        });
        return view;
    }

    private void loadMore() {
        page++;
        // Captures the refresh generation for this request. For example, with refreshCount at 3, a
        // refresh that lands before the reply raises the count to 4, and the reply is then treated
        // as stale.
        final int requestRefreshCount = refreshCount;
        apiClient.productApi().getProductsList(shop.getShopId(), categoryId, 0, page, new ApiCallback<CursoredList<Product>>() {
            @Override
            public void failure(ApiError error) {
                ErrorEnums errorEnums = ErrorEnums.getError(error.getError());
                showToast(errorEnums.getErrorMessage());
                listView.onLoadMoreComplete();
                // Rolls the page back only if no refresh happened meanwhile. For example, a
                // failure after going from page 1 to 2 returns to 1, so the next load-more asks
                // for page 2 again. After a refresh, page was already reset to 1 and is left
                // alone.
                if (requestRefreshCount == refreshCount) {
                    page--;
                }
            }

            @Override
            public void success(CursoredList<Product> products, Response response) {
                // Appends to the rows already loaded. A next cursor of 0 or less turns load-more
                // off. A reply to a request made before the latest refresh is dropped.
                if (requestRefreshCount != refreshCount) {
                    listView.onLoadMoreComplete();
                    return;
                }
                adapter.addAll(products);
                listView.onLoadMoreComplete();
                listView.setCanLoadMore(products.getNextCursor() > 0);
            }
        });
    }

    public void getProducts() {
        // Both values are set before the request is sent, so any load-more still in flight
        // compares unequal when it returns.
        page = 1;
        refreshCount++;
        apiClient.productApi().getProductsList(shop.getShopId(), categoryId, 0, page, new ApiCallback<CursoredList<Product>>() {
            @Override
            public void failure(ApiError error) {
                ErrorEnums errorEnums = ErrorEnums.getError(error.getError());
                showToast(errorEnums.getErrorMessage());
                swipeRefreshLayout.refreshComplete();
                // The empty view is set again after each reply, so it shows whenever the adapter
                // holds no rows.
                listView.setEmptyView(emptyDatePage);
            }

            @Override
            public void success(CursoredList<Product> products, Response response) {
                // Clearing before adding replaces the earlier pages rather than appending to them.
                adapter.clear();
                adapter.addAll(products);
                listView.setCanLoadMore(products.getNextCursor() > 0);
                swipeRefreshLayout.refreshComplete();
                listView.setEmptyView(emptyDatePage);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        // Needs onCreateView to have run first, because swipeRefreshLayout is injected there.
        // autoRefresh then triggers getProducts for the new category.
        swipeRefreshLayout.autoRefresh();

    }
}
