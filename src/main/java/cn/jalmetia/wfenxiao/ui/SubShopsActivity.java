/*
 * Shows a shop's sub-shops in three tabs: all, second level and third level. Each tab is backed by
 * a SubShopFragment built with the shop id and a type of 0, 1 or 2. The fragments report their
 * totals back through setTotalNum, which rewrites the label of the tab at the same index.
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
import cn.jalmetia.wfenxiao.fragment.SubShopFragment;

/**
 * 下级分店
 */
public class SubShopsActivity extends BaseActivity implements SubShopFragment.OnFragmentInteractionListener {

    @InjectView(R.id.toolbar)
    Toolbar titleBar;

    @InjectView(R.id.tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.vp)
    ViewPager vp;
    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subshops);
        ButterKnife.inject(this);
        // A missing extra yields -1, which is passed on to all three fragments.
        shopId = getIntent().getIntExtra("shopId",-1);
        titleBar.setTitle("下级分店");
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabLayout.addTab(tabLayout.newTab().setText("全部"), true);
        tabLayout.addTab(tabLayout.newTab().setText("二级分店"), false);
        tabLayout.addTab(tabLayout.newTab().setText("三级分店"), false);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(SubShopFragment.newInstance(shopId,0), "全部");
        adapter.addFragment(SubShopFragment.newInstance(shopId,1), "二级分店");
        adapter.addFragment(SubShopFragment.newInstance(shopId,2), "三级分店");
        // A limit of 2 keeps both neighbours of the current page alive, so all three fragments
        // exist at once and each can report its total.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    //  显示 下级分店的 总数
    @Override
    public void setTotalNum(int type, int num) {
        // The type doubles as the tab position, so type 1 with num 12 sets tab 1 to 二级分店(12); any
        // type outside 0 to 2 changes nothing.
        if(type == 0) {
            tabLayout.getTabAt(type).setText("全部" + "(" + num + ")");
        } else if(type == 1) {
            tabLayout.getTabAt(type).setText("二级分店" + "(" + num + ")");
        } else if(type == 2) {
            tabLayout.getTabAt(type).setText("三级分店" + "(" + num + ")");
        }
    }
}
