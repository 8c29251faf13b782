// Stand-in for the shop server: one request (its path, its query/form/multipart parameters and
// the user of its access-token header).
package shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

final class Req {
    final Store store;
    final String method;
    final String path;
    final Map<String, String> params;
    final String token;
    /** Set by Routes when the path needs a signed-in user. */
    JsonObject user;

    Req(Store store, String method, String path, Map<String, String> params, String token) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.params = params;
        this.token = token;
    }

    boolean has(String k) {
        return params.get(k) != null;
    }

    String str(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    int num(String k) {
        try {
            return (int) Double.parseDouble(str(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    BigDecimal dec(String k) {
        try {
            return new BigDecimal(str(k));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    int uid() {
        return Store.i(user, "id");
    }
}
