/*
 * Lists the user's own group purchases in a pull-to-refresh list backed by a view model created
 * with the session token. Each row is drawn by BunddyGroupAdapter, which binds an OpenTuan to a
 * reusable item layout and sets its progress view. Tapping a row opens MyOpenTuanDetailActivity
 * with that OpenTuan passed as a serializable "openTuan" extra.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityMyTuanListBinding;
import cn.jalmetia.wfenxiao.databinding.ItemBuddyGroupBinding;
import cn.jalmetia.wfenxiao.models.OpenTuan;
import cn.jalmetia.wfenxiao.viewmodels.ActivityMyTuanListVM;

public class MyOpenTuanListActivity extends BaseActivity {

    private ActivityMyTuanListBinding mBinding;
    private ActivityMyTuanListVM model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_tuan_list);
        mBinding.titleBar.toolbar.setTitle("我的团购");
        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The pull-to-refresh layout is given the list view it wraps before the view model starts
        // loading.
        mBinding.ptrLayout.setInnerView(mBinding.listView);
        model = new ActivityMyTuanListVM(this, getToken());
        mBinding.setModel(model);
        model.getDate();
    }

    public static class BunddyGroupAdapter extends ArrayAdapter<OpenTuan> {

        public BunddyGroupAdapter(Context context) {
            // The resource id is -1 because getView inflates its own binding and never uses
            // ArrayAdapter's default layout.
            super(context, -1);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // New rows store their binding as the view tag. Recycled rows reuse that tag instead
            // of inflating again.
            if (convertView == null) {
                ItemBuddyGroupBinding binding = ItemBuddyGroupBinding
                        .inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }

            ItemBuddyGroupBinding binding = (ItemBuddyGroupBinding) convertView
                    .getTag();
            OpenTuan openTuan = getItem(position);
            binding.setOpenTuan(openTuan);
            // Same integer-percent rule as the detail screen: 2 of 4 gives 50, and a limit of 0 or
            // less shows 0.
            if (openTuan.getTuan().getHeadcountLimit() <= 0) {
                binding.percentView.setPercent(0);
            } else {
                binding.percentView.setPercent(openTuan.getHeadcount() * 100 / openTuan.getTuan().getHeadcountLimit());
            }
            binding.percentView.setState(openTuan.getState());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MyOpenTuanDetailActivity.class);
                    // The item is read again at tap time and sent under the "openTuan" key that
                    // MyOpenTuanDetailActivity reads.
                    intent.putExtra("openTuan", getItem(position));
                    getContext().startActivity(intent);
                }
            });
            return convertView;
        }
    }

}
