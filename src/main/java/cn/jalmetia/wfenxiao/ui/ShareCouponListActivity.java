/*
 * Lists a shop's coupons and lets the user share each one or open it as a QR code page. onCreate
 * binds an ActivityShareCouponListVM to the layout and asks it to load coupons for the shopId
 * extra. In each row, the share button records the row position in selectPosition and shows the
 * SelectShareDialog. When a share type is picked, onSelected passes that type and the saved
 * position to the view model. Tapping the row body opens CouponQrCodeActivity with a QrCodeInfo
 * built from that coupon, and activity results are handed to the view model.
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
import cn.jalmetia.wfenxiao.databinding.ActivityShareCouponlistBinding;
import cn.jalmetia.wfenxiao.databinding.ItemShareCouponBinding;
import cn.jalmetia.wfenxiao.models.Coupon;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.viewmodels.ActivityShareCouponListVM;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;

public class ShareCouponListActivity extends BaseActivity implements ActivityShareCouponListVM.VMListener, SelectShareDialog.ShareSelectListener {
    /**
     * model, selectPosition and selectShareDialog belong to this activity; the static adapter
     * reaches them through its context, which is that activity.
     */
    ActivityShareCouponListVM model;
    ActivityShareCouponlistBinding mBinding;
    private int shopId;
    int selectPosition;
    SelectShareDialog selectShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_couponlist);
        model = new ActivityShareCouponListVM(this);
        mBinding.setModel(model);

        // shopId is still 0 at this point, so 0 is the value used when the extra is missing.
        shopId = getIntent().getIntExtra("shopId", shopId);

        mBinding.titleBar.toolbar.setTitle("优惠券推广");
        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        model.getCoupons(shopId);
        selectShareDialog = new SelectShareDialog(this);
    }

    @Override
    public void onSelected(Const.SHARETYPE type) {
        // selectPosition holds the row whose share button last opened the dialog.
        model.shareCoupon(type, selectPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        model.onActivityResult(requestCode, resultCode, data);
    }

    public static class ShareCouponListAdapter extends ArrayAdapter<Coupon> {
        ItemShareCouponBinding binding;
        Context context;

        public ShareCouponListAdapter(Context context) {
            // Resource id -1 is passed because getView inflates rows itself through data binding
            // and never uses the ArrayAdapter's own layout.
            super(context, -1);
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is offered. The binding is stored as
            // the view's tag so a recycled row can reuse it.
            if (convertView == null) {
                binding = ItemShareCouponBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }
            ItemShareCouponBinding binding = (ItemShareCouponBinding) convertView.getTag();
            binding.setCoupon(getItem(position));

            // Listeners are set again on every call; otherwise a recycled row would still act on
            // the position it was first built for.
            binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This cast requires that the adapter was built with a ShareCouponListActivity
                    // as its context.
                    ShareCouponListActivity activity = (ShareCouponListActivity) context;
                    activity.selectShareDialog.show();
                    activity.selectPosition = position;
                }
            });

            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到优惠券二维码页面
                    CouponQrCodeActivity.QrCodeInfo qrCodeInfo = new CouponQrCodeActivity.QrCodeInfo();
                    Coupon coupon = getItem(position);
                    qrCodeInfo.setQrCode(coupon.getQrCode());
                    // The image file name is the coupon name followed by a fixed suffix.
                    qrCodeInfo.setQrName(coupon.getName() + "优惠券二维码.png");
                    qrCodeInfo.setTip(context.getString(R.string.tips_share_coupon_qr));
                    qrCodeInfo.setToolbarTitle(context.getString(R.string.couponQrCode));
                    qrCodeInfo.setShareContent(coupon.getShareContent());
                    qrCodeInfo.setShareTitle(coupon.getShareTitle());
                    qrCodeInfo.setShareWapUrl(coupon.getWapUrl());
                    Intent mIntent = new Intent(context, CouponQrCodeActivity.class);
                    mIntent.putExtra("qrCodeInfo", qrCodeInfo);
                    context.startActivity(mIntent);
                }
            });

            return convertView;
        }
    }
}
