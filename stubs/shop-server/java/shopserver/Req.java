// Stand-in for the shop server: one request (its path, its query/form/multipart parameters and
// the user of its access-token header), with short ways to the data.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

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

    boolean has(String k) { return params.get(k) != null; }
    String str(String k) { return has(k) ? params.get(k).trim() : ""; }
    int num(String k) { return dec(k).intValue(); }

    BigDecimal dec(String k) {
        try {
            return new BigDecimal(str(k));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    int uid() { return Store.i(user, "id"); }

    /** The from/to day bounds of the query. */
    long from() { return Store.day(str("from"), false); }
    long to() { return Store.day(str("to"), true); }
    List<JsonObject> where(String coll, Predicate<JsonObject> p) { return store.where(coll, p); }

    /** The signed-in user's records of a collection. */
    List<JsonObject> mine(String coll) { return store.where(coll, o -> Store.i(o, "user_id") == uid()); }
    JsonObject get(String coll, int id) { return store.get(coll, id); }
    JsonObject out(String coll, JsonObject rec) { return store.render(coll, rec, this); }
    JsonObject page(String coll, List<JsonObject> items) { return store.page(this, coll, items); }
    JsonArray list(String coll, List<JsonObject> items) { return store.list(this, coll, items); }
}
