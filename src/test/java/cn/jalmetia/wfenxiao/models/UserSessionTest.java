/*
 * Saves users under access tokens and their cart rows, then reads them back. The first test logs a
 * saved user into App, adds a cart row, clears App's user and reruns onCreate to see both come
 * back from storage. The second test sums quantities per user, and a repeat cart item id replaces
 * its row.
 */
package cn.jalmetia.wfenxiao.models;

import cn.jalmetia.wfenxiao.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The stored session and cart rows, as App.onCreate and the cart read them. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private static User user(String login) {
        User u = new User();
        u.setLogin(login);
        return u;
    }

    /**
     * Goes through CartItem.insertOrUpdate, so a second call with the same user and cart item id
     * overwrites that row's quantity instead of adding a row.
     */
    private static void cartRow(User user, int cartItemId, int quantity) {
        CartItem item = new CartItem();
        item.setCartItemId(cartItemId);
        item.setQuantity(quantity);
        CartItem.insertOrUpdate(user, item);
    }

    @Test
    public void savedUserIsRestoredByTokenOnStart() {
        User saved = User.saveOrUpdateByToken("tok-1", user("13800000001"));
        App app = (App) RuntimeEnvironment.getApplication();
        app.login(saved);
        cartRow(saved, 1, 2);
        // With the static user cleared, the assertions below pass only if onCreate restores the
        // user from the stored token row.
        App.setUser(null);
        app.onCreate();
        assertEquals("13800000001", App.getUser_2().getLogin());
        assertEquals(2, App.getCartNum());
        // A second save under the same token updates that row.
        User again = User.saveOrUpdateByToken("tok-1", user("13800000009"));
        assertEquals(saved.getId(), again.getId());
        assertNull(User.findByToken("tok-2"));
    }

    @Test
    public void cartNumCountsThatUsersRowsOnly() {
        User a = User.saveOrUpdateByToken("a", user("a"));
        User b = User.saveOrUpdateByToken("b", user("b"));
        cartRow(a, 1, 2);
        cartRow(a, 2, 3);
        cartRow(b, 3, 5);
        cartRow(a, 1, 4);
        // User a holds item 1 at 4, since the later call replaced the 2, and item 2 at 3, so 4 + 3
        // = 7. Item 3 belongs to b alone.
        assertEquals(7, CartItem.getCartNum(a));
        assertEquals(5, CartItem.getCartNum(b));
        // A null user counts as having no rows, giving 0.
        assertEquals(0, CartItem.getCartNum(null));
    }
}
