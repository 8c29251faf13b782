package cn.jalmetia.wfenxiao.jobs;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.function.Predicate;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.databinding.ActivityCouponlistBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityGiftDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMainBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMyCouponListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMyGiftListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMyOpentuanDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityMyTuanListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityPayBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityTuanDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ItemCouponBinding;
import cn.jalmetia.wfenxiao.databinding.ItemMyGiftBinding;
import cn.jalmetia.wfenxiao.models.Coupon;
import cn.jalmetia.wfenxiao.models.Gift;
import cn.jalmetia.wfenxiao.models.Message;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.services.DownloadService;
import cn.jalmetia.wfenxiao.ui.CouponListActivity;
import cn.jalmetia.wfenxiao.ui.GiftCommitActivity;
import cn.jalmetia.wfenxiao.ui.GiftDetailActivity;
import cn.jalmetia.wfenxiao.ui.LoginActivity;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.MessageActivity;
import cn.jalmetia.wfenxiao.ui.MessageDetailActivity;
import cn.jalmetia.wfenxiao.ui.MyCountActivity;
import cn.jalmetia.wfenxiao.ui.MyCouponListActivity;
import cn.jalmetia.wfenxiao.ui.MyGiftListActivity;
import cn.jalmetia.wfenxiao.ui.MyOpenTuanDetailActivity;
import cn.jalmetia.wfenxiao.ui.MyOpenTuanListActivity;
import cn.jalmetia.wfenxiao.ui.MyOrderDetailActivity;
import cn.jalmetia.wfenxiao.ui.OpenTuanPayActivity;
import cn.jalmetia.wfenxiao.ui.PayActivity;
import cn.jalmetia.wfenxiao.ui.PhotoActivity;
import cn.jalmetia.wfenxiao.ui.ShopIndexActivity;
import cn.jalmetia.wfenxiao.ui.TuanDetailActivity;
import cn.jalmetia.wfenxiao.ui.WeiboShareActivity;
import cn.jalmetia.wfenxiao.utils.PrefHelper;
import cn.jalmetia.wfenxiao.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37-47: coupons, gifts, group buys, messages, sharing, images, updates, help, exit. */
public class CouponGiftMessageJobsTest extends ShopServerTest {

