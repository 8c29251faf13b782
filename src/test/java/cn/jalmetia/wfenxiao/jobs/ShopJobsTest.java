package cn.jalmetia.wfenxiao.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.ui.MainActivity;
import cn.jalmetia.wfenxiao.ui.ShopCategoryActivity;
import cn.jalmetia.wfenxiao.ui.ShopDetailInvalidActivity;
import cn.jalmetia.wfenxiao.ui.ShopIndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-23: shops, browsing, product. */
public class ShopJobsTest extends ShopServerTest {

    /** Job 13: Main opens on the shop tab, which lists the user's shops (GET /shops/mine, stored locally); a row opens the shop. */
    @Test
    public void job13_seeMyShops() {
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = (ListView) main.findViewById(R.id.listView);
        run(new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getCount() == 2;
            }
        });
        View open = row(list, 0);
        assertTrue(visibleTexts(open).contains("小李的茶铺"));
        open.performClick();
        Intent index = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopIndexActivity.class.getName(), index.getComponent().getClassName());
        assertEquals(20, index.getIntExtra("shopId", 0));

        row(list, 1).performClick();
        Intent invalid = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailInvalidActivity.class.getName(), invalid.getComponent().getClassName());
        ShopDetailInvalidActivity review = Robolectric.buildActivity(ShopDetailInvalidActivity.class, invalid).setup().get();
        assertTrue(visibleTexts(review.getWindow().getDecorView()).contains("小李的果园"));
    }

    /** Job 14: a shop's home is its web page; the title comes from GET /shops/show, the menu opens search and (own shop) management. */
    @Test
    public void job14_browseShopHome() {
        login(BUYER, BUYER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = (ListView) main.findViewById(R.id.listView);
        run(new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter().getCount() == 2;
            }
        });
        row(list, 0).performClick();
        final ShopIndexActivity index = Robolectric.buildActivity(ShopIndexActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = (WebView) index.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://test.shop.example/wap/shops/20?token=tk"));
        final Toolbar toolbar = (Toolbar) index.findViewById(R.id.toolbar);
        run(new Condition() {
            @Override
            public boolean met() {
                return "小李的茶铺".equals(String.valueOf(toolbar.getTitle()));
            }
        });
        assertTrue(toolbar.getMenu().findItem(R.id.action_manage_shop).isVisible());
        shadowOf(index).clickMenuItem(R.id.action_search);
        Intent search = shadowOf(index).getNextStartedActivity();
        assertEquals(ShopCategoryActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(ShopCategoryActivity.FROM_SHOP_INDEX, search.getIntExtra("from", -1));
        assertEquals(20, search.getIntExtra("shopId", 0));
        assertTrue(search.getBooleanExtra("showIME", false));
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String visibleTexts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                sb.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    sb.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Like waitFor, but the clock moves on a frame per step: the pull-to-refresh header's scroller
     * posts itself again until its time has passed, so idling at one instant never ends. Returns
     * once the condition holds and no scroll is left running.
     */
    private static void run(Condition condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        boolean settled = false;
        for (int i = 0; i < 1000 && !(settled && condition.met()); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            int k = 0;
            for (; k < 100 && !looper.isIdle(); k++) {
                looper.runOneTask();
            }
            settled = k < 100;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", settled && condition.met());
    }
}
