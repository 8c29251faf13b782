// Stand-in for the shop server: the table of its API paths (those of the app's
// network/service/*Api.java, WeChat's aside) and what each one does with the data.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import static shopserver.Store.HOST;
import static shopserver.Store.b;
import static shopserver.Store.d;
import static shopserver.Store.i;
import static shopserver.Store.ids;
import static shopserver.Store.now;
import static shopserver.Store.s;

final class Routes {
    private Routes() {
    }

    private static final Map<String, Function<Req, JsonElement>> ROUTES = new HashMap<>();
    /** Paths answered without an access token. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("/users/signup", "/users/login",
            "/users/check", "/users/password_reset", "/system/verify_code", "/system/verify_code_check", "/system/version"));
    private static final Map<Integer, String> TEXT = new HashMap<>();

    static {
        String t = "10002 请求不允许|10003 错误的请求|10004 手机验证码错误|10005 认证失败|10007 对象不存在|20101 该手机号码已被注册"
                + "|20102 用户名/密码错误|20103 原始密码错误|20104 手机号码不存在|20105 该手机号码已经被绑定|20107 密码格式不符合要求"
                + "|20108 手机号码格式不符合要求|30101 店铺不存在|30102 店铺名称格式不符合要求|30103 已分销过该店铺|30104 该店分销店名额已满"
                + "|30105 分店名称重复|30106 店铺邀请码不存在|30107 该店铺名称已存在|40101 商品不存在|40102 请先选择规格|40103 商品已售完"
                + "|40104 商品库存不足|50101 提现金额错误|50102 账户余额不足|50103 已达到每日提现次数上限|50104 提现银行卡不存在"
                + "|50106 超出单次提现金额上限|60101 地址不存在|60102 商品不存在|60103 商品sku不存在|60104 商品已经下架|60105 商品库存不足"
                + "|60106 不符合商品购买最小数量限制|60107 超出商品购买最大数量限制|60111 订单数据错误|60113 订单取消失败|60114 该团已经结束"
                + "|60115 赠品领取超出有效期限|60116 赠品已被领取|80101 优惠券已领完|80102 超出优惠券领取次数|80103 无效的优惠券";
        for (String x : t.split("\\|")) TEXT.put(Integer.parseInt(x.substring(0, 5)), x.substring(6));
    }

    /** The error of ErrorEnums with this code, under the HTTP status that fits it. */
    static ShopServer.ApiException fail(int code) {
        int status = code == 10005 ? 401 : code == 10002 ? 403 : Arrays.asList(10007, 30101, 40101, 60101).contains(code) ? 404 : 400;
        return new ShopServer.ApiException(status, code, TEXT.getOrDefault(code, ""));
    }

    static JsonElement dispatch(Req r) {
        Function<Req, JsonElement> h = ROUTES.get(r.method + " " + r.path);
        if (h == null) throw new ShopServer.ApiException(404, 10003, TEXT.get(10003));
        if (!PUBLIC.contains(r.path)) {
            Integer uid = r.token == null ? null : r.store.tokens.get(r.token);
            if (uid == null) throw fail(10005);
            r.user = r.get("users", uid);
        }
        return h.apply(r);
    }

    private static void on(String route, Function<Req, JsonElement> h) { ROUTES.put(route, h); }

    // ---- helpers

    static JsonObject obj(Object... kv) { return Store.put(new JsonObject(), kv); }
    private static JsonObject ok() { return obj("success", true); }

    private static JsonObject need(Req r, String coll, int id, int code) {
        JsonObject o = r.get(coll, id);
        if (o == null) throw fail(code);
        return o;
    }

    /** A record of the signed-in user's own. */
    private static JsonObject own(Req r, String coll, int id, int code) {
        JsonObject o = need(r, coll, id, code);
        if (i(o, "user_id") != r.uid()) throw fail(code);
        return o;
    }

    private static JsonObject drop(Req r, String coll, JsonObject o) {
        r.store.remove(coll, o);
        return r.out(coll, o);
    }

    private static JsonObject shop(Req r, String key) { return need(r, "shops", r.num(key), 30101); }
    private static JsonObject managed(Req r, String key) { return managed(r, shop(r, key)); }

    /** A shop the user owns, or one below a shop the user owns. */
    private static JsonObject managed(Req r, JsonObject shop) {
        for (JsonObject s = shop; s != null; s = r.get("shops", i(s, "parent_id"))) if (i(s, "user_id") == r.uid()) return shop;
        throw fail(10002);
    }

    private static void cellphone(String c) { if (!c.matches("1\\d{10}")) throw fail(20108); }
    private static void password(String p) { if (p.length() < 6 || p.length() > 20) throw fail(20107); }
    private static void smsCode(Req r) { if (!r.str("verify_code").equals(r.store.smsCodes.get(r.str("cellphone")))) throw fail(10004); }

    private static JsonObject userBy(Req r, String login) {
        return r.store.first("users", u -> !login.isEmpty() && (s(u, "login").equals(login) || s(u, "cellphone").equals(login)));
    }

    private static JsonObject signedIn(Req r, JsonObject user) {
        String token = "tk" + i(user, "id") + "-" + UUID.randomUUID().toString().substring(0, 13);
        r.store.tokens.put(token, i(user, "id"));
        JsonObject o = r.out("users", user);
        o.addProperty("access_token", token);
        return o;
    }

    private static JsonObject set(Req r, String key, String value) {
        r.user.addProperty(key, value);
        return r.out("users", r.user);
    }

    private static List<JsonObject> newest(List<JsonObject> l, String key) {
        l.sort(Comparator.comparing((JsonObject o) -> s(o, key)).reversed());
        return l;
    }

    private static List<JsonObject> newest(List<JsonObject> l) { return newest(l, "created_at"); }

    private static List<Integer> idList(String s) {
        List<Integer> out = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(Integer.parseInt(x.trim()));
        return out;
    }

    private static JsonObject copy(Req r, JsonObject into, String... keys) {
        for (String k : keys) if (r.has(k)) into.addProperty(k, r.str(k));
        return into;
    }

