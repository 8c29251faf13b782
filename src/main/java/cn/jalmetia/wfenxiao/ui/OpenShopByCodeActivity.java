/*
 * Lets the user open a shop from an invite code in two steps driven by an ActivityOpenShopVM. The
 * Next button checks the code, and the create button inside an in-page dialog creates the shop.
 * The view model reports progress through a state value. A property-change callback reacts to it
 * by showing or hiding the loading dialog, showing error toasts, and opening or closing the
 * dialog. On success it broadcasts SHOP_CREATE with the new shop's name and closes the screen.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityOpenshopBycodeBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.GlideCircleTransform;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityOpenShopVM;

import com.bumptech.glide.Glide;

public class OpenShopByCodeActivity extends BaseActivity {

    private ActivityOpenshopBycodeBinding binding;
    private ActivityOpenShopVM model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_openshop_bycode);
        model = new ActivityOpenShopVM();
        // The callback is added before binding so no state change from the view model is missed.
        model.addOnPropertyChangedCallback(new ProperChangeListener());
        binding.setModel(model);
        binding.titleBar.toolbar.setTitle("邀请码开店");
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnNext.setOnClickListener(model.getNextClickListener(getToken()));
    }

    private void setCreateShopDialogData(String createShopName, Shop shop) {
        // Empty values leave the layout's existing text in place. The tip is still formatted with
        // the shop's name and company name.
        if (!StringUtil.isEmpty(createShopName)) {
            binding.shopName.setText(createShopName);
        }
        if (shop != null) {
            if (!StringUtil.isEmpty(shop.getName())) {
                binding.comShopName.setText(shop.getName());
            }

            binding.tip.setText(String.format(getString(R.string.createShopTip), shop.getName(),
                    shop.getCompname()));

            // The shop logo is cropped to a circle, and the default shop icon shows while it loads
            // and if it fails.
            Glide.with(this)
                    .load(shop.getLogo())
                    .transform(new GlideCircleTransform(this))
                    .error(R.mipmap.ic_defaut_shop)
                    .placeholder(R.mipmap.ic_defaut_shop)
                    .into(binding.comshopLogo);
        }
    }

    class ProperChangeListener extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int i) {
            final ActivityOpenShopVM vm = (ActivityOpenShopVM) sender;
            switch (vm.getmState()) {
                case ActivityOpenShopVM.STATE_NEXTING:
                    showLoadingDialog();
                    // The keyboard is hidden while the request runs so it does not cover the
                    // loading dialog.
                    CommonUtil.hideIME(OpenShopByCodeActivity.this, getCurrentFocus());
                    break;
                case ActivityOpenShopVM.STATE_NEXT_FAILED:
                    dismissLoadingDialog();
                    ErrorEnums e = ErrorEnums.getError(vm.getApiError().getError());
                    showToast(e.getErrorMessage());
                    break;
                case ActivityOpenShopVM.STATE_NEXT_SUCCESS:
                    dismissLoadingDialog();
                    binding.createShopDialog.setVisibility(View.VISIBLE);
                    // The code field is locked while the create dialog is open, so the checked
                    // code cannot be edited under it. Closing the dialog or a successful create
                    // unlocks it.
                    binding.textCode.setFocusableInTouchMode(false);
                    binding.textCode.setFocusable(false);
                    setCreateShopDialogData(vm.shopName.get(), vm.getShop());
                    // Both listeners capture this view model and are set again each time this
                    // state is reached.
                    binding.createShop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vm.createShop(getToken());
                        }
                    });
                    binding.btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.createShopDialog.setVisibility(View.GONE);
                            binding.textCode.setFocusableInTouchMode(true);
                            binding.textCode.setFocusable(true);
                        }
                    });
                    break;
                case ActivityOpenShopVM.STATE_VALIDATE_FAILED:
                    // A validation failure carries its message on the shop object, not in an API
                    // error.
                    showToast(vm.getShop().errorMessage());
                    break;
                case ActivityOpenShopVM.STATE_CREATING:
                    showLoadingDialog();
                    CommonUtil.hideIME(OpenShopByCodeActivity.this, getCurrentFocus());
                    break;
                case ActivityOpenShopVM.STATE_CREAT_FAILED:
                    dismissLoadingDialog();
                    ErrorEnums createE = ErrorEnums.getError(vm.getApiError().getError());
                    showToast(createE.getErrorMessage());
                    break;
                case ActivityOpenShopVM.STATE_CREAT_SUCCESS:
                    dismissLoadingDialog();
                    binding.textCode.setFocusableInTouchMode(true);
                    binding.textCode.setFocusable(true);
                    // Other screens hear of the new shop through this local broadcast with its
                    // name before this screen closes.
                    Intent intent = new Intent(Const.Action.SHOP_CREATE.toString());
                    intent.putExtra("shopName", vm.getShop().getName());
                    getLocalBroadcastManager().sendBroadcast(intent);
                    finish();
                    break;
                default:
            }
        }
    }
}
