/*
 * Shows a shop's product categories in a pull-to-refresh list and reports the tapped category to
 * the host activity. The shop id arrives through the newInstance arguments, and onCreate builds an
 * ApiClient with the session token. onCreateView wires the list, adapter and refresh handler, then
 * starts an automatic refresh that runs getCategory. Loaded results are prefixed with an "all
 * categories" entry with id 0. The adapter checks the row at currentPosition, which both taps and
 * setCurrentPosition change.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.models.Category;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.views.EmptyDatePage;
import cn.jalmetia.wfenxiao.views.ItemSprinnerView;
import cn.jalmetia.wfenxiao.views.PullToRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit.client.Response;

public class CategoryFragment extends BaseFragment {

    @InjectView(R.id.list)
    ListView listView;
    @InjectView(R.id.emptyView)
    EmptyDatePage emptyDatePage;
    @InjectView(R.id.swipe_container)
    PullToRefreshLayout swipeRefreshLayout;

    CategoryAdapter adapter;

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int shopId;
    private ApiClient client;
    /**
     * Index of the checked row; it starts at 0, which after a successful load is the "all
     * categories" entry.
     */
    private int currentPosition;
    private CategoryListenner categoryListenner;

    /**
     * Stores the id under "shopId", the key onCreate reads back; arguments are kept when the
     * system re-creates the fragment.
     */
    public static CategoryFragment newInstance(int shopId) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }


    public interface CategoryListenner {
        void itemClick(Category category);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CategoryListenner, otherwise this cast throws
        // ClassCastException.
        categoryListenner = (CategoryListenner) activity;
    }

    /**
     * Only records the index and does not notify the adapter, so the check mark moves on the next
     * redraw of the list.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getInt("shopId");
        }
        // getToken reaches the host through BaseFragment, which works here because onAttach has
        // already run.
        client = new ApiClient(getToken());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, null);
        ButterKnife.inject(this, view);

        // Reports the tapped category first, then moves the check mark and redraws, so the checked
        // row follows the tap.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryListenner.itemClick(adapter.getItem(position));
                currentPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
        adapter = new CategoryAdapter(getActivity());
        listView.setAdapter(adapter);

        // A pull is allowed only when listView can no longer scroll up. Each pull reloads the
        // categories from the server.
        swipeRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View header, View content) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, listView, content);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                getCategory();
            }
        });
        // Posted so autoRefresh runs after the layout is attached; the first load then goes
        // through the same handler as a manual pull.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.autoRefresh();
            }
        });


        return view;
    }

    /**
     * Both outcomes end the refresh animation and attach the empty page, which the list shows only
     * while the adapter holds no items.
     */
    private void getCategory() {
        client.shopApi().getCategories(shopId, new ApiCallback<List<Category>>() {
            @Override
            public void failure(ApiError apiError) {
                // Maps the server error code to an ErrorEnums entry and toasts its message; the
                // rows already in the list stay as they were.
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                swipeRefreshLayout.refreshComplete();
                listView.setEmptyView(emptyDatePage);
            }

            @Override
            public void success(List<Category> categories, Response response) {

                // Example: a server list [A, B] becomes [全部分类 (id 0), A, B]; clearing first keeps
                // repeated refreshes from duplicating rows.
                Category category = new Category();
                category.setId(0);
                category.setName("全部分类");
                adapter.clear();
                adapter.add(category);
                adapter.addAll(categories);
                swipeRefreshLayout.refreshComplete();
                listView.setEmptyView(emptyDatePage);

            }
        });
    }

    /**
     * The resource id -1 is never inflated because getView builds each row itself: a new
     * ItemSprinnerView titled with the category name, checked only at currentPosition.
     */
    private class CategoryAdapter extends ArrayAdapter<Category> {

        public CategoryAdapter(Context context) {
            super(context, -1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemSprinnerView view = new ItemSprinnerView(getContext());
            view.setTitle(this.getItem(position).getName());
            if (position == currentPosition) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }
            return view;
        }
    }

}
