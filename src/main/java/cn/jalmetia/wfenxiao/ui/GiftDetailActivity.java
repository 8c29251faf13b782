/*
 * Shows the product behind a gift and lets the user claim or share it. onCreate reads the ids from
 * the intent, builds the view model with this activity as its listener, and starts the load. The
 * loadComplate callback stores the product and fills the image pager and the detail and property
 * tabs. It also prepares a cart item with quantity 1 and picks either the claim button or a reason
 * text. checkOut and share do nothing until product is set. A finished claim opens the commit
 * screen, and a local GIFT_RECEIVE broadcast for the same gift closes this screen.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.adapters.ViewPagerAdapter;
import cn.jalmetia.wfenxiao.adapters.ViewPagerContentProvider;
import cn.jalmetia.wfenxiao.databinding.ActivityGiftDetailBinding;
import cn.jalmetia.wfenxiao.fragment.ProductPropsFragment;
import cn.jalmetia.wfenxiao.fragment.WebViewFragment;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Gift;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Property;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityGiftDetailVM;
import cn.jalmetia.wfenxiao.views.BadgeView;
import cn.jalmetia.wfenxiao.views.ObservableScrollView;
import cn.jalmetia.wfenxiao.views.ScrollViewContainer;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftDetailActivity extends BaseActivity implements ActivityGiftDetailVM.GiftDetailListenner, SelectShareDialog.ShareSelectListener {
    private int giftId;
    private int shopId;
    private ActivityGiftDetailBinding mBinding;
    private ActivityGiftDetailVM model;
    /**
     * Copied from App.getCartNum() on every resume and shown on the badge.
     */
    private int cartNum;
    private BadgeView badge;
    private Product product;
    /**
     * Gets its shop id in onCreate and its price, quantity, product id, name and thumbnail in
     * loadComplate, then goes to model.checkoutGift.
     */
    private CartItem cartItem;
    private LocalReceive receiver;
    private int productId;
    private SelectShareDialog selectShareDialog;
    private WeChatUtil weChatUtil;
    private QQUtil qqUitl;
    /**
     * Both fragments are created in setFragmentViewPagerAdapter, and the tab page listener reads
     * their slip flags.
     */
    WebViewFragment webViewFragment;
    ProductPropsFragment productPropsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through the binding before ButterKnife.inject, so the injector
        // can find the checkOut and share views in it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gift_detail);
        ButterKnife.inject(this);

        mBinding.btnGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.scrollViewContainer.scrollToTop();
            }
        });

        // Interception stays on while the gift loads; loadComplate turns it off.
        mBinding.scrollViewContainer.setIntercept(true);
        // The go-to-top button is shown when the container reports 1 and hidden for any other
        // value. The visibility checks skip calls that would change nothing.
        mBinding.scrollViewContainer.setCanPullUpListenner(new ScrollViewContainer.CanPullUpListenner() {
            @Override
            public void iscanPullUp(int isCanPullUp) {
                if (isCanPullUp == 1) {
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

        mBinding.titleBar.setTitle("商品详情");
        // The title text starts with alpha 0, so it is invisible until the scroll listener below
        // fades it in.
        mBinding.titleBar.setTitleTextColor(Color.parseColor("#00010101"));
        setSupportActionBar(mBinding.titleBar);
        mBinding.titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing extra gives 0 for any of these ids.
        giftId = getIntent().getIntExtra("giftId", 0);
        shopId = getIntent().getIntExtra("shopId", 0);
        productId = getIntent().getIntExtra("productId", 0);

        // The model gets the ids and this activity as its listener, so its results come back
        // through loadComplate and checkoutComplate.
        model = new ActivityGiftDetailVM(giftId, shopId, this);
        mBinding.setModel(model);

        model.getGiftById();

        cartItem = new CartItem();
        cartItem.setShopId(shopId);

        // The share dialog reports the user's choice back through onSelected.
        badge = new BadgeView(this);
        selectShareDialog = new SelectShareDialog(this);
        weChatUtil = new WeChatUtil(GiftDetailActivity.this);
        qqUitl = new QQUtil(this);

        mBinding.topView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Alpha grows with scroll offset, e.g. y=200 gives 110 and y=464 gives 255. From
                // y=466 the value is capped at 255, so the bar stays fully opaque.
                // A negative y is skipped.
                int alpha = Math.min((int) (y * 0.55f), 255);
                if (alpha >= 0) {
                    mBinding.titleBar.setBackgroundColor(Color.argb(alpha, 246, 246, 246));
                    mBinding.titleBar.setTitleTextColor(Color.argb(alpha, 1, 1, 1));
                }
            }
        });

        // The receiver is registered on the local broadcast manager for GIFT_RECEIVE only, and
        // onDestroy unregisters it.
        IntentFilter intent = new IntentFilter();
        intent.addAction(Const.Action.GIFT_RECEIVE.toString());
        receiver = new LocalReceive();
        getLocalBroadcastManager().registerReceiver(receiver, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }

    @OnClick(R.id.checkOut)
    public void checkOut() {
        // product stays null until loadComplate, so a tap before the load ends is ignored and the
        // cart item is never sent half filled.
        if (product != null) {
            model.checkoutGift(cartItem);
        }

    }

    /**
     * Toggles the right-hand drawer: it closes the drawer if open and opens it otherwise.
     */
    public void openRightLayout() {
        if (mBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mBinding.drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            mBinding.drawerLayout.openDrawer(Gravity.RIGHT);
        }

    }

    /**
     * Passes the slip flag to the scroll container; the tab page listener calls this when the user
     * switches between detail and properties.
     */
    public void setScrollViewSlip(boolean isScrollViewSlip) {
        mBinding.scrollViewContainer.setScrollViewSlip(isScrollViewSlip);
    }

    /**
     * Makes the image pager a square as wide as the screen, for example 1080 by 1080 pixels on a
     * screen 1080 pixels wide. Tapping an image opens PhotoActivity with the whole list and the
     * tapped index. The cast requires the list to be Serializable, or it throws
     * ClassCastException.
     */
    public void setImageViewPagerAdapter(final List<String> images) {
        int width = DeviceUtil.getScreenWidth(this);
        mBinding.productImgLayout.vpager.setLayoutParams(new RelativeLayout.LayoutParams(width, width));

        ViewPagerAdapter adapter = new ViewPagerAdapter(this, images);
        adapter.setViewPagerOnItemClickListenner(new ViewPagerAdapter.ViewPagerOnItemClickListenner() {
            @Override
            public void onItemClick(int postion) {
                Intent intent = new Intent(GiftDetailActivity.this, PhotoActivity.class);
                intent.putExtra("images", (Serializable) images);
                intent.putExtra("position", postion);
                startActivity(intent);
            }
        });
        mBinding.productImgLayout.vpager.setAdapter(adapter);

        // Indicator dots are built only for two or more images, so a single image shows no dots
        // and has no page listener.
        if (images.size() > 1) {
            ArrayList<View> mCircleViews = ViewPagerContentProvider.getInstance().getCircleViews(this, images.size());
            for (int i = 0; i < images.size(); i++) {
                mBinding.productImgLayout.circleViewsLinearLayout.addView(mCircleViews.get(i));
            }
            // The dot image array is read from the same shared provider instance right after
            // getCircleViews built the views for this image count.
            final ImageView[] circleImageViews = ViewPagerContentProvider.getInstance().getCircleImageViews();

            mBinding.productImgLayout.vpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    // Marks the dot at the selected page index as focused and every other dot as
                    // normal.
                    for (int j = 0; j < circleImageViews.length; j++) {
                        if (j == i) {
                            circleImageViews[j].setImageResource(R.drawable.dot_focused);
                        } else {
                            circleImageViews[j].setImageResource(R.drawable.dot_normal);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }
    }

    /**
     * Builds two tabs, the detail web page first and the properties list second, each backed by a
     * fragment in one pager. The first tab starts out selected.
     */
    public void setFragmentViewPagerAdapter(String detailurl, List<Property> properties) {
        mBinding.productDetailPropertiesLayout.tablayout.setTabTextColors(getResources().getColor(R.color.black2), getResources().getColor(R.color.red));
        mBinding.productDetailPropertiesLayout.tablayout.addTab(mBinding.productDetailPropertiesLayout.tablayout.newTab().setText("商品详情"), true);
        mBinding.productDetailPropertiesLayout.tablayout.addTab(mBinding.productDetailPropertiesLayout.tablayout.newTab().setText("商品属性"), false);

        webViewFragment = WebViewFragment.newInstance(detailurl);
        productPropsFragment = ProductPropsFragment.newInstance(properties);
        FragmentAdapter adapter = new FragmentAdapter(GiftDetailActivity.this.getSupportFragmentManager());
        adapter.addFragment(webViewFragment, "商品详情");
        adapter.addFragment(productPropsFragment, "商品属性");
        mBinding.productDetailPropertiesLayout.vp.setAdapter(adapter);
        mBinding.productDetailPropertiesLayout.vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On page 0 the web fragment may move the outer scroll view and its own flag is
                // applied. On page 1 that is turned off and the properties fragment's flag is
                // used.
                if (position == 0) {
                    webViewFragment.setCanScrollViewSlip(true);
                    setScrollViewSlip(webViewFragment.isScrollViewSlip());
                } else if (position == 1) {
                    webViewFragment.setCanScrollViewSlip(false);
                    setScrollViewSlip(productPropsFragment.isScrollViewSlip());
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Links tab taps and page swipes, so selecting either one moves the other.
        mBinding.productDetailPropertiesLayout.tablayout.setupWithViewPager(mBinding.productDetailPropertiesLayout.vp);
        mBinding.productDetailPropertiesLayout.tablayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void loadComplate(Gift gift) {
        // Only the gift's product is used for display and for the cart item; the gift itself is
        // read only for the claim checks below.
        product = gift.getProduct();

        mBinding.scrollViewContainer.setIntercept(false);

        setImageViewPagerAdapter(product.getImages());
        setFragmentViewPagerAdapter(product.getDetailUrl(), product.getProperties());
        // The quantity label is fixed at "X 1", matching the quantity set on the cart item.
        mBinding.specandquantity.setText(new StringBuilder().append("X ").append(1).toString());
        cartItem.setPrice(product.getPrice());
        cartItem.setQuantity(1);
        // The first failing check decides the text: not listed gives "该商品已下架", inventory of 0 or
        // less gives "暂且无货", state 1 gives "已领过", and an overdue gift gives "已过期". Child 0, the
        // claim button, shows only when all checks pass. For example, a listed product with stock
        // 5 and state 1 shows "已领过" even if it has also expired.
        if (product.isListing()) {
            if (product.getInventory() <= 0) {
                mBinding.buttonswitcher.setDisplayedChild(1);
                mBinding.invalidDesc.setText("暂且无货");
            } else {
                if (gift.getState() == 1) {
                    mBinding.buttonswitcher.setDisplayedChild(1);
                    mBinding.invalidDesc.setText("已领过");
                } else {
                    if (gift.isOverTime()) {
                        mBinding.buttonswitcher.setDisplayedChild(1);
                        mBinding.invalidDesc.setText("已过期");
                    }else {
                        mBinding.buttonswitcher.setDisplayedChild(0);
                    }
                }

            }
        } else {
            mBinding.buttonswitcher.setDisplayedChild(1);
            mBinding.invalidDesc.setText("该商品已下架");
        }
        cartItem.setProductId(product.getId());
        cartItem.setProductName(product.getName());
        // The thumbnail is requested at a 100 dp square, converted to pixels for this device.
        int wSize = DeviceUtil.dp2px(getContext(), 100);
        cartItem.setThumbnail(StringUtil.getReSizeImageUrl(product.getThumbnail(), wSize, wSize));
    }

    @OnClick(R.id.share)
    public void share() {
        // The dialog opens only after the load, because onSelected reads product without a null
        // check.
        if (product != null) {
            selectShareDialog.show();
        }
    }

    @Override
    public void checkoutComplate(Order order) {
        // Hands the gift id and the order returned by the model to the commit screen.
        Intent intent = new Intent(GiftDetailActivity.this, GiftCommitActivity.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("order", order);
        startActivity(intent);
    }


    /**
     * onResume calls this, so the badge shows the current App cart count each time the screen
     * returns.
     */
    public void setCartNum() {
        cartNum = App.getCartNum();
        badge.setBadgeCount(cartNum);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCartNum();
    }

    /**
     * Closes this screen only when the broadcast's giftId matches this screen's gift. A broadcast
     * without the extra reads as 0, which matches only if this screen also got no giftId. valueOf
     * throws for an action name outside Const.Action.
     */
    class LocalReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int intentGiftId = intent.getIntExtra("giftId", 0);
            switch (Const.Action.valueOf(intent.getAction())) {
                case GIFT_RECEIVE:
                    if (intentGiftId == giftId) {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Splits a duration in milliseconds into days, hours, minutes and seconds, after the prefix
     * "剩". Days are added only when above 0. Because the prefix already makes the builder
     * non-empty, zero hours, minutes and seconds are still written. For example, 90061000 gives
     * "剩1天1小时1分1秒" and 5000 gives "剩0小时0分5秒". A null argument fails on unboxing.
     */
    private String periodToStrings(Long millisecond) {
        StringBuilder sb = new StringBuilder();
        long day = millisecond / (24 * 60 * 60 * 1000);
        long hour = (millisecond % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = ((millisecond % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
        long second = (((millisecond % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
        sb.append("剩");
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (hour > 0) {
            sb.append(hour).append("小时");
        } else if (sb.length() > 0) {
            sb.append(0).append("小时");
        }

        if (minute > 0) {
            sb.append(minute).append("分");
        } else if (sb.length() > 0) {
            sb.append(0).append("分");
        }

        if (second > 0) {
            sb.append(second).append("秒");
        } else if (sb.length() > 0) {
            sb.append(0).append("秒");
        }

        return sb.toString();
    }


    @Override
    public void onSelected(Const.SHARETYPE shareType) {
        String title = product.getName();
        String description = String.format(getString(R.string.share_product_title), product.getName());
        int wSize = DeviceUtil.dp2px(getContext(), 100);
        String image = StringUtil.getReSizeImageUrl(product.getThumbnail(), wSize, wSize);

        switch (shareType) {
            case FRIENDS:
                weChatUtil.shareWXFriend(title, description, image, product.getWapUrl());
                break;
            case CIRCLEFRIENDS:
                weChatUtil.shareWXTimeLine(description, description, image, product.getWapUrl());
                break;
            case QQ:
                qqUitl.shareQQ(description, description, image, product.getWapUrl());
                break;
            case ZONE:
                qqUitl.shareQzone(description, description, image, product.getWapUrl());
                break;
            case SINA:
                Intent mIntent = new Intent(this, WeiboShareActivity.class);
                mIntent.putExtra("title", title);
                mIntent.putExtra("content", description);
                mIntent.putExtra("imageUrl", image);
                mIntent.putExtra("targetUrl", product.getWapUrl());
                startActivity(mIntent);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Passes every activity result to QQUtil, so the QQ SDK can finish a share started from
        // onSelected.
        qqUitl.onActivityResult(requestCode, resultCode, intent);
    }
}
