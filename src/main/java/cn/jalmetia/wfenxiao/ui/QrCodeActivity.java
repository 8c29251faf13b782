/*
 * Shows a shop's QR code and lets the user share it or save the image. The shop comes from the
 * intent; when that extra is missing, it is fetched by shopId. setShop binds the shop and works
 * out the save path. It also creates the share dialog and wires the QR image and the buttons, so
 * nothing can be saved or shared before a shop exists. The save runs on a worker thread that
 * downloads the image through Glide, writes it with BitmapUtil, and reports back through a
 * main-thread Handler. QQ results come back through onActivityResult.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityQrCodeBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.BitmapUtil;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

import retrofit.client.Response;

public class QrCodeActivity extends BaseActivity implements SelectShareDialog.ShareSelectListener {
    ActivityQrCodeBinding binding;
    private Shop shop;
    private int shopId;

    /**
     * Belongs to this activity instance. Each setShop call replaces it with one tied to this
     * activity.
     */
    SelectShareDialog selectShareDialog;
    private QQUtil qqUtil;
    private WeChatUtil weChatUtil;

    private String qrName;
    private String destFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code);
        binding.titleBar.toolbar.setTitle(getResources().getString(R.string.myQrCode));
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Defaults to 0 when absent. It is read only when the shop must be fetched.
        shopId = getIntent().getIntExtra("shopId", 0);
        shop = (Shop) getIntent().getSerializableExtra("shop");
        weChatUtil = new WeChatUtil(QrCodeActivity.this);
        qqUtil = new QQUtil(this);

        // Without a shop extra, the content stays hidden until the network request succeeds.
        if (shop == null) {
            getShopInfoFromNet();
        } else {
            binding.content.setVisibility(View.VISIBLE);
            setShop();
        }
    }

    /**
     * 网络获取Shop信息
     */
    private void getShopInfoFromNet() {
        // A failed request leaves the content hidden and shows only the error toast.
        binding.content.setVisibility(View.GONE);
        showProgressBar();
        ApiClient api = new ApiClient(getApp().getAccessToken());
        api.shopApi().info(shopId, new ApiCallback<Shop>() {

            @Override
            public void failure(ApiError apiError) {
                hideProgressBar();
                // The server error code is mapped to a readable message through ErrorEnums.
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
            }

            @Override
            public void success(Shop mShop, Response response) {
                hideProgressBar();
                // The content is shown and the shop stored before setShop, because setShop reads
                // the shop field.
                binding.content.setVisibility(View.VISIBLE);
                shop = mShop;
                setShop();
            }
        });
    }

    /**
     * 设置二维码和对应的店名
     */
    private void setShop() {
        binding.setShop(shop);
        // The file name is the shop name followed by a fixed suffix. destFile joins the external
        // storage directory, the app folder and that name.
        qrName = shop.getName() + "店铺二维码.png";
        destFile = Environment.getExternalStorageDirectory() + "/wfenxiao/qrcode/" + qrName;

        // Tapping the QR image and tapping the share button both open this dialog. Its selection
        // arrives in onSelected.
        selectShareDialog = new SelectShareDialog(this);
        binding.shopQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectShareDialog.show();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs a QR URL; a null one only shows a toast.
                if (shop.getQrCode() != null) {
                    // Glide's blocking get cannot run on the main thread, so the download is
                    // started on a new Thread.
                    new Thread(downloadImage).start();
                } else {
                    showToast("二维码不存在");
                }
            }
        });

        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectShareDialog.show();
            }
        });

    }

    @Override
    public void onSelected(Const.SHARETYPE type) {
        switch (type) {
            case FRIENDS:
                 weChatUtil.shareWXFriend(shop.getName(),
                        getString(R.string.share_qrcard_title), shop.getQrCode(),
                        shop.getUrl());
                 break;
            case CIRCLEFRIENDS:
                weChatUtil.shareWXTimeLine(getString(R.string.share_qrcard_title),
                        getString(R.string.share_qrcard_title), shop.getQrCode(),
                        shop.getUrl());
                break;
            case QQ:
                qqUtil.shareQQ(getString(R.string.share_qrcard_title), getString(R.string.share_qrcard_title), shop.getQrCode(), shop.getUrl());
                break;
            case ZONE:
                qqUtil.shareQzone(getString(R.string.share_qrcard_title), getString(R.string.share_qrcard_title), shop.getQrCode(), shop.getUrl());
                break;
            case SINA:
                Intent mIntent = new Intent(this, WeiboShareActivity.class);
                mIntent.putExtra("title", getString(R.string.share_qrcard_title));
                mIntent.putExtra("content", getString(R.string.share_qrcard_title));
                mIntent.putExtra("imageUrl", shop.getQrCode());
                mIntent.putExtra("targetUrl", shop.getUrl());
                startActivity(mIntent);
                break;
        }

    }

    /**
     * Created during field setup on the main thread, so the worker thread's messages show their
     * toasts there. A what of 0 means failure; 1 means success, and the toast includes destFile.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast("图片保存失败");
                    break;
                case 1:
                    showToast("图片已保存到" + destFile);
                    break;
            }
        }
    };

    private Runnable downloadImage = new Runnable() {
        @Override
        public void run() {
            // With InterruptedException or ExecutionException a failure message is sent.
            Bitmap theBitmap = null;
            try {
                // get() blocks until Glide has loaded the image from the QR URL as a Bitmap, or
                // throws.
                theBitmap = Glide.
                        with(QrCodeActivity.this).
                        load(shop.getQrCode()).
                        asBitmap().
                        into(-1, -1).
                        get();
                // Sends success only when a bitmap came back and saveBitmap returned true; every
                // other outcome sends failure.
                if (theBitmap != null) {
                    boolean result = BitmapUtil.saveBitmap(QrCodeActivity.this, theBitmap, destFile, qrName);
                    if (result) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(0);
            } catch (ExecutionException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(0);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ sharing delivers its result through this callback, so it is passed on to qqUtil.
        qqUtil.onActivityResult(requestCode, resultCode, data);
    }
}
