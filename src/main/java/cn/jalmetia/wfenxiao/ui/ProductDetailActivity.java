/*
 * Shows one product's detail page. onCreate reads the product and shop ids from a deep-link URI or
 * intent extras, builds the view model and asks it to load the product; the result comes back
 * through loadComplate, which fills the image pager, detail tabs, spec label, buy buttons and
 * flash-sale countdown. Spec choices from SelectSpecDialog return through onSpecSelected and fill
 * the shared cartItem, which addShopCart and checkOut hand to the view model, with results
 * arriving in addCartComplate and checkoutComplate. The spec, buy, cart, coupon and share handlers
 * all return early while product is still null. Sharing goes through SelectShareDialog into
 * onSelected.
 */
package cn.jalmetia.wfenxiao.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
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
import cn.jalmetia.wfenxiao.databinding.ActivityProductDetailBinding;
import cn.jalmetia.wfenxiao.fragment.ProductPropsFragment;
import cn.jalmetia.wfenxiao.fragment.WebViewFragment;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Property;
import cn.jalmetia.wfenxiao.models.Sku;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.tools.DeviceUtil;
import cn.jalmetia.wfenxiao.utils.tools.QQUtil;
import cn.jalmetia.wfenxiao.utils.tools.StringUtil;
import cn.jalmetia.wfenxiao.utils.tools.ToastUtil;
import cn.jalmetia.wfenxiao.utils.tools.WeChatUtil;
import cn.jalmetia.wfenxiao.viewmodels.ActivityProductDetailVM;
import cn.jalmetia.wfenxiao.views.BadgeView;
import cn.jalmetia.wfenxiao.views.ObservableScrollView;
import cn.jalmetia.wfenxiao.views.ScrollViewContainer;
import cn.jalmetia.wfenxiao.views.SelectShareDialog;
import cn.jalmetia.wfenxiao.views.SelectSpecDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements ActivityProductDetailVM.ProductDetailListenner,SelectSpecDialog.ProductSpecsListener,SelectShareDialog.ShareSelectListener{

    private ActivityProductDetailVM model;
    private ActivityProductDetailBinding mBinding;
    /**
     * Built up across calls: shopId in onCreate, product id, name and thumbnail in loadComplate,
     * and SKU, price and quantity in initCartItem; the same instance is sent both for adding to
     * the cart and for checking out.
     */
    private CartItem cartItem;
    private int productId;
    private int shopId;
    private Product product;
    private BadgeView badge;
    private int cartNum;
    /**
     * Created only in loadComplate, right after product is set, so a non-null product means this
     * dialog already exists.
     */
    private SelectSpecDialog selectSpecDialog;
    private SelectShareDialog selectShareDialog;
    private WeChatUtil weChatUtil;
    private QQUtil qqUitl;
    /**
     * Created lazily the first time a flash sale in state 1 loads; it drives the once-per-second
     * countdown text.
     */
    private DelayHandler handler;

    WebViewFragment webViewFragment;
    ProductPropsFragment productPropsFragment;
    /**
     * Null until a spec is reported; while null, checkOut and addShopCart open the spec dialog
     * instead of calling the view model. initCartItem sets an empty Sku when no SKU is reported,
     * which also counts as chosen.
     */
    private Sku sku;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        ButterKnife.inject(this);
        mBinding.btnGotoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.scrollViewContainer.scrollToTop();
            }
        });
        // Stays on until loadComplate turns interception off once the product has arrived.
        mBinding.scrollViewContainer.setIntercept(true);//默认不允许滑动
        mBinding.scrollViewContainer.setCanPullUpListenner(new ScrollViewContainer.CanPullUpListenner() {
            @Override
            public void iscanPullUp(int currentViewIndex) {
                // The go-to-top button is visible only while the container reports view index 1;
                // the visibility checks skip setting a state that is already in place.
                if(currentViewIndex==1){
                    if(mBinding.btnGotoTop.getVisibility()!=View.VISIBLE){
                        mBinding.btnGotoTop.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(mBinding.btnGotoTop.getVisibility()==View.VISIBLE){
                        mBinding.btnGotoTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        mBinding.titleBar.setTitle("商品详情");
        // The title text starts fully transparent and is faded in by the scroll listener set at
        // the end of onCreate.
        mBinding.titleBar.setTitleTextColor(Color.parseColor("#00010101"));
        setSupportActionBar(mBinding.titleBar);
        mBinding.titleBar.setNavigationIcon(R.mipmap.ic_menu_back);
        mBinding.titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.spec.setVisibility(View.VISIBLE);
        //获取页面跳转传递的数据
        Uri uri = getIntent().getData();
        // A URI means a link launch: product_id and shop_id must both be present and parse as
        // ints. An empty value or a parse exception shows a toast and returns before the view
        // model, badge and share helpers are created, so no product is requested.
        if (uri != null) {
            try {
                String tempProductId = uri.getQueryParameter("product_id");
                String tempShopId = uri.getQueryParameter("shop_id");
                if (StringUtil.isEmpty(tempProductId) || StringUtil.isEmpty(tempShopId)) {
                    ToastUtil.showToast(this, "页面错误");
                    return;
                } else {
                    productId = Integer.parseInt(tempProductId);
                    shopId = Integer.parseInt(tempShopId);
                }
            } catch (Exception e) {
                ToastUtil.showToast(this, "页面错误");
                return;
            }
        } else {
            // Without a URI the ids come from int extras and default to 0 when absent.
            productId = getIntent().getIntExtra("productId", 0);
            shopId = getIntent().getIntExtra("shopId", 0);
        }
        model = new ActivityProductDetailVM(this.shopId,this.productId,this);
        mBinding.setModel(model);
        // The loaded product comes back through loadComplate, since this activity is passed in as
        // the view model's listener.
        model.getProductById();
        cartItem = new CartItem();
        cartItem.setShopId(shopId);
        // The badge count is filled later by setCartNum, which onResume calls after onCreate.
        badge = new BadgeView(this);
        badge.setTargetView(mBinding.cart);//将提示小圆点放在“购物车”按钮上显示
        badge.setBackgroundResource(R.drawable.bg_red_rectangle);
        badge.setTextColor(Color.WHITE);
        selectShareDialog=new SelectShareDialog(this);
        weChatUtil=new WeChatUtil(this);
        qqUitl=new QQUtil(this);
        mBinding.topView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Alpha is 0.55 per scrolled pixel. For example, y=100 gives 55 and y=465 gives
                // 255. Past about 465px it is capped at 255; a negative y is skipped.
                int alpha = Math.min((int) (0.55f * y), 255);
                if (alpha >= 0) {
                    mBinding.titleBar.setBackgroundColor(Color.argb(alpha, 246, 246, 246));
                    mBinding.titleBar.setTitleTextColor(Color.argb(alpha, 1, 1, 1));
                }
            }
        });
    }

    @OnClick(R.id.cart)
    public void gotoShoppingCart(){
        Intent intent=new Intent(this,ShoppingCartActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.shop)
    public void gotoShopIndex(){
        Intent intent=new Intent(this,ShopIndexActivity.class);
        intent.putExtra("shopId",shopId);
        startActivity(intent);
    }

    @OnClick(R.id.checkOut)
    public void checkOut(){
        // Returns before loading finishes, which also keeps selectSpecDialog from being used
        // before it exists.
        if(product==null){
            return;
        }
        if(sku==null){
            // With no spec yet, the dialog opens with action 4; buyNowInDialog later calls back
            // into this method and then resets the action to 1.
            selectSpecDialog.setAction(4);
            openRightLayout();
        }else{
            model.checkout(cartItem);
        }
    }

    @OnClick(R.id.addShopCart)
    public void addShopCart(){
        if(product==null){
            return;
        }
        if(sku==null){
            // Same flow as checkOut, but with action 2; addCartInDialog re-enters here.
            selectSpecDialog.setAction(2);
            openRightLayout();
        }else{
            model.addShopCart(cartItem);
        }
    }

    @OnClick(R.id.specLayout)
    public void clickSpec(){
        if(product==null){
            return;
        }
        // Action 1 is also the value both dialog callbacks restore after acting.
        selectSpecDialog.setAction(1);
        openRightLayout();
    }

    @OnClick(R.id.couponLayout)
    public void clickCouponLayout(){
        if(product==null){
            return;
        }
        Intent mIntent=new Intent(this,CouponListActivity.class);
        mIntent.putExtra("shopId",shopId);
        startActivity(mIntent);
    }
    /**
     * 显示规格选择对话框
     */
    public void openRightLayout() {
        selectSpecDialog.show();
    }

    public void setScrollViewSlip(boolean scrollViewSlip){
        mBinding.scrollViewContainer.setScrollViewSlip(scrollViewSlip);
    }

    /**
     * 设置图片轮播
     * @param images
     */
    public void setImageViewPagerAdapter(final List<String> images) {
        // The pager is made square, screen width by screen width.
        int screenWidth = DeviceUtil.getScreenWidth(this);
        mBinding.productImgLayout.vpager.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));
        ViewPagerAdapter adapter = new ViewPagerAdapter(this, images);
        adapter.setViewPagerOnItemClickListenner(new ViewPagerAdapter.ViewPagerOnItemClickListenner() {
            @Override
            public void onItemClick(int position) {
                // Opens the full-screen viewer with the whole image list and the tapped index.
                Intent intent = new Intent(ProductDetailActivity.this, PhotoActivity.class);
                intent.putExtra("images", (Serializable) images);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        mBinding.productImgLayout.vpager.setAdapter(adapter);
        if (images.size() > 1) {//如果大于一张图片，就使用指示器
            final ArrayList<View> viewList = ViewPagerContentProvider.getInstance().getCircleViews(this, images.size());
            //添加小圆形图片的关键方法
            for (int i = 0; i < images.size(); i++) {
                mBinding.productImgLayout.circleViewsLinearLayout.addView(viewList.get(i));//添加一个图片
            }
            // Fetched from the same provider right after getCircleViews, so the array lines up
            // with the dots just added; onPageSelected indexes it by page position.
            final ImageView[] circleImageViews = ViewPagerContentProvider.getInstance().getCircleImageViews();
            //设置ViewPager的滑动监听，主要是设置点点的背景颜色的改变
            mBinding.productImgLayout.vpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With three images and page 1 selected, dot 1 gets the focused drawable and
                    // dots 0 and 2 the normal one.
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
     * 设置viewpager 显示内容
     * @param detailUrl
     * @param properties
     */
    public void setFragmentViewPagerAdapter(String detailUrl, List<Property> properties) {
        mBinding.productDetailPropertiesLayout.tablayout.setTabTextColors(getResources().getColor(R.color.black2), getResources().getColor(R.color.red));
        mBinding.productDetailPropertiesLayout.tablayout.addTab(mBinding.productDetailPropertiesLayout.tablayout.newTab().setText("商品详情"), true);
        mBinding.productDetailPropertiesLayout.tablayout.addTab(mBinding.productDetailPropertiesLayout.tablayout.newTab().setText("商品属性"), false);
        // Fragments are added in tab order, so page 0 is the web detail view and page 1 is the
        // property list.
        webViewFragment = WebViewFragment.newInstance(detailUrl);
        productPropsFragment = ProductPropsFragment.newInstance(properties);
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
                // Only the web fragment is told whether it may pass scrolling on; the container's
                // slip flag is then copied from whichever fragment is now visible.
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
        // Linking the tabs to the pager lets tab taps and swipes move together.
        mBinding.productDetailPropertiesLayout.tablayout.setupWithViewPager(mBinding.productDetailPropertiesLayout.vp);
        mBinding.productDetailPropertiesLayout.tablayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void loadComplate(Product product) {
        mBinding.scrollViewContainer.setIntercept(false);//获取了所有数据
        cartItem.setProductId(product.getId());
        cartItem.setProductName(product.getName());
        // The thumbnail is requested resized to a 100dp square, converted to pixels for this
        // screen.
        int wSize=DeviceUtil.dp2px(getContext(),100);
        cartItem.setThumbnail(StringUtil.getReSizeImageUrl(product.getThumbnail(),wSize,wSize));
        //设置图片轮播器
        setImageViewPagerAdapter(product.getImages());
        //设置viewpager 显示内容
        setFragmentViewPagerAdapter(product.getDetailUrl(),product.getProperties());
        if(product.hasSpecs()){
            mBinding.spec.setText("规格/数量");
        }else{
            mBinding.spec.setText("数量");
        }
        //处理下架、无货和限时特卖的样式
        if(!product.isListing()){
            mBinding.buttonswitcher.setDisplayedChild(1);
            mBinding.invalidDesc.setText("该商品已下架");
        }else if(!product.hasInvertroy()){
            mBinding.buttonswitcher.setDisplayedChild(1);
            mBinding.invalidDesc.setText("暂且无货");
        }else if(product.isFlashSale()){
            if(product.getFlashSale().getState()!=0&&product.getFlashSale().getState()!=3){
                if(product.getFlashSale().getState()==2){
                    mBinding.buttonswitcher.setDisplayedChild(1);
                    mBinding.invalidDesc.setText("该限时特卖已结束");
                }else if(product.getFlashSale().getState()==1){
                    if(!product.getFlashSale().hasBegin()){
                        mBinding.buttonswitcher.setDisplayedChild(1);
                        mBinding.invalidDesc.setText("限时特卖还没开始");
                    }else{
                        mBinding.buttonswitcher.setDisplayedChild(0);
                    }
                }
            }else{
                mBinding.buttonswitcher.setDisplayedChild(1);
                mBinding.invalidDesc.setText("该限时特卖已失效");
            }

        }else{
            mBinding.buttonswitcher.setDisplayedChild(0);
        }
        // Flash sales take the shop name from the sale's own shop and swap viewswitcher to child
        // 1; only state 1 starts the countdown.
        if(product.isFlashSale()){
            model.setShopName(product.getFlashSale().getShop().getName());
            if(product.getFlashSale().getState()==1) {
                if(handler==null){
                    handler=new DelayHandler();
                }
                handler.sendEmptyMessage(0);
            }
            mBinding.viewswitcher.setDisplayedChild(1);
        }else{
            mBinding.viewswitcher.setDisplayedChild(0);
        }
        // Set only after the views are filled, and the spec dialog is built last, so the product
        // null checks in the click handlers also guard the dialog.
        this.product=product;
        selectSpecDialog=new SelectSpecDialog(this,product,true);
    }

    @OnClick(R.id.share)
    public void share(){
        if(product!=null){
            selectShareDialog.show();
        }
    }

    @Override
    public void addCartComplate(CartItem cartItem) {
        // The item is saved locally for the current user before the badge is refreshed from
        // App.getCartNum.
        showToast(cartItem.getProductName()+"已加入购物车");
        CartItem.insertOrUpdate(currentUser(), cartItem);
        setCartNum();
    }

    @Override
    public void checkoutComplate(Order order) {
        Intent intent=new Intent(this,OrderCommitActivity.class);
        // The order screen receives the inventory held by the spec dialog and the flash-sale flag,
        // along with the order from the view model.
        intent.putExtra("inventory",selectSpecDialog.inventory);
        intent.putExtra("isFlashSale",product.isFlashSale());
        intent.putExtra("order",order);
        startActivity(intent);
    }

    @Override
    public void onSpecSelected(Sku sku, int count) {
        // The label reads the SKU text, a space, then the count: SKU text "Red L" with count 2
        // gives "Red L X 2", and a null SKU gives "X 2".
        StringBuilder sb=new StringBuilder();
        if(sku!=null){
            sb.append(sku.getSkuValuesText()).append(" ");
        }
        sb.append("X ").append(count);
        mBinding.spec.setText(sb.toString());
        initCartItem(sku,count);
    }

    @Override
    public void updateProductNum(int num) {
        // Replaces the whole label with the count only, so "Red L X 2" becomes "X 3" after a
        // change to 3.
        mBinding.spec.setText("X "+num);
    }


    @Override
    public void addCartInDialog() {
        // Goes through the same path as the page button, then restores action 1 so a later open
        // from the spec row matches clickSpec.
        addShopCart();
        selectSpecDialog.setAction(1);
    }

    @Override
    public void buyNowInDialog() {
        checkOut();
        selectSpecDialog.setAction(1);
    }

    @Override
    public void openTuanInDialog() {

    }

    /**
     * With a SKU, its id, price, values and properties go into cartItem, and its price replaces
     * the flash-sale price or the product price, depending on which one the page shows; the
     * product is then pushed back to the view model. Without a SKU, an empty Sku marks the choice
     * as made and the product price is used, leaving skuId as it was. Quantity is set in both
     * cases.
     */
    private void initCartItem(Sku sku,int count){
        if(sku!=null){
            this.sku=sku;
            cartItem.setSkuId(sku.getId());
            cartItem.setPrice(sku.getPrice());
            cartItem.setSkuValues(sku.getValues());
            cartItem.setSkuProperties(sku.getProperties());
            if(product.isFlashSale()){
                product.getFlashSale().setPrice(sku.getPrice());
            }else{
                product.setPrice(sku.getPrice());//为非限时抢购的商品充值价格，详情页面显示需要用到
            }
            model.setProduct(product);
        }else{
            this.sku=new Sku();
            cartItem.setPrice(product.getPrice());
        }
        cartItem.setQuantity(count);
    }

    public void setCartNum() {
        cartNum = App.getCartNum();
        // The badge is null when onCreate returned early over a bad link.
        if (badge != null) {
            badge.setBadgeCount(cartNum);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCartNum();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler stops reposting once the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onSelected(Const.SHARETYPE type) {
        // Reached only after share found a loaded product.
        String title =product.getName();
        String content = String.format(getString(R.string.share_product_title),product.getName());
        // A plain 100 is passed here, while loadComplate converts 100dp to pixels first.
        int wSize = 100;
        String image = StringUtil.getReSizeImageUrl(product.getThumbnail(), wSize, wSize);
        switch (type) {
            case FRIENDS:
                // Only the friends share sends the product name as its title; the other targets
                // pass the formatted content as both title and text.
                weChatUtil.shareWXFriend(title,content,image,product.getWapUrl());
                break;
            case CIRCLEFRIENDS:
                weChatUtil.shareWXTimeLine(content,content,image,product.getWapUrl());
                break;
            case QQ:
                qqUitl.shareQQ(content,content,image,product.getWapUrl());
                break;
            case ZONE:
                qqUitl.shareQzone(content,content,image,product.getWapUrl());
                break;
            case SINA:
                // Weibo sharing goes through a separate activity that receives the title, text,
                // image and link as extras.
                Intent mIntent=new Intent(this,WeiboShareActivity.class);
                mIntent.putExtra("title",title);
                mIntent.putExtra("content",content);
                mIntent.putExtra("imageUrl",image);
                mIntent.putExtra("targetUrl",product.getWapUrl());
                startActivity(mIntent);

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ sharing reports its result through this callback, so it is forwarded to QQUtil.
        qqUitl.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each tick measures the time to the sale's end once it has begun, or to its start before
     * that. While the time is zero or more it shows the formatted time and reposts itself 1000 ms
     * later; once negative it clears the text and stops. For example, 90 s before the start shows
     * 距离开抢时间：0小时1分30秒.
     */
    private class DelayHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long time=0;
            if(product.getFlashSale().hasBegin()){
                time = product.getFlashSale().getEndAt().getTime()- System.currentTimeMillis();
            }else{
                time = product.getFlashSale().getBeginAt().getTime()-System.currentTimeMillis();
            }
            if(time>=0){
                mBinding.flashSaleLayout.flashSaleTime.setText(periodToStrings(time, product.getFlashSale().hasBegin()));
                handler.sendEmptyMessageDelayed(0,1000l);
            }else{
                mBinding.flashSaleLayout.flashSaleTime.setText("");
            }
        }
    }

    private String periodToStrings(Long millisecond,boolean isBegin){
        StringBuilder sb=new StringBuilder();
        // Days come from whole-day division, and each smaller unit from the remainder of the
        // larger one: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        long day=millisecond/(1000 * 60 * 60 * 24);
        long hour=(millisecond%(1000 * 60 * 60 * 24))/(1000 * 60 * 60);
        long minute=((millisecond%(1000 * 60 * 60 * 24))%(1000 * 60 * 60))/(1000 * 60);
        long second=(((millisecond%(1000 * 60 * 60 * 24))%(1000 * 60 * 60))%(1000 * 60))/1000;
        if(isBegin){
            sb.append("剩 ");
        }else{
            sb.append("距离开抢时间：");
        }
        // Days appear only when above zero. The prefix is already in sb, so the length checks
        // always pass and hours, minutes and seconds always appear, with 0 when empty: 86405000 ms
        // after the start gives 剩 1天0小时0分5秒.
        if(day>0){
            sb.append(day).append("天");
        }
        if(hour>0){
            sb.append(hour).append("小时");
        }else if(sb.length()>0){
            sb.append(0).append("小时");
        }
        if(minute>0){
            sb.append(minute).append("分");
        }else if(sb.length()>0){
            sb.append(0).append("分");
        }
        if(second>0){
            sb.append(second).append("秒");
        }else if(sb.length()>0){
            sb.append(0).append("秒");
        }
        return sb.toString();
    }
}
