/*
 * Drives a shop owner's management screens end to end under Robolectric. Each test logs in as the
 * owner and stores the owner's shops through ownerShop, opens ShopManagerActivity with shop 10,
 * taps a menu row found by its title, and builds every following screen from the intent the
 * previous screen started, so each screen gets exactly the extras the app passed along. Loading is
 * asynchronous, so assertions wait with waitFor on visible state such as adapter counts, toast
 * texts or bound models before checking anything. Steps within a test must keep their order,
 * because each getNextStartedActivity call consumes the intent the preceding tap produced.
 */
package cn.jalmetia.wfenxiao.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.OrderType1Binding;
import cn.jalmetia.wfenxiao.ProductManagerBinding;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopListBinding;
import cn.jalmetia.wfenxiao.PhoneClock;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.SubShopListBinding;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.adapters.OrderAdapter;
import cn.jalmetia.wfenxiao.adapters.common.CommonListAdapter;
import cn.jalmetia.wfenxiao.databinding.ActivityCouponQrCodeBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityProductManagerDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityPullActivitiesBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityPullActivityRewardDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityPullactivityRewardListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityQrCodeBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityRouletteListBinding;
import cn.jalmetia.wfenxiao.databinding.ActivitySalelistBinding;
import cn.jalmetia.wfenxiao.databinding.ActivitySalemanagerBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityShareCouponlistBinding;
import cn.jalmetia.wfenxiao.databinding.ActivitySubShopListBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentEditShopBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentOrderBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentProductManagerBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentSettingShopBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentSubShopBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentSubShopRankBinding;
import cn.jalmetia.wfenxiao.databinding.ItemPullactivitiesRecyclerviewBinding;
import cn.jalmetia.wfenxiao.databinding.ItemRouletteBinding;
import cn.jalmetia.wfenxiao.databinding.ItemShareCouponBinding;
import cn.jalmetia.wfenxiao.databinding.OrderDetailBinding;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.ui.CouponQrCodeActivity;
import cn.jalmetia.wfenxiao.ui.OrderDetailActivity;
import cn.jalmetia.wfenxiao.ui.OrdersActivity;
import cn.jalmetia.wfenxiao.ui.ProductManagerActivity;
import cn.jalmetia.wfenxiao.ui.ProductManagerDetailActivity;
import cn.jalmetia.wfenxiao.ui.PullActivitiesActivity;
import cn.jalmetia.wfenxiao.ui.PullActivitiyRewardListActivity;
import cn.jalmetia.wfenxiao.ui.PullActivityRewardDetailActivity;
import cn.jalmetia.wfenxiao.ui.QrCodeActivity;
import cn.jalmetia.wfenxiao.ui.RouletteDetailActivity;
import cn.jalmetia.wfenxiao.ui.RouletteListActivity;
import cn.jalmetia.wfenxiao.ui.SaleListActivity;
import cn.jalmetia.wfenxiao.ui.SaleManageActivity;
import cn.jalmetia.wfenxiao.ui.SaleQueryActivity;
import cn.jalmetia.wfenxiao.ui.SettingShopActivity;
import cn.jalmetia.wfenxiao.ui.ShareCouponListActivity;
import cn.jalmetia.wfenxiao.ui.ShopCategoryActivity;
import cn.jalmetia.wfenxiao.ui.ShopIndexActivity;
import cn.jalmetia.wfenxiao.ui.ShopManagerActivity;
import cn.jalmetia.wfenxiao.ui.SubSaleManagerActivity;
import cn.jalmetia.wfenxiao.ui.SubShopListActivity;
import cn.jalmetia.wfenxiao.ui.SubShopsActivity;
import cn.jalmetia.wfenxiao.ui.SubshopOrderActivity;
import cn.jalmetia.wfenxiao.ui.SubshopRankActivity;
import cn.jalmetia.wfenxiao.utils.Const;
import cn.jalmetia.wfenxiao.utils.UrlTools;
import cn.jalmetia.wfenxiao.viewmodels.ShopListViewModel;
import cn.jalmetia.wfenxiao.views.BadgeView;
import cn.jalmetia.wfenxiao.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 48-55 and 59-61: a shop owner manages a shop from its management menu.
 */
public class ShopOwnerJobsTest extends ShopServerTest {

