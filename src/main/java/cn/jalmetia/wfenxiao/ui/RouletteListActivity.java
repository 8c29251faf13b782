/*
 * A list of a shop's lucky-draw campaigns (`Roulette` items), loaded by an
 * `ActivityRouletteListVM` for the shop id in the intent. Each row, drawn by `RouletteListAdapter`
 * with an `ItemRoulettlVM`, has three click targets: the row opens the detail screen, the image
 * opens a QR-code screen, and the share button opens the shared share dialog. The adapter reaches
 * this screen only through the static `selectShareDialog` and `selectPosition`. When a share type
 * is picked, `onSelected` hands that type and the recorded row index to the view model.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.jalmetia.wfenxiao.BR;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityRouletteListBinding;
import cn.jalmetia.wfenxiao.databinding.ItemRouletteBinding;
import cn.jalmetia.wfenxiao.models.Roulette;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.TimeUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityRouletteListVM;
import cn.jalmetia.wfenxiao.viewmodels.BaseViewModel;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;

public class RouletteListActivity extends BaseActivity implements SelectShareDialog.ShareSelectListener{

    private ActivityRouletteListBinding mBinding;
    private ActivityRouletteListVM model;
    /**
     * Read from the intent in `onCreate`; used here only to build the view model.
     */
    private int shopId;
    /**
     * These are static so the adapter's rows can reach the dialog and record which row to share.
     * Each onCreate and onResume points it at this screen's dialog; onDestroy clears it.
     */
    static SelectShareDialog selectShareDialog;
    static int selectPosition;
    /**
     * The dialog owned by this instance, kept so that the static reference can be restored in
     * `onResume` and compared in `onDestroy`.
     */
    private SelectShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_roulette_list);

        // The default is the field's current value, which is still 0 here, so a missing extra
        // gives shop id 0.
        shopId = getIntent().getIntExtra("shopId", shopId);
        model = new ActivityRouletteListVM(this,getToken(),shopId);
        mBinding.setModel(model);

        mBinding.titleBar.toolbar.setTitle("幸运大抽奖");
        setSupportActionBar(mBinding.titleBar.toolbar);
        mBinding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        model.getDate();
        shareDialog = new SelectShareDialog(this);
        // Publishes this screen's dialog to the static slot that adapter rows call `show()` on.
        selectShareDialog = shareDialog;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Claims the static slot again when returning to the front, in case another instance took
        // it meanwhile.
        selectShareDialog = shareDialog;
    }

    @Override
    protected void onDestroy() {
        // Clears the slot only if it still points at this instance's dialog, so a newer screen's
        // dialog is not dropped.
        if (selectShareDialog == shareDialog) {
            selectShareDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSelected(Const.SHARETYPE type) {
        // `selectPosition` is the index the adapter stored when its share button was tapped; the
        // view model uses it to find the campaign to share.
        model.share(type,selectPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from activities started by the view model are passed straight to it; `super` is
        // not called.
        model.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A per-row view model exposing one `Roulette` to the item layout, plus a formatted validity
     * text.
     */
    public static class ItemRoulettlVM extends BaseViewModel{

        private Roulette roulette;

        @Bindable
        public Roulette getRoulette() {
            return roulette;
        }

        public void setRoulette(Roulette roulette) {
            this.roulette = roulette;
            // Notifies the row binding, so an existing row redraws when it is given a different
            // campaign.
            notifyPropertyChanged(BR.roulette);
        }

        /**
         * Formats the begin and end timestamps as year-month-day with a dash between them, after a
         * validity label; it expects `roulette` to be set already.
         */
        public String getValidTime(){

            return "有效期 " + TimeUtil.formatTime(roulette.getBeginAt(), "yyyy-MM-dd")
                    + " - " + TimeUtil.formatTime(roulette.getEndAt(), "yyyy-MM-dd");
        }

    }

    /**
     * Each row is drawn from an `ItemRouletteBinding`. `shopId` has to be set through `setShopId`
     * before rows are clicked, or detail screens get 0.
     */
    public static class RouletteListAdapter extends ArrayAdapter<Roulette>{

        private int shopId;

        public RouletteListAdapter(Context context) {
            // Passes -1 as the layout resource because `getView` inflates its own binding and
            // never uses the adapter's default inflation.
            super(context, -1);
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Recycled views keep their binding in the tag, so only new rows are inflated; all
            // listeners below are reset on every call.
            if(convertView == null){
                ItemRouletteBinding binding = ItemRouletteBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }

            final Roulette roulette = getItem(position);
            // A fresh row model is made for every bind, so no state carries over between recycled
            // rows.
            ItemRoulettlVM model = new ItemRoulettlVM();
            model.setRoulette(roulette);

            ItemRouletteBinding binding = (ItemRouletteBinding) convertView.getTag();
            binding.setModel(model);
            binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouletteListActivity.selectShareDialog.show();
                    // The row index is stored statically for `onSelected`; this runs before the
                    // user can pick a share type in the dialog just shown.
                    RouletteListActivity.selectPosition = position;
                }
            });
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), RouletteDetailActivity.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("rouletteId", roulette.getId());
                    getContext().startActivity(intent);
                }
            });

            binding.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Packs everything the QR-code screen needs: the image data, a file name
                    // derived from the campaign name, a tip, a toolbar title, and the share title,
                    // text and wap URL.
                    CouponQrCodeActivity.QrCodeInfo qrCodeInfo = new CouponQrCodeActivity.QrCodeInfo();
                    qrCodeInfo.setQrCode(roulette.getQrCode());
                    qrCodeInfo.setQrName(roulette.getName() + "_大转盘二维码.png");
                    qrCodeInfo.setTip(getContext().getString(R.string.tip_roulette_qr));

                    qrCodeInfo.setToolbarTitle("幸运大抽奖");

                    String title = "幸运大抽奖！快来试手气！";
                    String content = roulette.getName() + "，多种奖品等你拿，抽奖到手软。";
                    qrCodeInfo.setShareTitle(title);
                    qrCodeInfo.setShareContent(content);
                    qrCodeInfo.setShareWapUrl(roulette.getWapUrl());

                    Intent mIntent = new Intent(getContext(), CouponQrCodeActivity.class);
                    mIntent.putExtra("qrCodeInfo", qrCodeInfo);
                    getContext().startActivity(mIntent);
                }
            });

            return convertView;
        }
    }

}