    /** Job 37: a shop's coupons are listed, one is claimed, and "go to shop" opens the shop. */
    @Test
    public void seeAndClaimShopCoupons() {
        login(BUYER, BUYER_PASSWORD);
        final CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class,
                new Intent().putExtra("shopId", 10)).setup().get();
        ActivityCouponlistBinding binding = binding(activity);
        final ListAdapter adapter = binding.list.getAdapter();
        waitFor(() -> binding.list.getChildCount() == 3);
        View row = binding.list.getChildAt(0);
        assertEquals(1, ((Coupon) adapter.getItem(0)).getReceiveQuantity());
        tap(row.findViewById(R.id.btn_get));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ((Coupon) adapter.getItem(0)).getReceiveQuantity());

        tap(activity.findViewById(R.id.btn_gotoHome));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getIntExtra("shopId", 0));
    }

    /**
     * Coupon rules: a coupon claimed up to its per-user limit is refused with the server's reason
     * and not counted; one whose stock is gone shows the sold-out marker instead of its buttons.
     */
    @Test
    public void couponClaimRules() {
        login(BUYER, BUYER_PASSWORD);
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class,
                new Intent().putExtra("shopId", 10)).setup().get();
        ActivityCouponlistBinding binding = binding(activity);
        waitFor(() -> binding.list.getChildCount() == 3);
        ItemCouponBinding limited = DataBindingUtil.getBinding(binding.list.getChildAt(1));
        tap(limited.btnGet);
        waitFor(() -> "超出优惠券领取次数".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((Coupon) binding.list.getAdapter().getItem(1)).getReceiveQuantity());
        assertEquals(0, new PrefHelper(activity, null, activity.getToken()).getInt("coupon_count"));

        ItemCouponBinding soldOut = DataBindingUtil.getBinding(binding.list.getAdapter().getView(2, null, binding.list));
        assertEquals(View.VISIBLE, soldOut.noCoupon.getVisibility());
        assertEquals(View.INVISIBLE, soldOut.hasCoupon.getVisibility());
    }

    /** Job 37 from a wfenxiao://coupons link without shop_id: the coupon screen opens and shows the server's answer. */
    @Test
    public void couponLinkWithoutShop() {
        login(BUYER, BUYER_PASSWORD);
        Intent link = new Intent("CN.JALMETIA.WFENXIAO.ACTION", Uri.parse("wfenxiao://coupons"));
        assertOpens(CouponListActivity.class, link);
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class, link).setup().get();
        waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("优惠券详情", ((ActivityCouponlistBinding) binding(activity)).titleBar.toolbar.getTitle().toString());
    }

    /** Job 38: my coupons are listed; the swipe menu's delete item deletes one on the server. */
    @Test
    public void myCouponsListAndDelete() {
        login(BUYER, BUYER_PASSWORD);
        MyCouponListActivity activity = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        final ActivityMyCouponListBinding binding = binding(activity);
        waitFor(() -> binding.listView.getAdapter() != null && binding.listView.getChildCount() == 2);
        ViewGroup row = (ViewGroup) binding.listView.getChildAt(0);
        View delete = ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        tap(delete);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, binding.listView.getAdapter().getCount());

        MyCouponListActivity again = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        final ActivityMyCouponListBinding reloaded = binding(again);
        waitFor(() -> reloaded.listView.getAdapter() != null && reloaded.listView.getAdapter().getCount() == 1);
    }

    /**
     * Job 39: a gift is opened from my gifts, checked out and claimed; with no freight the order
     * detail opens, GIFT_RECEIVE closes the gift's screen and the list reloads with it claimed.
     */
    @Test
    public void claimGift() {
        login(BUYER, BUYER_PASSWORD);
        MyGiftListActivity list = Robolectric.buildActivity(MyGiftListActivity.class).setup().get();
        final ActivityMyGiftListBinding listBinding = binding(list);
        waitFor(() -> listBinding.listView.getAdapter() != null && listBinding.listView.getAdapter().getCount() == 4);
        Gift gift = (Gift) listBinding.listView.getAdapter().getItem(0);
        assertEquals(1, gift.getId());
        ItemMyGiftBinding row = DataBindingUtil.getBinding(listBinding.listView.getChildAt(0));
        tap(row.receive);
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        final GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, toDetail).setup().get();
        final ActivityGiftDetailBinding detailBinding = binding(detail);
        waitFor(() -> detailBinding.getModel().getGift() != null);
        assertEquals(0, detailBinding.buttonswitcher.getDisplayedChild());
        tap(detailBinding.checkOut);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toCommit = shadowOf(detail).getNextStartedActivity();
        assertEquals(GiftCommitActivity.class.getName(), toCommit.getComponent().getClassName());

        GiftCommitActivity commit = Robolectric.buildActivity(GiftCommitActivity.class, toCommit).setup().get();
        assertFalse(commit.findViewById(R.id.layout_numchange).isShown());   // a gift has no quantity to choose
        tap(commit.findViewById(R.id.commitOrder));
        waitFor(commit::isFinishing);
        Intent next = shadowOf(commit).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getIntExtra("orderId", 0) > 0);
        waitFor(() -> detail.isFinishing()
                && ((Gift) listBinding.listView.getAdapter().getItem(0)).getState() == 1);
    }

    /**
     * Gift rules: claimed and expired gifts can't be claimed again (the list hides their button,
     * the detail says why); a gift whose product has freight goes on to payment.
     */
    @Test
    public void giftClaimRules() {
        login(BUYER, BUYER_PASSWORD);
        MyGiftListActivity list = Robolectric.buildActivity(MyGiftListActivity.class).setup().get();
        ActivityMyGiftListBinding listBinding = binding(list);
        waitFor(() -> listBinding.listView.getAdapter() != null && listBinding.listView.getAdapter().getCount() == 4);
        for (int row = 2; row < 4; row++) {
            ItemMyGiftBinding item = DataBindingUtil.getBinding(listBinding.listView.getAdapter().getView(row, null, listBinding.listView));
            assertEquals(View.GONE, item.receive.getVisibility());
        }
        assertEquals("已领过", giftDetailVerdict(3, 9));
        assertEquals("已过期", giftDetailVerdict(4, 9));

        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class,
                new Intent().putExtra("giftId", 2).putExtra("shopId", 1).putExtra("productId", 2)).setup().get();
        ActivityGiftDetailBinding binding = binding(detail);
        waitFor(() -> binding.getModel().getGift() != null);
        tap(binding.checkOut);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        GiftCommitActivity commit = Robolectric.buildActivity(GiftCommitActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        tap(commit.findViewById(R.id.commitOrder));
        waitFor(commit::isFinishing);
        Intent next = shadowOf(commit).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, new BigDecimal(8).compareTo(((Order) next.getSerializableExtra("order")).getFreight()));
        assertEquals("¥8.00", payScreenTotal(next));
    }

    /** Opens a gift's detail and returns what its bottom bar says instead of the claim button. */
    private static String giftDetailVerdict(int giftId, int productId) {
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class,
                new Intent().putExtra("giftId", giftId).putExtra("shopId", 1).putExtra("productId", productId)).setup().get();
        ActivityGiftDetailBinding binding = binding(detail);
        waitFor(() -> binding.getModel().getGift() != null);
        assertEquals(1, binding.buttonswitcher.getDisplayedChild());
        return binding.invalidDesc.getText().toString();
    }

    /**
     * Job 40: from a finished group of mine the tuan is opened again: a spec is chosen, the tuan
     * checked out, the order created and payment opened as a group buy.
     */
    @Test
    public void startGroupBuy() {
        login(BUYER, BUYER_PASSWORD);
        MyOpenTuanDetailActivity group = Robolectric.buildActivity(MyOpenTuanDetailActivity.class,
                new Intent().putExtra("orderId", 7)).setup().get();
        final ActivityMyOpentuanDetailBinding groupBinding = binding(group);
        waitFor(() -> "发起我的团购".equals(groupBinding.gotoGroup.getText().toString()));
        tap(groupBinding.gotoGroup);
        Intent toTuan = shadowOf(group).getNextStartedActivity();
        assertEquals(TuanDetailActivity.class.getName(), toTuan.getComponent().getClassName());
        assertEquals(10, toTuan.getIntExtra("shopId", 0));

        final TuanDetailActivity tuan = Robolectric.buildActivity(TuanDetailActivity.class, toTuan).setup().get();
        final ActivityTuanDetailBinding tuanBinding = binding(tuan);
        waitFor(() -> tuanBinding.getModel().getTuan() != null);
        tap(tuanBinding.openTuan);
        // ButterKnife takes the next click only after the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = tuan.findViewById(R.id.bt_open_tuan).getRootView();
        tap(withText(dialog, "天青"));
        tap(tuan.findViewById(R.id.bt_open_tuan));
        // The spec dialog closes with an animation before it reports the choice.
        waitFor(() -> shadowOf(tuan).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(tuan).getNextStartedActivity();
        assertEquals(OpenTuanPayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals(301, ((Order) toPay.getSerializableExtra("order")).getOrderItems().get(0).getSkuId());

        final OpenTuanPayActivity pay = Robolectric.buildActivity(OpenTuanPayActivity.class, toPay).setup().get();
        tap(pay.findViewById(R.id.commitOrder));
        waitFor(pay::isFinishing);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isOpenTuan", false));
        Order order = (Order) next.getSerializableExtra("order");
        assertEquals(10, order.getState());
        assertEquals(0, new BigDecimal(199).compareTo(order.getOrderItems().get(0).getPrice()));
        assertEquals("¥214.00", payScreenTotal(next));
    }

    /** The amount the pay screen asks for (items and freight, less a coupon). */
    private static String payScreenTotal(Intent toPay) {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        return ((ActivityPayBinding) binding(pay)).totalPrice.getText().toString();
    }

    /** A tuan that has ended opens no spec choice and no checkout. */
    @Test
    public void endedTuanCannotBeOpened() {
        login(BUYER, BUYER_PASSWORD);
        TuanDetailActivity tuan = Robolectric.buildActivity(TuanDetailActivity.class,
                new Intent().putExtra("tuanId", 2).putExtra("shopId", 10)).setup().get();
        ActivityTuanDetailBinding binding = binding(tuan);
        waitFor(() -> binding.getModel().getTuan() != null);
        tap(binding.openTuan);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, tuan.findViewById(R.id.bt_open_tuan));
        assertEquals(null, shadowOf(tuan).getNextStartedActivity());
    }

    /** Job 43 on a group buy: Qzone shares through the QQ stand-in, which says QQ is missing. */
    @Test
    public void groupBuySharesToQzone() {
        login(BUYER, BUYER_PASSWORD);
        TuanDetailActivity tuan = Robolectric.buildActivity(TuanDetailActivity.class,
                new Intent().putExtra("tuanId", 1).putExtra("shopId", 10)).setup().get();
        ActivityTuanDetailBinding binding = binding(tuan);
        waitFor(() -> binding.getModel().getTuan() != null);
        tap(tuan.findViewById(R.id.share));
        tap(tuan.findViewById(R.id.btn_share_Zone));
        waitFor(() -> ShadowToast.showedToast("分享失败未安装手机QQ"));
    }

    /**
     * Job 41: my group buys are listed; one still gathering shows its places (members and empty
     * seats) and its button invites friends through the share dialog.
     */
    @Test
    public void myGroupBuysProgressAndInvite() {
        login(BUYER, BUYER_PASSWORD);
        MyOpenTuanListActivity list = Robolectric.buildActivity(MyOpenTuanListActivity.class).setup().get();
        final ActivityMyTuanListBinding listBinding = binding(list);
        waitFor(() -> listBinding.listView.getAdapter() != null && listBinding.listView.getAdapter().getCount() == 2);
        tap(listBinding.listView.getChildAt(0));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(MyOpenTuanDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        MyOpenTuanDetailActivity detail = Robolectric.buildActivity(MyOpenTuanDetailActivity.class, toDetail).setup().get();
        ActivityMyOpentuanDetailBinding binding = binding(detail);
        waitFor(() -> "邀请好友参团".equals(binding.gotoGroup.getText().toString()));
        assertEquals(3, binding.getModel().getAdapter().getCount());
        assertEquals(2, binding.getModel().getOpenTuan().getHeadcount());
        assertTrue(detail.findViewById(R.id.btn_share_friends) == null
                || !detail.findViewById(R.id.btn_share_friends).isShown());
        tap(binding.gotoGroup);
        assertTrue(detail.findViewById(R.id.btn_share_friends).isShown());
    }

    /**
     * Job 42: the shop tab's toolbar shows the unread badge; its message action opens the list,
     * a message opens its web detail with the token, and the badge count drops once it is read.
     */
    @Test
    public void readMessages() {
        login(BUYER, BUYER_PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        waitFor(() -> main.getUnRead() == 2);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        Drawable badge = toolbar.getMenu().findItem(R.id.action_message).getIcon();
        assertEquals(R.drawable.ic_message_white_unread, shadowOf(badge).getCreatedFromResId());
        toolbar.getMenu().performIdentifierAction(R.id.action_message, 0);
        Intent toMessages = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), toMessages.getComponent().getClassName());

        final MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, toMessages).setup().get();
        final ListView list = (ListView) find(messages.getWindow().getDecorView(), v -> v instanceof ListView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        Message first = (Message) list.getAdapter().getItem(0);
        tapItem(list, 0);
        Intent toDetail = shadowOf(messages).getNextStartedActivity();
        assertEquals(first.getId(), toDetail.getIntExtra("messageId", 0));
        assertTrue(first.isRead());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, toDetail).setup().get();
        final WebView page = (WebView) find(detail.getWindow().getDecorView(), v -> v instanceof WebView);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null && !shadowOf(page).getLastLoadedUrl().isEmpty());
        assertEquals("http://test.shop.example/wap/messages/show?id=" + first.getId() + "&token="
                + main.getApp().getAccessToken(), shadowOf(page).getLastLoadedUrl());
        controller.pause().resume();
        waitFor(() -> main.getUnRead() == 1);
    }

    /**
     * Job 43: a coupon is shared to each target and nothing claims success: the user backs out in
     * WeChat (WXEntryActivity says so and closes), QQ is not on the phone, and Weibo's screen reports
     * the failed send and closes.
     * Real bitmaps: Weibo's screen shrinks its image until it is small as a PNG, which the host's
     * stand-in bitmaps never become.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareEndsUnsent() {
        login(BUYER, BUYER_PASSWORD);
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class,
                new Intent().putExtra("shopId", 10)).setup().get();
        ActivityCouponlistBinding binding = binding(activity);
        waitFor(() -> binding.list.getChildCount() == 3);
        View row = binding.list.getChildAt(0);
        shareTo(activity, row, R.id.btn_share_friends);
        assertTrue(startedByWeChat(WXEntryActivity.class).isFinishing());
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        shareTo(activity, row, R.id.btn_share_circlefriends);
        assertTrue(startedByWeChat(WXEntryActivity.class).isFinishing());
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertEquals("分享失败未安装手机QQ", shareTo(activity, row, R.id.btn_share_qq));
        assertEquals("分享失败未安装手机QQ", shareTo(activity, row, R.id.btn_share_Zone));
        assertEquals(null, shareTo(activity, row, R.id.btn_share_sina));
        Intent toWeibo = shadowOf(activity).getNextStartedActivity();
        assertEquals(((Coupon) binding.list.getAdapter().getItem(0)).getWapUrl(), toWeibo.getStringExtra("targetUrl"));

        WeiboShareActivity weibo = Robolectric.buildActivity(WeiboShareActivity.class, toWeibo).setup().get();
        waitFor(weibo::isFinishing);
        assertEquals("错误", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a row's share button and a target; returns the toast it brought, if any. */
    private static String shareTo(Activity activity, View row, int target) {
        int shown = ShadowToast.shownToastCount();
        tap(row.findViewById(R.id.btn_share));
        tap(activity.findViewById(target));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** Job 44: tapping a gift's second image opens the full-screen pager at that image. */
    @Test
    public void viewImagesFullScreen() {
        login(BUYER, BUYER_PASSWORD);
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class,
                new Intent().putExtra("giftId", 1).putExtra("shopId", 1).putExtra("productId", 4)).setup().get();
        ActivityGiftDetailBinding binding = binding(detail);
        waitFor(() -> binding.productImgLayout.vpager.getChildCount() > 1);
        tap(binding.productImgLayout.vpager.getChildAt(1));
        Intent toPhotos = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), toPhotos.getComponent().getClassName());

        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, toPhotos).setup().get();
        ViewPager pager = photos.findViewById(R.id.big_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) photos.findViewById(R.id.big_view_pager_index)).getText().toString());
    }

    /**
     * Job 45: the app's version is the server's, so neither the check on start nor the manual check
     * on the Mine tab offers an update; the manual one says it is the latest. Then the server comes
     * to offer a newer version. The user logs out (the logout closes that screen) and in again; the
     * new main screen offers the update and 更新 starts the download. It fails (the stand-in serves
     * no APK): the closed screen hears nothing and the app goes on.
     */
    @Test
    public void updateAfterLoggingOutAndIn() {
        login(BUYER, BUYER_PASSWORD);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        tap(((ActivityMainBinding) binding(first.get())).mineBtn);
        shadowOf(Looper.getMainLooper()).idle();
        tap(first.get().findViewById(R.id.layoutCheckUpdate));
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, withText(first.get().getWindow().getDecorView(), "新版本更新！"));
        assertEquals(null, shadowOf(first.get()).getNextStartedService());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionCode = 4;   // the server's is 5
        tap(first.get().findViewById(R.id.ll_regist_layout));
        MyCountActivity count = Robolectric.buildActivity(MyCountActivity.class, shadowOf(first.get()).getNextStartedActivity()).setup().get();
        tap(count.findViewById(R.id.btn_quit));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();

        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, shadowOf(count).getNextStartedActivity()).setup().get();
        ((TextView) loginScreen.findViewById(R.id.text_login)).setText(BUYER);
        ((TextView) loginScreen.findViewById(R.id.text_password)).setText(BUYER_PASSWORD);
        tap(loginScreen.findViewById(R.id.btn_login));
        waitFor(loginScreen::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(loginScreen).getNextStartedActivity()).setup().get();
        waitFor(() -> withText(main.getWindow().getDecorView(), "新版本更新！") != null);
        tap(withText(main.getWindow().getDecorView(), "更新"));
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
    }

    /** Job 46: Help and About on the Mine tab open the site's help and about pages. */
    @Test
    public void helpAndAbout() throws ClassNotFoundException {
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ActivityMainBinding) binding(main)).mineBtn);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.layoutHelp));
        assertEquals("http://test.shop.example/wap/help?client=android", pageOf(shadowOf(main).getNextStartedActivity()));
        tap(main.findViewById(R.id.layoutAbout));
        assertEquals("http://test.shop.example/wap/about?client=android", pageOf(shadowOf(main).getNextStartedActivity()));
    }

    /** Starts the web page screen of this intent and returns the address its web view loads. */
    private static String pageOf(Intent intent) throws ClassNotFoundException {
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        return shadowOf((WebView) find(page.getWindow().getDecorView(), v -> v instanceof WebView)).getLastLoadedUrl();
    }

    /**
     * Job 47: a first back press on the main and the login screens only warns; the exit broadcast
     * (sent by App.exit before it ends the process, which a test can't let happen) closes every
     * open screen.
     */
    @Test
    public void exitApp() {
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class).setup().get();   // before the session
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        int shown = ShadowToast.shownToastCount();
        loginScreen.onBackPressed();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(loginScreen.isFinishing());

        ((App) RuntimeEnvironment.getApplication()).sendExitBroadcast();
        waitFor(() -> main.isFinishing() && loginScreen.isFinishing());
    }

    /** The first view under root (root included) that matches. */
    private static View find(View root, Predicate<View> matches) {
        if (matches.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The data binding of an activity's layout. */
}