    @Test
    public void job48_ownShopIndexMenuOpensDashboardWithNewCouponBadge() {
        // Only the login and stored shops matter here: the returned shop is not used, and the
        // index is opened by the shopId extra instead.
        ownerShop();
        Intent index = new Intent(RuntimeEnvironment.getApplication(), ShopIndexActivity.class).putExtra("shopId", 10);
        ShopIndexActivity shopIndex = Robolectric.buildActivity(ShopIndexActivity.class, index).setup().get();
        // The manage-shop action starts the manager; its intent is handed to buildActivity so the
        // manager sees the index's extras unchanged.
        shadowOf(shopIndex).clickMenuItem(R.id.action_manage_shop);
        ShopManagerActivity manager = Robolectric.buildActivity(ShopManagerActivity.class,
                shadowOf(shopIndex).getNextStartedActivity()).setup().get();
        // The title is the name of the shop the index passed on, not a fixed string.
        assertEquals("王店主的茶铺", manager.getSupportActionBar().getTitle());

        // This view is kept for the tap below, while the wait looks the row up again on each poll,
        // reading the badge the row keeps under the R.id.badge tag.
        View couponRow = row(manager, "优惠券推广");
        // The badge count arrives after the manager has set up, so its text is polled until it
        // reads 2.
        waitFor(() -> "2".equals(((BadgeView) row(manager, "优惠券推广").getTag(R.id.badge)).getText().toString()));

        // One tap both starts the coupon list and clears the badge, which is checked after the
        // intent.
        tap(couponRow);
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(ShareCouponListActivity.class.getName(), next.getComponent().getClassName());
        // The shop id travels on to the coupon list; 0 is only the default for a missing extra.
        assertEquals(10, next.getIntExtra("shopId", 0));
        assertEquals(View.GONE, ((BadgeView) row(manager, "优惠券推广").getTag(R.id.badge)).getVisibility());
    }

