/*
 * Shows a shop's pull activities in a list driven by ActivityPullVM. onCreate sets up the toolbar,
 * builds the recycler adapter, creates the view model from the token and shopId, gives it the
 * adapter and starts fetching. The share button opens QrCodeActivity and the detail button opens
 * the reward list; both pass shopId, and the detail button also passes the view model's pull
 * activity.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.ItemPullActivitiesRecyclerAdapter;
import cn.jalmetia.wfenxiao.databinding.ActivityPullActivitiesBinding;
import cn.jalmetia.wfenxiao.viewmodels.ActivityPullVM;

public class PullActivitiesActivity extends BaseActivity {

    ActivityPullActivitiesBinding binding;

    int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pull_activities);
        binding.titleBar.toolbar.setTitle("一拉三活动");
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // shopId falls back to 0 when the extra is missing; the view model and both buttons use
        // this value.
        shopId = getIntent().getIntExtra("shopId", 0);

        ItemPullActivitiesRecyclerAdapter adapter = new ItemPullActivitiesRecyclerAdapter(this);
        binding.list.setAdapter(adapter);

        final ActivityPullVM pullVM = new ActivityPullVM(getToken(), shopId);
        binding.setModel(pullVM);
        // The adapter is handed to the view model before fetchData is called.
        pullVM.setAdapter(adapter);
        pullVM.fetchData();

        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PullActivitiesActivity.this, QrCodeActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
            }
        });

        binding.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PullActivitiesActivity.this, PullActivitiyRewardListActivity.class);
                intent.putExtra("shopId", shopId);
                // Read when the button is clicked, not when the screen is created, so it carries
                // whatever the view model holds at that moment.
                intent.putExtra("pullActivity", pullVM.getPullActivity());
                startActivity(intent);
            }
        });
    }
}
