/*
 * Drives the shop app's cart, checkout and payment screens under Robolectric against the test
 * server that ShopServerTest supplies, one buyer or shop-owner journey per test. Each test logs
 * in, builds the starting activity, and taps real views. It waits for asynchronous loads with
 * waitFor, or drains the main looper with idle. It then follows each started Intent into the next
 * activity by building that activity from the Intent. Results are checked on screen texts, toasts,
 * the local ActiveAndroid tables and, through ApiClient calls wrapped in Result, on the server's
 * copy. The private helpers find cart rows through the view tags that hold their data-binding
 * objects.
 */
package cn.jalmetia.wfenxiao.jobs;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.CartListBinding;
import cn.jalmetia.wfenxiao.CartProductBinding;
import cn.jalmetia.wfenxiao.PhoneClock;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.databinding.ActivityAddressManageBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityOrderCommitBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityPayBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityProductDetailBinding;
import cn.jalmetia.wfenxiao.databinding.ActivityShopManagerBinding;
import cn.jalmetia.wfenxiao.databinding.FragmentShoppingCartBinding;
import cn.jalmetia.wfenxiao.databinding.ItemCartListInvalidBinding;
import cn.jalmetia.wfenxiao.fragment.ShoppingCartFragment;
import cn.jalmetia.wfenxiao.models.CartItem;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.ShoppingCart;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.AddressSelectActivity;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.MyOrderDetailActivity;
import cn.jalmetia.wfenxiao.ui.OrderCommitActivity;
import cn.jalmetia.wfenxiao.ui.PayActivity;
import cn.jalmetia.wfenxiao.ui.ProductDetailActivity;
import cn.jalmetia.wfenxiao.ui.ShopIndexActivity;
import cn.jalmetia.wfenxiao.ui.ShopManagerActivity;
import cn.jalmetia.wfenxiao.wxapi.WXPayEntryActivity;

import com.dallanex.quickpay.QuickPayActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.activeandroid.query.Select;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24-29 of jobs.md sections 3 and 4 (cart, checkout, payment), followed through the app's screens. */
public class CartPayJobsTest extends ShopServerTest {

