/*
 * Shows a pull-to-refresh list of one shop's orders, loaded either by order type or by a date
 * range depending on which factory built the fragment. onCreate reads the arguments and uses the
 * presence of the from-date key to pick the mode. onCreateView then builds the matching
 * OrderListViewModel, binds it and posts an automatic refresh. The fragment hands itself to the
 * view model as its OrderListListenner: setSwipeRefreshComplate ends the pull-down animation,
 * autoRefresh starts one, and setNum forwards a count to the host activity through Listenner.
 * Pulling down calls getOrders, and scrolling to the end calls loadMore.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentOrderBinding;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.viewmodels.OrderListViewModel;
import cn.jalmetia.wfenxiao.views.BaseRecyclerView;
import cn.jalmetia.wfenxiao.views.SampleDivider;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class OrderFragment extends BaseFragment implements OrderListViewModel.OrderListListenner {
    /**
     * Bundle keys shared by the two newInstance factories and onCreate. FROMDATE also acts as the
     * mode flag, because only the date-range factory stores it.
     */
    private static final String ORDERTYPE = "ordertype";
    private static final String SHOPID = "shopId";
    private static final String FROMDATE = "fromDate";
    private static final String ENDDATE = "endDate";

    private FragmentOrderBinding mBinding;
    private int type;
    private OrderListViewModel model;
    private int shopId;
    private String fromDate;
    private String endDate;
    /**
     * Null unless the attaching context implements Listenner; setNum calls it directly, so a host
     * that receives counts must implement the interface.
     */
    private Listenner listenner;

    /**
     * True in date-range mode. onCreate sets it from the arguments, so each OrderFragment keeps
     * its own mode.
     */
    private boolean isRank;

    /**
     * Date-range factory: no ORDERTYPE is stored, so type stays 0 and setNum reports this
     * fragment's counts under type 0.
     */
    public static OrderFragment newInstance(int shopId, String from, String end) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(SHOPID, shopId);
        args.putString(FROMDATE, from);
        args.putString(ENDDATE, end);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type factory: it omits FROMDATE, so onCreate leaves isRank false.
     */
    public static OrderFragment newInstance(int type, int shopId) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ORDERTYPE, type);
        args.putInt(SHOPID, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Listenner)
            listenner = (Listenner)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The mode follows key presence, not value: a null from-date passed to the date-range
            // factory still selects date-range mode, because putString stores the key.
            isRank = getArguments().containsKey(FROMDATE);
            if (isRank) {
                shopId = getArguments().getInt(SHOPID);
                fromDate = getArguments().getString(FROMDATE);
                endDate = getArguments().getString(ENDDATE);
            } else {
                type = getArguments().getInt(ORDERTYPE);
                shopId = getArguments().getInt(SHOPID);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        if (isRank) {
            model = new OrderListViewModel(this, shopId, fromDate, endDate);
        } else {
            model = new OrderListViewModel(this, shopId, type);
        }
        mBinding.setModel(model);
        model.setShowState(0);
        mBinding.swipeContainer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the list instead of the content view, so a pull starts a refresh only when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.list, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                model.getOrders();
            }
        });

        // Posting defers the refresh until after onCreateView returns and the view is attached.
        // autoRefresh also fires onRefreshBegin, which makes the first getOrders call.
        mBinding.swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeContainer.autoRefresh();
            }
        });

        mBinding.list.setLoadmoreListenner(new BaseRecyclerView.LoadmoreListenner() {
            @Override
            public void loadMore() {
                model.loadMore();
            }
        });
        mBinding.list.setItemAnimator(new DefaultItemAnimator());
        // The divider spacing is 12dp converted for the screen density, for example 36px at
        // density 3.0.
        mBinding.list.addItemDecoration(new SampleDivider(getContext(), DeviceUtil.dp2px(getContext(), 12), 1));
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
    public void clickItem(int position) {

    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null before attach and after detach.
        return getActivity();
    }

    @Override
    public void setSwipeRefreshComplate() {
        mBinding.swipeContainer.refreshComplete();
    }

    @Override
    public void setListViewCanLoadmore(boolean flag) {

    }

    @Override
    public void listViewComplate() {

    }

    /**
     * Always false; setListViewCanLoadmore ignores its flag, so this answer never changes.
     */
    @Override
    public boolean listViewCanLoadmore() {
        return false;
    }

    @Override
    public void autoRefresh() {
        mBinding.swipeContainer.autoRefresh();
    }

    @Override
    public void setNum(int num) {
        // Counts are keyed by type; a fragment in date-range mode reports with type 0.
        listenner.setOrderNum(type, num);
    }

    /**
     * Implemented by the host activity to receive per-type order counts.
     */
    public interface Listenner{
        void setOrderNum(int type, int num);
    }
}
