/*
 * Checks the Gson that ApiHelper builds and the error path of ApiCallback. The first test reads a
 * paged JSON body into a CursoredList, taking next_cursor and total_number from the top level, the
 * items from orders, and created_at as a Date. failWith wraps a body in a 400 response and a
 * RetrofitError that uses the same Gson. It passes that to an ApiCallback that keeps the ApiError
 * it receives, so each case shows which error the callback derives.
 */
package cn.jalmetia.wfenxiao.network;

import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.network.exception.ApiError;
import cn.jalmetia.wfenxiao.network.helpers.ApiHelper;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedByteArray;

import static org.junit.Assert.assertEquals;

/** ApiHelper's Gson and ApiCallback's error handling, as ApiClient wires them. */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    private final Gson gson = ApiHelper.getGsonBuilder().create();

    @Test
    public void pagedBodyIsReadIntoCursoredListWithDates() {
        // The second order has no created_at, so only the first order's date is checked.
        String body = "{\"next_cursor\":20,\"total_number\":57,\"orders\":["
                + "{\"id\":7,\"code\":\"A7\",\"state\":10,\"created_at\":\"2026-03-04 05:06:07\"},"
                + "{\"id\":8,\"code\":\"A8\",\"state\":20}]}";
        CursoredList<Order> orders = gson.fromJson(body, new TypeToken<CursoredList<Order>>() {
        }.getType());
        assertEquals(20, orders.getNextCursor());
        assertEquals(57, orders.getTotalNumber());
        assertEquals(2, orders.size());
        assertEquals("A8", orders.get(1).getCode());
        Calendar created = Calendar.getInstance();
        created.setTime(orders.get(0).getCreatedAt());
        assertEquals(2026, created.get(Calendar.YEAR));
        // Calendar.getInstance uses the default time zone, so reading back hour 5 means the date
        // string was parsed in that same zone with no shift.
        assertEquals(5, created.get(Calendar.HOUR_OF_DAY));
    }

    private static ApiError failWith(String body) {
        Response response = new Response("http://test.shop.example/client/1.0/x", 400, "Bad Request",
                Collections.<Header>emptyList(), new TypedByteArray("application/json", body.getBytes()));
        // A one-slot array lets the anonymous callback hand its result back out of the inner
        // class.
        final ApiError[] got = new ApiError[1];
        new ApiCallback<Object>() {
            @Override
            public void success(Object o, Response r) {
            }

            @Override
            public void failure(ApiError error) {
                got[0] = error;
            }
        }.failure(RetrofitError.httpError(response.getUrl(), response,
                new GsonConverter(ApiHelper.getGsonBuilder().create()), ApiError.class));
        return got[0];
    }

    @Test
    public void apiCallbackReadsTheErrorBodyOrFallsBack() {
        ApiError error = failWith("{\"error\":20102,\"error_message\":\"wrong password\"}");
        assertEquals(20102, error.getError());
        assertEquals("wrong password", error.getErrorMessage());
        // A body that parses to nothing, and one that can't be read at all.
        assertEquals(10001, failWith("null").getError());
        assertEquals(10007, failWith("<html>").getError());
    }
}
