/*
 * Posts a text-and-image message to Weibo built from the extras the caller passed. onCreate
 * registers with the Weibo client, reads title, content, targetUrl and imageUrl, and starts
 * decodeBitmapTask, which downloads and shrinks the image off the main thread. onPostExecute then
 * builds the message and sends it with any stored access token. The Weibo client answers through
 * onNewIntent into onResponse, which toasts the result and finishes.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.tools.AccessTokenKeeper;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WeiboShareActivity extends BaseActivity implements IWeiboHandler.Response {

    /**
     * 微博微博分享接口实例
     */
    private IWeiboShareAPI mWeiboShareAPI = null;
    /**
     * These empty defaults are overwritten by the intent extras in onCreate.
     */
    private String title = "";
    private String description = "";
    private String targetUrl = "";
    private String imageUrl ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_share);


        // 创建微博 SDK 接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");

        // 注册第三方应用到微博客户端中
        mWeiboShareAPI.registerApp();

        // 当 Activity 被重新初始化时，
        // 需要调用 {@link IWeiboShareAPI#handleWeiboResponse} 来接收微博客户端返回的数据。
        if (savedInstanceState != null) {
            // When the activity is recreated, a client response carried by the intent is handled
            // here; the extras below are read in either case.
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);}

            title = getIntent().getStringExtra("title");
            description = getIntent().getStringExtra("content");
           targetUrl = getIntent().getStringExtra("targetUrl");
            imageUrl = getIntent().getStringExtra("imageUrl");
        // The message is only sent from onPostExecute, once the image bytes are ready.
        new decodeBitmapTask().execute(imageUrl);


    }
    class decodeBitmapTask extends AsyncTask<String, Void, byte[]>{
        @Override
        protected byte[] doInBackground(String... params) {
            // Starts empty, so an IOException or an undecodable stream yields a zero-length array;
            // decoding that gives null, and getImageObj then uses the launcher icon.
            byte[] date = new byte[0];
            try {
                URL url = new URL(params[0]);
                InputStream in = url.openStream();
                final Bitmap bitmapDownload;
                try {
                    bitmapDownload = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                if (bitmapDownload == null) {
                    return date;
                }
                date = bmpToByteArray(bitmapDownload,true);
                // 图片过大时按宽度降采样，直到小于 32000 字节
                while(date.length>32000){
                    Bitmap image = null;
                    BitmapFactory.Options newOpts = null;
                    newOpts = new BitmapFactory.Options();
                    newOpts.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(date, 0, date.length, newOpts);
                    newOpts.inJustDecodeBounds = false;
                    int w = newOpts.outWidth;
                    int h = newOpts.outHeight;
                    newOpts.inSampleSize = Math.max(2, w / 90);
                    image = BitmapFactory.decodeByteArray(date, 0, date.length, newOpts);
                    // bmpToByteArray recycles each intermediate bitmap after encoding it.
                    date = bmpToByteArray(image,true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return date;
        }

        @Override
        protected void onPostExecute(byte[] data) {
            // data may be empty; the resulting null bitmap is replaced by the launcher icon in
            // getImageObj.
            Bitmap bmp = BitmapFactory.decodeByteArray(data,0,data.length);
            sendMultiMessage(title,description,targetUrl,bmp);
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
        // The first resume shows the loading dialog; a later resume that finds it still showing
        // dismisses it and finishes the activity.
        if(getDialog().isShowing()){
            dismissLoadingDialog();
            finish();
        }else {
            showLoadingDialog();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Responses from the Weibo client arrive as new intents and are routed to onResponse.
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Codes 0, 1 and 2 are shown as success, cancel and error; any other code shows nothing,
        // but the activity still finishes.
        switch (baseResp.errCode) {
            case 0:
                Toast.makeText(this, "分享成功！", Toast.LENGTH_LONG).show();

                break;
            case 1:
                Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();

                break;
            case 2:
                Toast.makeText(this, "错误", Toast.LENGTH_LONG).show();

                break;
        }
        if(getDialog().isShowing()){
    dismissLoadingDialog();
        }
        finish();
    }

    /**
     * @see {@link IWeiboShareAPI#sendRequest}
     */
    private void sendMultiMessage(String ShareTitle,String ShareDescription,String targetUrl,Bitmap bitmap) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            // Title, description and link are joined with no separator into one text body.
            weiboMessage.textObject = getTextObj(ShareTitle+ShareDescription+targetUrl);
           weiboMessage.imageObject = getImageObj(bitmap);

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as a distinct transaction id for the request.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        /**
         * 2. 初始化授权所需的参数
         *
         * 3. 发送请求消息到微博，唤起微博分享界面
         */
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
        // A saved token is passed when present; otherwise an empty token is sent, and onComplete
        // stores whatever token the authorization returns.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(getApplicationContext());
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        mWeiboShareAPI.sendRequest(this, request, authInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException arg0) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(getApplicationContext(), newToken);
            }

            @Override
            public void onCancel() {
            }
        });
    }
    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj(String SharedText) {

        TextObject textObject = new TextObject();
        textObject.text = SharedText;
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
     imageObject.setImageObject(bitmap == null? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher): bitmap);
        return imageObject;
    }


    /**
     * Encodes as PNG, where the quality argument has no effect, and recycles the source when
     * needRecycle is true, so callers must not use that bitmap afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
