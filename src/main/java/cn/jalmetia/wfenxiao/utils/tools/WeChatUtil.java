/*
 * Wraps the WeChat SDK to share a web page to a chat or to Moments, and to start an app payment.
 * The constructor creates and registers one IWXAPI under APP_ID, and every later call goes through
 * it. Both the share and the pay path first check that the WeChat app is installed, showing a
 * toast and stopping if it is not. Both end in send, which toasts when sendReq returns false.
 * Sharing is asynchronous: Glide fetches the thumbnail, and the message is sent from its callback.
 */
package cn.jalmetia.wfenxiao.utils.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信分享、支付工具类
 */
public class WeChatUtil {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    Context context;
    private IWXAPI api;

    public WeChatUtil(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        // Registration happens once per instance, here, before any share or pay call can reach
        // send.
        api.registerApp(APP_ID);
    }

    /**
     * 分享网页给微信好友
     */
    public void shareWXFriend(String title, String content, String imgUrl, String url) {
        share(title, content, imgUrl, url, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享网页到朋友圈
     */
    public void shareWXTimeLine(String title, String content, String imgUrl, String url) {
        share(title, content, imgUrl, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * The trade number is the prepay id the server made for the order. The merchant key is not in
     * the app, so no sign is set here. The result comes back to WXPayEntryActivity.
     */
    public void pay(String tradeNo) {
        if (!isWXAppInstalled()) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = tradeNo;
        // Fixed package value of a WeChat app payment request.
        req.packageValue = "Sign=WXPay";
        // The nonce is a random UUID with its dashes removed, 32 hex characters; the timestamp is
        // in seconds, not milliseconds.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        send(req);
    }

    private void share(final String title, final String content, String imgUrl, final String url, final int scene) {
        if (!isWXAppInstalled()) {
            return;
        }
        // The thumbnail is loaded first; the page is shared without one if it can't be loaded.
        Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>(120, 120) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                sendWebpage(title, content, resource, url, scene);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                sendWebpage(title, content, null, url, scene);
            }
        });
    }

    private void sendWebpage(String title, String content, Bitmap thumb, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each share request its own transaction tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        send(req);
    }

    private boolean isWXAppInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context, "您还未安装微信客户端");
            return false;
        }
        return true;
    }

    private void send(BaseReq req) {
        if (!api.sendReq(req)) {
            ToastUtil.showToast(context, "无法打开微信");
        }
    }
}
