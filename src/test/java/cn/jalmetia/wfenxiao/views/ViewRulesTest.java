/*
 * Tests the rules the list screens rely on, each on a view built from the Robolectric application
 * context. LoadMoreListView is filled from an ArrayAdapter and laid out at 480 by 800 to see when
 * it calls its load-more listener. NumChangeView's add and reduce are checked against an
 * inventory, and CountDownLayout is driven by idling the main looper. BindableString and
 * BindableBoolean are checked for when they fire property callbacks.
 */
package cn.jalmetia.wfenxiao.views;

import android.content.Context;
import android.databinding.Observable;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jalmetia.wfenxiao.utils.databinding.BindableBoolean;
import cn.jalmetia.wfenxiao.utils.databinding.BindableString;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules list jobs rest on: load-more paging, the cart quantity bounds, the flash-sale count-down
 * and the two-way binding holders.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a list of the given number of text rows. Its listener counts calls in loads[0], a
     * one-slot array so the anonymous listener can change it.
     */
    private LoadMoreListView listOf(int rows, final int[] loads) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            items.add("row " + i);
        }
        LoadMoreListView list = new LoadMoreListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        return list;
    }

    /**
     * Forces a fresh measure and layout pass at a fixed 480 by 800 pixels, which is when the list
     * works out which rows are on screen.
     */
    private void layout(View view) {
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void loadMoreAsksOnceWhenTheLastRowShowsUntilTheLoadCompletes() {
        int[] loads = {0};
        LoadMoreListView list = listOf(50, loads);
        list.setCanLoadMore(true);
        layout(list);
        // Fifty rows do not all fit in 800 pixels, so the last row is off screen and no load is
        // asked for yet.
        assertEquals("last row not shown yet", 0, loads[0]);

        // Selecting row 49, the last one, brings it on screen, so the next layout asks for one
        // load.
        list.setSelection(49);
        layout(list);
        assertEquals(1, loads[0]);
        layout(list);
        // A further layout before the load is marked complete must not ask again.
        assertEquals("still loading", 1, loads[0]);

        // Once the load is marked complete, the next layout with the last row still shown asks
        // again, bringing the count to 2.
        list.onLoadMoreComplete();
        layout(list);
        assertEquals(2, loads[0]);
    }

    @Test
    public void loadMoreDoesNotAskWhenItCannotLoadMore() {
        int[] loads = {0};
        LoadMoreListView list = listOf(3, loads);
        list.setCanLoadMore(false);
        layout(list);
        assertEquals(0, loads[0]);
    }

    @Test
    public void numChangeViewStaysWithinItsInventory() {
        NumChangeView view = new NumChangeView(context, null);
        final int[] changes = {0};
        view.setNumberChangeListener(new NumChangeView.NumberChangeListener() {
            @Override
            public void onNumberChanged(NumChangeView v, int oldValue, int newValue) {
                changes[0]++;
            }
        });
        // With inventory {1, 2}, the steps below show 1 as the lowest number the view allows and 2
        // as the highest.
        view.setInventory(new int[]{1, 2});
        view.setNum(1);
        assertFalse("minus off at the lower bound", view.findViewById(cn.jalmetia.wfenxiao.R.id.minus).isEnabled());

        // The first add moves 1 to 2 and fires the listener once. The second add, at the bound,
        // keeps 2, fires nothing and shows the limit toast instead.
        view.clickAdd();
        view.clickAdd();
        assertEquals(2, view.getNum());
        assertEquals(1, changes[0]);
        assertEquals("超过购买上限", ShadowToast.getTextOfLatestToast());
        assertFalse("plus inactive at the upper bound", view.findViewById(cn.jalmetia.wfenxiao.R.id.plus).isActivated());

        view.clickReduce();
        assertEquals(1, view.getNum());
        assertFalse(view.findViewById(cn.jalmetia.wfenxiao.R.id.minus).isEnabled());
    }

    @Test
    public void countDownShowsTheTimeLeftAndStopsAtTheEnd() {
        CountDownLayout countDown = new CountDownLayout(context, null);
        TextView time = (TextView) countDown.getChildAt(0);
        // 3661000 ms is 1 h, 1 min and 1 s, shown as hours, minutes and seconds.
        countDown.setTime(3661000);
        assertEquals("01:01:01", time.getText().toString());

        // Sixty-one seconds of looper time takes 3661 s down to 3600 s, shown as 01:00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("01:00:00", time.getText().toString());

        // Idling two hours, more than the hour left, runs the count to zero. After that no further
        // tick is scheduled, as the idle looper and the zero next task time show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals("00:00:00", time.getText().toString());
        assertTrue("nothing left to tick", shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void bindableHoldersTellTheirObserversOfAChange() {
        final List<Observable> changed = new ArrayList<>();
        Observable.OnPropertyChangedCallback observer = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(sender);
            }
        };
        BindableString text = new BindableString();
        BindableBoolean flag = new BindableBoolean();
        text.addOnPropertyChangedCallback(observer);
        flag.addOnPropertyChangedCallback(observer);
        // A fresh BindableString starts as the empty string, not null.
        assertEquals("", text.get());

        // Each set to a new value calls the observer once, so the two changes add two entries.
        text.set("13800000000");
        flag.set(true);
        assertEquals(2, changed.size());
        assertEquals("13800000000", text.get());
        assertTrue(flag.get());

        // Setting the value it already holds sends no callback, so the count stays at 2.
        text.set("13800000000");
        assertEquals("same value, no change", 2, changed.size());
    }
}
