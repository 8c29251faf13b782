/*
 * Lists a shop's orders in tabs, one OrderFragment per order state, with a badge count on each
 * tab. onCreate reads the Shop from the intent and builds four fixed state tabs, plus a fifth when
 * the shop allows refunds. It then attaches a BadgeView to each tab. The fragments report counts
 * back through the Listenner interface, and setOrderNum routes each count to the badge registered
 * for that state in badgeMap.
 */
package cn.jalmetia.wfenxiao.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.fragment.OrderFragment;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.views.BadgeView;

import java.util.HashMap;
import java.util.Map;

public class OrdersActivity extends BaseActivity implements OrderFragment.Listenner {

    @InjectView(R.id.toolbar)
    Toolbar titleBar;

    @InjectView(R.id.tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.vp)
    ViewPager vp;
    private Shop shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.inject(this);

        // The Shop is stored under its class's simple name as the extra key; every tab below needs
        // its id, so it must be present.
        shop = (Shop) getIntent().getSerializableExtra(Shop.class.getSimpleName());
        titleBar.setTitle("本店订单");
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        // Each fragment gets a state code and the shop id; the codes 10, 20, 30 and 40 are the
        // same ones registered for badges below, paired by tab position.
        adapter.addFragment(OrderFragment.newInstance(10, shop.getShopId()),
                getString(R.string.orderNopay));
        adapter.addFragment(OrderFragment.newInstance(20, shop.getShopId()),
                getString(R.string.orderNoDelivery));
        adapter.addFragment(OrderFragment.newInstance(30, shop.getShopId()),
                getString(R.string.orderDelivery));
        adapter.addFragment(OrderFragment.newInstance(40, shop.getShopId()),
                getString(R.string.orderDone));

        // The refund tab is appended last so it lands at index 4, matching addBadgeView(4, 90).
        if (shop.isAllowRefund()) {
            adapter.addFragment(OrderFragment.newInstance(90, shop.getShopId()),
                    getString(R.string.orderRefund));
        }

        // Keeps every page alive: with five tabs the limit is 4, so all fragments stay created
        // rather than only the neighbours of the current page.
        vp.setOffscreenPageLimit(adapter.getCount() - 1);
        vp.setAdapter(adapter);
        // The tab layout takes its tabs and titles from the adapter, so the tab strip children
        // exist before badges are attached to them.
        tabLayout.setupWithViewPager(vp);

        badgeMap = new HashMap<>();
        addBadgeView(0, 10);
        addBadgeView(1, 20);
        addBadgeView(2, 30);
        addBadgeView(3, 40);
        if (shop.isAllowRefund()) {
            addBadgeView(4, 90);
        }

        // Selecting tab 1 then tab 0 leaves the first tab selected after a real change of
        // selection, rather than re-selecting the already current tab.
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();
    }

    private Map<Integer, BadgeView> badgeMap;

    /**
     * Attaches a badge to the tab view at index inside the tab strip, which is the TabLayout's
     * first child. The badge is recorded under the order state, so counts are routed by state
     * rather than by position.
     */
    private void addBadgeView(int index, int state) {
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        BadgeView badgeView = new BadgeView(this);
        badgeView.setGravity(Gravity.TOP | Gravity.RIGHT);
        badgeView.setBadgeMargin(0, 5, 5, 0);
        badgeView.setTargetView(tabStrip.getChildAt(index));
        badgeMap.put(state, badgeView);
    }

    @Override
    public void setOrderNum(int state, int num) {
        // Only states registered through addBadgeView have an entry; for example state 20 updates
        // the badge on tab 1.
        BadgeView badgeView = badgeMap.get(state);
        badgeView.setBadgeCount(num);
    }
}
