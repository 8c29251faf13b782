/*
 * Runs the buyer's order and after-sale flows end to end under Robolectric. Each test logs in,
 * opens screens from hand-built or recorded intents, acts through taps, touches and dialog picks,
 * and then checks both the screens and the server, which is read back through ApiClient with a
 * Result callback. Every activity is opened through open, so closeScreens can tear it down. Views
 * are found by walking the window's view tree for exact text or for the first RecyclerView.
 * Activity results are passed back by hand with receiveResult.
 */
package cn.jalmetia.wfenxiao.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.adapters.MyOrderAdapter;
import cn.jalmetia.wfenxiao.databinding.AddBankBinding;
import cn.jalmetia.wfenxiao.models.Bank;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Refund;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.ui.AddAlipayActivity;
import cn.jalmetia.wfenxiao.ui.AddBankActivity;
import cn.jalmetia.wfenxiao.ui.LogisticsActivity;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.MyOrderDetailActivity;
import cn.jalmetia.wfenxiao.ui.MyOrdersActivity;
import cn.jalmetia.wfenxiao.ui.RefundDetailActivity;
import cn.jalmetia.wfenxiao.ui.RefundEditActivity;
import cn.jalmetia.wfenxiao.ui.RefundProcessActivity;
import cn.jalmetia.wfenxiao.ui.SelectBankActivity;
import cn.jalmetia.wfenxiao.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30-36: the buyer's orders and after-sale. */
public class OrderJobsTest extends ShopServerTest {

