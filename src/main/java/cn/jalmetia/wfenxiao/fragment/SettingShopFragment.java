/*
 * Shows one shop's settings through a data-bound layout. Tapping the QR row opens QrCodeActivity
 * with the shop, and tapping the invite code copies it to the clipboard and confirms with a toast.
 * The shop comes from the arguments in onCreate and can later be replaced through setShop, which
 * also rebinds the view.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentSettingShopBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.ui.QrCodeActivity;
import cn.jalmetia.wfenxiao.utils.tools.ClipboardUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;

public class SettingShopFragment extends Fragment {
    private static final String ARG_SHOP = "shop";

    private Shop shop;

    /**
     * Null until onCreateView runs; setShop uses it, so setShop must be called only after the view
     * exists.
     */
    FragmentSettingShopBinding binding;

    public SettingShopFragment() {
    }

    public static SettingShopFragment newInstance(Shop shop) {
        SettingShopFragment fragment = new SettingShopFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SHOP, shop);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shop = (Shop) getArguments().getSerializable(ARG_SHOP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_shop, container, false);
        binding.setShop(shop);

        binding.qrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                // Reads the field at click time, so a shop set later through setShop is the one
                // passed to the QR screen.
                intent.putExtra("shop", shop);
                startActivity(intent);
            }
        });
        binding.codeTextBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the invite code of the current shop; the toast text says it was copied to
                // the clipboard.
                ClipboardUtil.setClipboard(getContext(), shop.getInviteCode());
                ToastUtil.showToast(getContext(), "已复制到剪贴板");
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setShop(Shop shop){
        // Updates the field as well as the binding, so both click handlers use the new shop.
        this.shop = shop;
        binding.setShop(shop);
    }

}
