/*
 * Shows the user's orders in five tabs, one per order state code: 10, 20, 30, 40 and 90. Each tab
 * holds a MyOrderFragment built with its code. The "state" extra picks which tab opens first.
 */
package cn.jalmetia.wfenxiao.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.fragment.MyOrderFragment;

public class MyOrdersActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar titleBar;
    @InjectView(R.id.tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.vp)
    ViewPager vp;

    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        // Must follow setContentView, because the injected views are looked up in the layout it
        // sets.
        ButterKnife.inject(this);
        titleBar.setTitle("我的订单");
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no extra, 10 selects the first tab.
        state = getIntent().getIntExtra("state", 10);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(MyOrderFragment.newInstance(10),
                getString(R.string.myOrderNopay));
        adapter.addFragment(MyOrderFragment.newInstance(20),
                getString(R.string.myOrderNoDelivery));
        adapter.addFragment(MyOrderFragment.newInstance(30),
                getString(R.string.myOrderDelivery));
        adapter.addFragment(MyOrderFragment.newInstance(40),
                getString(R.string.orderDone));
        adapter.addFragment(MyOrderFragment.newInstance(90),
                getString(R.string.orderRefund));
        vp.setAdapter(adapter);
        // The limit is count - 1, which is 4 here, so all five order pages stay alive while the
        // user swipes.
        vp.setOffscreenPageLimit(adapter.getCount() - 1);
        tabLayout.setupWithViewPager(vp);

        // select the tab matching the requested order state
        switch (state){
            case 10:
                tabLayout.getTabAt(0).select();
                break;
            case 20:
                tabLayout.getTabAt(1).select();
                break;
            case 30:
                tabLayout.getTabAt(2).select();
                break;
            case 40:
                tabLayout.getTabAt(3).select();
                break;
            case 90:
                tabLayout.getTabAt(4).select();
                break;
        }
    }
}
