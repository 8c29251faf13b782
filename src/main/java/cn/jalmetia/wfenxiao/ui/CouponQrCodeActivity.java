/*
 * Shows a coupon's QR code, described by a QrCodeInfo passed in the intent, and lets the user save
 * or share it. The save button starts downloadImage on a new thread. That thread fetches the image
 * with Glide, writes it to destFile and posts a result code to handler, which shows a toast on the
 * main thread. The share button opens a SelectShareDialog, whose choice comes back to onSelected.
 * onSelected sends the title, text, image URL and link to WeChat, QQ, Qzone or a Weibo screen. QQ
 * results are forwarded through onActivityResult.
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
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityCouponQrCodeBinding;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.BitmapUtil;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

public class CouponQrCodeActivity extends BaseActivity implements SelectShareDialog.ShareSelectListener {

    private WeChatUtil weChatUtil;
    private QQUtil qqUtil;
    SelectShareDialog selectShareDialog;
    private QrCodeInfo qrCodeInfo;
    private String destFile;//下载成功的图片本地的路径

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCouponQrCodeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_qr_code);
        weChatUtil = new WeChatUtil(this);
        qqUtil = new QQUtil(this);
        // The caller must put a QrCodeInfo under "qrCodeInfo", because its getters are called
        // right after.
        qrCodeInfo = (QrCodeInfo) getIntent().getSerializableExtra("qrCodeInfo");
        binding.setQrCodeInfo(qrCodeInfo);
        binding.titleBar.toolbar.setTitle(qrCodeInfo.getToolbarTitle());
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });
        selectShareDialog = new SelectShareDialog(this);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.couponQr.getLayoutParams();
        // Sizes the code as a square at 530/700 of the screen width. For example, a width of 1080
        // gives 530 * 1080 / 700 = 817.7, cut to 817 for both sides.
        lp.width = (int) ((530.0f * DeviceUtil.getScreenWidth(this)) / 700);
        lp.height = lp.width;
        binding.couponQr.setLayoutParams(lp);
        // The path is fixed at create time from the external storage root, a wfenxiao/qrcode
        // folder and the code's file name; the success toast shows this same path.
        destFile = Environment.getExternalStorageDirectory() + "/wfenxiao/qrcode/" + qrCodeInfo.getQrName();
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // A missing image URL is reported at once, and no thread is started.
                if (qrCodeInfo.getQrCode() != null) {
                    // Each tap starts a fresh thread, because the blocking Glide get() must not
                    // run on the main thread.
                    new Thread(downloadImage).start();
                } else {
                    showToast("二维码不存在");
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                selectShareDialog.show();
            }
        });
    }

    /**
     * 分享
     */
    @Override public void onSelected(Const.SHARETYPE type) {
        // A missing title or text becomes an empty string, so every channel gets non-null values;
        // the image URL and link pass through as they are.
        String title = "";
        if (qrCodeInfo.getShareTitle() != null) {
            title = qrCodeInfo.getShareTitle();
        }
        String content = "";
        if (qrCodeInfo.getShareContent() != null) {
            content = qrCodeInfo.getShareContent();
        }
        switch (type) {
            case FRIENDS:
                weChatUtil.shareWXFriend(title, content, qrCodeInfo.getQrCode(), qrCodeInfo.getShareWapUrl());
                break;
            case CIRCLEFRIENDS:
                weChatUtil.shareWXTimeLine(content, content, qrCodeInfo.getQrCode(), qrCodeInfo.getShareWapUrl());
                break;
            case QQ:
                qqUtil.shareQQ(title, content, qrCodeInfo.getQrCode(), qrCodeInfo.getShareWapUrl());
                break;
            case ZONE:
                qqUtil.shareQzone(title, content, qrCodeInfo.getQrCode(), qrCodeInfo.getShareWapUrl());
                break;
            case SINA:
                // Weibo sharing runs in its own screen, which gets the four values as extras.
                Intent mIntent = new Intent(this, WeiboShareActivity.class);
                mIntent.putExtra("title", title);
                mIntent.putExtra("content", content);
                mIntent.putExtra("imageUrl", qrCodeInfo.getQrCode());
                mIntent.putExtra("targetUrl", qrCodeInfo.getShareWapUrl());
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ helper receives results here.
        qqUtil.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on a background thread and reports through handler: 1 means saved, 0 means the bitmap
     * was null or saving failed. An interrupted or failed load prints the stack trace and also
     * reports 0.
     */
    private Runnable downloadImage = new Runnable() {
        @Override public void run() {
            try {
                // get() blocks this thread until the load finishes or fails.
                Bitmap theBitmap = Glide.with(CouponQrCodeActivity.this).load(qrCodeInfo.getQrCode()).asBitmap().into(-1, -1).get();
                if (theBitmap != null) {
                    // saveBitmap gets both the full path and the file name; its boolean result
                    // picks the message code.
                    boolean result = BitmapUtil.saveBitmap(CouponQrCodeActivity.this, theBitmap, destFile, qrCodeInfo.getQrName());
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
    /**
     * Built as a field while the activity is constructed on the main thread, so handleMessage runs
     * there and can show toasts.
     */
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes other than 0 and 1 are ignored.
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

    /**
     * Serializable so it can travel as an intent extra; every field is a plain string that the
     * caller sets.
     */
    public static class QrCodeInfo implements Serializable {
        private String toolbarTitle;
        private String tip;
        private String qrCode; //二维码url
        private String qrName;//二维码文件名称
        private String shareTitle;
        private String shareContent;
        private String shareWapUrl;

        public String getToolbarTitle() {
            return toolbarTitle;
        }

        public void setToolbarTitle(String toolbarTitle) {
            this.toolbarTitle = toolbarTitle;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getQrName() {
            return qrName;
        }

        public void setQrName(String qrName) {
            this.qrName = qrName;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareWapUrl() {
            return shareWapUrl;
        }

        public void setShareWapUrl(String shareWapUrl) {
            this.shareWapUrl = shareWapUrl;
        }
    }
}