    @Test
    public void job49_editShopInfoAndCopyInviteCode() {
        ShopManagerActivity manager = manager(ownerShop());
        // The header view opens the same settings screen that the shop-info menu row opens in the
        // next test.
        tap(manager.findViewById(R.id.userInfo));
        SettingShopActivity setting = Robolectric.buildActivity(SettingShopActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        // The container's fragment and its view can both still be absent right after setup, so
        // both are awaited before the binding is read.
        waitFor(() -> fragment(setting) != null && fragment(setting).getView() != null);
        FragmentSettingShopBinding info = DataBindingUtil.getBinding(fragment(setting).getView());
        // The invite code is filled in from a later load, so the text is polled rather than
        // asserted at once.
        waitFor(() -> "WANG10".contentEquals(info.codeTextBranch.getText()));

        // Tapping the code copies it to the system clipboard and confirms with a toast, both
        // checked below.
        tap(info.codeTextBranch);
        ClipboardManager clipboard = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WANG10", clipboard.getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        // The edit action swaps the container to an edit fragment; the wait below detects the swap
        // by the shown view no longer being the info view.
        shadowOf(setting).clickMenuItem(R.id.action_edit);
        waitFor(() -> fragment(setting).getView() != info.getRoot());
        FragmentEditShopBinding edit = DataBindingUtil.getBinding(fragment(setting).getView());
        edit.textSubshopname.setText("王家茶铺");
        edit.textQq.setText("20002");
        // Saving must bring the info view back with the new name: the wait reads the info binding
        // captured before editing, so it only passes if that same view is shown again and updated.
        shadowOf(setting).clickMenuItem(R.id.action_save);
        waitFor(() -> "王家茶铺".contentEquals(info.nameTextBranch.getText()));
        assertEquals("店铺信息已更新", ShadowToast.getTextOfLatestToast());
        // Shop.findByShopId reads the stored shop, so the save has to update the local record as
        // well as the screen.
        assertEquals("王家茶铺", Shop.findByShopId(10).getName());
        assertEquals("20002", Shop.findByShopId(10).getQq());
    }

    @Test
    public void job50_shopQrCodeIsSavedAndShared() {
        ShopManagerActivity manager = manager(ownerShop());
        // Reaches the settings screen through the menu row rather than the header.
        tap(row(manager, "店铺信息"));
        SettingShopActivity setting = Robolectric.buildActivity(SettingShopActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        waitFor(() -> fragment(setting) != null && fragment(setting).getView() != null);
        FragmentSettingShopBinding info = DataBindingUtil.getBinding(fragment(setting).getView());
        // The QR area of the info fragment starts QrCodeActivity with the settings screen's
        // intent.
        tap(info.qrLayout);
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        ActivityQrCodeBinding binding = binding(qr);
        // The QR content is already visible right after setup here, unlike the campaign share in
        // job 61, which waits for it.
        assertEquals(View.VISIBLE, binding.content.getVisibility());
        tap(binding.btnSave);
        // The saved file name is the shop name followed by a fixed suffix, inside a
        // wfenxiao/qrcode folder on external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "wfenxiao/qrcode/王店主的茶铺店铺二维码.png");
        // The save finishes asynchronously; its toast carries the full file path, so the toast
        // marks the moment the file exists.
        waitFor(() -> ("图片已保存到" + saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
        // The first broadcast the application sent is a media-scanner request, which lets the
        // gallery pick up the saved image.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

        // Share opens a panel of targets inside the QR activity; the friends button then starts
        // WeChat sharing.
        tap(binding.btnShare);
        tap(qr.findViewById(R.id.btn_share_friends));
        // The WeChat entry activity finishes at once and reports a cancelled share by toast.
        assertTrue(startedByWeChat(WXEntryActivity.class).isFinishing());
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job51_manageProductsDelistOneThenFilterByCategoryAndDelistSelected() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "商品管理"));
        ProductManagerActivity screen = productManager(manager);
        FragmentProductManagerBinding list = DataBindingUtil.getBinding(fragment(screen).getView());
        // The list loads after setup; four products are on sale before anything changes.
        waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 4);
        // The first tab's label carries the on-sale count after a space.
        assertEquals("在售商品 4", ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(0).getText().toString());
        // The footer with the batch actions is shown on the on-sale list.
        assertEquals(View.VISIBLE, list.footerLayout.getVisibility());

        tap(productRow(list, 0).listBtn);          // 西湖龙井 off sale from its row
        // Delisting from a row removes it from the on-sale list once the server answers.
        waitFor(() -> list.listView.getAdapter().getCount() == 3);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());

        // The category picker is started with from=1, which the assertion below pins.
        tap(screen.findViewById(R.id.categoryLayout));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("from", 0));
        ShopCategoryActivity categories = Robolectric.buildActivity(ShopCategoryActivity.class, pick).setup().get();
        WebView page = (WebView) categories.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "wfenxiao://category?shop_id=10&cid=1&sid=3");
        assertTrue(categories.isFinishing());
        // Robolectric does not hand results back by itself, so the category screen's result code
        // and intent are given to the product screen by hand.
        shadowOf(screen).receiveResult(pick, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        waitFor(() -> list.listView.getAdapter().getCount() == 1);   // 红茶: 正山小种

        // Tapping the row's left part selects it for the batch action.
        tap(productRow(list, 0).leftLayout);
        // With a selection, the batch button shows a confirmation whose title view is found in the
        // screen's own view tree.
        tap(list.offlineSelected);
        assertEquals("下架所有选中的商品吗？", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Confirming sends the batch delisting; the toast and the emptied list both follow from
        // the server answer.
        tap(screen.findViewById(R.id.button_ok));
        waitFor(() -> "商品下架成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list.listView.getAdapter().getCount() == 0);
    }

    /** Job 51, the warehouse: its tab counts and lists the products not on sale; one is listed back from its row. */
    @Test
    public void job51_warehouseTabListsProductsAndListsOneBack() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "商品管理"));
        ProductManagerActivity screen = productManager(manager);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tablayout);
        // The second tab's label counts the products not on sale, and is filled in from a load, so
        // it is polled.
        waitFor(() -> "仓库中的商品 2".equals(tabs.getTabAt(1).getText().toString()));
        // The TabLayout's first child holds the tab views, so child 1 of it is the second tab's
        // view.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // Idling the main looper runs the tab switch and its fragment change before the
        // container's fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        // fragment() skips hidden fragments, so after the switch it returns the warehouse list
        // instead of the on-sale list.
        FragmentProductManagerBinding warehouse = DataBindingUtil.getBinding(fragment(screen).getView());
        waitFor(() -> warehouse.listView.getAdapter() != null && warehouse.listView.getAdapter().getCount() == 2);
        assertEquals("普洱茶饼", productRow(warehouse, 0).getModel().getProduct().getName());

        // In the warehouse, the same row button lists the product back instead of delisting it.
        tap(productRow(warehouse, 0).listBtn);
        waitFor(() -> warehouse.listView.getAdapter().getCount() == 1);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        // The on-sale tab's count rises from 4 to 5, so listing a product back refreshes the other
        // tab's label too.
        waitFor(() -> "在售商品 5".equals(tabs.getTabAt(0).getText().toString()));
    }

    @Test
    public void job52_productDetailDelistsAndRelists() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "商品管理"));
        ProductManagerActivity screen = productManager(manager);
        FragmentProductManagerBinding list = DataBindingUtil.getBinding(fragment(screen).getView());
        waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 4);
        // Row 1 is the second product on sale; its detail must be allowed to change the product's
        // sale state, as the next assertion checks.
        tapItem(list.listView, 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("allowProductOnSale", false));
        final List<String> broadcasts = new ArrayList<>();
        // The receiver is registered before the detail screen exists so that both local broadcasts
        // the detail sends are recorded, in order.
        LocalBroadcastManager.getInstance(screen).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter(Const.Action.OFFLINE.toString()) {{ addAction(Const.Action.ONLINE.toString()); }});

        ProductManagerDetailActivity detail = Robolectric.buildActivity(ProductManagerDetailActivity.class, open).setup().get();
        ActivityProductManagerDetailBinding binding = binding(detail);
        waitFor(() -> binding.productDetailPropertiesLayout.vp.getAdapter() != null);   // loaded: its detail and properties pages
        // The model's product is the one at row 1 of the list.
        assertEquals("正山小种", binding.getModel().getProduct().getName());
        // The same button toggles the sale state: the first tap delists, the second lists again.
        tap(binding.list);
        // The broadcast count is the signal that the server answered; the toast and model state
        // are checked only after it.
        waitFor(() -> broadcasts.size() == 1);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertFalse(binding.getModel().getProduct().isListing());
        waitFor(() -> list.listView.getAdapter().getCount() == 3);          // the list behind follows
        // and closes its refresh header before the user relists: a refresh asked for while it closes is dropped
        waitFor(() -> !list.ptrLayout.isRefreshing() && list.ptrLayout.getContentView().getTop() == 0);
        // Tapped only after the list's refresh has settled, as the comment above requires.
        tap(binding.list);
        waitFor(() -> broadcasts.size() == 2);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(binding.getModel().getProduct().isListing());
        // Action strings are compared by name, so Const.Action values turn into their plain names.
        assertEquals(Arrays.asList("OFFLINE", "ONLINE"), broadcasts);
        // The relist brings the list back to four once its refresh runs.
        waitFor(() -> list.listView.getAdapter().getCount() == 4);
    }

    @Test
    public void job53_shopOrdersByStateAndOrderDetail() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "本店订单"));
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        ViewPager pages = (ViewPager) orders.findViewById(R.id.vp);
        // The pager holds five order-state pages.
        assertEquals(5, pages.getAdapter().getCount());
        // The first page is taken from the adapter, and the test relies on it being the fragment
        // the pager shows, since that fragment's view is waited on.
        Fragment unpaid = ((FragmentAdapter) pages.getAdapter()).getItem(0);
        // At least three unpaid orders are expected; the check waits for the view, then for its
        // binding and adapter to fill.
        waitFor(() -> unpaid.getView() != null && ((FragmentOrderBinding) DataBindingUtil.getBinding(unpaid.getView())).list.getAdapter().getItemCount() >= 3);
        RecyclerView list = ((FragmentOrderBinding) DataBindingUtil.getBinding(unpaid.getView())).list;
        View first = list.getChildAt(0);
        // The owner gets none of the buyer's actions (cancel, pay) on the row.
        assertEquals(View.GONE, ((OrderType1Binding) DataBindingUtil.getBinding(first)).orderActions.getVisibility());
        // Tapping the first row opens the detail with that order's id, 1.
        tap(first);
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("orderId", 0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        OrderDetailBinding binding = binding(detail);
        // The detail binding gets its order only after a load, so the visible layout is checked
        // after that.
        waitFor(() -> binding.getOrder() != null);
        assertEquals("SO1001", binding.getOrder().getCode());
        assertEquals(View.VISIBLE, binding.layoutContent.getVisibility());
    }

    @Test
    public void job54_salesSummaryThenSalesInADateRangeOpenAnOrder() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "销售管理"));
        SaleManageActivity summary = Robolectric.buildActivity(SaleManageActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        ActivitySalemanagerBinding figures = binding(summary);
        // The sales total is shown with two decimals and loads after setup.
        waitFor(() -> "1055.00".contentEquals(figures.salesAmountTotal.getText()));

        tap(figures.saleList);
        SaleQueryActivity query = Robolectric.buildActivity(SaleQueryActivity.class, shadowOf(summary).getNextStartedActivity()).setup().get();
        // The start field opens a date dialog, which pickDate fills with a date 60 days back and
        // confirms.
        tap(query.findViewById(R.id.startDate));
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -60);
        pickDate(from);
        // The query starts the sales list with both dates as %tF text, the ISO form
        // year-month-day; the end defaults to today.
        tap(query.findViewById(R.id.query));
        Intent range = shadowOf(query).getNextStartedActivity();
        assertEquals(String.format(Locale.US, "%tF", from), range.getStringExtra("fromDate"));
        assertEquals(String.format(Locale.US, "%tF", Calendar.getInstance()), range.getStringExtra("endDate"));

        SaleListActivity list = Robolectric.buildActivity(SaleListActivity.class, range).setup().get();
        ActivitySalelistBinding sales = binding(list);
        // Seven sales fall in the 60-day range.
        waitFor(() -> sales.listView.getAdapter() != null && sales.listView.getAdapter().getCount() == 7);
        tapItem(sales.listView, 0);
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("orderId", 0));   // SO1002, sold yesterday
    }

    @Test
    public void job55_downlineShopsByLevelAndRankingToAShopsOrders() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "分销管理"));
        SubSaleManagerActivity downline = Robolectric.buildActivity(SubSaleManagerActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        TextView subshops = (TextView) downline.findViewById(R.id.subshops_count);
        // The count of direct sub-shops arrives with the summary's load.
        waitFor(() -> "3".contentEquals(subshops.getText()));

        tap(downline.findViewById(R.id.subshopTotalLayout));
        SubShopsActivity levels = Robolectric.buildActivity(SubShopsActivity.class, shadowOf(downline).getNextStartedActivity()).setup().get();
        TabLayout tabs = (TabLayout) levels.findViewById(R.id.tablayout);
        // The tab labels carry counts: six shops in all, split three and three over the two
        // levels.
        waitFor(() -> "全部(6)".contentEquals(tabs.getTabAt(0).getText()) && "二级分店(3)".contentEquals(tabs.getTabAt(1).getText())
                && "三级分店(3)".contentEquals(tabs.getTabAt(2).getText()));
        ViewPager pages = (ViewPager) levels.findViewById(R.id.vp);
        // The tab strip is the first child of the TabLayout, so child 1 is the second tab.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));       // the tab 二级分店
        // Idling lets the tab click move the pager before its current item is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        // The binding of the level-two page comes from the fragment the adapter returns for
        // position 1.
        FragmentSubShopBinding second = DataBindingUtil.getBinding(((FragmentAdapter) pages.getAdapter()).getItem(1).getView());
        SubShopListBinding zhang = null;
        // Rows are reached through shownRow, which shows each one, so every row's binding tag can
        // be read; the loop keeps the row whose shop id is 11.
        for (int i = 0; i < second.listView.getAdapter().getCount(); i++) {
            SubShopListBinding row = (SubShopListBinding) shownRow(second.listView, i).getTag();
            if (row.getModel().getShop().getShopId() == 11) zhang = row;
        }
        // The detail link opens that shop's own sub-shops; the parentShopId extra is asserted to
        // be 10.
        tap(zhang.lookDetail);
        Intent open = shadowOf(levels).getNextStartedActivity();
        assertEquals(10, open.getIntExtra("parentShopId", 0));
        SubShopListActivity hisShops = Robolectric.buildActivity(SubShopListActivity.class, open).setup().get();
        ActivitySubShopListBinding his = binding(hisShops);
        waitFor(() -> his.list.getAdapter() != null && his.list.getAdapter().getCount() == 2);   // 钱记茶坊, 孙记茶坊

        // The downline screen is still alive, so its monthly-sales area can be tapped after the
        // sub-shop screens were built.
        tap(downline.findViewById(R.id.sales_amount_month_layout));
        SubshopRankActivity rank = Robolectric.buildActivity(SubshopRankActivity.class, shadowOf(downline).getNextStartedActivity()).setup().get();
        Toolbar bar = (Toolbar) rank.findViewById(R.id.toolbar);
        tap(rank.findViewById(R.id.title));                 // the title opens the date popup and closes it again
        tap(rank.findViewById(R.id.title));
        shadowOf(Looper.getMainLooper()).idle();
        // After two taps the popup is closed again and the toolbar has no confirm action.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(bar.getMenu().findItem(R.id.action_confirm));
        // A third tap opens the popup for good, and the confirm action appears in the toolbar
        // while it shows.
        tap(rank.findViewById(R.id.title));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNotNull(bar.getMenu().findItem(R.id.action_confirm));
        // The start field inside the popup opens the date dialog that pickDate drives.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.startDatepicker));
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -30);
        pickDate(from);
        // Confirming applies the range to the ranking pages.
        shadowOf(rank).clickMenuItem(R.id.action_confirm);
        FragmentSubShopRankBinding all = DataBindingUtil.getBinding(((FragmentAdapter) ((ViewPager) rank.findViewById(R.id.vp)).getAdapter()).getItem(0).getView());
        // The all-shops page ranks six shops with shop 14 at the top for the chosen range.
        waitFor(() -> all.listView.getAdapter().getCount() == 6 && ((Shop) all.listView.getAdapter().getItem(0)).getShopId() == 14);
        tapItem(all.listView, 0);
        Intent orders = shadowOf(rank).getNextStartedActivity();
        // The start date chosen in the popup is passed on to the shop's orders in %tF form.
        assertEquals(String.format(Locale.US, "%tF", from), orders.getStringExtra("fromDate"));
        SubshopOrderActivity sunOrders = Robolectric.buildActivity(SubshopOrderActivity.class, orders).setup().get();
        // The order list lives in the container of SubshopOrderActivity rather than in a pager.
        Fragment list = sunOrders.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> list.getView() != null && ((FragmentOrderBinding) DataBindingUtil.getBinding(list.getView())).list.getAdapter().getItemCount() >= 1);
        // The first order of shop 14 in that range is SO1014, read from the adapter's order list.
        assertEquals("SO1014", ((OrderAdapter) ((FragmentOrderBinding) DataBindingUtil.getBinding(list.getView())).list.getAdapter()).getOrders().get(0).getCode());
    }

    @Test
    public void job59_promoteShopCouponsShareAndQrCode() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "优惠券推广"));
        ShareCouponListActivity coupons = Robolectric.buildActivity(ShareCouponListActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        ActivityShareCouponlistBinding list = binding(coupons);
        waitFor(() -> list.list.getAdapter() != null && list.list.getAdapter().getCount() == 2);   // the two running coupons of the shop's company
        // shownRow's view carries the row's binding as its tag.
        ItemShareCouponBinding first = (ItemShareCouponBinding) shownRow(list.list, 0).getTag();
        // Sharing a coupon opens the same share panel as the shop QR code; the friends button
        // starts WeChat.
        tap(first.btnShare);
        tap(coupons.findViewById(R.id.btn_share_friends));
        assertTrue(startedByWeChat(WXEntryActivity.class).isFinishing());
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        // Tapping the coupon row opens the coupon QR screen with a serializable QrCodeInfo extra.
        tap(first.itemLayout);
        Intent open = shadowOf(coupons).getNextStartedActivity();
        CouponQrCodeActivity.QrCodeInfo info = (CouponQrCodeActivity.QrCodeInfo) open.getSerializableExtra("qrCodeInfo");
        // The QR file name is the coupon's title followed by a fixed suffix.
        assertEquals("满100减10优惠券二维码.png", info.getQrName());
        CouponQrCodeActivity qr = Robolectric.buildActivity(CouponQrCodeActivity.class, open).setup().get();
        tap(((ActivityCouponQrCodeBinding) binding(qr)).btnSave);
        // The file is saved under the qrName from the extra, in the same folder as the shop QR
        // code.
        File saved = new File(Environment.getExternalStorageDirectory(), "wfenxiao/qrcode/满100减10优惠券二维码.png");
        waitFor(() -> ("图片已保存到" + saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void job60_luckyDrawRoulettesOpenAndQrCode() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "幸运大抽奖"));
        RouletteListActivity roulettes = Robolectric.buildActivity(RouletteListActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        ActivityRouletteListBinding list = binding(roulettes);
        // Two roulettes are listed once the load finishes.
        waitFor(() -> list.list.getAdapter() != null && list.list.getAdapter().getCount() == 2);
        ItemRouletteBinding first = (ItemRouletteBinding) shownRow(list.list, 0).getTag();

        // The row opens the roulette detail, which loads a web page.
        tap(first.itemLayout);
        Intent open = shadowOf(roulettes).getNextStartedActivity();
        RouletteDetailActivity detail = Robolectric.buildActivity(RouletteDetailActivity.class, open).setup().get();
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // The expected URL is built by UrlTools from the shop id, 1 and the token the detail
        // activity holds, so it changes with the token.
        assertEquals(UrlTools.getInstance().getRouletteUrl(10, 1, detail.getToken()), page);

        // The image opens the coupon QR screen; only its extra is read here, and the activity
        // itself is not built.
        tap(first.img);
        CouponQrCodeActivity.QrCodeInfo info = (CouponQrCodeActivity.QrCodeInfo) shadowOf(roulettes).getNextStartedActivity().getSerializableExtra("qrCodeInfo");
        assertEquals("http://test.shop.example/images/qr/roulette-1.png", info.getQrCode());
        assertEquals("http://test.shop.example/wap/roulettes/1", info.getShareWapUrl());
    }

    @Test
    public void job61_pullThreeCampaignRewardsPerPeriod() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "一拉三活动"));
        PullActivitiesActivity campaign = Robolectric.buildActivity(PullActivitiesActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        ActivityPullActivitiesBinding current = binding(campaign);
        // The campaign model is empty until its load finishes; the prize list is checked after
        // that.
        waitFor(() -> current.getModel().getPullActivity() != null);
        assertEquals(2, current.list.getAdapter().getCount());          // two prizes
        RecyclerView images = ((ItemPullactivitiesRecyclerviewBinding) shownRow(current.list, 0).getTag()).recyclerView;
        assertEquals(1, images.getItemDecorationCount());              // one gap between prize images, however often the row is bound

        // Share opens the shop QR screen, whose content becomes visible only after its load,
        // unlike the setup-time check in job 50.
        tap(current.btnShare);
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class, shadowOf(campaign).getNextStartedActivity()).setup().get();
        waitFor(() -> ((ActivityQrCodeBinding) binding(qr)).content.getVisibility() == View.VISIBLE);
        assertEquals("王店主的茶铺", ((ActivityQrCodeBinding) binding(qr)).getShop().getName());

        // The detail button opens the reward list, which starts on the current period.
        tap(current.btnDetail);
        PullActivitiyRewardListActivity rewards = Robolectric.buildActivity(PullActivitiyRewardListActivity.class,
                shadowOf(campaign).getNextStartedActivity()).setup().get();
        ActivityPullactivityRewardListBinding reward = binding(rewards);
        waitFor(() -> reward.getModel().getAdapter().isEmpty() && reward.rootLayout.getVisibility() != View.VISIBLE);  // this period: none yet
        // Tapping the title shows a period popup whose content view is the ListView itself.
        tap(reward.title);
        ListView periods = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Three periods are offered; the second is chosen below.
        assertEquals(3, periods.getAdapter().getCount());
        tapItem(periods, 1);
        waitFor(() -> reward.getModel().getAdapter().getCount() == 2 && reward.getModel().getTip() != null);
        // The tip sums up the chosen period's counts and prize.
        assertEquals("新增2个分店,1个下级分店满足要求，可获赠1个定制茶杯!继续加油哦！", reward.getModel().getTip());

        // The detail link passes a title built from the chosen period.
        tap(reward.lookDetail);
        Intent open = shadowOf(rewards).getNextStartedActivity();
        assertEquals("第2期下级分店", open.getStringExtra("title"));
        PullActivityRewardDetailActivity detail = Robolectric.buildActivity(PullActivityRewardDetailActivity.class, open).setup().get();
        ActivityPullActivityRewardDetailBinding shops = binding(detail);
        // The detail lists the two sub-shops of that period.
        waitFor(() -> shops.listView.getAdapter() != null && shops.listView.getAdapter().getCount() == 2);
    }

    @Test
    public void editShopRejectsAnEmptyNameLocallyAndATakenNameFromTheServer() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "店铺信息"));
        SettingShopActivity setting = Robolectric.buildActivity(SettingShopActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        waitFor(() -> fragment(setting) != null && fragment(setting).getView() != null);
        View info = fragment(setting).getView();
        shadowOf(setting).clickMenuItem(R.id.action_edit);
        // The edit fragment is recognised by its view differing from the info view captured before
        // the edit action.
        waitFor(() -> fragment(setting).getView() != info);
        FragmentEditShopBinding edit = DataBindingUtil.getBinding(fragment(setting).getView());

        // An empty name is caught on the device before any request.
        edit.textSubshopname.setText("");
        shadowOf(setting).clickMenuItem(R.id.action_save);
        assertEquals("请输入分店名称", ShadowToast.getTextOfLatestToast());
        // The activity's dialog stays hidden, which the test takes as no request having started.
        assertFalse(setting.getDialog().isShowing());                  // nothing sent

        edit.textSubshopname.setText("张家茶铺");                      // a sub-shop's name
        shadowOf(setting).clickMenuItem(R.id.action_save);
        // The server refuses a name another shop already uses, reported by toast after its answer.
        waitFor(() -> "该店铺名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused name leaves the stored shop unchanged.
        assertEquals("王店主的茶铺", Shop.findByShopId(10).getName());
    }

    @Test
    public void batchDelistingNeedsASelection() {
        ShopManagerActivity manager = manager(ownerShop());
        tap(row(manager, "商品管理"));
        ProductManagerActivity screen = productManager(manager);
        FragmentProductManagerBinding list = DataBindingUtil.getBinding(fragment(screen).getView());
        waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 4);
        // Without a selected row, the batch button only shows a toast.
        tap(list.offlineSelected);
        assertEquals("请先选择要操作的商品", ShadowToast.getTextOfLatestToast());
        assertNull(screen.findViewById(R.id.button_ok));               // no confirmation, nothing sent
    }

    /** The sales query takes a range of a single day, but not one that ends before it starts. */
    @Test
    public void saleQueryTakesASingleDayButNotARangeEndingBeforeItStarts() {
        // Opened directly with shop 10's id rather than through the menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleQueryActivity.class).putExtra("shopId", 10);
        // Login comes before the activity is built, so the screen starts with the owner logged in.
        login(OWNER, OWNER_PASSWORD);
        SaleQueryActivity query = Robolectric.buildActivity(SaleQueryActivity.class, intent).setup().get();
        // Only the end field is changed; the start keeps its default, which the comment below
        // takes to be the 1st of the month.
        tap(query.findViewById(R.id.endDate));
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, 1);                              // the start's day (1st of the month)
        pickDate(end);
        tap(query.findViewById(R.id.query));
        // No toast at all means the range was accepted without a warning.
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent day = shadowOf(query).getNextStartedActivity();
        assertEquals(SaleListActivity.class.getName(), day.getComponent().getClassName());
        // With start and end on the same day, both extras carry that one date.
        assertEquals(String.format(Locale.US, "%tF", end), day.getStringExtra("fromDate"));
        assertEquals(String.format(Locale.US, "%tF", end), day.getStringExtra("endDate"));

        tap(query.findViewById(R.id.endDate));
        end.add(Calendar.DAY_OF_MONTH, -1);                             // the day before the start
        pickDate(end);
        tap(query.findViewById(R.id.query));
        // An end before the start is refused with a toast and starts nothing, which the next
        // assertion checks.
        assertEquals("请选择正确时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    /** The data binding of an activity's content view. */

    /** Sets the date in the date dialog a date field opened, and confirms it. */
    private static void pickDate(Calendar date) {
        // Takes the latest dialog, so it must be called right after a tap that opened a date
        // dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are 0-based, as DatePickerDialog expects, so the fields are passed on
        // unchanged.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling runs the dialog's click handling, which writes the date back to the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The binding of a product row as the list shows it (scrolled to). */
    private static ProductManagerBinding productRow(FragmentProductManagerBinding list, int position) {
        // The row's tag is the ProductManagerBinding the list's adapter bound to it.
        return (ProductManagerBinding) shownRow(list.listView, position).getTag();
    }

    /** The fragment the screen's container shows. */
    private static Fragment fragment(AppCompatActivity activity) {
        // Returns the first fragment in the container that is not hidden, so when fragments are
        // swapped by hiding, the visible one is found; it returns null when none is attached yet,
        // which callers wait out.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The management menu row with this title, as the menu shows it on the screen. */
    private static View row(ShopManagerActivity manager, String title) {
        // The management menu is a ListView whose items are TabMenu entries.
        ListView menu = (ListView) manager.findViewById(R.id.listView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Matches on the item's title from the adapter, not on the row view's text, then shows
            // that row.
            if (((ShopManagerActivity.TabMenu) menu.getAdapter().getItem(i)).getTitle().equals(title)) {
                return shownRow(menu, i);
            }
        }
        // A missing title fails the test at once instead of returning null.
        throw new AssertionError("no row " + title);
    }

    /** The product management screen the manager started. */
    private static ProductManagerActivity productManager(ShopManagerActivity manager) {
        // Consumes the manager's next started intent, so it must come right after the tap on the
        // product row.
        return Robolectric.buildActivity(ProductManagerActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
    }

    /** The management screen as its menu entry starts it, with the shop under the Shop class's name. */
    private static ShopManagerActivity manager(Shop shop) {
        // The shop travels under the simple name of the Shop class as its extra key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopManagerActivity.class)
                .putExtra(Shop.class.getSimpleName(), shop);
        return Robolectric.buildActivity(ShopManagerActivity.class, intent).setup().get();
    }

    /** Logs in as the shop owner and stores the owner's shops as the shop tab's refresh does; returns shop 10. */
    private static Shop ownerShop() {
        // login returns the user whose shops are fetched next.
        User user = login(OWNER, OWNER_PASSWORD);
        // A ShopListViewModel is built with a list adapter that binds nothing, only to run
        // fetchShops, which stores the owner's shops where Shop.findByShopId can read them.
        new ShopListViewModel(new CommonListAdapter<Shop, ShopListBinding>(RuntimeEnvironment.getApplication()) {
            @Override
            public ShopListBinding createBinding(LayoutInflater inflater) {
                return ShopListBinding.inflate(inflater);
            }

            @Override
            public void bindDate(ShopListBinding binding, Shop item, int position) {
            }
        }).fetchShops(user);
        // The fetch is asynchronous, so the stored shop 10 is polled for before it is returned.
        waitFor(() -> Shop.findByShopId(10) != null);
        return Shop.findByShopId(10);
    }

    /**
     * A JUnit rule that the runner applies around every test of this class.
     */
    @Rule
    public final PhoneClock clock = new PhoneClock();
}
