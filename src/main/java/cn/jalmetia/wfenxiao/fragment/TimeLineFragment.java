/*
 * Shows a timeline in a RecyclerView inside a pull-to-refresh container. FragmentTimeLineVM does
 * the loading and reports back through the BaseListViewListenner methods this fragment implements.
 * Pulling down calls getTimelines, reaching the end calls loadMoreTimeLines, and a posted
 * autoRefresh starts the first load once the activity is created. The toolbar's message item
 * changes its icon with the unread count from MainActivity and opens MessageActivity. Among the
 * list callbacks, only setSwipeRefreshComplate and getContext do anything here.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.TimeLineListBinding;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.MessageActivity;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.viewmodels.FragmentTimeLineVM;
import cn.jalmetia.wfenxiao.views.BaseRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class TimeLineFragment extends BaseFragment implements BaseListViewListenner {

    private TimeLineListBinding binding;
    private FragmentTimeLineVM model;
    /**
     * The first item of menu_main, kept so setUnRead can swap its icon. It stays null until
     * onViewCreated.
     */
    MenuItem menuItem;

    public TimeLineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment TimeLineFragment.
     */
    public static TimeLineFragment newInstance() {
        TimeLineFragment fragment = new TimeLineFragment();

        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_line, container, false);
        // Passes this fragment as the listener, so the view model can call setSwipeRefreshComplate
        // and getContext.
        model = new FragmentTimeLineVM(this);
        binding.setModel(model);

        binding.swipeContainer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A direction of -1 checks for upward scrolling, so a refresh starts only when the
                // list is already at its top.
                boolean canRecylerViewPull = ViewCompat.canScrollVertically(binding.recyclerView, -1);
                return !canRecylerViewPull && PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                model.getTimelines();
            }
        });

        binding.recyclerView.setLoadmoreListenner(new BaseRecyclerView.LoadmoreListenner() {
            @Override
            public void loadMore() {
                model.loadMoreTimeLines();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle("动态");

        binding.toolbar.inflateMenu(R.menu.menu_main);

        menuItem = binding.toolbar.getMenu().getItem(0);

        // The host must be MainActivity, or this cast throws. The unread count is applied as soon
        // as the menu exists.
        MainActivity activity = (MainActivity) getActivity();
        setUnRead(activity.getUnRead());

        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning false for any other item leaves it to default handling.
                boolean handled = false;
                if (item.getItemId() == R.id.action_message) {
                    Intent intent = new Intent(getContext(), MessageActivity.class);
                    startActivity(intent);
                    handled = true;
                }
                return handled;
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting puts autoRefresh on the UI thread queue after the current setup. autoRefresh
        // then triggers onRefreshBegin, which starts the first load.
        binding.swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeContainer.autoRefresh();
            }
        });

    }

    @Override
    public void clickItem(int position) {

    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is also the context the view model receives through the
        // listener.
        return getActivity();
    }

    @Override
    public void setSwipeRefreshComplate() {
        // Ends the pull-to-refresh indicator once the view model has finished loading.
        binding.swipeContainer.refreshComplete();
    }

    @Override
    public void setListViewCanLoadmore(boolean canLoadmore) {

    }

    @Override
    public void listViewComplate() {

    }

    @Override
    public boolean listViewCanLoadmore() {
        // Always false, so this fragment never reports that more can be loaded through this
        // callback.
        return false;
    }

    /**
     * Does nothing before onViewCreated because menuItem is still null. Any count above 0 shows
     * the unread icon, and 0 or less shows the default icon.
     */
    public void setUnRead(int unRead) {
        if (menuItem != null) {
            if (unRead > 0) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_message_black_unread));
            } else {
                menuItem.setIcon(getResources().getDrawable(R.drawable.ic_message_black_default));
            }
        }
    }
}
