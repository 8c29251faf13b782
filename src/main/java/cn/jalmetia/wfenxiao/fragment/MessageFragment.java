/*
 * Shows a pull-to-refresh list of messages that also loads more on scroll, backed by
 * MessageListViewModel. The fragment passes itself to the view model as a BaseListViewListenner.
 * The view model then calls back into setSwipeRefreshComplate, setListViewCanLoadmore,
 * listViewComplate and listViewCanLoadmore to drive the swipe container and the list. Refresh and
 * load-more gestures call getmessages and loadMore on the view model, and tapping a row opens the
 * message detail screen.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentMessageBinding;
import cn.jalmetia.wfenxiao.ui.MessageDetailActivity;
import cn.jalmetia.wfenxiao.ui.iview.BaseListViewListenner;
import cn.jalmetia.wfenxiao.viewmodels.MessageListViewModel;
import cn.jalmetia.wfenxiao.views.LoadMoreListView;

public class MessageFragment extends BaseFragment implements BaseListViewListenner {


    FragmentMessageBinding mBinding;
    MessageListViewModel model;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        model = new MessageListViewModel(this);
        mBinding.setModel(model);
        mBinding.swipeContainer.setInnerView(mBinding.list);
        mBinding.swipeContainer.setRefresh(new Runnable() {
            @Override
            public void run() {
                model.getmessages();
            }
        });
        // Posted to the view's message queue, so autoRefresh runs after view creation finishes
        // rather than during inflation.
        mBinding.swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeContainer.autoRefresh();
            }
        });

        mBinding.list.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reaches the view model only while the list's flag is set;
                // setListViewCanLoadmore is how the view model changes that flag.
                if (mBinding.list.ismCanLoadMore()) {
                    model.loadMore();
                }
            }
        });
        mBinding.list.setEmptyView(mBinding.emptyView);
        mBinding.list.setAdapter(model.getAdapter());
        mBinding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), MessageDetailActivity.class);
                // The message id travels as the messageId extra; the item is then marked read and
                // the adapter notified, so the row redraws without a reload.
                intent.putExtra("messageId", model.getAdapter().getItem(position).getId());
                getContext().startActivity(intent);
                model.getAdapter().getItem(position).setRead(true);
                model.getAdapter().notifyDataSetChanged();
            }
        });
        return mBinding.getRoot();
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
    public void clickItem(int position) {

    }

    /**
     * Returns the host activity, so it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void setSwipeRefreshComplate() {
        mBinding.swipeContainer.refreshComplete();
    }

    @Override
    public void setListViewCanLoadmore(boolean canLoadmore) {
        mBinding.list.setCanLoadMore(canLoadmore);
    }

    @Override
    public void listViewComplate() {
        mBinding.list.onLoadMoreComplete();
    }

    @Override
    public boolean listViewCanLoadmore() {
        return mBinding.list.ismCanLoadMore();
    }

    /**
     * Delegates to the view model and needs onCreateView to have run, since model is set only
     * there.
     */
    public void clearMessage(){
        model.clearMessage();
    }
}
