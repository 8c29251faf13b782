// Stand-in for the shop server: its data. The seed file shop-seed.json holds one array per
// collection; records point at each other by id ("shop_id", "product_ids", ...) and are answered
// with those records embedded and with the figures the server works out (sales, counts, actions).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    static final String HOST = "http://test.shop.example";
    /** Keys kept in the data but never sent. */
    private static final String[] HIDDEN = {"password", "access_token", "listed_product_ids"};
    /** key holding an id (or ids) -> key of the embedded record, collection. */
    private static final String[][] REFS = {
            {"shop_id", "shop", "shops"}, {"product_id", "product", "products"}, {"product_ids", "products", "products"},
            {"flash_sale_id", "flash_sale", "flash_sales"}, {"coupon_id", "coupon", "coupons"},
            {"tuan_id", "tuan", "tuans"}, {"user_ids", "users", "users"}};
    static final int[] SOLD = {20, 30, 40};

    final JsonObject db;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/shop-seed.json");
        if (in == null) throw new IllegalStateException("shop-seed.json is not on the class path");
        JsonObject db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        return new Store(resolveTimes(db).getAsJsonObject());
    }

    private static final Pattern REL_TIME = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");

    /** Seed times are written relative to the start ("now-3d", "now+2h") so that sales stay current. */
    private static JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveTimes(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL_TIME.matcher(e.getAsString());
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                if (m.group(1) != null) {
                    int f = m.group(2).equals("d") ? Calendar.DAY_OF_MONTH : m.group(2).equals("h") ? Calendar.HOUR_OF_DAY : Calendar.MINUTE;
                    c.add(f, Integer.parseInt(m.group(1)));
                }
                return new JsonPrimitive(format(c.getTime()));
            }
        }
        return e;
    }

    // ---- records

    List<JsonObject> all(String coll) {
        return where(coll, o -> true);
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = db.getAsJsonArray(coll);
        if (a != null) for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject get(String coll, int id) {
        for (JsonObject o : where(coll, o -> i(o, "id") == id)) return o;
        return null;
    }

    JsonObject first(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = where(coll, p);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject add(String coll, JsonObject o) {
        int max = 0;
        for (JsonObject x : all(coll)) max = Math.max(max, i(x, "id"));
        o.addProperty("id", max + 1);
        if (!db.has(coll)) db.add(coll, new JsonArray());
        db.getAsJsonArray(coll).add(o);
        return o;
    }

    void remove(String coll, JsonObject o) {
        db.getAsJsonArray(coll).remove(o);
    }

    // ---- values

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<Integer> ids(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static String now() {
        return format(new Date());
    }

    static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A day bound of a query ("2025-03-01" or "2025.03.01"); the end bound takes the whole day. Empty = open. */
    static long day(String s, boolean end) {
        if (s == null || s.length() < 10) return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        return time(s.substring(0, 10).replace('.', '-') + (end ? " 23:59:59" : " 00:00:00"));
    }

    static boolean in(JsonObject o, String k, long from, long to) {
        long t = time(s(o, k));
        return t >= from && t <= to;
    }

    static long monthStart() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        return c.getTimeInMillis();
    }

    // ---- shops

    JsonObject head(int compid) {
        return first("shops", o -> b(o, "head") && i(o, "compid") == compid);
    }

    List<JsonObject> children(int shopId) {
        return where("shops", o -> i(o, "parent_id") == shopId && !b(o, "head"));
    }

    /** type 1: sub-shops, 2: their sub-shops, 0: both. */
    List<JsonObject> subshops(int shopId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : children(shopId)) {
            if (type != 2) out.add(c);
            if (type != 1) out.addAll(children(i(c, "id")));
        }
        return out;
    }

    /** A shop's takings: the item totals of its orders paid and not refunded, within the time bounds. */
    BigDecimal sales(int shopId, long from, long to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : soldOrders(shopId, from, to)) sum = sum.add(itemsTotal(o));
        return sum;
    }

    List<JsonObject> soldOrders(int shopId, long from, long to) {
        return where("orders", o -> i(o, "shop_id") == shopId && sold(o) && in(o, "created_at", from, to));
    }

    static boolean sold(JsonObject order) {
        int st = i(order, "state");
        return st == 20 || st == 30 || st == 40;
    }

    static BigDecimal itemsTotal(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("order_items")) sum = sum.add(d(e.getAsJsonObject(), "price_total"));
        return sum;
    }

    boolean listed(JsonObject shop, int productId) {
        return shop != null && ids(shop, "listed_product_ids").contains(productId);
    }

    JsonObject activeFlashSale(int productId) {
        long now = System.currentTimeMillis();
        return first("flash_sales", f -> i(f, "product_id") == productId && time(s(f, "end_at")) > now);
    }

    // ---- answers

    JsonObject render(String coll, JsonObject rec, Req r) {
        return render(coll, rec, r, 2);
    }

    JsonObject render(String coll, JsonObject rec, Req r, int depth) {
        JsonObject o = rec.deepCopy();
        for (String k : HIDDEN) o.remove(k);
        if (depth > 0) {
            for (String[] ref : REFS) {
                JsonElement v = o.get(ref[0]);
                if (v == null || o.has(ref[1])) continue;
                if (v.isJsonArray()) {
                    JsonArray a = new JsonArray();
                    for (JsonElement id : v.getAsJsonArray()) {
                        JsonObject x = get(ref[2], id.getAsInt());
                        if (x != null) a.add(render(ref[2], x, r, depth - 1));
                    }
                    o.add(ref[1], a);
                } else {
                    JsonObject x = get(ref[2], v.getAsInt());
                    if (x != null) o.add(ref[1], render(ref[2], x, r, depth - 1));
                }
            }
        }
        switch (coll) {
            case "shops": decorateShop(o); break;
            case "products": decorateProduct(o, r, depth); break;
            case "orders": decorateOrder(o); break;
            case "cart_items": decorateCartItem(o); break;
            case "coupons": decorateCoupon(o, r); break;
            case "gifts": decorateGift(o); break;
            case "tuans": decorateTuan(o); break;
            case "open_tuans":
                o.addProperty("headcount", i(get("tuans", i(o, "tuan_id")), "headcount_limit"));
                o.addProperty("wap_url", HOST + "/wap/open_tuans/" + i(o, "id"));
                break;
            case "messages": o.addProperty("detail_url", HOST + "/wap/messages/" + i(o, "id")); break;
            case "withdraws": o.addProperty("state_desc", new String[]{"审核中", "已打款", "已拒绝"}[i(o, "state")]); break;
            default: break;
        }
        return o;
    }

    private void decorateShop(JsonObject o) {
        int id = i(o, "id");
        JsonObject parent = get("shops", i(o, "parent_id"));
        if (parent != null) {
            JsonObject p = new JsonObject();
            p.addProperty("id", i(parent, "id"));
            p.addProperty("name", s(parent, "name"));
            p.addProperty("logo", s(parent, "logo"));
            o.add("parent_shop", p);
        }
        long month = monthStart();
        List<JsonObject> subs = subshops(id, 0);
        o.addProperty("subshops_count", children(id).size());
        o.addProperty("subshops_month", where("shops", s -> i(s, "parent_id") == id && in(s, "created_at", month, Long.MAX_VALUE)).size());
        o.addProperty("comp_shops_count", where("shops", s -> i(s, "compid") == i(o, "compid") && !b(s, "head")).size());
        o.addProperty("sales_amount", sales(id, Long.MIN_VALUE, Long.MAX_VALUE));
        o.addProperty("sales_amount_total", sales(id, Long.MIN_VALUE, Long.MAX_VALUE));
        o.addProperty("sales_amount_month", sales(id, month, Long.MAX_VALUE));
        int orders = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject s : subs) {
            orders += soldOrders(i(s, "id"), Long.MIN_VALUE, Long.MAX_VALUE).size();
            amount = amount.add(sales(i(s, "id"), Long.MIN_VALUE, Long.MAX_VALUE));
        }
        o.addProperty("subshops_orders_count", orders);
        o.addProperty("subshops_sales_amount", amount);
        JsonObject head = head(i(o, "compid"));
        o.addProperty("compname", s(head, "name"));
        o.addProperty("complogo", s(head, "logo"));
        o.addProperty("url", HOST + "/wap/shops/" + id);
        o.addProperty("qr_code", HOST + "/images/qr/shop-" + id + ".png");
    }

    private void decorateProduct(JsonObject o, Req r, int depth) {
        int id = i(o, "id");
        if (r != null && r.num("shop_id") > 0) o.addProperty("listing", listed(get("shops", r.num("shop_id")), id));
        o.addProperty("shops_count", where("shops", s -> listed(s, id)).size());
        o.addProperty("detail_url", HOST + "/wap/products/" + id + "/detail");
        o.addProperty("wap_url", HOST + "/wap/products/" + id);
        JsonObject fs = activeFlashSale(id);
        if (fs != null && depth > 0) o.add("flash_sale", render("flash_sales", fs, r, 0));
    }

    private void decorateOrder(JsonObject o) {
        int st = i(o, "state");
        int qty = 0;
        for (JsonElement e : o.getAsJsonArray("order_items")) qty += i(e.getAsJsonObject(), "quantity");
        o.addProperty("price_total", itemsTotal(o));
        o.addProperty("quantity_total", qty);
        for (String k : new String[]{"freight", "coupon_amount", "commission", "sub_commission", "third_commission"})
            if (!o.has(k)) o.addProperty(k, BigDecimal.ZERO);
        Map<Integer, String> desc = new HashMap<>();
        desc.put(0, "已取消");
        desc.put(10, "待付款");
        desc.put(20, "待发货");
        desc.put(30, "已发货");
        desc.put(40, "已完成");
        desc.put(90, "退款处理中");
        o.addProperty("state_desc", desc.get(st));
        String[] actions = st == 10 ? new String[]{"cancel", "pay"} : st == 20 ? new String[]{"refund"}
                : st == 30 ? new String[]{"shipping", "refund", "confirm"} : st == 40 ? new String[]{"shipping"}
                : st == 90 ? new String[]{"refunding"} : new String[0];
        JsonArray a = new JsonArray();
        for (String s : actions) a.add(s);
        o.add("actions", a);
    }

    private void decorateCartItem(JsonObject o) {
        JsonObject p = get("products", i(o, "product_id"));
        JsonObject shop = get("shops", i(o, "shop_id"));
        JsonObject sku = null;
        for (JsonElement e : p.getAsJsonArray("skus")) if (i(e.getAsJsonObject(), "id") == i(o, "sku_id")) sku = e.getAsJsonObject();
        o.addProperty("product_name", s(p, "name"));
        o.addProperty("thumbnail", s(p, "thumbnail"));
        o.addProperty("price", sku != null ? d(sku, "price") : d(p, "price"));
        o.addProperty("market_price", d(p, "market_price"));
        o.addProperty("shop_name", s(shop, "name"));
        o.addProperty("shop_logo", s(shop, "logo"));
        o.addProperty("sku_properties", s(sku, "properties"));
        o.addProperty("sku_values", s(sku, "values"));
        int stock = sku != null ? i(sku, "quantity") : i(p, "inventory");
        o.addProperty("state", !listed(shop, i(p, "id")) ? 1 : stock <= 0 ? 2 : stock < i(o, "quantity") ? 4 : 0);
        o.remove("product");
        o.remove("shop");
    }

    private void decorateCoupon(JsonObject o, Req r) {
        int id = i(o, "id");
        int received = where("user_coupons", u -> i(u, "coupon_id") == id).size();
        int mine = r == null || r.user == null ? 0 : where("user_coupons", u -> i(u, "coupon_id") == id && i(u, "user_id") == i(r.user, "id")).size();
        int limit = i(o, "receive_limit");
        o.addProperty("receive_quantity", received);
        o.addProperty("overplus", received < i(o, "quantity") && (limit == 0 || mine < limit));
        o.addProperty("limit", limit > 0);
        o.addProperty("qr_code", HOST + "/images/qr/coupon-" + id + ".png");
        o.addProperty("wap_url", HOST + "/wap/coupons/" + id);
        o.addProperty("share_title", s(o, "name"));
        o.addProperty("share_content", "满" + d(o, "over_amount") + "减" + d(o, "amount"));
    }

    private void decorateGift(JsonObject o) {
        JsonObject head = head(i(o, "compid"));
        boolean over = time(s(o, "end_at")) < System.currentTimeMillis();
        o.addProperty("comp_name", s(head, "name"));
        o.addProperty("comp_logo", s(head, "logo"));
        o.addProperty("over_time", over);
        o.addProperty("can_receive", i(o, "state") == 0 && !over);
    }

    private void decorateTuan(JsonObject o) {
        int id = i(o, "id");
        int people = 0;
        for (JsonObject t : where("open_tuans", t -> i(t, "tuan_id") == id)) people += ids(t, "user_ids").size();
        o.addProperty("headcount", people);
        o.addProperty("wap_url", HOST + "/wap/tuans/" + id);
    }

    /** One page of a list the way ApiHelper reads it: the array under key, next_cursor (0 = last page) and total_number. */
    JsonObject page(Req r, String key, String coll, List<JsonObject> items) {
        int count = r.num("count") > 0 ? r.num("count") : 10;
        int page = Math.max(r.num("page"), 1);
        int from = Math.min((page - 1) * count, items.size());
        int to = Math.min(from + count, items.size());
        JsonArray a = new JsonArray();
        for (JsonObject o : items.subList(from, to)) a.add(render(coll, o, r));
        JsonObject out = new JsonObject();
        out.addProperty("next_cursor", to < items.size() ? page + 1 : 0);
        out.addProperty("previous_cursor", page > 1 ? page - 1 : 0);
        out.addProperty("total_number", items.size());
        out.add(key, a);
        return out;
    }

    JsonArray list(Req r, String coll, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(render(coll, o, r));
        return a;
    }
}
