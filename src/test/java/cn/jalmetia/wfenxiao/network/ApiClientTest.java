/*
 * Drives the app's ApiClient and its user and order services against the server that
 * ShopServerTest provides, using the seeded buyer account. Each call is handed a Result, and await
 * blocks until it is filled, after which its value or error is checked. A token from login goes
 * into a new ApiClient for authorised calls, while a client built without one is refused.
 */
package cn.jalmetia.wfenxiao.network;

import cn.jalmetia.wfenxiao.ShopServerTest;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.network.exception.ErrorEnums;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's ApiClient and services against the shop server stand-in (seed data in shop-seed.json). */
public class ApiClientTest extends ShopServerTest {

    /**
     * Logs in as the seeded buyer and returns the access token, for tests that need an authorised
     * client.
     */
    private String login() throws InterruptedException {
        Result<User> r = new Result<>();
        new ApiClient().userService().login(BUYER, "buyer123", r);
        return r.await().value.getAccessToken();
    }

    @Test
    public void loginWithSeedBuyerGivesUserAndToken() throws InterruptedException {
        Result<User> r = new Result<>();
        new ApiClient().userService().login(BUYER, "buyer123", r);
        r.await();
        assertNull(r.error);
        assertEquals(BUYER, r.value.getLogin());
        assertFalse(r.value.getAccessToken().isEmpty());

        Result<User> profile = new Result<>();
        new ApiClient(r.value.getAccessToken()).userService().profile(profile);
        assertEquals(r.value.getName(), profile.await().value.getName());
    }

    @Test
    public void loginWithWrongPasswordFails() throws InterruptedException {
        Result<User> r = new Result<>();
        new ApiClient().userService().login(BUYER, "wrong-password", r);
        r.await();
        assertNull(r.value);
        assertEquals(ErrorEnums.LOGIN_FAILED.getErrorCode(), r.error.getError());
    }

    @Test
    public void orderListPagesOnWithNextCursor() throws InterruptedException {
        ApiClient client = new ApiClient(login());
        Set<Integer> seen = new HashSet<>();
        long page = 0;
        int pages = 0;
        CursoredList<Order> orders;
        // Follows next cursors from page 0, four orders per page, until the cursor is zero or
        // below. The cap of ten pages ends the loop even if the cursor never reaches zero.
        do {
            Result<CursoredList<Order>> r = new Result<>();
            client.orderApi().getOrders(page, 4, 0, r);
            orders = r.await().value;
            assertNull(r.error);
            // Set.add returns false on a repeat, so an order that shows up on two pages fails
            // here.
            for (Order o : orders) assertTrue("order twice: " + o.getId(), seen.add(o.getId()));
            page = orders.getNextCursor();
            pages++;
        } while (page > 0 && pages < 10);
        assertTrue(pages > 1);
        // With no repeats, the count of ids seen across all pages must equal the total the server
        // reports.
        assertEquals(orders.getTotalNumber(), seen.size());
    }

    @Test
    public void callWithoutTokenIsRefused() throws InterruptedException {
        Result<User> r = new Result<>();
        // The no-argument constructor carries no token, so profile comes back with AUTH_FAILED and
        // no value.
        new ApiClient().userService().profile(r);
        r.await();
        assertNull(r.value);
        assertEquals(ErrorEnums.AUTH_FAILED.getErrorCode(), r.error.getError());
    }
}
