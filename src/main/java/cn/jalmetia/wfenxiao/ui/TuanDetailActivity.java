/*
 * Shows a group-buy product page and lets the user start a group order or share it. onCreate reads
 * the tuan and shop ids from a link's query or from intent extras, builds the view model and asks
 * it to load. The model calls back loadComplate, which stores the tuan, rewrites product and SKU
 * prices to the group price, and builds the spec dialog, image pager and detail tabs. Spec choices
 * come back through onSpecSelected and set the sku field that clickOpenTuan checks before
 * createOrder posts the checkout. The click handlers do nothing until tuan is set, since the spec
 * dialog only exists after loading.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.adapters.ViewPagerAdapter;
import cn.jalmetia.wfenxiao.adapters.ViewPagerContentProvider;
import cn.jalmetia.wfenxiao.databinding.ActivityTuanDetailBinding;
import cn.jalmetia.wfenxiao.fragment.ProductPropsFragment;
import cn.jalmetia.wfenxiao.fragment.WebViewFragment;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Property;
import cn.jalmetia.wfenxiao.models.Sku;
import cn.jalmetia.wfenxiao.models.Tuan;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.LogUtil;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityTuanDetailVM;
import cn.jalmetia.wfenxiao.views.ObservableScrollView;
import cn.jalmetia.wfenxiao.views.ScrollViewContainer;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;
import cn.jalmetia.wfenxiao.views.SelectSpecDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

public class TuanDetailActivity extends BaseActivity implements ActivityTuanDetailVM.TuanDetailListenner, SelectSpecDialog.ProductSpecsListener, SelectShareDialog.ShareSelectListener {
    private ActivityTuanDetailBinding mBinding;
    /**
     * tuanId and shopId come from the link query or from extras, defaulting to 0 when the extras
     * are missing; both go to the view model and to the checkout call.
     */
    private int tuanId;
    private int shopId;
    private ActivityTuanDetailVM model;
    WebViewFragment webViewFragment;
    ProductPropsFragment productPropsFragment;
    /**
     * Null until loadComplate runs; the click handlers check it before touching the dialogs or the
     * product.
     */
    private Tuan tuan;
    private SelectShareDialog selectShareDialog;
    private WeChatUtil weChatUtil;
    private QQUtil qqUtil;

    /**
     * Created only in loadComplate, with a product whose prices have already been switched to the
     * group price.
     */
    private SelectSpecDialog selectSpecDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; ButterKnife.inject then attaches the generated click
        // handlers for openTuan, specLayout and share.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tuan_detail);
        ButterKnife.inject(this);

        mBinding.titleBar.setTitle("商品详情");
        // The title text starts with alpha 0 and fades in through the scroll listener set at the
        // end of onCreate.
        mBinding.titleBar.setTitleTextColor(Color.parseColor("#00010101"));

        setSupportActionBar(mBinding.titleBar);
        mBinding.btnGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.scrollViewContainer.scrollToTop();

            }
        });
        // Interception is set here and cleared in loadComplate once the content is in place.
        mBinding.scrollViewContainer.setIntercept(true);
        mBinding.scrollViewContainer.setCanPullUpListenner(new ScrollViewContainer.CanPullUpListenner() {
            @Override
            public void iscanPullUp(int currentViewIndex) {
                // When the container reports view index 1, the go-to-top button is shown; any
                // other index hides it, and the visibility checks skip redundant calls.
                if (currentViewIndex == 1) {
                    //上拉到顶，出现回直顶部按钮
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
        mBinding.titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.spec.setVisibility(View.VISIBLE);


        // A link that opens this screen carries tuan_id and shop_id as query parameters; otherwise
        // the ids come as int extras.
        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                // A missing or non-numeric parameter makes parseInt throw; the catch logs it and
                // returns before the view model, share dialog and share helpers are created, so
                // nothing loads.
                tuanId = Integer.parseInt(uri.getQueryParameter("tuan_id"));
                shopId = Integer.parseInt(uri.getQueryParameter("shop_id"));
            } catch (Exception e) {
                LogUtil.i("aaa",e.getMessage());
                return;
            }
        } else {
            tuanId = getIntent().getIntExtra("tuanId", 0);
            shopId = getIntent().getIntExtra("shopId", 0);
        }
        // The view model reports back through this activity as its listener; getTuanById starts
        // the load that ends in loadComplate.
        model = new ActivityTuanDetailVM(tuanId, shopId, this);
        mBinding.setModel(model);
        model.getTuanById();


        selectShareDialog = new SelectShareDialog(this);
        weChatUtil = new WeChatUtil(this);
        qqUtil = new QQUtil(this);




        mBinding.topView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 标题栏随滚动距离逐渐显现
                int color = Math.min((int) (0.55f * y), 255);
                // Worked values: y = 200 gives alpha 110, and from y = 464 on the value caps at
                // 255; a negative y from overscroll gives a negative value and is skipped here.
                if (color >= 0) {
                    // Background and title text share the same alpha, so both fade in together.
                    mBinding.titleBar.setBackgroundColor(Color.argb(color, 246, 246, 246));
                    mBinding.titleBar.setTitleTextColor(Color.argb(color, 1, 1, 1));

                }
            }
        });
    }

    @OnClick(R.id.openTuan)
    public void clickOpenTuan() {
        // Only a tuan in state 0 can be opened; without a chosen sku the spec dialog opens with
        // action 7 so the user picks one first.
        if(tuan != null){
            if(tuan.getState() == 0){
                if(sku == null) {
                    selectSpecDialog.setAction(7);
                    openRightLayout();
                }else {
                    createOrder();
                }
            }
        }
    }

    /**
     * Posts a checkout for one unit of the selected sku under this shop and tuan, with the loading
     * dialog up for the duration. On failure the error code is mapped to a message and toasted; on
     * success the order and tuanId go to OpenTuanPayActivity.
     */
    private void createOrder(){
        showLoadingDialog();
        ApiClient client = new ApiClient(getToken());
        // tuan and sku must both be non-null here; clickOpenTuan, the only caller, checks both
        // first.
        client.orderApi().checkoutTuan(shopId, tuanId, tuan.getProduct().getId(), sku.getId(), 1, new ApiCallback<Order>() {

            @Override
            public void failure(ApiError apiError) {
                ErrorEnums e = ErrorEnums.getError(apiError.getError());
                showToast(e.getErrorMessage());
                dismissLoadingDialog();
            }

            @Override
            public void success(Order order, Response response) {
                dismissLoadingDialog();

                Intent intent = new Intent(TuanDetailActivity.this,OpenTuanPayActivity.class);
                intent.putExtra("order",order);
                intent.putExtra("tuanId",tuanId);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.specLayout)
    public void clickSpec() {
        // Opens the spec dialog only after loading, since selectSpecDialog is built in
        // loadComplate.
        if (tuan != null) {
            selectSpecDialog.setAction(7);
            openRightLayout();
        }
    }

    public void openRightLayout() {
        selectSpecDialog.show();
    }


    /**
     * Forwards to the container; the detail tab pager calls it with the slip state of the fragment
     * now visible.
     */
    public void setScrollViewSlip(boolean scrollViewSlip) {
        mBinding.scrollViewContainer.setScrollViewSlip(scrollViewSlip);
    }

    /**
     * Sizes the image pager as a square the width of the screen, opens PhotoActivity at the tapped
     * position, and adds page dots only when there are two or more images.
     */
    public void setImageViewPagerAdapter(final List<String> images) {
        int width = DeviceUtil.getScreenWidth(this);
        RelativeLayout.LayoutParams relaParams = new RelativeLayout.LayoutParams(width, width);
        mBinding.productImgLayout.vpager.setLayoutParams(relaParams);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, images);
        viewPagerAdapter.setViewPagerOnItemClickListenner(new ViewPagerAdapter.ViewPagerOnItemClickListenner() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(TuanDetailActivity.this, PhotoActivity.class);
                // The whole list goes as a Serializable extra, so the photo screen can page
                // through every image starting from the tapped one.
                intent.putExtra("images", (Serializable) images);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        mBinding.productImgLayout.vpager.setAdapter(viewPagerAdapter);
        if (images.size() > 1) {
            ArrayList<View> viewList = ViewPagerContentProvider.getInstance().getCircleViews(this, images.size());
            for (int i = 0; i < images.size(); i++) {
                mBinding.productImgLayout.circleViewsLinearLayout.addView(viewList.get(i));
            }
            // The dot image views are fetched from the same provider after the dots are added, so
            // onPageSelected can restyle them.
            final ImageView[] circleImageViews = ViewPagerContentProvider.getInstance().getCircleImageViews();
            mBinding.productImgLayout.vpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only the dot at the selected position is marked focused; selecting page 2 of
                    // 4 focuses dot 2 and resets the other three.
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
     * Builds two tabs over one pager, a web view of the detail URL and a property list, and ties
     * the container's slip setting to whichever fragment is showing.
     */
    public void setFragmentViewPagerAdapter(String detailUrl, List<Property> properties) {
        mBinding.productDetailPropertiesLayout.tablayout.setTabTextColors(getResources().getColor(R.color.black2), getResources().getColor(R.color.red));
        mBinding.productDetailPropertiesLayout.tablayout.addTab(mBinding.productDetailPropertiesLayout.tablayout.newTab().setText("商品详情"), true);
        mBinding.productDetailPropertiesLayout.tablayout.addTab(mBinding.productDetailPropertiesLayout.tablayout.newTab().setText("商品属性"), false);
        webViewFragment = WebViewFragment.newInstance(detailUrl);
        productPropsFragment = ProductPropsFragment.newInstance(properties);

        //给ViewPager设置适配器
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(webViewFragment, "商品详情");
        adapter.addFragment(productPropsFragment, "商品属性");

        mBinding.productDetailPropertiesLayout.vp.setAdapter(adapter);

        mBinding.productDetailPropertiesLayout.vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the detail tab the web fragment may drive slipping again and its own state is
                // applied; on the property tab that is turned off and the property fragment's
                // state is used instead.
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
        //Tablayout与Viewpager关联
        mBinding.productDetailPropertiesLayout.tablayout.setupWithViewPager(mBinding.productDetailPropertiesLayout.vp);
        mBinding.productDetailPropertiesLayout.tablayout.setTabsFromPagerAdapter(adapter);
    }


    @OnClick(R.id.share)
    public void share() {
        // Sharing needs the tuan's title, price and link, so the dialog opens only after loading.
        if(tuan != null) {
            selectShareDialog.show();
        }
    }

    /**
     * Called by the view model when the tuan loads. Prices are rewritten before the spec dialog is
     * built, so both the dialog and the page show the group price.
     */
    @Override
    public void loadComplate(Tuan tuan) {
        this.tuan = tuan;
        mBinding.scrollViewContainer.setIntercept(false);
        Product product =  tuan.getProduct();
        // The product's own price is kept as the market price, then the product and every sku take
        // the tuan price; a product at 99 in a tuan at 59 shows 59 with 99 as the market price.
        product.setMarketPrice(product.getPrice());
        product.setPrice(tuan.getPrice());
        for(Sku sku:product.getSkus()){
            sku.setPrice(tuan.getPrice());
        }
        selectSpecDialog = new SelectSpecDialog(this, product, false);
        setImageViewPagerAdapter(product.getImages());
        setFragmentViewPagerAdapter(product.getDetailUrl(), product.getProperties());
        // The label mentions specs only when the product has them; otherwise it shows quantity
        // alone.
        if (product.hasSpecs()) {
            mBinding.spec.setText("规格/数量");
        } else {
            mBinding.spec.setText("数量");
        }
        // The model gets the tuan only after the price changes, so the values it exposes to the
        // layout already carry the group price.
        model.setTuan(tuan);
    }

    /**
     * Null until a spec is chosen; clickOpenTuan uses null to decide between opening the dialog
     * and checking out.
     */
    private Sku sku;
    @Override
    public void onSpecSelected(Sku sku, int count) {
        // Builds the label from the sku's value text, a space, then "X" and the count: sku text
        // "Red" with count 2 gives "Red X 2", and with no sku it is "X 2".
        StringBuilder sb = new StringBuilder();
        if (sku != null) {
            sb.append(sku.getSkuValuesText()).append(" ");
        }
        sb.append("X ").append(count);
        mBinding.spec.setText(sb.toString());
        // A chosen sku also sets the displayed price to that sku's price, which loadComplate set
        // to the tuan price. A null sku still stores an empty Sku, so the next open-tuan click
        // goes to checkout instead of back to the dialog.
        if(sku != null){
            this.sku = sku;
            tuan.getProduct().setPrice(sku.getPrice());
            model.setTuan(tuan);
        }else {
            this.sku = new Sku();
        }
    }

    @Override
    public void updateProductNum(int num) {
        // A quantity change replaces the label with "X num" alone, dropping any sku text.
        mBinding.spec.setText("X "+num);
    }

    @Override
    public void addCartInDialog() {

    }

    @Override
    public void buyNowInDialog() {

    }

    @Override
    public void openTuanInDialog() {
        // Reuses the open-tuan flow from inside the dialog, then sets the dialog's action to 6.
        clickOpenTuan();
        selectSpecDialog.setAction(6);
    }


    @Override
    public void onSelected(Const.SHARETYPE sharetype) {
        // The title format receives the headcount limit, the product name and the price, in that
        // order. Only the FRIENDS and SINA targets use this title; CIRCLEFRIENDS, QQ and ZONE pass
        // the description as both title and text.
        String shareTitle = String.format(getString(R.string.share_tuan_title), tuan.getHeadcountLimit(),
                tuan.getProduct().getName(), tuan.getProduct().getPrice().toString());
        String shareDescription = getString(R.string.share_tuan_content);
        // The thumbnail URL asks for a 100 dp square, converted to pixels for this device.
        int maxSize = DeviceUtil.dp2px(getContext(), 100);
        String imageStr = StringUtil.getReSizeImageUrl(tuan.getProduct().getThumbnail(), maxSize, maxSize);
        switch (sharetype) {
            case FRIENDS:
                weChatUtil.shareWXFriend(shareTitle, shareDescription, imageStr, tuan.getWapUrl());
                break;
            case CIRCLEFRIENDS:
                weChatUtil.shareWXTimeLine(shareDescription, shareDescription, imageStr, tuan.getWapUrl());
                break;
            case QQ:
                qqUtil.shareQQ(shareDescription, shareDescription, imageStr, tuan.getWapUrl());
                break;
            case ZONE:
                qqUtil.shareQzone(shareDescription, shareDescription, imageStr, tuan.getWapUrl());
                break;
            case SINA:
                // Weibo sharing runs in its own activity; these extra keys are the ones
                // WeiboShareActivity reads in onCreate.
                Intent mIntent = new Intent(this, WeiboShareActivity.class);
                mIntent.putExtra("title", shareTitle);
                mIntent.putExtra("content", shareDescription);
                mIntent.putExtra("imageUrl", imageStr);
                mIntent.putExtra("targetUrl", tuan.getWapUrl());
                startActivity(mIntent);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the QQ helper so QQ and Qzone share callbacks reach it.
        qqUtil.onActivityResult(requestCode, resultCode, data);
    }


}
