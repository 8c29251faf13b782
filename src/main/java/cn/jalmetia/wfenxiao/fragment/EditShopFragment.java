/*
 * Edits a shop's details through data binding. The Shop given to newInstance is bound to the
 * layout together with an EditShopViewModel, which takes this fragment as its listener. The model
 * calls back into showMenuPop, showToast and setShop, and setShop passes the shop on to the host
 * activity. A new logo is picked through SelectPicDialog: activity results are sent to the dialog,
 * and onSelected shows the chosen file in the logo view and hands it to the model.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.FragmentEditShopBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.ui.SettingShopActivity;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.viewmodels.EditShopViewModel;
import cn.jalmetia.wfenxiao.views.SelectPicDialog;

import com.bumptech.glide.Glide;

import java.io.File;

public class EditShopFragment extends BaseFragment implements EditShopViewModel.EditShopListenner, SelectPicDialog.PicSelectListener {
    private static final String ARG_SHOP = "shop";
    /**
     * Stays null when no arguments were set, and then the binding and the model both receive null.
     */
    private Shop shop;
    private EditShopFragmentListenner mListener;
    private SelectPicDialog dialogPlus;
    /**
     * binding and model exist only after onCreateView; save and onSelected depend on them.
     */
    FragmentEditShopBinding binding;
    EditShopViewModel model;


    public static EditShopFragment newInstance(Shop shop) {
        EditShopFragment fragment = new EditShopFragment();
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_shop, container, false);
        binding.setShop(shop);
        model = new EditShopViewModel(this, shop);
        binding.setModel(model);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must implement EditShopFragmentListenner and also be a SettingShopActivity; if
        // either cast fails, a new ClassCastException is thrown that includes the host's
        // description. The picture dialog is built here, so it exists before any view is created.
        super.onAttach(activity);
        try {
            mListener = (EditShopFragmentListenner) activity;
            SettingShopActivity settingShopActivity = (SettingShopActivity) activity;
            dialogPlus = new SelectPicDialog(settingShopActivity);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach this is null, so setShop must not be called once the fragment has left its
        // activity.
        mListener = null;
    }

    @Override
    public void showMenuPop() {
        dialogPlus.show();
    }

    /**
     * Overrides the BaseFragment version and passes getActivity directly instead of going through
     * the BaseActivity cast.
     */
    @Override
    public void showToast(String content) {
        ToastUtil.showToast(getActivity(), content);
    }

    @Override
    public void setShop(Shop shop) {
        mListener.setShop(shop);
    }

    /**
     * Passes the update to the view model, so it needs onCreateView to have run first.
     */
    public void save() {
        model.updateShop();
    }

    /**
     * Glide loads the picked file into the shopLogo view, and the same file is handed to the model
     * for the update.
     */
    @Override
    public void onSelected(Bitmap bitmap,File picFile,String cacheName) {
        Glide.with(getActivity()).load(picFile).into(binding.shopLogo);
        model.setPic(picFile);
    }

    public interface EditShopFragmentListenner {
        void setShop(Shop shop);
    }

    /**
     * Every activity result goes to the dialog first, whatever its requestCode, and then to the
     * default handling.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dialogPlus.handleResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);

    }
}
