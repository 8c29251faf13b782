/*
 * Shows one product of a shop: a square image pager, then tabs for a web detail page and a
 * property list inside a two-part scroll container, plus share and list or delist actions.
 * onCreate reads shopId, product and allowProductOnSale from the intent, binds the view model and
 * asks it to load the product. The view model calls back getProductComplate, which fills the
 * images and tabs, and listChanged, which updates the listing flag and sends a local broadcast.
 * The share dialog calls onSelected, which sends to WeChat, QQ or the Weibo share activity.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.adapters.ViewPagerAdapter;
import cn.jalmetia.wfenxiao.adapters.ViewPagerContentProvider;
import cn.jalmetia.wfenxiao.databinding.ActivityProductManagerDetailBinding;
import cn.jalmetia.wfenxiao.fragment.ProductPropsFragment;
import cn.jalmetia.wfenxiao.fragment.WebViewFragment;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Property;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityProductManagerDetailVM;
import cn.jalmetia.wfenxiao.views.ObservableScrollView;
import cn.jalmetia.wfenxiao.views.ScrollViewContainer;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductManagerDetailActivity extends BaseActivity implements View.OnClickListener, ActivityProductManagerDetailVM.ProductManagerDetailListenner, SelectShareDialog.ShareSelectListener {
    private ActivityProductManagerDetailBinding mBinding;
    private ActivityProductManagerDetailVM model;
    private int shopId;
    /**
     * Starts as the intent extra and is replaced by the loaded product in getProductComplate;
     * clicks do nothing while it is null.
     */
    private Product product;
    private boolean allowProductOnSale;
    private SelectShareDialog selectShareDialog;

    private WeChatUtil weChatUtil;
    /**
     * Also receives this activity's onActivityResult calls, so QQ share results reach it.
     */
    private QQUtil qqUitl;

    WebViewFragment webViewFragment;
    ProductPropsFragment productPropsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_manager_detail);
        // shopId falls back to 0 when the extra is missing.
        shopId = getIntent().getIntExtra("shopId", 0);
        product = (Product) getIntent().getSerializableExtra("product");
        allowProductOnSale = getIntent().getBooleanExtra("allowProductOnSale", false);
        mBinding.btnGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.scrollViewContainer.scrollToTop();
            }
        });

        // Interception stays on until getProductComplate turns it off after the product has
        // loaded.
        mBinding.scrollViewContainer.setIntercept(true);
        mBinding.scrollViewContainer.setCanPullUpListenner(new ScrollViewContainer.CanPullUpListenner() {
            @Override
            public void iscanPullUp(int currentViewIndex) {
                // The go-to-top button is shown only while the container reports index 1 and
                // hidden for any other index; the visibility checks skip redundant calls.
                if (currentViewIndex == 1) {
                    if (mBinding.btnGotoTop.getVisibility() != View.VISIBLE) {
                        mBinding.btnGotoTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mBinding.btnGotoTop.getVisibility() == View.VISIBLE) {
                        mBinding.btnGotoTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        model = new ActivityProductManagerDetailVM(this);
        model.setProduct(product);
        mBinding.setAllowProductOnSale(allowProductOnSale);
        mBinding.setModel(model);
        mBinding.titleBar.setTitle("商品详情");
        // The title text starts with alpha 0, so it is invisible until the scroll fade below
        // raises its alpha.
        mBinding.titleBar.setTitleTextColor(Color.parseColor("#00010101"));
        setSupportActionBar(mBinding.titleBar);
        mBinding.titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.share.setOnClickListener(this);
        mBinding.list.setOnClickListener(this);
        mBinding.scrollViewContainer.setScrollViewSlip(true);

        // The product extra must be present, since its id is read here to request the full
        // product.
        model.getProductInfo(shopId, product.getId());

        //分享
        selectShareDialog = new SelectShareDialog(this);
        weChatUtil = new WeChatUtil(this);
        qqUitl = new QQUtil(this);


        mBinding.topView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The scroll offset is used directly as alpha, so the bar fades in over the first
                // 255 px. For example, y = 128 gives about half opacity. Offsets past 255 are
                // capped at 255; a negative offset leaves the last color in place.
                y = Math.min(y, 255);
                if (y >= 0) {
                    mBinding.titleBar.setBackgroundColor(Color.argb(y, 246, 246, 246));
                    mBinding.titleBar.setTitleTextColor(Color.argb(y, 1, 1, 1));
                }
            }
        });

    }

    /**
     * Called by the detail pager when its page changes, so the outer container follows the slip
     * state of the visible page.
     */
    public void setScrollViewSlip(boolean scrollViewSlip) {
        mBinding.scrollViewContainer.setScrollViewSlip(scrollViewSlip);
    }

    public void setImageViewPagerAdapter(List<String> images) {
        //set viewpager
        int screenWidth = DeviceUtil.getScreenWidth(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        mBinding.productImgLayout.vpager.setLayoutParams(layoutParams);
        ViewPagerAdapter adapter = new ViewPagerAdapter(ProductManagerDetailActivity.this, images);
        adapter.setViewPagerOnItemClickListenner(new ViewPagerAdapter.ViewPagerOnItemClickListenner() {
            @Override
            public void onItemClick(int position) {
                // PhotoActivity receives the full image list and the tapped position.
                Intent intent = new Intent(ProductManagerDetailActivity.this, PhotoActivity.class);
                intent.putExtra("images", (Serializable) images);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        mBinding.productImgLayout.vpager.setAdapter(adapter);
        //set dot
        if (images.size() > 1) {
            ArrayList<View> viewList = ViewPagerContentProvider.getInstance().getCircleViews(this, images.size());
            for (int i = 0; i < images.size(); i++) {
                mBinding.productImgLayout.circleViewsLinearLayout.addView(viewList.get(i));
            }
            final ImageView[] circleImageViews = ViewPagerContentProvider.getInstance().getCircleImageViews();
            //add listener
            mBinding.productImgLayout.vpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Exactly one dot is focused; with four images and position 2, dot 2 is
                    // focused and dots 0, 1 and 3 are normal.
                    for (int i = 0; i < circleImageViews.length; i++) {
                        if (i == position) {
                            circleImageViews[i].setImageResource(R.drawable.dot_focused);
                        } else {
                            circleImageViews[i].setImageResource(R.drawable.dot_normal);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Builds the tab row with two tabs, normal text black2 and selected text red, over a two-page
     * adapter: the web page for detailUrl first and the property list second.
     */
    public void setFragmentViewPagerAdapter(String detailUrl, List<Property> properties) {
        mBinding.productDetailPropertiesLayout.tablayout.setTabTextColors(getResources().getColor(R.color.black2), getResources().getColor(R.color.red));
        mBinding.productDetailPropertiesLayout.tablayout.addTab(mBinding.productDetailPropertiesLayout.tablayout.newTab().setText("商品详情"), true);
        mBinding.productDetailPropertiesLayout.tablayout.addTab(mBinding.productDetailPropertiesLayout.tablayout.newTab().setText("商品规格"), false);
        webViewFragment = WebViewFragment.newInstance(detailUrl);
        productPropsFragment = ProductPropsFragment.newInstance(properties);
        final FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(webViewFragment, "商品详情");
        adapter.addFragment(productPropsFragment, "商品属性");
        mBinding.productDetailPropertiesLayout.vp.setAdapter(adapter);
        mBinding.productDetailPropertiesLayout.vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 enables the web fragment's slip flag and copies its state to the
                // container; page 1 disables that flag and copies the property fragment's state
                // instead.
                if (position == 0) {
                    webViewFragment.setCanScrollViewSlip(true);
                    setScrollViewSlip(webViewFragment.isScrollViewSlip());
                } else if (position == 1) {
                    webViewFragment.setCanScrollViewSlip(false);
                    setScrollViewSlip(productPropsFragment.isScrollViewSlip());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links the tab row to the pager, so selecting a tab switches pages and swiping moves the
        // tab selection.
        mBinding.productDetailPropertiesLayout.tablayout.setupWithViewPager(mBinding.productDetailPropertiesLayout.vp);
        mBinding.productDetailPropertiesLayout.tablayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while there is no product.
        if (product == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.share:
                selectShareDialog.show();
                break;
            case R.id.list:
                // Toggles from the current listing flag; the outcome comes back through
                // listChanged, not here.
                if (product.isListing()) {
                    model.deListing(shopId, product.getId());
                } else {
                    model.listing(shopId, product.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getProductComplate(Product product) {
        // Keeps the loaded product for later clicks and shares, releases the container's
        // interception, then builds the image pager and the detail tabs from it.
        this.product = product;
        mBinding.scrollViewContainer.setIntercept(false);
        setImageViewPagerAdapter(product.getImages());
        setFragmentViewPagerAdapter(product.getDetailUrl(), product.getProperties());
    }

    @Override
    public void listChanged(boolean isListing) {
        // Updates the flag, then rebinds the model so the view shows the new state before the
        // broadcast goes out.
        product.setListing(isListing);
        model.setProduct(product);

        Intent intent = new Intent();
        if (isListing) {
            intent.setAction(Const.Action.ONLINE.toString());
        } else {
            intent.setAction(Const.Action.OFFLINE.toString());
        }
        intent.putExtra("product", product);
        // Sent through the local broadcast manager with the updated product as an extra; the
        // action is ONLINE after listing and OFFLINE after delisting.
        getLocalBroadcastManager().sendBroadcast(intent);
    }

    @Override
    public void onSelected(Const.SHARETYPE type) {
        // Only FRIENDS and SINA use this plain name as the title; the other targets pass the
        // formatted content as both title and text.
        String title = product.getName();
        String content = String.format(getString(R.string.share_product_title), product.getName());

        // 100 dp in pixels is used for both width and height of the resized thumbnail URL.
        int wSize = DeviceUtil.dp2px(getContext(), 100);
        String image = StringUtil.getReSizeImageUrl(product.getThumbnail(), wSize, wSize);
        switch (type) {

            case FRIENDS:
                weChatUtil.shareWXFriend(title, content, image, product.getWapUrl());
                break;
            case CIRCLEFRIENDS:
                weChatUtil.shareWXTimeLine(content, content, image, product.getWapUrl());
                break;
            case QQ:
                qqUitl.shareQQ(content, content, image, product.getWapUrl());
                break;
            case ZONE:
                qqUitl.shareQzone(content, content, image, product.getWapUrl());
                break;
            case SINA:
                // Weibo sharing goes through its own activity, which receives the title, text,
                // image URL and target URL as extras.
                Intent mIntent = new Intent(this, WeiboShareActivity.class);
                mIntent.putExtra("title", title);
                mIntent.putExtra("content", content);
                mIntent.putExtra("imageUrl", image);
                mIntent.putExtra("targetUrl", product.getWapUrl());
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the QQ helper alone.
        qqUitl.onActivityResult(requestCode, resultCode, data);
    }

}