    /** Job 24: Main.cartBtn: one shop's group and the invalid items; select, change quantity, delete, clear the invalid ones. */
    @Test(timeout = 60000)
    public void editCart() {
        // The buyer's cart holds one shop group with two valid products plus invalid items; the
        // totals below pin both rows' prices.
        User me = login(BUYER, BUYER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openCart(main);
        assertEquals("王店主的茶铺", group(list).getCart().getShop().getName());
        assertEquals(2, group(list).list.getAdapter().getCount());
        // The ListView's adapter counts its footer views too, so position 1, just past the single
        // group, yields the invalid-items footer, read back as its binding.
        ItemCartListInvalidBinding footer = DataBindingUtil.getBinding(list.getAdapter().getView(1, null, list));
        assertEquals(1, footer.list.getAdapter().getCount());
        // The spec line under the product's name.
        assertEquals("规格：250g  罐装  ", ((TextView) ((ViewGroup) item(list, 0).productName.getParent()).getChildAt(1)).getText().toString());

        // Checking both rows selects quantities 2 and 1, so the button counts 3 and the total is 2
        // × 128 + 88 = 344.
        tap(item(list, 0).checkbox);
        tap(item(list, 1).checkbox);
        waitFor(() -> group(list).checkOut.getText().toString().equals("结算(3)"));
        assertEquals("¥344.00", group(list).cartTotalPrice.getText().toString());

        // Plus on row 0 raises its quantity to 3, adding one more 128 to reach 472 and a count of
        // 4.
        tap(item(list, 0).numChangeView.findViewById(R.id.plus));
        waitFor(() -> group(list).checkOut.getText().toString().equals("结算(4)"));
        assertEquals("¥472.00", group(list).cartTotalPrice.getText().toString());

        // Deleting row 1 removes its 88, leaving 3 × 128 = 384. The confirm dialog's OK must be
        // pressed before anything changes.
        tap(item(list, 1).itemDelBtn);
        clickShown(main, R.id.button_ok);
        waitFor(() -> group(list).list.getAdapter().getCount() == 1);
        assertEquals("¥384.00", group(list).cartTotalPrice.getText().toString());

        tap(footer.clear);
        clickShown(main, R.id.button_ok);
        waitFor(() -> list.getFooterViewsCount() == 0);
        // Both the local table and the server must show the one remaining row with quantity 3.
        // This proves that the quantity change and both deletions were sent, not only drawn.
        List<CartItem> rows = new Select().from(CartItem.class).where("User=?", me.getId()).execute();
        assertEquals(1, rows.size());
        assertEquals(3, rows.get(0).getQuantity());
        // The anonymous Result passes itself as the callback from its initializer, so the request
        // starts on construction; value is read once await returns.
        List<CartItem> held = new Result<List<CartItem>>() {{
            new ApiClient(me.getAccessToken()).shoppingCartApi().getItemList(this);
        }}.await().value;
        assertEquals(1, held.size());
        assertEquals(3, held.get(0).getQuantity());
    }

    /** Job 24, side path: a tap on a shop's group row opens the shop's management with that shop. */
    @Test
    public void cartGroupRowOpensShopManager() {
        login(OWNER, OWNER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the owner's shop 10 is in the local store before the cart opens.
        waitFor(() -> Shop.findByShopId(10) != null);
        ListView list = openCart(main);
        tapItem(list, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopManagerActivity.class.getName(), next.getComponent().getClassName());
        ShopManagerActivity manager = Robolectric.buildActivity(ShopManagerActivity.class, next).setup().get();
        assertEquals("王店主的茶铺", ((ActivityShopManagerBinding) binding(manager)).titleBar.toolbar.getTitle().toString());
    }

    /** Job 24, side path: as the buyer, the group of a head shop's product (not a shop of the buyer's) opens that shop's home. */
    @Test
    public void cartGroupRowOfAnotherShopOpensItsHome() {
        User me = login(BUYER, BUYER_PASSWORD);
        // Puts a head-shop product into the buyer's cart on the server so that the cart loads a
        // second shop group.
        new Result<CartItem>() {{ new ApiClient(me.getAccessToken()).shoppingCartApi().addItem(1, 9, 0, 1, this); }}.await();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = openCart(screen.get());
        // The view count reaching 3 means the extra group has arrived; the group at adapter
        // position 1 is the head shop's.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("茗香茶业总店", ((ShoppingCart) list.getAdapter().getItem(1)).getShop().getName());
        tapItem(list, 1);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ShopIndexActivity.class.getName(), next.getComponent().getClassName());
        // The shop's home is opened with the head shop's id 1 as the "shopId" extra.
        assertEquals(1, next.getIntExtra("shopId", 0));
        screen.pause().stop().destroy();     // its cart hears no later test
    }

    /** Jobs 25 and 27: group checkOut > OrderCommit (coupon offered): another address and its freight, "no coupon", a message; commit > Pay, the items leave the cart. */
    @Test
    public void checkOutCartAndCommit() {
        User me = login(BUYER, BUYER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openCart(main);
        // With nothing checked, checkout is refused with a toast and no screen starts.
        tap(group(list).checkOut);
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        tap(item(list, 0).checkbox);
        tap(item(list, 1).checkbox);
        waitFor(() -> group(list).checkOut.getText().toString().equals("结算(3)"));
        tap(group(list).checkOut);
        // The order screen is started asynchronously, so the test waits for a queued Intent before
        // taking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderCommitActivity.class.getName(), next.getComponent().getClassName());

        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class, next).setup().get();
        ActivityOrderCommitBinding b = binding(commit);
        // Both checked rows reach the order screen; the coupon row is visible, and the total
        // starts at the cart's 344.
        assertEquals(2, b.list.getAdapter().getCount());
        assertEquals(View.VISIBLE, b.layoutYouhui.getVisibility());
        assertEquals("¥344.00", b.totalPrice.getText().toString());

        // Tapping the address switcher starts the address picker for a result. Robolectric does
        // not carry results between separately built activities, so the picker's result code and
        // Intent are handed back by hand with receiveResult.
        tap(b.viewswitcher);
        ShadowActivity.IntentForResult pick = shadowOf(commit).getNextStartedActivityForResult();
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, pick.intent).setup().get();
        ListView addresses = ((ActivityAddressManageBinding) binding(select)).list;
        waitFor(() -> addresses.getChildCount() > 1);
        // Child 1 is the second stored address; the order screen then shows it, matched by a
        // street name, and recomputes the freight.
        tap(addresses.getChildAt(1));
        shadowOf(commit).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitFor(() -> b.address.getText().toString().contains("世纪大道"));

        // The coupon dialog is built on tap, so its list is looked up among shown views until it
        // appears with its two rows.
        tap(b.layoutYouhui);
        waitFor(() -> shown(commit.getWindow().getDecorView(), R.id.listView) != null);
        ListView coupons = (ListView) shown(commit.getWindow().getDecorView(), R.id.listView);
        waitFor(() -> coupons.getChildCount() == 2);
        // Row 1 is the no-coupon choice. Together with the new address's freight, the total
        // becomes 354.
        tapItem(coupons, 1);
        clickShown(commit, R.id.btn_sure);
        waitFor(() -> b.totalPrice.getText().toString().equals("¥354.00"));
        idle();
        b.leaveMessage.setText("周末送达");
        tap(b.commitOrder);
        waitFor(commit::isFinishing);
        Intent pay = shadowOf(commit).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The order is handed to the pay screen as a Serializable extra. Its total, coupon id 0
        // (none), message and address id 2 must match the choices made above.
        Order order = (Order) pay.getSerializableExtra("order");
        assertEquals(10, order.getState());
        assertEquals("354.00", order.getTotalPrice());
        assertEquals(0, order.getUserCouponId());
        assertEquals("周末送达", order.getMessage());
        assertEquals(2, order.getAddress().getId());
        // Committing removes the checked-out products from the local cart, leaving a single row.
        // The removal may land after the pay screen starts, hence the wait.
        waitFor(() -> new Select().from(CartItem.class).where("User=?", me.getId()).execute().size() == 1);
    }