    private static JsonObject notifications(Req r, Set<Integer> compids) {
        long week = System.currentTimeMillis() - 7L * 86400000;
        return obj("messages", r.mine("messages").stream().filter(m -> !b(m, "read")).count(),
                "new_coupons", r.where("coupons", c -> compids.contains(i(c, "compid")) && Store.time(s(c, "created_at")) >= week
                        && r.mine("user_coupons").stream().noneMatch(u -> i(u, "coupon_id") == i(c, "id"))).size());
    }

    private static Set<Integer> myCompids(Req r) {
        Set<Integer> c = new HashSet<>();
        for (JsonObject s : r.mine("shops")) c.add(i(s, "compid"));
        return c;
    }

    private static int compid(Req r) { return i(shop(r, "shop_id"), "compid"); }

    // ---- products

    private static Boolean listing(Req r) { return r.num("listing") == 1 ? Boolean.TRUE : r.num("listing") == 0 ? Boolean.FALSE : null; }

    private static List<JsonObject> products(Req r, JsonObject shop, Boolean listing, int categoryId, String q) {
        return r.where("products", p -> i(p, "compid") == i(shop, "compid")
                && (listing == null || r.store.listed(shop, i(p, "id")) == listing)
                && (categoryId <= 0 || i(p, "category_id") == categoryId || i(r.get("categories", i(p, "category_id")), "parent_id") == categoryId)
                && (q.isEmpty() || s(p, "name").contains(q) || s(p, "desc").contains(q)));
    }

    private static JsonObject product(Req r, JsonObject shop, int id, int code) {
        JsonObject p = r.get("products", id);
        if (p == null || i(p, "compid") != i(shop, "compid")) throw fail(code);
        return p;
    }

    private static JsonObject relist(Req r, boolean up, int productId) {
        JsonObject shop = managed(r, "shop_id");
        if (up && !b(shop, "allow_product_on_sale")) throw fail(10002);
        JsonObject p = product(r, shop, productId, 40101);
        JsonArray listed = shop.getAsJsonArray("listed_product_ids");
        listed.remove(new JsonPrimitive(productId));
        if (up) listed.add(productId);
        return p;
    }

    private static List<JsonObject> flashSales(Req r) {
        int compid = compid(r);
        List<JsonObject> l = r.where("flash_sales", f -> i(f, "compid") == compid && Store.time(s(f, "end_at")) > System.currentTimeMillis());
        l.sort(Comparator.comparing(f -> s(f, "begin_at")));
        return l;
    }

    private static JsonObject sku(JsonObject product, int skuId) {
        for (JsonElement e : product.getAsJsonArray("skus")) if (i(e.getAsJsonObject(), "id") == skuId) return e.getAsJsonObject();
        return null;
    }

    private static int stock(JsonObject product, int skuId) {
        JsonObject sku = sku(product, skuId);
        return sku != null ? i(sku, "quantity") : i(product, "inventory");
    }

    // ---- orders

    /** One order line; price is the tuan or gift price, or null for the shop's (flash sale, sku or product) price. */
    private static JsonObject item(Req r, JsonObject shop, int productId, int skuId, int qty, BigDecimal price) {
        JsonObject p = product(r, shop, productId, 60102);
        if (price == null && !r.store.listed(shop, productId)) throw fail(60104);
        JsonObject sku = sku(p, skuId);
        if (sku == null && p.getAsJsonArray("skus").size() > 0) throw fail(60103);
        if (qty <= 0) throw fail(60106);
        if (qty > stock(p, skuId)) throw fail(60105);
        JsonObject fs = r.store.activeFlashSale(productId);
        if (price == null && fs != null && Store.time(s(fs, "begin_at")) <= System.currentTimeMillis()) {
            if (qty < i(fs, "quantity_min")) throw fail(60106);
            if (i(fs, "quantity_max") > 0 && qty > i(fs, "quantity_max")) throw fail(60107);
            price = d(fs, "price");
        }
        if (price == null) price = sku != null ? d(sku, "price") : d(p, "price");
        BigDecimal n = new BigDecimal(qty);
        return obj("product_id", productId, "sku_id", skuId, "product_name", s(p, "name"), "sku_properties", s(sku, "properties"),
                "sku_values", s(sku, "values"), "price", price, "market_price", d(p, "market_price"), "price_total", price.multiply(n),
                "weight", d(p, "weight"), "quantity", qty, "thumbnail", s(p, "thumbnail"), "bn", s(p, "bn"),
                "commission", d(p, "commission").multiply(n), "sub_commission", d(p, "sub_commission").multiply(n),
                "third_commission", d(p, "third_commission").multiply(n));
    }

