/*
 * Shows the user's gifts in a pull-to-refresh list loaded by ActivityMyGiftListVM with the session
 * token. The list refreshes itself when a local GIFT_RECEIVE broadcast arrives. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it fires only while this activity
 * exists. BunddyGroupAdapter binds each Gift into an item layout and toggles its receive button,
 * expired icon and two state views. It opens GiftDetailActivity from either the receive button or
 * the image.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityMyGiftListBinding;
import cn.jalmetia.wfenxiao.databinding.ItemMyGiftBinding;
import cn.jalmetia.wfenxiao.models.Gift;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.ActivityMyGiftListVM;

public class MyGiftListActivity extends BaseActivity {

    private ActivityMyGiftListBinding mBinding;
    private ActivityMyGiftListVM model;
    private LocalReceive receiver ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_gift_list);
        mBinding.titleBar.toolbar.setTitle("我的赠品");
        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.ptrLayout.setInnerView(mBinding.listView);
        model = new ActivityMyGiftListVM(this,getToken());
        mBinding.setModel(model);
        model.getDate();

        // register broadcast
        IntentFilter filter = new IntentFilter();
        // The filter holds only GIFT_RECEIVE, so onReceive never sees another action, and
        // Const.Action.valueOf always finds a matching constant.
        filter.addAction(Const.Action.GIFT_RECEIVE.toString());
        receiver = new LocalReceive();
        getLocalBroadcastManager().registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; skipping it would leave the local broadcast
        // manager holding this receiver and, through it, the finished activity.
        getLocalBroadcastManager().unregisterReceiver(receiver);
        super.onDestroy();
    }

    public static class BunddyGroupAdapter extends ArrayAdapter<Gift> {

        public BunddyGroupAdapter(Context context) {
            // getView is overridden and inflates its own binding, so the -1 layout id is not used
            // for list rows.
            super(context, -1);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                ItemMyGiftBinding binding = ItemMyGiftBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }

            final ItemMyGiftBinding binding = (ItemMyGiftBinding) convertView.getTag();
            Gift gift = getItem(position);
            binding.setGift(gift);


            // Each visibility is set in both branches, since a recycled row may still carry the
            // state of the gift it showed before.
            if(gift.isCanReceive()){
                binding.receive.setVisibility(View.VISIBLE);
            }else{
                binding.receive.setVisibility(View.GONE);
            }

            if(gift.isOverTime()){
                binding.icOvertime.setVisibility(View.VISIBLE);
            }else{
                binding.icOvertime.setVisibility(View.GONE);
            }

            // Listeners are reattached on every bind and look up the gift by position at tap time,
            // so a recycled row opens the gift it currently shows.
            binding.receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),GiftDetailActivity.class);
                    intent.putExtra("shopId", getItem(position).getCompId());
                    intent.putExtra("productId", getItem(position).getProduct().getId());
                    intent.putExtra("giftId", getItem(position).getId());
                    getContext().startActivity(intent);
                }
            });

            binding.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),GiftDetailActivity.class);
                    intent.putExtra("shopId", getItem(position).getCompId());
                    intent.putExtra("productId", getItem(position).getProduct().getId());
                    intent.putExtra("giftId", getItem(position).getId());
                    getContext().startActivity(intent);
                }
            });

            // State 0 hides view1 and view2; any other state value shows them.
            if(gift.getState() == 0){

                binding.view1.setVisibility(View.GONE);
                binding.view2.setVisibility(View.GONE);
            }else{
                binding.view1.setVisibility(View.VISIBLE);
                binding.view2.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }


    /**
     * An inner, non-static class, so that it can reach mBinding of the enclosing activity.
     */
    class LocalReceive extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            int giftId = intent.getIntExtra("giftId",0);
            switch (Const.Action.valueOf(intent.getAction())) {
                case GIFT_RECEIVE:
                    // Asks the pull-to-refresh layout to start a refresh by itself, as if the user
                    // had pulled the list.
                    mBinding.ptrLayout.autoRefresh(true);
                    break;
            }
        }
    }
}