    /**
     * Every controller opened in a test, in opening order; closeScreens walks it backwards.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The screens go, so that their receivers (LocalBroadcastManager outlives a test) take no later test's broadcasts. */
    @After
    public void closeScreens() {
        // Going backwards tears down each screen before the screen that opened it.
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity from create through visible; recording the controller here is
        // what lets closeScreens destroy it later.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The orders of a page of MyOrdersActivity once its list has loaded. */
    private static List<Order> ordersOn(MyOrdersActivity activity, int page) {
        final View root = page(activity, page);
        // The wait covers both an adapter that is not yet set and one that is still empty.
        waitFor(() -> listIn(root).getAdapter() != null && ((MyOrderAdapter) listIn(root).getAdapter()).getCount() > 0);
        // Callers keep this list and wait on its size (job32, job33), so they depend on it
        // following the adapter's orders as rows are removed.
        return ((MyOrderAdapter) listIn(root).getAdapter()).getOrders();
    }

    private static View page(MyOrdersActivity activity, int page) {
        // The ViewPager's adapter is a FragmentAdapter; getItem(page) gives that page's fragment,
        // and its view is what gets searched.
        return ((FragmentAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()).getItem(page).getView();
    }

    private static RecyclerView listIn(View view) {
        // The same depth-first, first-match walk as withText, looking for the first RecyclerView
        // under view; returns null when there is none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = listIn(((ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /** The first view under root showing this text. */
    private static View withText(View view, String text) {
        // The whole text must match exactly, so a label and its value shown in one TextView must
        // be given as one string.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private MyOrdersActivity myOrders(int state) {
        // The state extra picks the starting tab: as the tests pair them, 10 opens page 0, 20
        // opens page 1 and 30 opens page 2.
        return open(MyOrdersActivity.class, new Intent().putExtra("state", state));
    }

    private static View decor(Activity activity) {
        // Searching from the decor view covers the whole window rather than only the content
        // layout.
        return activity.getWindow().getDecorView();
    }

    private MyOrderDetailActivity orderDetail(int id, final String code) {
        final MyOrderDetailActivity detail = open(MyOrderDetailActivity.class, new Intent().putExtra("orderId", id));
        // The order's code appearing is taken as the sign that the detail's request has returned
        // and its views are filled.
        waitFor(() -> withText(decor(detail), code) != null);
        return detail;
    }

    /** The detail's 申请退款: the refund form it opens. */
    private RefundEditActivity applyForRefund(MyOrderDetailActivity detail) {
        tap(withText(decor(detail), "申请退款"));
        // Robolectric records the started intent instead of launching it, so the form is built
        // here from that intent.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(RefundEditActivity.class.getName(), next.getComponent().getClassName());
        return open(RefundEditActivity.class, next);
    }

    /** Picks a row of the open SelectBottomListDialog by its text, and waits until the dialog has gone. */
    private static void pick(Activity activity, final String text) {
        // The dialog appears after the tap that opens it, so the row is waited for first.
        waitFor(() -> withText(decor(activity), text) != null);
        View row = withText(decor(activity), text);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        final ListView list = (ListView) row.getParent();
        tapItem(list, list.getPositionForView(row));
        // The list being detached shows that the dialog has been dismissed, so the next step acts
        // on the screen beneath it.
        waitFor(() -> !list.isAttachedToWindow());
    }

    /** A short touch, as SwitchView takes it. */
    private static void touch(View view) {
        // Fails with a message if the view is not laid out and visible, rather than sending events
        // that would have no effect.
        assertTrue("not shown or no size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // A down and then an up at the view's top-left corner, both stamped at time 0, so the
        // touch has no duration.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The badge BadgeView puts beside its target. */
    private static String badgeOf(View target) {
        // getChildAt returns null past the last child, so a target with nothing beside it yields
        // null instead of throwing.
        View badge = ((ViewGroup) target.getParent()).getChildAt(1);
        return badge == null ? null : ((TextView) badge).getText().toString();
    }

    /** Job 30: Mine shows the counts of /orders/count as badges; an order button opens My orders on its state's tab. */
    @Test
    public void job30_browseMyOrdersByState() {
        login(BUYER, BUYER_PASSWORD);
        final MainActivity main = open(MainActivity.class, null);
        tap(main.findViewById(R.id.mineBtn));
        // The wait needs both the Mine view to exist and the unpaid badge to read 2.
        waitFor(() -> main.findViewById(R.id.order_nopay) != null && "2".equals(badgeOf(main.findViewById(R.id.order_nopay))));

        tap(main.findViewById(R.id.order_delivery));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
        MyOrdersActivity orders = open(MyOrdersActivity.class, next);
        // The delivery button opens My orders on page 2, where the single shipped order, id 3, is
        // listed.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());
        List<Order> shipped = ordersOn(orders, 2);
        assertEquals(1, shipped.size());
        assertEquals(3, shipped.get(0).getId());
    }

    /** Job 31: a row of My orders opens the order's detail, with the refund action that only the detail offers. */
    @Test
    public void job31_viewAnOrder() {
        login(BUYER, BUYER_PASSWORD);
        MyOrdersActivity orders = myOrders(20);
        // State 20 opens page 1, whose first order is id 2; tapping the first child of that list
        // opens this order's detail.
        assertEquals(2, ordersOn(orders, 1).get(0).getId());
        tap(listIn(page(orders, 1)).getChildAt(0));
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        final MyOrderDetailActivity detail = open(MyOrderDetailActivity.class, next);
        final View root = decor(detail);
        waitFor(() -> withText(root, "SO1002") != null);
        // Each text must fill a whole TextView and be visible; the string also serves as the
        // failure message.
        for (String shown : new String[]{"待发货", "收货人：李小买", "王店主的茶铺", "西湖龙井", "¥10.00", "¥138.00", "申请退款"})
            assertTrue(shown, withText(root, shown).isShown());
    }

    /** Job 32: cancel asks first; the cancelled order leaves the unpaid list and the server holds it cancelled. */
    @Test
    public void job32_cancelAnUnpaidOrder() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        final MyOrdersActivity orders = myOrders(10);
        final List<Order> unpaid = ordersOn(orders, 0);
        // Page 0 holds two unpaid orders; the cancel button in the first row is tapped and the
        // dialog is confirmed.
        assertEquals(2, unpaid.size());
        tap(withText(listIn(page(orders, 0)).getChildAt(0), "取消订单"));
        waitFor(() -> withText(decor(orders), "确定取消该订单吗？") != null);
        tap(withText(decor(orders), "确定"));
        // The list shrinks in place and leaves order 6, so the cancelled first row was order 1,
        // which the server then reports in state 0.
        waitFor(() -> unpaid.size() == 1);
        assertEquals(6, unpaid.get(0).getId());
        assertTrue(ShadowToast.showedToast("订单取消成功"));
        Result<Order> order = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().getOrderDetail(1, order);
        assertEquals(0, order.await().value.getState());
    }

    /** Job 32 from the order's detail: once cancelled, the detail closes. */
    @Test
    public void cancelFromTheDetailClosesIt() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        final MyOrderDetailActivity detail = orderDetail(6, "SO1006");
        tap(withText(decor(detail), "取消订单"));
        waitFor(() -> withText(decor(detail), "确定取消该订单吗？") != null);
        tap(withText(decor(detail), "确定"));
        waitFor(() -> detail.isFinishing());
        Result<Order> order = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().getOrderDetail(6, order);
        assertEquals(0, order.await().value.getState());
    }

    /** Job 32, another order cancelled on the list while a detail is still loading: the detail then shows its order as usual. */
    @Test
    public void cancelHeardWhileTheDetailLoads() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        Result<Order> cancelled = new Result<>();
        // Order 1 is cancelled on the server first, so the broadcast below carries a real
        // cancelled order.
        new ApiClient(buyer.getAccessToken()).orderApi().cancelOrder(1, cancelled);
        cancelled.await();
        // Only create runs here, so the detail has not yet shown its order when the broadcast
        // arrives.
        ActivityController<MyOrderDetailActivity> screen = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent().putExtra("orderId", 6)).create();
        screens.add(screen);
        final MyOrderDetailActivity detail = screen.get();
        assertNull(withText(decor(detail), "SO1006"));
        // sendBroadcastSync delivers to the receivers registered so far before it returns; the
        // cancelled order is 1, not the detail's own order 6.
        LocalBroadcastManager.getInstance(detail).sendBroadcastSync(
                new Intent(Const.Action.ORDER_CANCLE.toString()).putExtra("order", cancelled.value));
        // The rest of the lifecycle then runs; the detail must still load order 6, keep its cancel
        // button and stay open.
        screen.start().postCreate(null).resume().visible();
        waitFor(() -> withText(decor(detail), "SO1006") != null);
        assertTrue(withText(decor(detail), "取消订单").isShown());
        assertFalse(detail.isFinishing());
    }

    /** Job 33: a confirmed order leaves the shipped list and the server holds it done. */
    @Test
    public void job33_confirmReceipt() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        final MyOrdersActivity orders = myOrders(30);
        final List<Order> shipped = ordersOn(orders, 2);
        tap(withText(listIn(page(orders, 2)).getChildAt(0), "确认收货"));
        // The shipped list empties in place once the confirmation succeeds; the server then
        // reports order 3 in state 40.
        waitFor(shipped::isEmpty);
        assertTrue(ShadowToast.showedToast("确认收货成功"));
        Result<Order> order = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().getOrderDetail(3, order);
        assertEquals(40, order.await().value.getState());
    }

