// Stand-in for the shop server: its data. The seed file shop-seed.json holds one array per
// collection; records point at each other by id ("shop_id", "product_ids", ...) and are answered
// with those records embedded and with the figures the server works out (sales, counts, actions).
package shopserver;

import com.google.gson.Gson;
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
    private static final long ALL = Long.MIN_VALUE, END = Long.MAX_VALUE;

    final JsonObject db;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();

    private Store(JsonObject db) { this.db = db; }

    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/shop-seed.json");
        if (in == null) throw new IllegalStateException("shop-seed.json is not on the class path");
        return new Store(resolveTimes(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject());
    }

    private static final Pattern REL_TIME = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");

    /** Seed times are written relative to the start ("now-3d", "now+2h"), so sales and offers stay current. */
    private static JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveTimes(en.getValue()));
        if (e.isJsonArray()) for (int k = 0; k < e.getAsJsonArray().size(); k++) e.getAsJsonArray().set(k, resolveTimes(e.getAsJsonArray().get(k)));
        Matcher m = REL_TIME.matcher(e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : "");
        if (!m.matches()) return e;
        Calendar c = Calendar.getInstance();
        if (m.group(1) != null)
            c.add(m.group(2).equals("d") ? Calendar.DAY_OF_MONTH : m.group(2).equals("h") ? Calendar.HOUR_OF_DAY : Calendar.MINUTE, Integer.parseInt(m.group(1)));
        return new JsonPrimitive(format(c.getTime()));
    }

    // ---- records

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        if (db.has(coll)) for (JsonElement e : db.getAsJsonArray(coll)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject first(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = where(coll, p);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject get(String coll, int id) { return first(coll, o -> i(o, "id") == id); }

    JsonObject add(String coll, JsonObject o) {
        o.addProperty("id", where(coll, x -> true).stream().mapToInt(x -> i(x, "id")).max().orElse(0) + 1);
        if (!db.has(coll)) db.add(coll, new JsonArray());
        db.getAsJsonArray(coll).add(o);
        return o;
    }

    void remove(String coll, JsonObject o) { db.getAsJsonArray(coll).remove(o); }

    // ---- values

    private static JsonElement at(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static int i(JsonObject o, String k) { return at(o, k) == null ? 0 : at(o, k).getAsInt(); }
    static String s(JsonObject o, String k) { return at(o, k) == null ? "" : at(o, k).getAsString(); }
    static BigDecimal d(JsonObject o, String k) { return at(o, k) == null ? BigDecimal.ZERO : at(o, k).getAsBigDecimal(); }
    static boolean b(JsonObject o, String k) { return at(o, k) != null && at(o, k).getAsBoolean(); }

    static List<Integer> ids(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    /** Adds key, value pairs to o (numbers, strings, booleans, JSON or null). */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else o.addProperty(key, v == null ? null : v.toString());
        }
        return o;
    }

    static String format(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d); }
    static String now() { return format(new Date()); }

    static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A day bound of a query ("2025-03-01" or "2025.03.01"); the end bound takes the whole day. Empty = open. */
    static long day(String s, boolean end) {
        if (s == null || s.length() < 10) return end ? END : ALL;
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

    // ---- shops, products

    JsonObject head(int compid) { return first("shops", o -> b(o, "head") && i(o, "compid") == compid); }
    List<JsonObject> children(int shopId) { return where("shops", o -> i(o, "parent_id") == shopId && !b(o, "head")); }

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
        return soldOrders(shopId, from, to).stream().map(Store::itemsTotal).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    List<JsonObject> soldOrders(int shopId, long from, long to) {
        return where("orders", o -> i(o, "shop_id") == shopId && sold(o) && in(o, "created_at", from, to));
    }

    static boolean sold(JsonObject order) { return i(order, "state") == 20 || i(order, "state") == 30 || i(order, "state") == 40; }

    static BigDecimal itemsTotal(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("order_items")) sum = sum.add(d(e.getAsJsonObject(), "price_total"));
        return sum;
    }

    boolean listed(JsonObject shop, int productId) { return shop != null && ids(shop, "listed_product_ids").contains(productId); }

    JsonObject activeFlashSale(int productId) {
        return first("flash_sales", f -> i(f, "product_id") == productId && time(s(f, "end_at")) > System.currentTimeMillis());
    }

    // ---- answers

    JsonObject render(String coll, JsonObject rec, Req r) { return render(coll, rec, r, 2); }

    /** A record as sent: hidden keys dropped, referenced records embedded (depth levels down), worked-out figures added. */
    JsonObject render(String coll, JsonObject rec, Req r, int depth) {
        JsonObject o = rec.deepCopy();
        for (String k : HIDDEN) o.remove(k);
        for (String[] ref : depth > 0 ? REFS : new String[0][]) {
            JsonElement v = o.get(ref[0]);
            if (v == null || o.has(ref[1])) continue;
            JsonArray a = new JsonArray(), refIds = v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
            if (!v.isJsonArray()) refIds.add(v);
            for (JsonElement id : refIds) {
                JsonObject x = get(ref[2], id.getAsInt());
                if (x != null) a.add(render(ref[2], x, r, depth - 1));
            }
            if (v.isJsonArray()) o.add(ref[1], a);
            else if (a.size() > 0) o.add(ref[1], a.get(0));
        }
        int id = i(o, "id");
        JsonObject head = head(i(o, "compid"));
        switch (coll) {
            case "shops":
                JsonObject parent = get("shops", i(o, "parent_id"));
                if (parent != null) o.add("parent_shop", put(new JsonObject(), "id", i(parent, "id"), "name", s(parent, "name"), "logo", s(parent, "logo")));
                List<JsonObject> subs = subshops(id, 0);
                put(o, "subshops_count", children(id).size(), "sales_amount", sales(id, ALL, END), "sales_amount_total", sales(id, ALL, END),
                        "subshops_month", children(id).stream().filter(s -> in(s, "created_at", monthStart(), END)).count(),
                        "comp_shops_count", where("shops", s -> i(s, "compid") == i(o, "compid") && !b(s, "head")).size(),
                        "sales_amount_month", sales(id, monthStart(), END),
                        "subshops_orders_count", subs.stream().mapToInt(s -> soldOrders(i(s, "id"), ALL, END).size()).sum(),
                        "subshops_sales_amount", subs.stream().map(s -> sales(i(s, "id"), ALL, END)).reduce(BigDecimal.ZERO, BigDecimal::add),
                        "compname", s(head, "name"), "complogo", s(head, "logo"), "url", HOST + "/wap/shops/" + id,
                        "qr_code", HOST + "/images/qr/shop-" + id + ".png");
                break;
            case "products":
                if (r != null && r.num("shop_id") > 0) o.addProperty("listing", listed(get("shops", r.num("shop_id")), id));
                put(o, "shops_count", where("shops", s -> listed(s, id)).size(), "detail_url", HOST + "/wap/products/" + id + "/detail",
                        "wap_url", HOST + "/wap/products/" + id);
                JsonObject fs = activeFlashSale(id);
                if (fs != null && depth > 0) o.add("flash_sale", render("flash_sales", fs, r, 1));
                break;
            case "orders":
                int st = i(o, "state");
                // price_total is what the buyer pays: the items and the freight, less the coupon.
                put(o, "price_total", itemsTotal(o).add(d(o, "freight")).subtract(d(o, "coupon_amount")),
                        "quantity_total", o.getAsJsonArray("order_items").asList().stream().mapToInt(e -> i(e.getAsJsonObject(), "quantity")).sum());
                for (String k : new String[]{"freight", "coupon_amount", "commission", "sub_commission", "third_commission"})
                    if (!o.has(k)) o.addProperty(k, BigDecimal.ZERO);
                // An order carries its address as one text, "province:city:area:detail" (Address.setDetailAddress reads it).
                JsonObject ad = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : null;
                if (ad != null && ad.has("province")) {
                    StringBuilder text = new StringBuilder();
                    for (String k : new String[]{"province", "city", "area"}) text.append(s(ad.remove(k).getAsJsonObject(), "name")).append(':');
                    ad.addProperty("detail", text + s(ad, "detail"));
                }
                if (id == 0) break;
                // An order under refund keeps its state (90 is refunded) and offers the refund's progress.
                boolean refunding = o.has("refund_id") && st != 90;
                // The buyer's actions (cancel, pay, refund, confirm) are the buyer's own: a shop's manager, shown the
                // shop's orders or another's order, only follows the parcel.
                boolean buyer = i(o, "user_id") == r.uid() && !r.path.equals("/orders/list_by_shop");
                String[] actions = refunding || st == 90 ? new String[]{"refunding"}
                        : !buyer ? (st == 30 || st == 40 ? new String[]{"shipping"} : new String[0])
                        : st == 10 ? new String[]{"cancel", "pay"} : st == 20 ? new String[]{"refund"}
                        : st == 30 ? new String[]{"shipping", "refund", "confirm"} : st == 40 ? new String[]{"shipping"}
                        : new String[0];
                put(o, "state_desc", refunding ? "退款处理中" : st == 0 ? "已取消" : st == 10 ? "待付款" : st == 20 ? "待发货" : st == 30 ? "已发货" : st == 40 ? "已完成" : "已退款",
                        "actions", new Gson().toJsonTree(actions));
                break;
            case "cart_items":
                JsonObject p = get("products", i(o, "product_id")), shop = get("shops", i(o, "shop_id")), sku = null;
                for (JsonElement e : p.getAsJsonArray("skus")) if (i(e.getAsJsonObject(), "id") == i(o, "sku_id")) sku = e.getAsJsonObject();
                int stock = sku != null ? i(sku, "quantity") : i(p, "inventory");
                o.remove("product");
                o.remove("shop");
                put(o, "product_name", s(p, "name"), "thumbnail", s(p, "thumbnail"), "price", sku != null ? d(sku, "price") : d(p, "price"),
                        "market_price", d(p, "market_price"), "shop_name", s(shop, "name"), "shop_logo", s(shop, "logo"),
                        "sku_properties", s(sku, "properties"), "sku_values", s(sku, "values"),
                        "state", !listed(shop, i(p, "id")) ? 1 : stock <= 0 ? 2 : stock < i(o, "quantity") ? 4 : 0);
                break;
            case "coupons":
                put(o, "receive_quantity", where("user_coupons", u -> i(u, "coupon_id") == id).size(),
                        "over_time", time(s(o, "end_time")) < System.currentTimeMillis(), "qr_code", HOST + "/images/qr/coupon-" + id + ".png",
                        "wap_url", HOST + "/wap/coupons/" + id, "share_title", s(o, "name"),
                        "share_content", "满" + d(o, "over_amount") + "减" + d(o, "amount"));
                break;
            case "gifts":
                put(o, "comp_id", i(o, "compid"), "comp_name", s(head, "name"), "comp_logo", s(head, "logo"));
                // A gift is claimed from its company: its product is on offer where the head shop lists it.
                if (o.has("product")) o.getAsJsonObject("product").addProperty("listing", listed(head, i(o, "product_id")));
                break;
            case "tuans":
                put(o, "headcount", where("open_tuans", t -> i(t, "tuan_id") == id).stream().mapToInt(t -> ids(t, "user_ids").size()).sum(),
                        "wap_url", HOST + "/wap/tuans/" + id);
                break;
            case "open_tuans":
                put(o, "headcount", ids(o, "user_ids").size(), "wap_url", HOST + "/wap/open_tuans/" + id);
                break;
            case "messages":
                o.addProperty("detail_url", HOST + "/wap/messages/show?id=" + id);
                break;
            case "withdraws":
                o.addProperty("state_desc", new String[]{"审核中", "已打款", "已拒绝"}[i(o, "state")]);
                break;
            default:
                break;
        }
        return o;
    }

    /** One page of a list the way ApiHelper reads it: the array under the collection's name, next_cursor (0 = last page) and total_number. */
    JsonObject page(Req r, String coll, List<JsonObject> items) {
        int count = r.num("count") > 0 ? r.num("count") : 10, page = Math.max(r.num("page"), 1);
        int from = Math.min((page - 1) * count, items.size()), to = Math.min(from + count, items.size());
        return put(new JsonObject(), "next_cursor", to < items.size() ? page + 1 : 0, "previous_cursor", page > 1 ? page - 1 : 0,
                "total_number", items.size(), coll, list(r, coll, items.subList(from, to)));
    }

    JsonArray list(Req r, String coll, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(render(coll, o, r));
        return a;
    }
}
