/*
 * Shows a shop's coupons and lets the user take or share each one. onCreate builds the view model,
 * reads the shop id from a link's query or from an intent extra, and asks the model for the
 * coupons. CouponListAdapter rows send share and take taps back to the model through static
 * fields. The share dialog answers through onSelected, which uses the row tapped last.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityCouponlistBinding;
import cn.jalmetia.wfenxiao.databinding.ItemCouponBinding;
import cn.jalmetia.wfenxiao.models.Coupon;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.ActivityCouponListVM;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;

/**
 * Lists a shop's coupons. The adapter reaches the view model, share dialog, selected row and shop
 * id through static fields, so every adapter uses the values from the most recently resumed
 * instance; onDestroy clears the model and dialog it set.
 */
public class CouponListActivity extends BaseActivity implements ActivityCouponListVM.VMListener, SelectShareDialog.ShareSelectListener {
    static ActivityCouponListVM model;
    ActivityCouponlistBinding mBinding;
    static SelectShareDialog selectShareDialog;
    /**
     * Row index of the last share tap; onSelected hands it to the model.
     */
    static int selectPosition;
    private static int shopId;
    private SelectShareDialog shareDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_couponlist);
        mBinding.titleBar.toolbar.setTitle("优惠券详情");
        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        model = new ActivityCouponListVM(this);
        mBinding.setModel(model);
        // A URI means a link opened the screen. Its shop_id parameter is parsed, so "shop_id=42"
        // gives 42. A missing or non-numeric value gives 0, as does a missing shopId extra.
        Uri uri = getIntent().getData();
        if (uri == null) {
            shopId = getIntent().getIntExtra("shopId", 0);
        } else {
            try {
                shopId = Integer.parseInt(uri.getQueryParameter("shop_id"));
            } catch (NumberFormatException e) {
                shopId = 0;
            }
        }
        model.getCoupons(shopId);
        // Kept both per instance and in the static field, so onResume can restore this instance's
        // dialog after another instance replaced it.
        selectShareDialog = shareDialog = new SelectShareDialog(this);
        mBinding.btnGotoHome.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { // 点击去首页按钮，到店铺首页
                Intent mIntent = new Intent(CouponListActivity.this, ShopIndexActivity.class);
                mIntent.putExtra("shopId", shopId);
                startActivity(mIntent);
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
        // Takes the static fields back for this instance, since an instance created meanwhile may
        // have overwritten them.
        model = mBinding.getModel();
        selectShareDialog = shareDialog;
    }

    @Override protected void onDestroy() {
        // Clears the statics only while they still point at this instance's model, so destroying
        // an older instance leaves a newer, resumed one working.
        if (model == mBinding.getModel()) {
            model = null;
            selectShareDialog = null;
        }
        super.onDestroy();
    }

    @Override public void onSelected(Const.SHARETYPE type) {
        model.shareCoupon(type, selectPosition);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        model.onActivityResult(requestCode, resultCode, data);
    }

    public static class CouponListAdapter extends ArrayAdapter<Coupon> {

        ItemCouponBinding binding;
        Context context;

        public CouponListAdapter(Context context) {
            // No layout resource is given; getView inflates each row through its binding instead.
            super(context, -1);
            this.context = context;
        }

        @Override public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row inflates its binding and stores it as the view's tag; recycled rows get it
            // back from the tag on the next line.
            if (convertView == null) {
                binding = ItemCouponBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            binding = (ItemCouponBinding) convertView.getTag();
            binding.setCoupon(getItem(position));
            // getOverplus picks which of the two markers shows; INVISIBLE keeps the hidden one's
            // space, so the row layout does not shift.
            if (getItem(position).getOverplus()) {
                binding.hasCoupon.setVisibility(View.VISIBLE);
                binding.noCoupon.setVisibility(View.INVISIBLE);
            } else {
                binding.hasCoupon.setVisibility(View.INVISIBLE);
                binding.noCoupon.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind, so a recycled row acts on its current
            // position, not the one it was built for.
            binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    selectShareDialog.show();
                    selectPosition = position;
                }
            });
            binding.btnGet.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // shopId is static and set only in onCreate, so this is the id of the most
                    // recently created instance.
                    model.receive(position, shopId);
                }
            });

            return convertView;
        }
    }

}
