/*
 * Shows the user's coupons in a swipe-to-delete list inside a pull-to-refresh layout, with
 * ActivityMyCouponListVM loading the data using the session token. Opening the screen starts a
 * load and sets the stored coupon_count for this token to zero. Swiping a row reveals a single red
 * delete item, and tapping it asks the model to destroy the coupon at that position.
 * MyCouponAdapter renders each UserCoupon through a data-binding item layout.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityMyCouponListBinding;
import cn.jalmetia.wfenxiao.databinding.ItemMyCouponBinding;
import cn.jalmetia.wfenxiao.models.UserCoupon;
import cn.jalmetia.wfenxiao.utils.PrefHelper;
import cn.jalmetia.wfenxiao.viewmodels.ActivityMyCouponListVM;
import cn.jalmetia.wfenxiao.views.swipemenulistview.BaseSwipListAdapter;
import cn.jalmetia.wfenxiao.views.swipemenulistview.SwipeMenu;
import cn.jalmetia.wfenxiao.views.swipemenulistview.SwipeMenuCreator;
import cn.jalmetia.wfenxiao.views.swipemenulistview.SwipeMenuListView;

public class MyCouponListActivity extends BaseActivity {

    private ActivityMyCouponListBinding mBinding;
    private ActivityMyCouponListVM model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon_list);
        mBinding.titleBar.toolbar.setTitle("我的优惠券");
        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.ptrLayout.setInnerView(mBinding.listView);
        model = new ActivityMyCouponListVM(this, getToken());
        mBinding.setModel(model);
        model.getDate();
        new PrefHelper(getApplicationContext(),null,getToken()).setInt("coupon_count", 0);

        mBinding.listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                TextView delete = new TextView(MyCouponListActivity.this);
                delete.setText(R.string.delete);
                delete.setGravity(Gravity.CENTER);
                delete.setTextColor(getResources().getColor(R.color.white));
                delete.setBackgroundResource(R.color.red);
                // The item is 90 dp wide, converted to pixels for the current screen; at a density
                // of 2.0 that is 180 px.
                menu.addMenuItem(delete, dp2px(90));
            }
        });
        mBinding.listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item created above, the delete action; position is the
                // list row, which the model uses to pick the coupon.
                switch (index) {
                    case 0:
                        model.destroyUserCoupons(position);
                        break;
                }
                return false;
            }
        });

    }

    private int dp2px(int dp) {
        // applyDimension multiplies dp by the display density and the cast truncates the result,
        // so 90 dp at density 1.5 gives 135 px, while 3 dp at 1.33 gives 3.99 and then 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public static class MyCouponAdapter extends BaseSwipListAdapter {

        public MyCouponAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A newly inflated row keeps its binding in the view tag, so recycled rows reuse it
            // without inflating again.
            if (convertView == null) {
                ItemMyCouponBinding binding = ItemMyCouponBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ItemMyCouponBinding binding = (ItemMyCouponBinding) convertView.getTag();
            UserCoupon userCoupon = getItem(position);
            binding.setUserCoupon(userCoupon);

            // Both branches set visibility because a recycled row may still show the expired label
            // from a coupon bound to it earlier.
            if (userCoupon.getCoupon().isOverTime()) {
                binding.textIsOverTime.setVisibility(View.VISIBLE);
            } else {
                binding.textIsOverTime.setVisibility(View.GONE);
            }

            return convertView;
        }
    }


}