    private static List<JsonObject> cartLines(Req r, JsonObject shop) {
        List<JsonObject> items = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.str("products_json")).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                items.add(item(r, shop, i(p, "id"), i(p, "sku_id"), i(p, "quantity"), null));
            }
        } catch (IllegalStateException | NumberFormatException | com.google.gson.JsonParseException e) {
            throw fail(60111);
        }
        if (items.isEmpty()) throw fail(60111);
        return items;
    }

    /** One shipment per order: the dearest freight of its products. */
    private static BigDecimal freight(Req r, List<JsonObject> items) {
        BigDecimal f = BigDecimal.ZERO;
        for (JsonObject it : items) f = f.max(d(r.get("products", i(it, "product_id")), "freight"));
        return f;
    }

    private static JsonObject address(Req r, String key) {
        if (key == null) return r.mine("addresses").stream().max(Comparator.comparing(a -> b(a, "is_default"))).orElse(null);
        return own(r, "addresses", r.num(key), 60101);
    }

    /**
     * An order for checkout (a preview) or create (saved, taking stock and the coupon) from a cart
     * selection, one product, a tuan or a gift.
     */
    private static JsonObject buy(Req r, String kind, boolean save) {
        JsonObject shop, t = null, g = null;
        List<JsonObject> items;
        if (kind.equals("tuan")) {
            t = need(r, "tuans", r.num("tuan_id"), 10007);
            if (i(t, "state") != 0) throw fail(60114);
            JsonObject s = r.get("shops", r.num("shop_id"));
            shop = s != null && i(s, "compid") == i(t, "compid") ? s : r.get("shops", i(t, "shop_id"));
            items = Collections.singletonList(item(r, shop, i(t, "product_id"), r.num("sku_id"), r.num("quantity"), d(t, "price")));
        } else if (kind.equals("gift")) {
            g = own(r, "gifts", r.num("gift_id"), 10007);
            if (i(g, "state") != 0) throw fail(60116);
            if (Store.time(s(g, "end_at")) < System.currentTimeMillis()) throw fail(60115);
            if (r.has("product_id") && r.num("product_id") != i(g, "product_id")) throw fail(60102);
            JsonObject s = r.get("shops", r.num("shop_id"));
            shop = s != null && i(s, "compid") == i(g, "compid") ? s : r.store.head(i(g, "compid"));
            items = Collections.singletonList(item(r, shop, i(g, "product_id"), r.num("sku_id"), r.num("quantity"), BigDecimal.ZERO));
        } else {
            shop = shop(r, "shop_id");
            items = kind.equals("cart") ? cartLines(r, shop)
                    : Collections.singletonList(item(r, shop, r.num("product_id"), r.num("sku_id"), r.num("quantity"), null));
        }
        JsonObject address = address(r, save || r.num("address_id") > 0 ? "address_id" : null);
        JsonObject o = obj("shop_id", i(shop, "id"), "user_id", r.uid(), "message", r.str("message"), "weixin", r.str("weixin"),
                "freight", freight(r, items), "address", address == null ? null : r.out("addresses", address));
        String[] shares = {"commission", "sub_commission", "third_commission"};
        BigDecimal sum = BigDecimal.ZERO;
        for (String k : shares) o.addProperty(k, BigDecimal.ZERO);
        JsonArray a = new JsonArray();
        for (JsonObject it : items) {
            sum = sum.add(d(it, "price_total"));
            for (String k : shares) o.addProperty(k, d(o, k).add(d(it, k)));
            a.add(it);
        }
        o.add("order_items", a);
        JsonObject uc = null;
        if (r.num("user_coupon_id") > 0) {
            uc = own(r, "user_coupons", r.num("user_coupon_id"), 80103);
            JsonObject c = r.get("coupons", i(uc, "coupon_id"));
            if (i(uc, "state") != 0 || i(c, "compid") != i(shop, "compid") || sum.compareTo(d(c, "over_amount")) < 0) throw fail(80103);
            o.addProperty("user_coupon_id", i(uc, "id"));
            o.addProperty("coupon_amount", d(c, "amount"));
        } else if (!save && (kind.equals("cart") || kind.equals("single"))) {
            // A cart or one-product preview offers the dearest coupon that fits; its id tells the app a coupon applies.
            JsonObject best = usableCoupons(r, i(shop, "compid"), sum).stream()
                    .max(Comparator.comparing(u -> d(r.get("coupons", i(u, "coupon_id")), "amount"))).orElse(null);
            if (best != null) {
                o.addProperty("user_coupon_id", i(best, "id"));
                o.addProperty("coupon_amount", d(r.get("coupons", i(best, "coupon_id")), "amount"));
            }
        }
        if (!save) return r.out("orders", o);
        for (JsonObject it : items) take(r, it, 1);
        if (uc != null) {
            uc.addProperty("state", 1);
            uc.addProperty("used_at", now());
        }
        boolean free = sum.add(d(o, "freight")).subtract(d(o, "coupon_amount")).signum() <= 0;
        o.addProperty("state", free ? 20 : 10);
        o.addProperty("created_at", now());
        if (free) o.addProperty("paid_at", now());
        r.store.add("orders", o);
        o.addProperty("code", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i(o, "id"));
        if (kind.equals("cart")) {
            for (JsonObject it : items) for (JsonObject c : r.mine("cart_items"))
                if (i(c, "shop_id") == i(shop, "id") && i(c, "product_id") == i(it, "product_id") && i(c, "sku_id") == i(it, "sku_id"))
                    r.store.remove("cart_items", c);
        } else if (t != null) {
            o.addProperty("tuan_id", i(t, "id"));
            JsonArray users = new JsonArray(), orders = new JsonArray();
            users.add(r.uid());
            orders.add(i(o, "id"));
            r.store.add("open_tuans", obj("tuan_id", i(t, "id"), "shop_id", i(shop, "id"), "state", 0, "user_ids", users,
                    "order_ids", orders, "code", "G" + s(o, "code"), "created_at", now()));
        } else if (g != null) {
            o.addProperty("gift_id", i(g, "id"));
            g.addProperty("state", 1);
            g.addProperty("received_at", now());
        }
        return r.out("orders", o);
    }

    /** The user's unused, unexpired coupons of a company that an order of this amount reaches. */
    private static List<JsonObject> usableCoupons(Req r, int compid, BigDecimal amount) {
        return r.where("user_coupons", u -> {
            JsonObject c = r.get("coupons", i(u, "coupon_id"));
            return i(u, "user_id") == r.uid() && i(u, "state") == 0 && i(c, "compid") == compid
                    && d(c, "over_amount").compareTo(amount) <= 0 && Store.time(s(c, "end_time")) >= System.currentTimeMillis();
        });
    }

    /** Takes an order line from stock (sign 1) or puts it back (sign -1). */
    private static void take(Req r, JsonObject item, int sign) {
        JsonObject p = r.get("products", i(item, "product_id"));
        JsonObject sku = sku(p, i(item, "sku_id"));
        int q = sign * i(item, "quantity");
        if (sku != null) sku.addProperty("quantity", i(sku, "quantity") - q);
        p.addProperty("inventory", i(p, "inventory") - q);
        p.addProperty("sales_count", i(p, "sales_count") + q);
    }

    /** An order the user bought, or one of a shop the user manages. */
    private static JsonObject visibleOrder(Req r, int id) {
        JsonObject o = need(r, "orders", id, 10007);
        if (i(o, "user_id") != r.uid()) managed(r, r.get("shops", i(o, "shop_id")));
        return o;
    }

    private static JsonObject moveOrder(Req r, int from, int to, int code) {
        JsonObject o = own(r, "orders", r.num("id"), 10007);
        if (i(o, "state") != from) throw fail(code);
        o.addProperty("state", to);
        return o;
    }

    private static final String[] REASONS = {"", "未收到货", "卖家发错货", "收到商品破损", "商品质量有问题", "商品不好/不喜欢",
            "多拍/拍错/不想要", "未按约定时间发货", "认为是假货", "其他"};

    private static JsonObject refund(Req r, JsonObject refund, JsonObject order, String step) {
        copy(r, refund, "alipay_name", "alipay_account", "bank_account", "bank_name", "bank_number");
        for (String k : new String[]{"reason", "return_good", "contain_freight", "account_type"}) refund.addProperty(k, r.num(k));
        BigDecimal amount = Store.itemsTotal(order).subtract(d(order, "coupon_amount")).max(BigDecimal.ZERO);
        refund.addProperty("amount", r.num("contain_freight") == 1 ? amount.add(d(order, "freight")) : amount);
        refund.addProperty("state", 4);
        if (!refund.has("id")) r.store.add("refunds", refund);
        int reason = Math.min(Math.max(r.num("reason"), 0), REASONS.length - 1);
        r.store.add("refund_processes", obj("refund_id", i(refund, "id"), "title", step, "role_type", 1, "created_at", now(),
                "detail", "退款原因：" + REASONS[reason] + "，退款金额：" + d(refund, "amount") + "元"));
        order.addProperty("refund_id", i(refund, "id"));
        return r.out("refunds", refund);
    }

    private static JsonObject visibleRefund(Req r, String key) {
        JsonObject refund = need(r, "refunds", r.num(key), 10007);
        visibleOrder(r, i(refund, "order_id"));
        return refund;
    }

    // ---- commission, addresses

    private static JsonObject commission(Req r) {
        JsonObject shop = managed(r, "shop_id");
        JsonObject c = r.store.first("commissions", x -> i(x, "shop_id") == i(shop, "id"));
        if (c != null) return c;
        c = obj("shop_id", i(shop, "id"), "withdraw_limit", 5000, "withdraw_fee", 0);
        for (String k : new String[]{"total", "available", "withdraw_total", "available_total", "available_frozen"}) c.addProperty(k, 0);
        return r.store.add("commissions", c);
    }

    private static JsonObject alipay(Req r, String account, String name) {
        if (r.str(account).isEmpty() || r.str(name).isEmpty()) throw fail(10003);
        JsonObject c = commission(r);
        c.add("alipay", obj("account", r.str(account), "name", r.str(name)));
        return c;
    }

    private static JsonObject place(Req r, String coll, String key) {
        String code = r.str(key);
        return obj("code", code, "name", s(r.store.first(coll, x -> s(x, "code").equals(code)), "name"));
    }

    private static JsonObject addressFields(Req r, JsonObject a) {
        if (r.str("name").isEmpty() || r.str("detail").isEmpty()) throw fail(10003);
        cellphone(r.str("cellphone"));
        if (r.store.first("provinces", p -> s(p, "code").equals(r.str("province_code"))) == null) throw fail(10003);
        copy(r, a, "name", "cellphone", "detail");
        a.add("province", place(r, "provinces", "province_code"));
        a.add("city", place(r, "cities", "city_code"));
        a.add("area", place(r, "areas", "area_code"));
        boolean def = r.num("is_default") == 1 || r.mine("addresses").stream().allMatch(x -> x == a);
        if (def) for (JsonObject x : r.mine("addresses")) x.addProperty("is_default", false);
        a.addProperty("is_default", def);
        return a;
    }

    static {
        // ---- users, system
        on("POST /users/signup", r -> {
            String c = r.str("cellphone");
            cellphone(c);
            smsCode(r);
            if (userBy(r, c) != null) throw fail(20101);
            password(r.str("password"));
            return signedIn(r, r.store.add("users", obj("login", c, "cellphone", c, "password", r.str("password"),
                    "name", "用户" + c.substring(7), "avatar", HOST + "/images/avatar/default.png")));
        });
        on("POST /users/login", r -> {
            JsonObject u = userBy(r, r.str("login"));
            if (u == null || !s(u, "password").equals(r.str("password"))) throw fail(20102);
            return signedIn(r, u);
        });
        on("GET /users/check", r -> {
            JsonObject u = userBy(r, r.str("login"));
            if (u == null) throw fail(20104);
            return r.out("users", u);
        });
        on("GET /users/profile", r -> r.out("users", r.user));
        on("POST /users/profile_update", r -> {
            if (r.str("name").isEmpty()) throw fail(10003);
            return set(r, "name", r.str("name"));
        });
        on("POST /users/avatar_upload", r -> {
            if (!r.has("pic")) throw fail(10003);
            return set(r, "avatar", HOST + "/uploads/avatar-" + r.uid() + "-" + System.currentTimeMillis() + ".png");
        });
        on("POST /users/password_update", r -> {
            if (!s(r.user, "password").equals(r.str("password"))) throw fail(20103);
            password(r.str("new_password"));
            return set(r, "password", r.str("new_password"));
        });
        on("POST /users/password_reset", r -> {
            JsonObject u = userBy(r, r.str("cellphone"));
            if (u == null) throw fail(20104);
            smsCode(r);
            password(r.str("password"));
            u.addProperty("password", r.str("password"));
            return r.out("users", u);
        });
        on("POST /users/cellphone_update", r -> {
            cellphone(r.str("cellphone"));
            smsCode(r);
            JsonObject other = userBy(r, r.str("cellphone"));
            if (other != null && other != r.user) throw fail(20105);
            r.user.addProperty("cellphone", r.str("cellphone"));
            return set(r, "login", r.str("cellphone"));
        });
        on("POST /system/verify_code", r -> {
            String c = r.str("cellphone");
            cellphone(c);
            JsonObject u = userBy(r, c);
            int type = r.num("type");
            if (type == 1 && u != null) throw fail(20101);
            if ((type == 2 || type == 3) && u == null) throw fail(20104);
            if (type == 4 && u != null) throw fail(20105);
            // No SMS is sent here. Every number gets the same sms_code from the store's db as its
            // code, and that code is only printed to standard output, where a real verification
            // service would text it to the phone.
            r.store.smsCodes.put(c, s(r.store.db, "sms_code"));
            System.out.println("[shop server stand-in] SMS to " + c + ": " + s(r.store.db, "sms_code"));
            return ok();
        });
        on("POST /system/verify_code_check", r -> {
            smsCode(r);
            return ok();
        });
        on("GET /system/version", r -> r.store.db.get("version"));

        // ---- shops
        on("POST /shops/create", r -> {
            JsonObject parent = shop(r, "shop_id");
            String name = r.str("name");
            int compid = i(parent, "compid"), max = i(parent, "subshops_limit");
            if (name.isEmpty() || name.length() > 20) throw fail(30102);
            if (r.mine("shops").stream().anyMatch(x -> i(x, "compid") == compid)) throw fail(30103);
            if (r.store.first("shops", x -> s(x, "name").equals(name)) != null) throw fail(30105);
            if (max > 0 && r.store.children(i(parent, "id")).size() >= max) throw fail(30104);
            JsonObject head = r.store.head(compid);
            JsonObject shop = r.store.add("shops", obj("user_id", r.uid(), "compid", compid, "parent_id", i(parent, "id"), "name", name,
                    "state", b(head, "need_review") ? 1 : 2, "logo", s(head, "logo"), "contact", s(r.user, "name"),
                    "cellphone", s(r.user, "cellphone"), "allow_product_on_sale", true, "allow_refund", b(head, "allow_refund"),
                    "created_at", now(), "listed_product_ids", parent.get("listed_product_ids").deepCopy()));
            shop.addProperty("invite_code", "INV" + i(shop, "id") + UUID.randomUUID().toString().substring(0, 4).toUpperCase());
            return r.out("shops", shop);
        });
        on("GET /shops/mine", r -> r.list("shops", r.mine("shops")));
        on("GET /shops/headshops", r -> r.page("shops", r.where("shops", x -> b(x, "head"))));
        on("GET /shops/headshops_search", r -> r.page("shops", r.where("shops", x -> b(x, "head")
                && (s(x, "name").contains(r.str("q")) || s(x, "desc").contains(r.str("q"))))));
        on("GET /shops/subshops_list", r -> r.page("shops", newest(r.store.subshops(i(managed(r, "id"), "id"), r.num("type")))));
        on("GET /shops/subshops_summary", r -> r.out("shops", managed(r, "id")));
        on("GET /shops/subshops_rank_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : r.store.subshops(i(managed(r, "id"), "id"), r.num("type"))) {
                l.add(x.deepCopy());
                l.get(l.size() - 1).addProperty("range_sales", r.store.sales(i(x, "id"), r.from(), r.to()));
            }
            l.sort(Comparator.comparing((JsonObject x) -> d(x, "range_sales")).reversed());
            JsonObject page = r.page("shops", l);
            for (JsonElement e : page.getAsJsonArray("shops")) e.getAsJsonObject().add("sales_amount", e.getAsJsonObject().remove("range_sales"));
            return page;
        });
        on("GET /shops/subshops_list_newly", r -> {
            int id = i(managed(r, "id"), "id");
            return r.page("shops", newest(r.where("shops", x -> i(x, "parent_id") == id && Store.in(x, "created_at", r.from(), r.to()))));
        });
        on("GET /shops/show_by_code", r -> {
            JsonObject x = r.store.first("shops", s -> !r.str("invite_code").isEmpty() && s(s, "invite_code").equalsIgnoreCase(r.str("invite_code")));
            if (x == null) throw fail(30106);
            return r.out("shops", x);
        });
        on("GET /shops/show", r -> r.out("shops", shop(r, "id")));
        on("GET /shops/check", r -> r.mine("shops").stream().filter(s -> i(s, "compid") == r.num("compid"))
                .findFirst().map(s -> (JsonElement) r.out("shops", s)).orElse(new JsonObject()));
        on("GET /shops/notifications", r -> notifications(r, Collections.singleton(compid(r))));
        on("GET /shops/products_list", r -> {
            int cat = r.num("category_id") > 0 ? r.num("category_id") : r.num("category_parentId");
            List<JsonObject> l = products(r, shop(r, "shop_id"), listing(r), cat, "");
            int sort = r.num("sort");
            if (sort == 1) l.sort(Comparator.comparing((JsonObject p) -> i(p, "sales_count")).reversed());
            if (sort == 2) newest(l);
            if (sort == 3) l.sort(Comparator.comparing(p -> d(p, "price")));
            if (sort == 4) l.sort(Comparator.comparing((JsonObject p) -> d(p, "price")).reversed());
            return r.page("products", l);
        });
        on("GET /shops/products_search", r -> r.page("products", products(r, shop(r, "shop_id"), listing(r), 0, r.str("q"))));
        for (boolean up : new boolean[]{true, false}) {
            String way = up ? "listing" : "delisting";
            on("POST /shops/products_" + way, r -> r.out("products", relist(r, up, r.num("id"))));
            on("POST /shops/products_" + way + "_batch", r -> {
                // ids "0": every product of the category (category_id, else category_parentId; 0 = all).
                int cat = r.num("category_id") > 0 ? r.num("category_id") : r.num("category_parentId");
                List<Integer> l = r.str("ids").equals("0") ? new ArrayList<>() : idList(r.str("ids"));
                if (r.str("ids").equals("0")) for (JsonObject p : products(r, shop(r, "shop_id"), null, cat, "")) l.add(i(p, "id"));
                if (l.isEmpty()) throw fail(10003);
                for (int id : l) relist(r, up, id);
                return ok();
            });
        }
        on("GET /shops/products_show", r -> r.out("products", product(r, shop(r, "shop_id"), r.num("id"), 40101)));
        on("GET /shops/paytypes", r -> {
            shop(r, "id");
            return r.store.db.get("pay_types");
        });
        on("GET /shops/categories", r -> {
            int compid = i(shop(r, "id"), "compid");
            JsonArray a = new JsonArray();
            for (JsonObject c : r.where("categories", c -> i(c, "compid") == compid && i(c, "parent_id") == 0)) {
                JsonObject o = c.deepCopy();
                o.add("sub_categories", r.list("categories", r.where("categories", x -> i(x, "parent_id") == i(c, "id"))));
                a.add(o);
            }
            return a;
        });
        on("GET /shops/sales_list", r -> {
            List<JsonObject> sales = new ArrayList<>();
            for (JsonObject o : newest(r.store.soldOrders(i(managed(r, "id"), "id"), r.from(), r.to())))
                sales.add(obj("order_id", i(o, "id"), "order_code", s(o, "code"), "price_total", Store.itemsTotal(o),
                        "commission", d(o, "commission"), "created_at", s(o, "created_at")));
            return r.page("sales", sales);
        });
        on("GET /shops/sales_summary", r -> {
            int id = i(managed(r, "id"), "id");
            return obj("sales_amount_month", r.store.sales(id, Store.monthStart(), Long.MAX_VALUE),
                    "sales_amount_total", r.store.sales(id, Long.MIN_VALUE, Long.MAX_VALUE));
        });
        on("GET /statuses/timeline", r -> {
            Set<Integer> compids = myCompids(r);
            return r.page("statuses", newest(r.where("statuses", st -> compids.contains(i(r.get("shops", i(st, "shop_id")), "compid")))));
        });
        on("POST /shops/update", r -> {
            JsonObject x = managed(r, "id");
            if (r.has("name") && (r.str("name").isEmpty() || r.str("name").length() > 20)) throw fail(30102);
            if (r.has("name") && r.store.first("shops", o -> o != x && s(o, "name").equals(r.str("name"))) != null) throw fail(30107);
            copy(r, x, "name", "contact", "cellphone", "weixin", "qq");
            // As with the avatar, the uploaded logo is not kept: only the presence of pic is
            // checked, and the logo becomes a made-up URL under HOST.
            if (r.has("pic")) x.addProperty("logo", HOST + "/uploads/shop-" + i(x, "id") + "-" + System.currentTimeMillis() + ".png");
            return r.out("shops", x);
        });

        // ---- products
        on("GET /products/search", r -> r.page("products", products(r, shop(r, "shop_id"), true, 0, r.str("q"))));
        on("GET /products/list", r -> {
            List<JsonObject> l = products(r, shop(r, "shop_id"), true, r.num("category_id"), "");
            if (r.num("type") == 2) l.removeIf(p -> !b(p, "hot"));
            if (r.num("type") == 3) newest(l);
            if (r.num("type") == 4) l.sort(Comparator.comparing((JsonObject p) -> i(p, "sales_count")).reversed());
            return r.page("products", l);
        });
        on("GET /products/flash_sales", r -> r.page("flash_sales", flashSales(r)));
        on("GET /products/show", r -> r.out("products", product(r, shop(r, "shop_id"), r.num("id"), 40101)));
        on("GET /products/index", r -> {
            JsonObject page = r.page("products", products(r, shop(r, "shop_id"), true, 0, ""));
            page.add("flash_sales", r.list("flash_sales", flashSales(r)));
            return page;
        });

        // ---- commission
        on("GET /commission/info", r -> r.out("commissions", commission(r)));
        on("GET /commission/provinces", r -> r.store.db.get("provinces"));
        // The regions under a code: a province's cities, or a city's areas (the area picker asks with a city code).
        on("GET /commission/cities", r -> {
            List<JsonObject> l = r.where("cities", c -> s(c, "province_code").equals(r.str("province_code")));
            l.addAll(r.where("areas", a -> s(a, "city_code").equals(r.str("province_code"))));
            return r.list("cities", l);
        });
        on("GET /commission/banks", r -> r.store.db.get("banks"));
        on("POST /commission/bind_alipay", r -> alipay(r, "account", "name").get("alipay"));
        on("POST /commission/bind", r -> r.out("commissions", alipay(r, "alipay", "alipay_name")));
        on("POST /commission/bind_bankcard", r -> {
            JsonObject c = commission(r);
            if (r.store.first("banks", k -> s(k, "code").equals(r.str("bank_code"))) == null || r.str("account_number").isEmpty()) throw fail(50104);
            JsonObject card = copy(r, obj("id", i(c, "shop_id")), "account_name", "account_number", "bank_name", "bank_code",
                    "province_code", "city_code", "sub_bank_name");
            card.addProperty("province_name", s(place(r, "provinces", "province_code"), "name"));
            card.addProperty("city_name", s(place(r, "cities", "city_code"), "name"));
            c.add("bank_card", card);
            return card;
        });
        on("GET /commission/withdraws", r -> {
            int id = i(managed(r, "shop_id"), "id");
            return r.page("withdraws", newest(r.where("withdraws", w -> i(w, "shop_id") == id)));
        });
        on("POST /commission/withdraws_create", r -> {
            JsonObject c = commission(r);
            BigDecimal amount = new BigDecimal(r.num("amount")), fee = d(c, "withdraw_fee");
            String today = now().substring(0, 10), way = r.num("type") == 1 ? "alipay" : "bank_card";
            // withdraw_limit is the step of a withdrawal: amounts are whole multiples of it.
            if (amount.signum() <= 0 || d(c, "withdraw_limit").signum() > 0 && amount.remainder(d(c, "withdraw_limit")).signum() != 0) throw fail(50101);
            if (amount.add(fee).compareTo(d(c, "available")) > 0) throw fail(50102);
            if (r.where("withdraws", w -> i(w, "shop_id") == i(c, "shop_id") && s(w, "created_at").startsWith(today)).size() >= 3) throw fail(50103);
            if (!c.has(way)) throw fail(50104);
            JsonObject w = r.store.add("withdraws", obj("shop_id", i(c, "shop_id"), "amount", amount, "state", 0, "type", r.num("type"),
                    "withdraw_type", r.num("type"), "withdraw_charge", fee, "created_at", now(), way, c.get(way).deepCopy()));
            w.addProperty("code", "W" + today.replace("-", "") + i(w, "id"));
            c.addProperty("available", d(c, "available").subtract(amount).subtract(fee));
            c.addProperty("available_total", d(c, "available_total").subtract(amount).subtract(fee));
            c.addProperty("available_frozen", d(c, "available_frozen").add(amount));
            c.addProperty("withdraw_total", d(c, "withdraw_total").add(amount));
            JsonObject out = r.out("withdraws", w);
            out.add("commission", r.out("commissions", c));
            return out;
        });

        // ---- coupons, gifts
        on("POST /coupons/receive", r -> {
            JsonObject x = shop(r, "shop_id");
            JsonObject c = r.get("coupons", r.num("coupon_id"));
            if (c == null || i(c, "compid") != i(x, "compid") || Store.time(s(c, "end_time")) < System.currentTimeMillis()) throw fail(80103);
            if (r.where("user_coupons", u -> i(u, "coupon_id") == i(c, "id")).size() >= i(c, "quantity")) throw fail(80101);
            int limit = i(c, "receive_limit");
            if (limit > 0 && r.mine("user_coupons").stream().filter(u -> i(u, "coupon_id") == i(c, "id")).count() >= limit) throw fail(80102);
            return r.out("user_coupons", r.store.add("user_coupons", obj("user_id", r.uid(), "coupon_id", i(c, "id"),
                    "compid", i(c, "compid"), "shop_id", i(x, "id"), "state", 0, "received_at", now())));
        });
        on("GET /coupons/mine", r -> r.page("user_coupons", newest(r.mine("user_coupons"), "received_at")));
        on("GET /coupons/deal_available", r -> r.list("user_coupons", usableCoupons(r, compid(r), r.dec("amount"))));
        on("POST /coupons/destroy", r -> drop(r, "user_coupons", own(r, "user_coupons", r.num("id"), 10007)));
        on("GET /coupons/shop", r -> {
            int compid = compid(r);
            return r.list("coupons", r.where("coupons", c -> i(c, "compid") == compid));
        });
        on("GET /gifts/list", r -> r.page("gifts", newest(r.mine("gifts"))));
        on("GET /gifts/show", r -> r.out("gifts", own(r, "gifts", r.num("id"), 10007)));

        // ---- logistics
        on("GET /logistics/tracking", r -> {
            JsonObject o = visibleOrder(r, r.num("order_id"));
            if (!o.has("logistics")) throw fail(10007);
            JsonObject l = o.getAsJsonObject("logistics").deepCopy();
            l.addProperty("freight", d(o, "freight"));
            return l;
        });
        on("GET /logistics/addresses_list", r -> {
            List<JsonObject> l = r.mine("addresses");
            l.sort(Comparator.comparing(a -> !b(a, "is_default")));
            return r.list("addresses", l);
        });
        on("POST /logistics/addresses_create", r -> r.out("addresses", r.store.add("addresses", addressFields(r, obj("user_id", r.uid())))));
        on("POST /logistics/addresses_update", r -> r.out("addresses", addressFields(r, address(r, "id"))));
        on("POST /logistics/addresses_destroy", r -> drop(r, "addresses", address(r, "id")));
        on("POST /logistics/addresses_destroy_batch", r -> {
            List<JsonObject> gone = new ArrayList<>();
            for (int id : idList(r.str("ids"))) gone.add(own(r, "addresses", id, 60101));
            JsonArray a = new JsonArray();
            for (JsonObject x : gone) a.add(drop(r, "addresses", x));
            return a;
        });
        on("GET /logistics/delivery_calculate", r -> {
            JsonObject x = shop(r, "shop_id");
            address(r, "address_id");
            return obj("freight", freight(r, cartLines(r, x)));
        });
        on("GET /logistics/delivery_calculate_single", r -> {
            JsonObject p = product(r, shop(r, "shop_id"), r.num("product_id"), 60102);
            address(r, "address_id");
            return obj("freight", d(p, "freight"));
        });

        // ---- messages, notifications
        on("GET /messages/list", r -> r.page("messages", newest(r.mine("messages"))));
        on("GET /messages/show", r -> {
            JsonObject m = own(r, "messages", r.num("id"), 10007);
            m.addProperty("read", true);
            return r.out("messages", m);
        });
        on("POST /messages/destroy", r -> drop(r, "messages", own(r, "messages", r.num("id"), 10007)));
        on("GET /notifications/unread", r -> notifications(r, myCompids(r)));

        // ---- orders
        on("GET /orders/list", r -> r.page("orders", newest(r.where("orders",
                o -> i(o, "user_id") == r.uid() && (r.num("type") == 0 || i(o, "state") == r.num("type"))))));
        on("POST /orders/show", r -> r.out("orders", visibleOrder(r, r.num("id"))));
        on("GET /orders/count", r -> {
            int[] n = new int[100];
            for (JsonObject o : r.mine("orders")) n[i(o, "state")]++;
            return obj("pending", n[10], "paid", n[20], "shipping", n[30], "completed", n[40], "refunded", n[90]);
        });
        on("POST /orders/pay", r -> {
            // A payment is only asked for here; an order is paid when a payment service says so,
            // which none does here, so the order stays unpaid (state 10).
            JsonObject o = own(r, "orders", r.num("id"), 10007);
            if (i(o, "state") != 10) throw fail(60111);
            for (JsonElement t : r.store.db.getAsJsonArray("pay_types"))
                for (JsonElement it : t.getAsJsonObject().getAsJsonArray("pay_type_items"))
                    if (i(it.getAsJsonObject(), "id") == r.num("pay_type_id")) {
                        o.addProperty("trade_no", "T" + s(o, "code") + "-" + System.currentTimeMillis() % 100000);
                        return obj("trade_no", s(o, "trade_no"), "pay_type", t.deepCopy());
                    }
            throw fail(10003);
        });
        on("POST /orders/cancel", r -> {
            JsonObject o = moveOrder(r, 10, 0, 60113);
            for (JsonElement it : o.getAsJsonArray("order_items")) take(r, it.getAsJsonObject(), -1);
            JsonObject uc = r.get("user_coupons", i(o, "user_coupon_id"));
            if (uc != null) uc.addProperty("state", 0);
            return r.out("orders", o);
        });
        on("POST /orders/confirm", r -> {
            JsonObject o = moveOrder(r, 30, 40, 10002);
            o.addProperty("finished_at", now());
            return r.out("orders", o);
        });
        for (String kind : new String[]{"", "_single", "_tuan", "_gift"}) {
            String k = kind.isEmpty() ? "cart" : kind.substring(1);
            on("POST /orders/checkout" + kind, r -> buy(r, k, false));
            on("POST /orders/create" + kind, r -> buy(r, k, true));
        }
        on("GET /orders/list_by_shop", r -> {
            int id = i(managed(r, "shop_id"), "id");
            return r.page("orders", newest(r.where("orders", o -> i(o, "shop_id") == id
                    && (r.num("type") == 0 || i(o, "state") == r.num("type")) && Store.in(o, "created_at", r.from(), r.to()))));
        });
        on("POST /orders/refund_create", r -> {
            JsonObject o = own(r, "orders", r.num("order_id"), 10007);
            JsonObject shop = r.get("shops", i(o, "shop_id"));
            if (!Store.sold(o) || o.has("refund_id") || !b(shop, "allow_refund")) throw fail(10002);
            return refund(r, obj("order_id", i(o, "id"), "created_at", now(), "refund_num", "R" + s(o, "code"),
                    "serial_num", "S" + s(o, "code"), "商家联系电话", s(shop, "cellphone")), o, "买家申请退款");
        });
        on("POST /orders/refund_edit", r -> {
            JsonObject refund = need(r, "refunds", r.num("id"), 10007);
            JsonObject o = own(r, "orders", i(refund, "order_id"), 10007);
            if (i(refund, "state") != 4 && i(refund, "state") != 2) throw fail(10002);
            return refund(r, refund, o, "买家修改退款申请");
        });
        on("GET /orders/refund_show", r -> r.out("refunds", visibleRefund(r, "id")));
        on("GET /orders/refund_progress", r -> {
            int id = i(visibleRefund(r, "refund_id"), "id");
            List<JsonObject> l = r.where("refund_processes", p -> i(p, "refund_id") == id);
            l.sort(Comparator.comparing(p -> s(p, "created_at")));
            return r.list("refund_processes", l);
        });

        // ---- tuan
        on("GET /tuan/show", r -> r.out("tuans", need(r, "tuans", r.num("id"), 10007)));
        on("GET /tuan/open_list", r -> r.page("open_tuans", newest(r.where("open_tuans", t -> ids(t, "user_ids").contains(r.uid())))));
        on("GET /tuan/open_show", r -> r.out("open_tuans", need(r, "open_tuans", r.num("id"), 10007)));
        on("GET /tuan/open_show_by_order", r -> {
            JsonObject t = r.store.first("open_tuans", x -> ids(x, "order_ids").contains(r.num("order_id")));
            if (t == null) throw fail(10007);
            return r.out("open_tuans", t);
        });

        // ---- pull activities, roulettes
        on("GET /pullactivities/current", r -> {
            int compid = compid(r);
            JsonObject a = r.store.first("pull_activities", x -> i(x, "compid") == compid && i(x, "state") == 1);
            if (a == null) throw fail(10007);
            return r.out("pull_activities", a);
        });
        on("GET /pullactivities/reward", r -> {
            JsonObject a = need(r, "pull_activities", r.num("pullactivity_id"), 10007);
            int id = i(managed(r, "shop_id"), "id");
            List<JsonObject> fresh = r.where("shops", c -> i(c, "parent_id") == id && Store.in(c, "created_at", r.from(), r.to()));
            int valid = (int) fresh.stream().filter(c -> r.store.sales(i(c, "id"), r.from(), r.to()).compareTo(d(a, "sales_amount")) >= 0).count();
            JsonObject prize = null;
            for (JsonElement e : a.getAsJsonArray("prizes")) {
                JsonObject p = e.getAsJsonObject();
                if (i(p, "subshops_count") <= valid && (prize == null || i(p, "subshops_count") > i(prize, "subshops_count"))) prize = p;
            }
            return obj("new_subshops_count", fresh.size(), "valid_subshops_count", valid, "prize", prize == null ? null : prize.deepCopy());
        });
        on("GET /roulettes/list", r -> {
            int compid = compid(r);
            return r.list("roulettes", r.where("roulettes", x -> i(x, "compid") == compid));
        });

        // ---- shopping cart
        on("GET /shoppingcarts/list", r -> r.list("cart_items", r.mine("cart_items")));
        on("POST /shoppingcarts/add", r -> {
            JsonObject x = shop(r, "shop_id");
            JsonObject p = product(r, x, r.num("product_id"), 40101);
            int sku = r.num("sku_id"), q = r.num("quantity");
            if (!r.store.listed(x, i(p, "id"))) throw fail(60104);
            if (sku(p, sku) == null && p.getAsJsonArray("skus").size() > 0) throw fail(40102);
            if (q <= 0) throw fail(10003);
            if (stock(p, sku) <= 0) throw fail(40103);
            JsonObject c = r.mine("cart_items").stream().filter(o -> i(o, "shop_id") == i(x, "id") && i(o, "product_id") == i(p, "id")
                    && i(o, "sku_id") == sku).findFirst().orElse(null);
            if (c == null) c = obj("user_id", r.uid(), "shop_id", i(x, "id"), "product_id", i(p, "id"), "sku_id", sku, "quantity", 0);
            if (i(c, "quantity") + q > stock(p, sku)) throw fail(40104);
            c.addProperty("quantity", i(c, "quantity") + q);
            return r.out("cart_items", c.has("id") ? c : r.store.add("cart_items", c));
        });
        on("POST /shoppingcarts/remove", r -> drop(r, "cart_items", own(r, "cart_items", r.num("cart_item_id"), 10007)));
        on("POST /shoppingcarts/update", r -> {
            JsonObject c = own(r, "cart_items", r.num("cart_item_id"), 10007);
            if (r.num("quantity") <= 0) throw fail(10003);
            if (r.num("quantity") > stock(r.get("products", i(c, "product_id")), i(c, "sku_id"))) throw fail(40104);
            c.addProperty("quantity", r.num("quantity"));
            return r.out("cart_items", c);
        });
        on("POST /shoppingcarts/remove_invalid", r -> {
            for (JsonObject c : r.mine("cart_items")) if (i(r.out("cart_items", c), "state") > 0) r.store.remove("cart_items", c);
            return ok();
        });
    }
}
