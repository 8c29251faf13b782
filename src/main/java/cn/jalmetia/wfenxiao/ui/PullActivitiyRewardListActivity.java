/*
 * Shows the reward summary for one period of a referral campaign and lets the user switch between
 * periods. onCreate reads the shop id and a serialized PullActivity from the intent, then starts
 * on the last period. getFrom and getTo turn the selected period into a date range. The view model
 * loads that range and calls back through showRootView and setPullActivityReward. Choosing a
 * dropdown item changes selectPosition and reloads the data. The detail button passes the same
 * range to PullActivityRewardDetailActivity.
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
import android.widget.PopupWindow;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityPullactivityRewardListBinding;
import cn.jalmetia.wfenxiao.databinding.ItemPullActivityRewardBinding;
import cn.jalmetia.wfenxiao.models.PullActivity;
import cn.jalmetia.wfenxiao.models.PullActivityReward;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.utils.tools.ResourceUtil;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityPullActivityRewardListVM;
import cn.jalmetia.wfenxiao.views.CustomSprinner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 激励总详情列表
 */
public class PullActivitiyRewardListActivity extends BaseActivity implements View.OnClickListener, ActivityPullActivityRewardListVM.Listenner {

    /**
     * Falls back to its own initial value of 0 when the intent carries no shopId extra.
     */
    private int shopId;//当前显示的店铺
    private PullActivity pullActivity;//拉新活动
    private ActivityPullactivityRewardListBinding binding;
    private ActivityPullActivityRewardListVM model;

    private CustomSprinner customSprinner;
    /**
     * Flipped both in clickTitle and in the dropdown's dismiss listener, so the arrow icon and the
     * cover follow it.
     */
    private boolean isUp;//小三角是否朝上

