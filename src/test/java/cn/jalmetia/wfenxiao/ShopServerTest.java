package cn.jalmetia.wfenxiao;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.ApiCallback;
import cn.jalmetia.wfenxiao.network.ApiClient;
import cn.jalmetia.wfenxiao.network.exception.ApiError;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit.client.Response;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the shop server stand-in runs on loopback for each test (fresh seed
 * data), Retrofit's answers are awaited on the main looper, and scrolls run frame by frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameClockScroller.class)
public abstract class ShopServerTest {
    public static final String BUYER = "13800000001";
    public static final String BUYER_PASSWORD = "buyer123";
    public static final String OWNER = "13900000002";
    public static final String OWNER_PASSWORD = "owner123";

    public interface Condition {
        boolean met();
    }

    @Before
    public void startServer() {
        App.setUser(null);      // as in a new process: App's static session is gone until one is restored
        ShopServer.start();
    }

    /**
     * Lets the loaders' background queries finish and runs what is still queued (ButterKnife's
     * clicks are off until a post turns them on again), so nothing lands in the next test. The
     * LocalBroadcastManager goes too, as with a new process: the screens a test leaves open keep
     * their receivers there, and would hear the next test's broadcasts.
     */
    @After
    public void stopServer() throws Exception {
        waitForLoaders();
        ShopServer.stop();
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Waits until the loaders' background queries are done and what they posted has run. */
    public static void waitForLoaders() {
        final ThreadPoolExecutor loaders;
        try {
            Field field = Class.forName("android.support.v4.content.ModernAsyncTask").getField("THREAD_POOL_EXECUTOR");
            field.setAccessible(true);
            loaders = (ThreadPoolExecutor) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> loaders.getActiveCount() == 0 && loaders.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive there), at most 10 s;
     * its clock moves on as it waits, so delayed posts run too.
     */
    public static void waitFor(Condition condition) {
        for (int i = 0; i < 1000 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.met());
    }

    /** Collects what an ApiCallback receives. */
    public static class Result<T> extends ApiCallback<T> {
        public T value;
        public ApiError error;
        private boolean done;

        @Override
        public void success(T t, Response response) {
            value = t;
            done = true;
        }

        @Override
        public void failure(ApiError error) {
            this.error = error;
            done = true;
        }

        public Result<T> await() {
            waitFor(new Condition() {
                @Override
                public boolean met() {
                    return done;
                }
            });
            return this;
        }
    }

    /** The system opens this screen for the intent, as it does for a link. */
    public static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
    }

    /** Taps a view as a user can: once the screen is laid out, it must be shown there and have a size. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** A list's row at this (flat) position as the screen shows it, scrolled to. */
    public static View shownRow(AdapterView<?> list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps a list's row at this (flat) position as a user can: scrolled to, shown, with a size. */
    public static void tapItem(AdapterView<?> list, int position) {
        View row = shownRow(list, position);
        assertTrue("row " + position + " is not on the screen", row != null);
        assertTrue("row " + position + " is not shown", row.isShown());
        assertTrue("row " + position + " has no size", row.getWidth() > 0 && row.getHeight() > 0);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The app's wxapi screen that WeChat started with its answer, made from WeChat's intent. */
    public static <T extends Activity> T startedByWeChat(Class<T> screen) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();   // the host logs each start there too
        assertEquals(screen.getName(), answer.getComponent().getClassName());
        return Robolectric.buildActivity(screen, answer).setup().get();
    }

    /** The data binding of the screen's content view. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Logs in through the server as LoginViewModel does and stores the session in App. */
    public static User login(String login, String password) {
        Result<User> r = new Result<>();
        new ApiClient().userService().login(login, password, r);
        User user = r.await().value;
        User stored = User.saveOrUpdateByToken(user.getAccessToken(), user);
        ((App) RuntimeEnvironment.getApplication()).login(stored);
        return stored;
    }
}
