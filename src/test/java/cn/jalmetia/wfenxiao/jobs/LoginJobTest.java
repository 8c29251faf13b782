/*
 * Drives the login screen and then the main screen under Robolectric, using the login, tap and
 * waitFor helpers of ShopServerTest. The launcher intent is resolved to LoginActivity, credentials
 * are typed and submitted, and each outcome is read from toasts, started intents and the stored
 * user and token. Robolectric only records started activities, so each next screen is built by
 * hand from the recorded intent. The tab test taps each tab in turn and waits for its list or
 * badge to fill, using helpers that find the shown fragment and the first view of a type.
 */
package cn.jalmetia.wfenxiao.jobs;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.wfenxiao.App;
import cn.jalmetia.wfenxiao.R;
import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.fragment.MineFragment;
import cn.jalmetia.wfenxiao.fragment.ShoppingCartFragment;
import cn.jalmetia.wfenxiao.fragment.TimeLineFragment;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.ui.LoginActivity;
import cn.jalmetia.wfenxiao.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: log in from the launcher, then the main screen with the buyer's data in its four tabs. */
public class LoginJobTest extends ShopServerTest {

    /**
     * Limits the launcher intent to this app's package and checks that the package manager
     * resolves it to LoginActivity, so the test fails if the manifest's launcher entry changes;
     * setup() then runs the activity through create, start, resume and visible.
     */
    private LoginActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    private static void submit(final LoginActivity activity, String login, String password) {
        // Reset first so that afterwards the latest toast can only come from this submission, not
        // from an earlier one in the same test.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.text_login)).setText(login);
        ((EditText) activity.findViewById(R.id.text_password)).setText(password);
        tap(activity.findViewById(R.id.btn_login));
    }

    private static void waitForToast() {
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // Relies on the reset in submit: a non-null latest toast means the reply to this
                // submission has produced its message.
                return ShadowToast.getLatestToast() != null;
            }
        });
    }

    @Test
    public void loginFromTheLauncher() {
        final LoginActivity activity = launch();

        // These toasts are read right after the tap with no wait, so the empty-field checks must
        // show them synchronously, before any request goes out.
        submit(activity, "", "");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        submit(activity, BUYER, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A wrong password must leave the screen open and start nothing; the expected text comes
        // from ErrorEnums, so it follows the app's own message.
        submit(activity, BUYER, "wrong-password");
        waitForToast();
        assertEquals(ErrorEnums.LOGIN_FAILED.getErrorMessage(), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        submit(activity, BUYER, BUYER_PASSWORD);
        // The screen finishing is the sign that the login reply came back as a success; only then
        // is the started intent read.
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return activity.isFinishing();
            }
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BUYER, App.getUser_2().getLogin());
        // The in-memory user's token must match the one stored in the helper under "access_token",
        // the key that startWithAStoredSessionOpensMain reads back.
        assertEquals(App.getUser_2().getAccessToken(), App.getHelper().get("access_token"));

        // The main screen opens on the shop tab with the buyer's shops from the server.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final ListView shops = (ListView) main.findViewById(R.id.listView);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                // The adapter may be set only after the reply arrives, so both a null adapter and
                // an empty count keep the wait going.
                return shops.getAdapter() != null && shops.getAdapter().getCount() > 0;
            }
        });
        assertTrue(main.findViewById(R.id.shopBtn).isSelected());
    }

    /** A start with a stored session: App restores the user from the token, and the launcher goes on to the main screen. */
    @Test
    public void startWithAStoredSessionOpensMain() {
        login(BUYER, BUYER_PASSWORD);
        App.setUser(User.findByToken(App.getHelper().get("access_token")));   // as App.onCreate restores it on the next start
        LoginActivity activity = launch();
        // With a user already set, LoginActivity finishes during setup and starts MainActivity
        // instead of staying on the form.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first fragment of the given type and asserts that it is not hidden, so a tab
     * that is added but not shown fails the test; throws an AssertionError naming the type if
     * there is no such fragment.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // Tab taps commit fragment transactions that may still be pending; running them here makes
        // getFragments reflect the tab just chosen.
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                assertFalse(f.isHidden());
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Depth-first, pre-order search: the view itself is tested before its children, and the first
     * match in child order wins; returns null when nothing under view has the type.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mainTabsSwitchAndShowTheirData() {
        login(BUYER, BUYER_PASSWORD);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A positive unread count shows that MainActivity's start-up request has returned before
        // any tab is tapped.
        waitFor(() -> main.getUnRead() > 0);

        tap(main.findViewById(R.id.timeLineBtn));
        assertTrue(main.findViewById(R.id.timeLineBtn).isSelected());
        final RecyclerView statuses = (RecyclerView) shown(main, TimeLineFragment.class).getView()
                .findViewById(R.id.recycler_view);
        waitFor(() -> statuses.getAdapter() != null && statuses.getAdapter().getItemCount() > 0);

        tap(main.findViewById(R.id.cartBtn));
        assertTrue(main.findViewById(R.id.cartBtn).isSelected());
        // The cart's list is found by type, as the first ListView in the fragment's view tree,
        // rather than by an id.
        final ListView cart = first(shown(main, ShoppingCartFragment.class).getView(), ListView.class);
        waitFor(() -> cart.getAdapter() != null && cart.getAdapter().getCount() > 0);

        tap(main.findViewById(R.id.mineBtn));
        View unpaid = shown(main, MineFragment.class).getView().findViewById(R.id.order_nopay);
        // The badge is the second child of the unpaid button's parent; it must be both visible and
        // non-empty, which shows that the order counts have been applied.
        final TextView badge = (TextView) ((ViewGroup) unpaid.getParent()).getChildAt(1);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().length() > 0);
    }
}