    /**
     * Index into pullActivity.getPeriods(); every date range, title and label is derived from it.
     */
    private int selectPosition;//当前下拉框选中哪一期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pullactivity_reward_list);
        // 获取上一个界面传递过来的 shopId 和拉新信息
        shopId = getIntent().getIntExtra("shopId", shopId);
        // A PullActivity extra is required: getPeriods is called on it straight away, so a missing
        // extra fails here.
        pullActivity = (PullActivity) getIntent().getSerializableExtra("pullActivity");
        // Starts on the last period in the list. An empty period list gives -1 here, and the get
        // on the next line then throws, so at least one period is needed.
        selectPosition = pullActivity.getPeriods().size() - 1;
        binding.title.setText(getNames().get(selectPosition));
        //初始化自定义toolbar
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //初始化 model 和 binding 层
        model = new ActivityPullActivityRewardListVM(this, shopId, getToken());
        binding.setModel(model);
        model.setPullActivity(pullActivity);
        // The range must be set before getDate so the request covers the selected period. The item
        // listener below repeats the same two calls in the same order.
        model.setFromAndTo(shopId, getFrom(), getTo());
        model.getDate();
        //下拉选择框的日期数据设置 以及设置某一个条目点击监听器
        customSprinner = new CustomSprinner(this);
        customSprinner.setNames(getNames());
        customSprinner.setSprinnerItemClickListenner(new CustomSprinner.SprinnerItemClickListenner() {
            @Override
            public void onItemClick(int position) {
                // Title, request range and detail extras all read selectPosition, so it is updated
                // first.
                selectPosition = position;
                binding.title.setText(getNames().get(selectPosition));
                model.setFromAndTo(shopId, getFrom(), getTo());
                // The content stays hidden while the new period loads and becomes visible again
                // only through the showRootView callback.
                binding.rootLayout.setVisibility(View.INVISIBLE);
                model.getDate();
            }
        });
        //设置下拉选择框关闭时的动作 朝下 遮罩层隐藏
        customSprinner.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A tap on the cover dismisses without going through clickTitle, so this flip sets
                // isUp back to false and the next title tap opens the dropdown again.
                isUp = !isUp;
                binding.cover.setVisibility(View.GONE);
                binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(PullActivitiyRewardListActivity.this, R.mipmap.arrow_down_gray_solid), null);
            }
        });
        // 事件监听
        binding.title.setOnClickListener(this);
        binding.cover.setOnClickListener(this);
        binding.lookDetail.setOnClickListener(this);
    }


    /**
     * Opens the dropdown anchored to the toolbar with the current period highlighted, shows the
     * cover and turns the arrow up. When isUp becomes false it only dismisses, and the dismiss
     * listener restores the cover and arrow.
     */
    public void clickTitle() {
        isUp = !isUp;
        if (isUp) { // 小三角状态朝上 显示下拉框
            binding.cover.setVisibility(View.VISIBLE);
            customSprinner.show(selectPosition, binding.toolbar);
            binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(PullActivitiyRewardListActivity.this, R.mipmap.arrow_up_gray_solid), null);
        } else { // 隐藏遮罩
            customSprinner.dismiss();
        }
    }

    public void clickCover() {
        customSprinner.dismiss();
    }

    public void clickDetail() {
        // 点击查看 跳转到某一期的详情界面
        Intent intent = new Intent(this, PullActivityRewardDetailActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("from", getFrom());
        intent.putExtra("to", getTo());
        // The period number shown is one-based, so selectPosition 2 gives a title naming period 3.
        intent.putExtra("title", "第" + (selectPosition + 1) + "期下级分店");
        startActivity(intent);

    }

    /**
     * 获取下拉框的内容
     */
    public List<String> getNames() {
        // Builds one label per period, in list order: the one-based period number, then the start
        // and end dates in yyyy.MM.dd form. The list is rebuilt on each call, so index i always
        // matches period i.
        List<String> names = new ArrayList<>();
        List<Date[]> dates = pullActivity.getPeriods();
        for (int i = 0; i < dates.size(); i++) {
            StringBuilder name = new StringBuilder();
            String from = TimeUtil.formatTime(dates.get(i)[0], "yyyy.MM.dd");
            String to = TimeUtil.formatTime(dates.get(i)[1], "yyyy.MM.dd");
            name.append("第").append(i + 1).append("期").append(" ").append(from).append("-").append(to);
            names.add(name.toString());
        }
        return names;
    }

    public String getFrom() {
        List<Date[]> dates = pullActivity.getPeriods();
        // Uses yyyy-MM-dd, unlike the dotted display labels, because this string goes to the view
        // model and to the detail screen.
        return TimeUtil.formatTime(dates.get(selectPosition)[0], "yyyy-MM-dd");
    }

    public String getTo() {
        List<Date[]> dates = pullActivity.getPeriods();
        return TimeUtil.formatTime(dates.get(selectPosition)[1], "yyyy-MM-dd");
    }

    /**
     * The reward argument is not read here; this callback only reveals the tip view.
     */
    @Override
    public void setPullActivityReward(PullActivityReward pullActivityReward) {
        // 如果激励总的数据设置成功 则显示出文字说明的 View
        binding.tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRootView() {
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Row adapter for Shop items. Each row is bound through ItemPullActivityRewardBinding.
     */
    public static class PullactivityRewardAdapter extends ArrayAdapter<Shop> {

        public PullactivityRewardAdapter(Context context) {
            // No layout resource is passed because getView inflates each row through data binding.
            super(context, -1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no view to recycle; its binding is kept in
            // the tag so a reused row can be rebound without another inflate.
            if (convertView == null) {
                ItemPullActivityRewardBinding binding = ItemPullActivityRewardBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ItemPullActivityRewardBinding binding = (ItemPullActivityRewardBinding) convertView.getTag();
            binding.setShop(getItem(position));
            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                clickTitle();
                break;
            case R.id.lookDetail:
                clickDetail();
                break;
            case R.id.cover:
                clickCover();
                break;
        }
    }
}
