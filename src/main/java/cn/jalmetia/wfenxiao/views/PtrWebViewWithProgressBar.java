/*
 * FrameLayout wrapping a WebView, a progress bar and a PullToRefreshLayout inflated from
 * layout_common_webview. The constructor inflates and binds the three views, and onFinishInflate
 * then configures settings, the page clients and the refresh handler. Links with the wfenxiao
 * scheme go to the dispatch listener or to an activity, tel links open through an intent, and
 * every other link loads in place. Page progress drives the bar, and onPageFinished both hides it
 * and ends any running pull refresh.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PtrWebViewWithProgressBar extends FrameLayout {


    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.swipe_container)
    PullToRefreshLayout swipeContainer;
    /**
     * Starts false, so pull-to-refresh stays disabled until setCanPullToRefresh(true) is called.
     */
    private boolean canPullToRefresh;

    public void setCanPullToRefresh(boolean canPullToRefresh) {
        this.canPullToRefresh = canPullToRefresh;
    }

    public PtrWebViewWithProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_common_webview, this);
        ButterKnife.inject(this,view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the constructor's injection, so webView, progressBar and swipeContainer are
        // already bound here.
        initWebViewSetting();
        setWebViewClient();
        setPtrLayout();
    }

    private void setPtrLayout(){
        // Replaces the handler PullToRefreshLayout installs on itself, so that class's refresh
        // Runnable and swipe flag are not consulted for this container.
        swipeContainer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A pull is allowed only when it has been enabled and the WebView is scrolled to
                // its top.
                return canPullToRefresh&& PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, webView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                String url = webView.getUrl();
                if(!TextUtils.isEmpty(url)){
                    // Reloads the current page; its onPageFinished then calls refreshComplete to
                    // close the header.
                    webView.loadUrl(url);
                }
            }
        });
    }

    private void setWebViewClient(){
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                LogUtil.e("jsss","uri=" + uri);
                String scheme = uri.getScheme();
                if(scheme.equals("wfenxiao")){
                    dispatchUri(uri);
                } else if (scheme.equals("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    getContext().startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading the URL itself; each branch above
                // handles the URL instead.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(INVISIBLE);
                swipeContainer.refreshComplete();
            }

        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown again on the first progress update of each load after
                // onPageFinished has hidden it.
                if (progressBar.getVisibility() != VISIBLE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
    }


    private void dispatchUri(Uri uri){
        // Only the cart and category hosts go to the listener, and with no listener set they are
        // dropped. Any other host starts an activity.
        if(uri.getHost().equals("cart") || uri.getHost().equals("category")){
            if(onDispatchListener!=null){
                onDispatchListener.onDispatch(uri);
            }
        }else{
            Intent intent0 = new Intent();
            // The intent carries the full wfenxiao URI as data along with this custom action. An
            // activity with a matching intent filter must exist, or startActivity throws.
            intent0.setAction("CN.JALMETIA.WFENXIAO.ACTION");
            intent0.setData(uri);
            getContext().startActivity(intent0);
        }

    }

    private void initWebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        // Consuming long presses stops the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    public void loadUrl(String url) {
        // Null or empty URLs are ignored.
        if (!TextUtils.isEmpty(url)) {
            LogUtil.e("jsss", "url=" + url);
            webView.loadUrl(url);
        }
    }

    private OnDispatchListener onDispatchListener;

    public void setOnDispatchListener(OnDispatchListener onDispatchListener) {
        this.onDispatchListener = onDispatchListener;
    }

    public interface OnDispatchListener{
        void onDispatch(Uri uri);
    }
}