    /** Job 26: ProductDetail.checkOut > quantity dialog > OrderCommit; a new quantity is checked out again, a number too large for one is not taken; commit > Pay. */
    @Test
    public void buyOneProductNow() {
        login(BUYER, BUYER_PASSWORD);
        // Product 5 of shop 1 has no specs, and buyNow goes through its detail page to the order
        // screen with quantity 1.
        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class, buyNow(1, 5)).setup().get();
        ActivityOrderCommitBinding b = binding(commit);
        // A direct purchase shows the quantity changer, which a cart checkout does not.
        assertEquals(View.VISIBLE, b.layoutNumchange.getVisibility());
        assertEquals("¥200.00", b.totalPrice.getText().toString());
        tap(b.numchange.findViewById(R.id.plus));
        // One plus moves the quantity to 2 and the total from 200 to 398.
        waitFor(() -> b.totalPrice.getText().toString().equals("¥398.00"));
        tap(b.numchange.findViewById(R.id.tv_num));
        ((EditText) shown(commit.getWindow().getDecorView(), R.id.edit)).setText("99999999999");
        clickShown(commit, R.id.button_ok);                             // no quantity: the dialog stays open
        clickShown(commit, R.id.button_cancel);
        idle();
        // After the refused entry is cancelled, the quantity stays at the 2 set by plus.
        assertEquals(2, b.numchange.getNum());
        tap(b.commitOrder);
        waitFor(commit::isFinishing);
        Intent pay = shadowOf(commit).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        Order order = (Order) pay.getSerializableExtra("order");
        assertEquals(2, order.getOrderItems().get(0).getQuantity());
        assertEquals("398.00", order.getTotalPrice());
        // This order keeps coupon id 1, unlike the cart checkout where no coupon was picked.
        assertEquals(1, order.getUserCouponId());
    }

    /** Job 27: a buyer without an address: the quantity still changes; the order screen asks for an address and sends nothing. */
    @Test
    public void commitWithoutAddressIsRefused() {
        // This buyer has no stored address.
        login("13700000003", "pass1234");
        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class, buyNow(1, 5)).setup().get();
        ActivityOrderCommitBinding b = binding(commit);
        // Child 0 is the switcher's face for a missing address.
        assertEquals(0, b.viewswitcher.getDisplayedChild());
        assertEquals("¥210.00", b.totalPrice.getText().toString());
        tap(b.numchange.findViewById(R.id.plus));
        waitFor(() -> b.totalPrice.getText().toString().equals("¥358.00"));
        assertEquals(2, b.numchange.getNum());
        tap(b.commitOrder);
        idle();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(commit.isFinishing());
        // A refused commit shows a toast, keeps the screen open and starts nothing.
        assertNull(shadowOf(commit).getNextStartedActivity());
    }

    /** ProductDetail of one product without specs: checkOut, then the dialog's buy button; the order screen's intent. */
    private static Intent buyNow(int shopId, int productId) {
        // The detail page needs both "shopId" and "productId" to load its product.
        Intent intent = new Intent().putExtra("shopId", shopId).putExtra("productId", productId);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        ActivityProductDetailBinding d = binding(detail);
        // The spec label reads the plain quantity text only once the product has loaded and turns
        // out to have no specs.
        waitFor(() -> d.spec.getText().toString().equals("数量"));
        tap(d.checkOut);
        idle();
        // The buy button is searched for only inside the dialog's btnSwitcher. This keeps the
        // depth-first search from matching any other shown view that has the same id.
        tap(shown(shown(detail.getWindow().getDecorView(), R.id.btnSwitcher), R.id.checkOut));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderCommitActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Job 28: Pay lists the pay types; WeChat (the user backs out), bank quick pay and Alipay each end unpaid, as the app handles it. */
    @Test
    public void payAnOrder() {
        User me = login(BUYER, BUYER_PASSWORD);
        PayActivity pay = openPay(me, 1);
        ExpandableListView types = ((ActivityPayBinding) binding(pay)).expandableListview;
        // Four pay types are listed, and group 0 starts expanded.
        assertEquals(4, types.getExpandableListAdapter().getGroupCount());
        assertTrue(types.isGroupExpanded(0));

        // Clearing toasts first makes the next latest-toast check see only what the WeChat attempt
        // showed.
        ShadowToast.reset();
        payWith(types, 0);
        // startedByWeChat brings up WeChat's answer activity, which finishes on the user's cancel.
        assertTrue(startedByWeChat(WXPayEntryActivity.class).isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        payWith(types, 1);
        waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        // Bank quick pay is started for a result. The quick-pay activity's own result is fed back
        // into the pay screen, which reports the failed request.
        ShadowActivity.IntentForResult bank = shadowOf(pay).getNextStartedActivityForResult();
        Activity quickPay = Robolectric.buildActivity(QuickPayActivity.class, bank.intent).setup().get();
        shadowOf(pay).receiveResult(bank.intent, shadowOf(quickPay).getResultCode(), shadowOf(quickPay).getResultIntent());
        assertEquals("支付请求失败!", ShadowToast.getTextOfLatestToast());

        payWith(types, 2);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(pay.isFinishing());
        // Of the three attempts, only bank quick pay started an activity from the pay screen, and
        // after it the queue is empty.
        assertEquals(QuickPayActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The server still shows state 10, the state a freshly committed order carries in
        // checkOutCartAndCommit.
        assertEquals(10, new Result<Order>() {{
            new ApiClient(me.getAccessToken()).orderApi().getOrderDetail(1, this);
        }}.await().value.getState());
    }

    /** Job 28: an order that is no longer unpaid: the server's refusal is shown and nothing is started. */
    @Test
    public void payAPaidOrderIsRefused() {
        User me = login(BUYER, BUYER_PASSWORD);
        // Order 2 is in a state the server refuses to check out again.
        PayActivity pay = openPay(me, 2);
        payWith(((ActivityPayBinding) binding(pay)).expandableListview, 0);
        waitFor(() -> ErrorEnums.ORDER_CHECKOUT_ERROR.getErrorMessage().equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /** Job 29: WXPayEntryActivity as WeChat starts it with a paid answer (only a test sends one): the order's detail opens and the pay screen closes. */
    @Test
    public void weChatPaidResult() {
        User me = login(BUYER, BUYER_PASSWORD);
        PayActivity pay = openPay(me, 1);
        // The extras imitate WeChat's pay response with the ERR_OK code. Opening the pay screen
        // for order 1 first gives the result screen an order to show and a pay screen to close.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()
                .putExtra(WXAPIFactory.EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)).setup().get();
        idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the same order id 1 that the pay screen was opened with.
        assertEquals(1, detail.getIntExtra("orderId", 0));
        assertTrue(result.isFinishing());
        assertTrue(pay.isFinishing());
    }

    /**
     * Fetches the order from the server, opens the pay screen with it as the "order" extra, and
     * returns once the pay types have loaded.
     */
    private PayActivity openPay(User me, int orderId) {
        Order order = new Result<Order>() {{
            new ApiClient(me.getAccessToken()).orderApi().getOrderDetail(orderId, this);
        }}.await().value;
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("order", order)).setup().get();
        ExpandableListView types = ((ActivityPayBinding) binding(pay)).expandableListview;
        waitFor(() -> types.getExpandableListAdapter().getGroupCount() > 0);
        return pay;
    }

    /** Opens the pay type's group and taps its first item. */
    private static void payWith(ExpandableListView types, int group) {
        // Expanding the group creates its child rows only after the looper runs. getChildAt counts
        // visible rows only, so the child's flat position minus the first visible position gives
        // its index among them.
        types.expandGroup(group);
        idle();
        tap(types.getChildAt(types.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0))
                - types.getFirstVisiblePosition()));
    }

    /** Runs what is queued on the main looper (ButterKnife takes the next click only after that). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * The cart fragment is shown by the cartBtn tap. The list is ready once both the outer list
     * and the first group's own product list have rows.
     */
    private static ListView openCart(MainActivity main) {
        tap(main.findViewById(R.id.cartBtn));
        ListView list = ((FragmentShoppingCartBinding) DataBindingUtil.getBinding(cartFragment(main).getView())).list;
        waitFor(() -> list.getChildCount() > 0 && group(list).list.getChildCount() > 0);
        return list;
    }

    /**
     * Row 0 of the cart list is the first shop group, and its view's tag holds that group's
     * binding.
     */
    private static CartListBinding group(ListView list) {
        return (CartListBinding) list.getChildAt(0).getTag();
    }

    /** A product row once the cart has settled: each reload of the cart makes its rows anew. */
    private static CartProductBinding item(ListView list, int i) {
        // A reload of the cart replaces the rows, so a binding taken before the loaders finish
        // would point at views no longer displayed.
        waitForLoaders();
        return (CartProductBinding) group(list).list.getChildAt(i).getTag();
    }

    /**
     * Fails with an assertion rather than a NullPointerException when no shown view has the id.
     */
    private static void clickShown(Activity activity, int id) {
        View v = shown(activity.getWindow().getDecorView(), id);
        assertTrue(v != null);
        tap(v);
    }

    /**
     * Searches depth first and returns the first view with the id that is actually shown. Views
     * that are hidden, or inside hidden parents, are skipped, and null means none matched.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    private static ShoppingCartFragment cartFragment(MainActivity main) {
        // Pending fragment transactions from the cart tap are run first so that the cart fragment
        // is in the manager's list. If it is still absent, the test fails.
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ShoppingCartFragment) return (ShoppingCartFragment) f;
        throw new AssertionError("no cart");
    }

    /**
     * JUnit applies this rule around every test in the class.
     */
    @Rule
    public final PhoneClock clock = new PhoneClock();
}
