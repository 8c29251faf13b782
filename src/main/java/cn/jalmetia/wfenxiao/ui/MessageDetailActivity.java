/*
 * Shows one message's detail page. It reads the message id from the launching intent and puts a
 * WebViewFragment into the container. It then fetches the message through the API client and
 * passes the message's detail URL to that fragment. The progress bar is shown before the request
 * and hidden on both success and failure, and a failure is turned into a toast through ErrorEnums.
 */
package cn.jalmetia.wfenxiao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.databinding.ActivityMessageDetail2Binding;
import cn.jalmetia.wfenxiao.fragment.WebViewFragment;
import cn.jalmetia.wfenxiao.models.Message;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;

import retrofit.client.Response;

public class MessageDetailActivity extends BaseActivity {
    private int messageId;
    ApiClient apiClient;
    ActivityMessageDetail2Binding binding;
    WebViewFragment webViewFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail2);
        // When the intent has no messageId extra the id is 0, and that 0 is still sent to the API.
        messageId = getIntent().getIntExtra("messageId",0);//得到要显示的消息id
        binding.titleBar.toolbar.setTitle("消息详情");
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationIcon(R.mipmap.ic_menu_back);
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDetailActivity.this.onBackPressed();
            }
        });
        webViewFragment = WebViewFragment.newInstance("");//先以空链接创建webViewFragment，取到消息后再设置链接
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container,webViewFragment).commit();
        showProgressBar();
        // The request is authorised with getToken(), while the page URL below appends
        // getApp().getAccessToken(); both come from BaseActivity.
        apiClient = new ApiClient(getToken());
        apiClient.messageApi().show(messageId, new ApiCallback<Message>() {
            @Override
            public void failure(ApiError apiError) {
                // Maps the API's error code to a known error entry and shows that entry's message.
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                hideProgressBar();
            }

            @Override
            public void success(Message message, Response response) {
                hideProgressBar();
                LogUtil.d("MessageDetailActivity",message.getDetailUrl());
                // The token is joined with '&', so it becomes another query parameter of the
                // detail URL; for example, detail?id=5 becomes detail?id=5&token=abc when the
                // access token is abc.
                webViewFragment.setUrl(message.getDetailUrl()+"&token="+getApp().getAccessToken());//将跳转链接传给webviewFragment用以显示消息详情
            }
        });
    }
}
