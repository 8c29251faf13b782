package cn.jalmetia.wfenxiao.jobs;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.adapters.FragmentAdapter;
import cn.jalmetia.wfenxiao.adapters.MyOrderAdapter;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.ui.LogisticsActivity;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.MyOrderDetailActivity;
import cn.jalmetia.wfenxiao.ui.MyOrdersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30-36: the buyer's orders and after-sale. */
public class OrderJobsTest extends ShopServerTest {

    /**
     * Robolectric's clock stands still while the main looper idles, and the pull-to-refresh
     * scroller posts itself until its time has passed: this moves the clock on a frame a turn
     * (at most 2 s) while other work is due, so an idle ends.
     */
    private static void tick() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            int turns = 125;

            @Override
            public void run() {
                if (!shadowOf(Looper.getMainLooper()).isIdle() && --turns > 0) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                    new Handler(Looper.getMainLooper()).post(this);
                }
            }
        });
    }

    private static void until(final Condition condition) {
        waitFor(() -> {
            tick();
            return condition.met();
        });
    }

    /** The orders of a page of MyOrdersActivity once its list has loaded. */
    private static List<Order> ordersOn(MyOrdersActivity activity, int page) {
        final View root = page(activity, page);
        until(() -> listIn(root).getAdapter() != null && ((MyOrderAdapter) listIn(root).getAdapter()).getCount() > 0);
        return ((MyOrderAdapter) listIn(root).getAdapter()).getOrders();
    }

    private static View page(MyOrdersActivity activity, int page) {
        return ((FragmentAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()).getItem(page).getView();
    }

    private static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = listIn(((ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    static void dump(View v, String in) {
        System.out.println(in + v.getClass().getSimpleName() + " " + (v instanceof TextView ? ((TextView) v).getText() : "") + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + "  ");
    }

    /** The first view under root showing this text. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static MyOrdersActivity myOrders(int state) {
        tick();
        return Robolectric.buildActivity(MyOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class).putExtra("state", state)).setup().get();
    }

    /** The badge BadgeView puts beside its target. */
    private static String badgeOf(View target) {
        View badge = ((ViewGroup) target.getParent()).getChildAt(1);
        return badge == null ? null : ((TextView) badge).getText().toString();
    }

    @Test
    public void job30_browseMyOrdersByState() {
        login(BUYER, BUYER_PASSWORD);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mineBtn).performClick();
        waitFor(() -> main.findViewById(R.id.order_nopay) != null && "2".equals(badgeOf(main.findViewById(R.id.order_nopay))));

        main.findViewById(R.id.order_delivery).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
        tick();
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class, next).setup().get();
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());
        List<Order> shipped = ordersOn(orders, 2);
        assertEquals(1, shipped.size());
        assertEquals(3, shipped.get(0).getId());
    }

    @Test
    public void job31_viewAnOrder() {
        login(BUYER, BUYER_PASSWORD);
        MyOrdersActivity orders = myOrders(20);
        assertEquals(2, ordersOn(orders, 1).get(0).getId());
        listIn(page(orders, 1)).getChildAt(0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        tick();
        final MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, next).setup().get();
        final View root = detail.getWindow().getDecorView();
        until(() -> withText(root, "SO1002") != null);
        for (String shown : new String[]{"待发货", "收货人：李小买", "王店主的茶铺", "西湖龙井", "¥10.00", "¥128.00", "申请退款"})
            assertTrue(shown, withText(root, shown).isShown());
    }

    @Test
    public void job32_cancelAnUnpaidOrder() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        final MyOrdersActivity orders = myOrders(10);
        final List<Order> unpaid = ordersOn(orders, 0);
        assertEquals(2, unpaid.size());
        withText(listIn(page(orders, 0)).getChildAt(0), "取消订单").performClick();
        until(() -> withText(orders.getWindow().getDecorView(), "确定取消该订单吗？") != null);
        withText(orders.getWindow().getDecorView(), "确定").performClick();
        until(() -> unpaid.size() == 1);
        assertEquals(6, unpaid.get(0).getId());
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        Result<Order> order = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().getOrderDetail(1, order);
        assertEquals(0, order.await().value.getState());
    }

    @Test
    public void job33_confirmReceipt() {
        User buyer = login(BUYER, BUYER_PASSWORD);
        final MyOrdersActivity orders = myOrders(30);
        final List<Order> shipped = ordersOn(orders, 2);
        final List<Order> done = ordersOn(orders, 3);
        assertEquals(3, done.size());
        withText(listIn(page(orders, 2)).getChildAt(0), "确认收货").performClick();
        until(() -> shipped.isEmpty() && done.size() == 4);
        assertEquals(3, done.get(0).getId());
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        Result<Order> order = new Result<>();
        new ApiClient(buyer.getAccessToken()).orderApi().getOrderDetail(3, order);
        assertEquals(40, order.await().value.getState());
    }

    @Test
    public void job34_viewLogistics() {
        login(BUYER, BUYER_PASSWORD);
        MyOrdersActivity orders = myOrders(30);
        ordersOn(orders, 2);
        withText(listIn(page(orders, 2)).getChildAt(0), "查看物流").performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());

        tick();
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, next).setup().get();
        final View root = logistics.getWindow().getDecorView();
        until(() -> withText(root, "【北京】快件已到达朝阳营业点") != null);
        for (String shown : new String[]{"顺丰速运", "SF1001003", "【杭州】快件已发出", "卖家已发货"})
            assertTrue(shown, withText(root, shown).isShown());
    }
}
