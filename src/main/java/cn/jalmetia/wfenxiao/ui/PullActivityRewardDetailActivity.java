/*
 * Lists the shops for one reward period. onCreate takes the shop id, the yyyy-MM-dd from and to
 * strings and the screen title from the intent, builds the view model with them and the token, and
 * starts loading. The toolbar shows the title passed in, and the pull-to-refresh layout wraps the
 * list view. Adapter binds each Shop to a row layout.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityPullActivityRewardDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ItemPullActivityRewardDetailBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardDetailVM;

/**
 * 激励总详情
 */

public class PullActivityRewardDetailActivity extends BaseActivity {


    private String from;
    private String to;
    private int shopId;
    private String title;

    private ActivityPullActivityRewardDetailBinding binding;
    private ActivityPullActivityRewardDetailVM model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pull_activity_reward_detail);
        // 获取上一个界面传递过来的参数信息
        shopId = getIntent().getIntExtra("shopId", shopId);
        // Both dates come in the yyyy-MM-dd form that the list screen's getFrom and getTo produce,
        // and they are passed to the view model unchanged.
        from = getIntent().getStringExtra("from");
        to = getIntent().getStringExtra("to");
        title = getIntent().getStringExtra("title");
        //初始化model
        model = new ActivityPullActivityRewardDetailVM(this, shopId, from, to, getToken());
        binding.setModel(model);
        // Loading begins before the toolbar setup. The model was built with shopId, from and to,
        // so the extras must already be read at this point.
        model.getDate();

        binding.titleBar.toolbar.setTitle(title);
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Gives the pull-to-refresh container the list view it controls.
        binding.ptrLayout.setInnerView(binding.listView);
    }
    public static class Adapter extends ArrayAdapter<Shop> {
        public Adapter(Context context) {
            // The resource id is -1 because getView inflates each row through data binding.
            super(context, -1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when none is recycled, and the binding kept in the tag is
            // rebound with the shop at this position.
            if (convertView == null) {
                ItemPullActivityRewardDetailBinding binding = ItemPullActivityRewardDetailBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ItemPullActivityRewardDetailBinding binding = (ItemPullActivityRewardDetailBinding) convertView.getTag();
            binding.setShop(getItem(position));
            return convertView;
        }
    }
}
