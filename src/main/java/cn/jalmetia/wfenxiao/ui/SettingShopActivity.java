/*
 * Shows a shop's details and lets the user edit them, with a view fragment and an edit fragment
 * sharing one container. onCreate looks up the local shop by the id in the "shop" extra, then
 * fetches fresh data from the server. Only when that fetch succeeds is the view fragment added and
 * finishLoading set, and finishLoading gates the menu. The edit and save items, the back key and
 * the edit fragment's setShop callback all toggle isEdit and swap the visible fragment;
 * invalidateOptionsMenu then rebuilds the menu to match. Picture picks and activity results are
 * forwarded to the edit fragment.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivitySettingShopBinding;
import cn.jalmetia.wfenxiao.fragment.EditShopFragment;
import cn.jalmetia.wfenxiao.fragment.SettingShopFragment;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.CommonUtil;
import cn.jalmetia.wfenxiao.views.SelectPicDialog;

import java.io.File;

import retrofit.client.Response;

public class SettingShopActivity extends BaseActivity implements EditShopFragment.EditShopFragmentListenner,
        SelectPicDialog.PicSelectListener {
    private SettingShopFragment settingShopFragment;
    private EditShopFragment editShopFragment;
    private ActivitySettingShopBinding binding;
    private FragmentManager fm;
    private Shop currentShop;
    /**
     * isEdit is true while the edit fragment is visible. finishLoading becomes true after the
     * first successful shop fetch and is never reset.
     */
    private boolean isEdit, finishLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_shop);
        // 标题栏
        binding.titleBar.toolbar.setTitle(getResources().getText(R.string.shopInfo));
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        fm = getSupportFragmentManager();
        // removeRestoredFragments is called only when the activity is recreated from saved state,
        // and it runs before the network result adds a new view fragment to the container.
        if (savedInstanceState != null) {
            removeRestoredFragments();
        }
        Shop shop = (Shop) getIntent().getSerializableExtra("shop");
        // The extra supplies only the shop id. From here on the code uses the object returned by
        // Shop.findByShopId, and later updates are written into it.
        currentShop = Shop.findByShopId(shop.getShopId());
        getShopInfoFromNet();
    }

    private void getShopInfoFromNet() {
        showProgressBar();
        ApiClient api = new ApiClient(getApp().getAccessToken());
        api.shopApi().info(currentShop.getShopId(), new ApiCallback<Shop>() {
            @Override
            public void failure(ApiError apiError) {
                // On failure the error code is mapped through ErrorEnums to a message shown as a
                // toast. No fragment is added and finishLoading stays false, so the menu items do
                // nothing.
                hideProgressBar();
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
            }

            @Override
            public void success(Shop shop, Response response) {
                hideProgressBar();
                finishLoading = true;
                // The server copy's attributes are merged into currentShop, and the view fragment
                // is built from that merged object.
                currentShop.updateAttributes(shop);
                settingShopFragment = SettingShopFragment.newInstance(currentShop);
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.container, settingShopFragment).show(settingShopFragment).commit();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // While editing, back returns to the view fragment without saving and flips isEdit to
        // false. Otherwise it closes the activity.
        if (isEdit) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(editShopFragment).show(settingShopFragment).commit();
            CommonUtil.hideIME(this, getCurrentFocus());
            isEdit = !isEdit;
            invalidateOptionsMenu();
        } else
            finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        editShopFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and refilled on each prepare, so only one item set shows: save while
        // editing, edit otherwise.
        menu.clear();
        if (isEdit) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ok = false;
        int id = item.getItemId();
        // Until the first load finishes, every item returns false and is ignored, because
        // settingShopFragment has not been created yet.
        if (finishLoading) {
            if (id == R.id.action_edit) {
                // A new edit fragment is built from the current shop each time edit is chosen; the
                // one from the last edit is removed.
                FragmentTransaction ft = fm.beginTransaction();
                if (editShopFragment != null) {
                    ft.remove(editShopFragment);
                }
                editShopFragment = EditShopFragment.newInstance(currentShop);
                ft.add(R.id.container, editShopFragment).hide(settingShopFragment).show(editShopFragment).commit();
                isEdit = !isEdit;
                invalidateOptionsMenu();
            } else if (id == R.id.action_save) {
                CommonUtil.hideIME(this, getCurrentFocus());
                // Saving is handed to the edit fragment. The switch back to view mode happens
                // later, in setShop, when that fragment reports the saved shop.
                editShopFragment.save();
            }
            ok = true;
        }
        return ok;
    }

    @Override
    public void setShop(Shop shop) {
        // The edit fragment calls this with the saved shop. The changes are merged into
        // currentShop, the view fragment is shown again and refreshed from it, and isEdit flips
        // back to false.
        currentShop.updateAttributes(shop);
        // 刷新数据
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(editShopFragment).show(settingShopFragment).commit();
        isEdit = !isEdit;
        invalidateOptionsMenu();
        settingShopFragment.setShop(currentShop);
    }

    @Override
    public void onSelected(Bitmap bitmap, File picFile, String cacheName) {
        // Pictures chosen in the pick dialog go straight to the current edit fragment.
        editShopFragment.onSelected(bitmap, picFile, cacheName);
    }
}
