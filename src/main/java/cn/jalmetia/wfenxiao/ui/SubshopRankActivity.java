/*
 * Shows sub-shop rankings in three tabs, each a SubShopRankFragment for the same shop with type 0,
 * 1 or 2, filtered by a date range picked in a SelectDateLayout popup. Tapping the title opens the
 * popup under the toolbar with a cover view behind it. isUp tracks whether the popup is open and
 * drives both the title arrow and whether the options menu shows its confirm action. Confirming
 * writes the range into the title and calls getDate on all three fragments. The fragments can read
 * the chosen dates back through getFromDate and getEndDate.
 */
package cn.jalmetia.wfenxiao.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.fragment.SubShopRankFragment;
import cn.jalmetia.wfenxiao.utils.tools.ResourceUtil;
import cn.jalmetia.wfenxiao.views.SelectDateLayout;

/**
 * 下级分销排行榜
 */
public class SubshopRankActivity extends BaseActivity implements SubShopRankFragment.OnFragmentInteractionListener, View.OnClickListener {

    @InjectView(R.id.toolbar)
    Toolbar titleBar;
    @InjectView(R.id.tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.vp)
    ViewPager vp;
    @InjectView(R.id.cover)
    View cover;
    @InjectView(R.id.title)
    TextView title;
    private boolean isUp;
    private int shopId;
    private SelectDateLayout selectDateLayout;
    /**
     * The three fragments are kept in fields so that a confirmed date change can reach each of
     * them directly.
     */
    private SubShopRankFragment allFragment;
    private SubShopRankFragment secondFragment;
    private SubShopRankFragment thirdFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subshop_rank);
        ButterKnife.inject(this);
        shopId = getIntent().getIntExtra("shopId",-1);
        titleBar.setTitle("");
        setSupportActionBar(titleBar);
        titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabLayout.addTab(tabLayout.newTab().setText("全部(0)"), true);
        tabLayout.addTab(tabLayout.newTab().setText("二级分店(0)"), false);
        tabLayout.addTab(tabLayout.newTab().setText("三级分店(0)"), false);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        allFragment = SubShopRankFragment.newInstance(shopId,0);
        secondFragment = SubShopRankFragment.newInstance(shopId,1);
        thirdFragment = SubShopRankFragment.newInstance(shopId,2);
        adapter.addFragment(allFragment, "全部");
        adapter.addFragment(secondFragment, "二级分店");
        adapter.addFragment(thirdFragment, "三级分店");
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabsFromPagerAdapter(adapter);


        selectDateLayout = new SelectDateLayout(this);
        // Whatever closes the popup (the title, the cover or confirm) ends here. This resets isUp,
        // rebuilds the menu without the confirm action, hides the cover and restores the down
        // arrow.
        selectDateLayout.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isUp = false;
                invalidateOptionsMenu();
                cover.setVisibility(View.GONE);
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(SubshopRankActivity.this, R.mipmap.arrow_down_gray_solid), null);
            }
        });
        title.setOnClickListener(this);
        cover.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                // isUp flips before invalidateOptionsMenu, so the rebuilt menu reflects the new
                // state; the closing branch only calls dismiss and leaves the rest of the reset to
                // the dismiss listener.
                isUp = !isUp;
                invalidateOptionsMenu();
                if (isUp) {
                    cover.setVisibility(View.VISIBLE);
                    selectDateLayout.show(titleBar);
                    title.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(SubshopRankActivity.this, R.mipmap.arrow_up_gray_solid), null);
                } else {
                    selectDateLayout.dismiss();
                }
                break;
            case R.id.cover:
                selectDateLayout.dismiss();
                break;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The confirm action is inflated only while the popup is open.
        if (isUp) {
            getMenuInflater().inflate(R.menu.menu_rank, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // The title is built from the popup's current start and end dates, each with its first
            // five characters dropped, joined by a tilde.
            title.setText(getFromDate().substring(5) + "~" + getEndDate().substring(5) + "排行榜");
            // Dismissing runs the dismiss listener's reset first, and only then is getDate called
            // on each of the three fragments.
            selectDateLayout.dismiss();
            // 日期变动
            allFragment.getDate();
            secondFragment.getDate();
            thirdFragment.getDate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFromDate() {
        // Gives the rank fragments the popup's selected start date through their listener
        // interface; getEndDate does the same for the end date.
        return selectDateLayout.getStartDate();
    }

    @Override
    public String getEndDate() {
        return selectDateLayout.getendDate();
    }
}
