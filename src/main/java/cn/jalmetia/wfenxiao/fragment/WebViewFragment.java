/*
 * Shows a web page in a ScrollWebView, keeps link clicks inside that view, and drives a progress
 * bar from the load progress. onAttach records the host when it is one of four detail activities.
 * onCreate reads the URL from the arguments and turns on scroll reporting. onCreateView builds the
 * web view. onActivityCreated then installs a scroll listener and loads the URL. While reporting
 * is on, the listener tells the recorded host through setScrollViewSlip whether the page is
 * scrolled to the top.
 */
package cn.jalmetia.wfenxiao.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ui.GiftDetailActivity;
import cn.jalmetia.wfenxiao.ui.ProductDetailActivity;
import cn.jalmetia.wfenxiao.ui.ProductManagerDetailActivity;
import cn.jalmetia.wfenxiao.ui.TuanDetailActivity;
import cn.jalmetia.wfenxiao.views.ScrollWebView;

public class WebViewFragment extends Fragment {
	/**
	 * Bundle key under which newInstance(String) stores the URL and onCreate reads it back.
	 */
	private static final String URL = "url";

	private ScrollWebView webView;
	ProgressBar progressBar;
	private String url;
	/**
	 * True when the latest scroll event had scrollY 0; onAttach sets it to true before any scroll
	 * has happened.
	 */
	private boolean scrollViewSlip;
	/**
	 * onAttach sets at most one of these four host references, and the scroll listener forwards to
	 * the first non-null one in this order.
	 */
	private ProductDetailActivity productDetailActivity;
	private ProductManagerDetailActivity productManagerDetailActivity;
	private TuanDetailActivity tuanDetailActivity;
	private GiftDetailActivity giftDetailActivity;
	/**
	 * Gates forwarding of scroll state; onCreate sets it only when the fragment was built with
	 * arguments.
	 */
	private boolean canScrollViewSlip;


	/**
	 * Without arguments, onCreate leaves url null and canScrollViewSlip false, so nothing loads
	 * until setUrl and scroll state is never forwarded.
	 */
	public static WebViewFragment newInstance() {
		WebViewFragment fragment = new WebViewFragment();
		return fragment;
	}

	public static WebViewFragment newInstance(String url) {
		WebViewFragment fragment = new WebViewFragment();
		Bundle args = new Bundle();
		args.putString(URL, url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			url = getArguments().getString(URL);
			setCanScrollViewSlip(true);
		}
	}

	public void setCanScrollViewSlip(boolean canScrollViewSlip) {
		this.canScrollViewSlip = canScrollViewSlip;
	}

	public boolean isScrollViewSlip() {
		return scrollViewSlip;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_web_view, container, false);
		webView = (ScrollWebView) view.findViewById(R.id.webView);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		initWebview();
		return view;
	}

	private void initWebview() {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the clicked URL here and returning true keeps navigation inside this
				// WebView instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The bar is hidden both here and at progress 100, so either callback alone hides
				// it.
				progressBar.setVisibility(ProgressBar.GONE);
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Any progress below 100 keeps the bar visible; for example, 40 shows it filled to
				// 40.
				if (newProgress == 100) {
					progressBar.setVisibility(ProgressBar.GONE);
				} else {
					progressBar.setVisibility(ProgressBar.VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
		});
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Installed after onAttach has run, so the host reference it forwards to is already known.
		webView.setOnScrollListener(new ScrollWebView.OnScrollListener() {
			@Override
			public void onScroll(WebView wv, int scrollX, int scrollY) {
				if (canScrollViewSlip) {
					// scrollY 0 reports true (page at top); scrollY 120 reports false.
					scrollViewSlip = (scrollY == 0) ? true : false;
					if (productDetailActivity != null) {
						productDetailActivity.setScrollViewSlip(scrollViewSlip);
					} else if (productManagerDetailActivity != null) {
						productManagerDetailActivity.setScrollViewSlip(scrollViewSlip);
					} else if (tuanDetailActivity != null) {
						tuanDetailActivity.setScrollViewSlip(scrollViewSlip);
					} else if (giftDetailActivity != null) {
						giftDetailActivity.setScrollViewSlip(scrollViewSlip);
					}
				}
			}
		});

		// A fragment made without a URL stays blank here until setUrl is called.
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof ProductDetailActivity) {
			productDetailActivity = (ProductDetailActivity) activity;
		} else if (activity instanceof ProductManagerDetailActivity) {
			productManagerDetailActivity = (ProductManagerDetailActivity) activity;
		} else if (activity instanceof TuanDetailActivity) {
			tuanDetailActivity = (TuanDetailActivity) activity;
		} else if (activity instanceof GiftDetailActivity) {
			giftDetailActivity = (GiftDetailActivity) activity;
		}
		// Starts as "at top" before the page has scrolled.
		scrollViewSlip = true;
	}

	/**
	 * webView is assigned only in onCreateView, so this must be called after the view exists.
	 */
	public void setUrl(String url) {
		this.url = url;
		webView.loadUrl(url);
	}
}