    /** Job 34: the shipping action shows the carrier, the waybill and its steps. */
    @Test
    public void job34_viewLogistics() {
        login(BUYER, BUYER_PASSWORD);
        MyOrdersActivity orders = myOrders(30);
        // Called only to wait until page 2's list has loaded, before its first row is used.
        ordersOn(orders, 2);
        tap(withText(listIn(page(orders, 2)).getChildAt(0), "查看物流"));
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());

        LogisticsActivity logistics = open(LogisticsActivity.class, next);
        final View root = logistics.getWindow().getDecorView();
        waitFor(() -> withText(root, "【北京】快件已到达朝阳营业点") != null);
        for (String shown : new String[]{"顺丰速运", "SF1001003", "【杭州】快件已发出", "卖家已发货"})
            assertTrue(shown, withText(root, shown).isShown());
    }

    /**
     * Job 35: the refund form (reason, amount with freight, goods back, Alipay entered in refund
     * mode) goes to the server, the order's detail turns to the refund's progress, and the refund
     * can then be edited.
     */
    @Test
    public void job35_applyForAndEditARefund() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        MyOrderDetailActivity detail = orderDetail(2, "SO1002");
        RefundEditActivity form = applyForRefund(detail);
        tap(form.findViewById(R.id.refundReason));
        pick(form, "商品质量有问题");
        tap(form.findViewById(R.id.refundAmount));
        // The amount offered includes the freight, and the server later holds 138.
        pick(form, "138.00(包含运费)");
        // The touch flips the goods-back switch, which the server later records as refundGood 1.
        touch(form.findViewById(R.id.sv_refund));
        // The first row of alipayAndBankView is the Alipay row; its second child starts
        // AddAlipayActivity for a result.
        tap(((ViewGroup) ((ViewGroup) form.findViewById(R.id.alipayAndBankView)).getChildAt(0)).getChildAt(1));
        ShadowActivity.IntentForResult target = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(AddAlipayActivity.class.getName(), target.intent.getComponent().getClassName());
        AddAlipayActivity alipay = open(AddAlipayActivity.class, target.intent);
        ((EditText) alipay.findViewById(R.id.name)).setText("李小买");
        ((EditText) alipay.findViewById(R.id.account)).setText("buyer@example.com");
        tap(alipay.findViewById(R.id.save));
        assertTrue(alipay.isFinishing());
        // The Alipay screen's result is handed back by hand, after which the form shows the name
        // and the account joined by two spaces.
        shadowOf(form).receiveResult(target.intent, shadowOf(alipay).getResultCode(), shadowOf(alipay).getResultIntent());
        assertNotNull(withText(decor(form), "李小买  buyer@example.com"));

        tap(form.findViewById(R.id.commit));
        waitFor(() -> form.isFinishing());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
        // The order detail, still open beneath, now shows the refund's progress without being
        // reopened.
        assertNotNull(withText(decor(detail), "退款进度"));
        assertNotNull(withText(decor(detail), "退款处理中"));
        Result<Order> order = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().getOrderDetail(2, order);
        Result<Refund> refund = new Result<>();
        // The refund is reached through the order's refundId, read back from the server.
        new ApiClient(buyer.getAccessToken()).orderApi().showRefund(order.await().value.getRefundId(), refund);
        Refund sent = refund.await().value;
        assertEquals("李小买", sent.getAlipayName());
        assertEquals("buyer@example.com", sent.getAlipayAccount());
        // The reason picked above is sent as 4, and the later edit's reason as 2.
        assertEquals(4, sent.getReason());
        assertEquals(1, sent.getRefundGood());
        // compareTo ignores scale, so a server amount of 138.00 still counts as equal to 138,
        // which equals would not.
        assertEquals(0, new BigDecimal("138").compareTo(sent.getAmount()));

        // The refund's detail offers to edit it: a new reason goes to the server as an edit.
        RefundDetailActivity shown = open(RefundDetailActivity.class, next);
        tap(shown.findViewById(R.id.editRefundInfo));
        next = shadowOf(shown).getNextStartedActivity();
        final RefundEditActivity edit = open(RefundEditActivity.class, next);
        // The edit form comes prefilled, and its reason text shows that the stored refund was
        // loaded.
        assertNotNull(withText(decor(edit), "商品质量有问题"));
        tap(edit.findViewById(R.id.refundReason));
        pick(edit, "卖家发错货");
        tap(edit.findViewById(R.id.commit));
        waitFor(() -> edit.isFinishing());
        assertEquals(RefundDetailActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        refund = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().showRefund(sent.getId(), refund);
        // The same refund id now has the new reason, and the Alipay name from the first submission
        // is kept.
        assertEquals(2, refund.await().value.getReason());
        assertEquals("李小买", refund.value.getAlipayName());
    }

    /** Job 35 to a bank card: the bank is picked from the banks the app ships; the refund goes to the server with it. */
    @Test
    public void job35_refundToABankCardPickedFromTheList() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        RefundEditActivity form = applyForRefund(orderDetail(2, "SO1002"));
        tap(form.findViewById(R.id.refundReason));
        pick(form, "未收到货");
        // The second row of alipayAndBankView is the bank row: its first child selects the bank
        // option, and its second opens AddBankActivity for a result.
        ViewGroup bankRow = (ViewGroup) ((ViewGroup) form.findViewById(R.id.alipayAndBankView)).getChildAt(1);
        tap(bankRow.getChildAt(0));
        tap(bankRow.getChildAt(1));
        ShadowActivity.IntentForResult toCard = shadowOf(form).getNextStartedActivityForResult();
        AddBankActivity card = open(AddBankActivity.class, toCard.intent);
        tap(card.findViewById(R.id.selectBank));
        ShadowActivity.IntentForResult toBanks = shadowOf(card).getNextStartedActivityForResult();
        SelectBankActivity banks = open(SelectBankActivity.class, toBanks.intent);
        ListView list = (ListView) banks.findViewById(R.id.listView);
        assertEquals("中国工商银行", ((Bank) list.getAdapter().getItem(0)).getBankname());
        // Row 6 of the bank list is the bank that the server later holds for this refund.
        tapItem(list, 6);
        // Results travel back by hand, innermost first: the bank pick goes into the card form,
        // then the card form's result goes into the refund form.
        shadowOf(card).receiveResult(toBanks.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        // The card form's fields are reached through its binding instead of findViewById.
        AddBankBinding fields = binding(card);
        fields.accountName.setText("李小买");
        fields.accountNumber.setText("6225880112345678");
        tap(fields.save);
        shadowOf(form).receiveResult(toCard.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        tap(form.findViewById(R.id.commit));
        waitFor(() -> form.isFinishing());

        Result<Order> order = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().getOrderDetail(2, order);
        Result<Refund> refund = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().showRefund(order.await().value.getRefundId(), refund);
        // The holder's name comes back in bankAccount and the card number in bankNumber.
        assertEquals("招商银行", refund.await().value.getBankName());
        assertEquals("李小买", refund.value.getBankAccount());
        assertEquals("6225880112345678", refund.value.getBankNumber());
    }

    /** Job 36: a refunded order's refund shows its state and account, calls the seller, and lists its steps. */
    @Test
    public void job36_trackARefund() {
        login(BUYER, BUYER_PASSWORD);
        MyOrderDetailActivity detail = orderDetail(5, "SO1005");
        // Order 5 already has a refund, so its detail offers the progress action.
        tap(withText(decor(detail), "退款进度"));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());

        RefundDetailActivity refund = open(RefundDetailActivity.class, next);
        final View root = decor(refund);
        waitFor(() -> withText(root, "商家同意退款，请与卖家联系。") != null);
        for (String shown : new String[]{"商品质量有问题", "176", "支付宝", "buyer@example.com", "李小买"})
            assertTrue(shown, withText(root, shown).isShown());
        // The edit button is hidden for this refund, unlike the one created in job35.
        assertEquals(View.GONE, refund.findViewById(R.id.editRefundInfo).getVisibility());

        tap(refund.findViewById(R.id.contactSale));
        Intent call = shadowOf(refund).getNextStartedActivity();
        // ACTION_CALL places the call to the seller's number directly rather than opening a dialer
        // screen.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());

        tap(refund.findViewById(R.id.refundDetail));
        next = shadowOf(refund).getNextStartedActivity();
        assertEquals(RefundProcessActivity.class.getName(), next.getComponent().getClassName());
        RefundProcessActivity process = open(RefundProcessActivity.class, next);
        final View steps = decor(process);
        // One step's text appearing shows that the step list has loaded; another step is then
        // checked.
        waitFor(() -> withText(steps, "卖家同意退款") != null);
        assertTrue(withText(steps, "买家申请退款").isShown());
    }

    /** Job 32 rules: the dialog's cancel sends nothing; a cancel the server refuses shows its error and keeps the row. */
    @Test
    public void cancelAsksFirstAndShowsARefusal() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        final MyOrdersActivity orders = myOrders(10);
        final List<Order> unpaid = ordersOn(orders, 0);
        final View row = listIn(page(orders, 0)).getChildAt(0);
        tap(withText(row, "取消订单"));
        waitFor(() -> withText(decor(orders), "确定取消该订单吗？") != null);
        // The dialog's cancel dismisses it without sending a request, so order 1 stays in state 10
        // on the server.
        tap(withText(decor(orders), "取消"));
        waitFor(() -> withText(decor(orders), "确定取消该订单吗？") == null);
        Result<Order> order = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().getOrderDetail(1, order);
        assertEquals(10, order.await().value.getState());

        // Cancelled meanwhile elsewhere: the server refuses, the app shows why and keeps the row.
        Result<Order> elsewhere = new Result<>();
        // The same order is cancelled through the API, so the row on screen is now out of date.
        new ApiClient(buyer.getAccessToken()).orderApi().cancelOrder(1, elsewhere);
        assertEquals(0, elsewhere.await().value.getState());
        // The row reference from before is reused, since the list has not changed.
        tap(withText(row, "取消订单"));
        waitFor(() -> withText(decor(orders), "确定取消该订单吗？") != null);
        tap(withText(decor(orders), "确定"));
        waitFor(() -> ShadowToast.showedToast("订单取消失败"));
        // The refused cancel leaves both orders in the list.
        assertEquals(2, unpaid.size());
    }

    /**
     * Job 35 rules: a reason, then the chosen account, must be there before anything is sent; the
     * bank form in refund mode needs a bank.
     */
    @Test
    public void refundFormSendsNothingUntilComplete() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        RefundEditActivity form = applyForRefund(orderDetail(2, "SO1002"));
        // ShadowToast is not reset between checks, but each expected text differs, so each
        // showedToast matches only its own step.
        tap(form.findViewById(R.id.commit));
        assertTrue(ShadowToast.showedToast("请选择退款原因"));
        tap(form.findViewById(R.id.refundReason));
        pick(form, "未收到货");
        tap(form.findViewById(R.id.commit));
        // With a reason but no Alipay account, the default Alipay choice still blocks the commit.
        assertTrue(ShadowToast.showedToast("请添加支付宝账号"));

        ViewGroup bankRow = (ViewGroup) ((ViewGroup) form.findViewById(R.id.alipayAndBankView)).getChildAt(1);
        // Switching to the bank option moves the check to the missing bank card.
        tap(bankRow.getChildAt(0));
        tap(form.findViewById(R.id.commit));
        assertTrue(ShadowToast.showedToast("请添加银行卡账户"));
        tap(bankRow.getChildAt(1));
        AddBankActivity bank = open(AddBankActivity.class, shadowOf(form).getNextStartedActivityForResult().intent);
        assertNotNull(withText(decor(bank), "退款到银行卡"));
        tap(bank.findViewById(R.id.save));
        // Saving the card form without a bank is refused, and neither screen closes.
        assertTrue(ShadowToast.showedToast("请选择开户银行"));
        assertFalse(bank.isFinishing());
        assertFalse(form.isFinishing());

        Result<Order> order = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().getOrderDetail(2, order);
        // A refundId of 0 shows that none of the refused attempts created a refund.
        assertEquals(0, order.await().value.getRefundId());
    }
}
