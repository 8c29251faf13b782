// Stand-in for the shop server: the table of its API paths (those of the app's
// network/service/*Api.java, WeChat's aside) and what each one does with the data.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
        String[] t = ("10002 请求不允许|10003 错误的请求|10004 手机验证码错误|10005 认证失败|10007 对象不存在|20101 该手机号码已被注册"
                + "|20102 用户名/密码错误|20103 原始密码错误|20104 手机号码不存在|20105 该手机号码已经被绑定|20107 密码格式不符合要求"
                + "|20108 手机号码格式不符合要求|30101 店铺不存在|30102 店铺名称格式不符合要求|30103 已分销过该店铺|30104 该店分销店名额已满"
                + "|30105 分店名称重复|30106 店铺邀请码不存在|30107 该店铺名称已存在|40101 商品不存在|40102 请先选择规格|40103 商品已售完"
                + "|40104 商品库存不足|50101 提现金额错误|50102 账户余额不足|50103 已达到每日提现次数上限|50104 提现银行卡不存在"
                + "|50106 超出单次提现金额上限|60101 地址不存在|60102 商品不存在|60103 商品sku不存在|60104 商品已经下架|60105 商品库存不足"
                + "|60106 不符合商品购买最小数量限制|60107 超出商品购买最大数量限制|60111 订单数据错误|60113 订单取消失败|60114 该团已经结束"
                + "|60115 赠品领取超出有效期限|60116 赠品已被领取|80101 优惠券已领完|80102 超出优惠券领取次数|80103 无效的优惠券").split("\\|");
        for (String x : t) TEXT.put(Integer.parseInt(x.substring(0, 5)), x.substring(6));
    }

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
            r.user = r.store.get("users", uid);
        }
        return h.apply(r);
    }

    private static void on(String route, Function<Req, JsonElement> h) {
        ROUTES.put(route, h);
    }

    static Set<String> paths() {
        return ROUTES.keySet();
    }

    // ---- small helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[k], (Boolean) v);
            else o.addProperty((String) kv[k], v == null ? null : v.toString());
        }
        return o;
    }

    private static JsonObject ok() {
        return obj("success", true);
    }

    private static JsonObject need(Req r, String coll, int id, int code) {
        JsonObject o = r.store.get(coll, id);
        if (o == null) throw fail(code);
        return o;
    }

    /** A record of the signed-in user's own. */
    private static JsonObject own(Req r, String coll, int id, int code) {
        JsonObject o = need(r, coll, id, code);
        if (i(o, "user_id") != r.uid()) throw fail(code);
        return o;
    }

    private static JsonObject shop(Req r, String key) {
        return need(r, "shops", r.num(key), 30101);
    }

    /** True when the user owns the shop or a shop above it. */
    private static boolean manages(Req r, JsonObject shop) {
        for (JsonObject s = shop; s != null; s = r.store.get("shops", i(s, "parent_id")))
            if (i(s, "user_id") == r.uid()) return true;
        return false;
    }

    private static JsonObject managed(Req r, String key) {
        JsonObject s = shop(r, key);
        if (!manages(r, s)) throw fail(10002);
        return s;
    }

    private static void cellphone(String c) {
        if (!c.matches("1\\d{10}")) throw fail(20108);
    }

    private static void password(String p) {
        if (p.length() < 6 || p.length() > 20) throw fail(20107);
    }

    private static void smsCode(Req r) {
        if (!r.str("verify_code").equals(r.store.smsCodes.get(r.str("cellphone")))) throw fail(10004);
    }

    private static JsonObject userBy(Req r, String login) {
        return r.store.first("users", u -> !login.isEmpty() && (s(u, "login").equals(login) || s(u, "cellphone").equals(login)));
    }

    private static JsonObject signedIn(Req r, JsonObject user) {
        String token = "tk" + i(user, "id") + "-" + UUID.randomUUID().toString().substring(0, 13);
        r.store.tokens.put(token, i(user, "id"));
        JsonObject o = r.store.render("users", user, r);
        o.addProperty("access_token", token);
        return o;
    }

    private static JsonObject user(Req r) {
        return r.store.render("users", r.user, r);
    }

    private static List<JsonObject> newest(List<JsonObject> l) {
        return newestBy(l, "created_at");
    }

    private static List<Integer> idList(String s) {
        List<Integer> out = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(Integer.parseInt(x.trim()));
        return out;
    }

    private static JsonObject copy(Req r, JsonObject into, String... keys) {
        for (String k : keys) if (r.has(k)) into.addProperty(k, r.str(k));
        return into;
    }

    private static Set<Integer> myCompids(Req r) {
        Set<Integer> c = new HashSet<>();
        for (JsonObject s : r.store.where("shops", s -> i(s, "user_id") == r.uid())) c.add(i(s, "compid"));
        return c;
    }

    private static int newCoupons(Req r, Set<Integer> compids) {
        long week = System.currentTimeMillis() - 7L * 86400000;
        return r.store.where("coupons", c -> compids.contains(i(c, "compid")) && Store.time(s(c, "created_at")) >= week
                && r.store.first("user_coupons", u -> i(u, "coupon_id") == i(c, "id") && i(u, "user_id") == r.uid()) == null).size();
    }

    // ---- products, orders

    private static List<JsonObject> products(Req r, JsonObject shop, Boolean listing, int categoryId, String q) {
        List<JsonObject> l = r.store.where("products", p -> i(p, "compid") == i(shop, "compid")
                && (listing == null || r.store.listed(shop, i(p, "id")) == listing)
                && (categoryId <= 0 || i(p, "category_id") == categoryId || i(r.store.get("categories", i(p, "category_id")), "parent_id") == categoryId)
                && (q.isEmpty() || s(p, "name").contains(q) || s(p, "desc").contains(q)));
        l.sort(Comparator.comparing(p -> i(p, "id")));
        return l;
    }

    private static JsonObject sku(JsonObject product, int skuId) {
        for (JsonElement e : product.getAsJsonArray("skus")) if (i(e.getAsJsonObject(), "id") == skuId) return e.getAsJsonObject();
        return null;
    }

    /** One order line; price is the tuan or gift price, or null for the shop's (flash sale, sku or product) price. */
    private static JsonObject item(Req r, JsonObject shop, int productId, int skuId, int qty, BigDecimal price) {
        JsonObject p = r.store.get("products", productId);
        if (p == null || i(p, "compid") != i(shop, "compid")) throw fail(60102);
        if (price == null && !r.store.listed(shop, productId)) throw fail(60104);
        JsonObject sku = sku(p, skuId);
        if (sku == null && p.getAsJsonArray("skus").size() > 0) throw fail(60103);
        if (qty <= 0) throw fail(60106);
        if (qty > (sku != null ? i(sku, "quantity") : i(p, "inventory"))) throw fail(60105);
        JsonObject fs = r.store.activeFlashSale(productId);
        if (price == null && fs != null && Store.time(s(fs, "begin_at")) <= System.currentTimeMillis()) {
            if (qty < i(fs, "quantity_min")) throw fail(60106);
            if (i(fs, "quantity_max") > 0 && qty > i(fs, "quantity_max")) throw fail(60107);
            price = d(fs, "price");
        }
        if (price == null) price = sku != null ? d(sku, "price") : d(p, "price");
        return obj("product_id", productId, "sku_id", skuId, "product_name", s(p, "name"), "sku_properties", s(sku, "properties"),
                "sku_values", s(sku, "values"), "price", price, "market_price", d(p, "market_price"),
                "price_total", price.multiply(new BigDecimal(qty)), "weight", d(p, "weight"), "quantity", qty,
                "thumbnail", s(p, "thumbnail"), "bn", s(p, "bn"), "commission", d(p, "commission").multiply(new BigDecimal(qty)),
                "sub_commission", d(p, "sub_commission").multiply(new BigDecimal(qty)),
                "third_commission", d(p, "third_commission").multiply(new BigDecimal(qty)));
    }

    private static List<JsonObject> cartLines(Req r, JsonObject shop, String json) {
        List<JsonObject> items = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                items.add(item(r, shop, i(p, "id"), i(p, "sku_id"), i(p, "quantity"), null));
            }
        } catch (RuntimeException e) {
            if (e instanceof ShopServer.ApiException) throw e;
            throw fail(60111);
        }
        if (items.isEmpty()) throw fail(60111);
        return items;
    }

    /** One shipment per order: the dearest freight of its products. */
    private static BigDecimal freight(Req r, List<Integer> productIds) {
        BigDecimal f = BigDecimal.ZERO;
        for (int id : productIds) f = f.max(d(r.store.get("products", id), "freight"));
        return f;
    }

    private static List<Integer> productIds(List<JsonObject> items) {
        List<Integer> l = new ArrayList<>();
        for (JsonObject it : items) l.add(i(it, "product_id"));
        return l;
    }

    private static JsonObject address(Req r, int id) {
        return own(r, "addresses", id, 60101);
    }

    private static JsonObject defaultAddress(Req r) {
        List<JsonObject> l = r.store.where("addresses", a -> i(a, "user_id") == r.uid());
        l.sort(Comparator.comparing(a -> !b(a, "is_default")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** An order from its lines: a preview for checkout, or (save) a new order that takes stock and the coupon. */
    private static JsonObject order(Req r, JsonObject shop, List<JsonObject> items, JsonObject address, boolean save) {
        JsonObject o = obj("shop_id", i(shop, "id"), "user_id", r.uid(), "message", r.str("message"), "weixin", r.str("weixin"));
        JsonArray a = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (String k : new String[]{"commission", "sub_commission", "third_commission"}) o.addProperty(k, BigDecimal.ZERO);
        for (JsonObject it : items) {
            sum = sum.add(d(it, "price_total"));
            for (String k : new String[]{"commission", "sub_commission", "third_commission"}) o.addProperty(k, d(o, k).add(d(it, k)));
            a.add(it);
        }
        o.add("order_items", a);
        o.addProperty("freight", freight(r, productIds(items)));
        if (address != null) o.add("address", r.store.render("addresses", address, r));
        JsonObject uc = null;
        if (r.num("user_coupon_id") > 0) {
            uc = own(r, "user_coupons", r.num("user_coupon_id"), 80103);
            JsonObject c = r.store.get("coupons", i(uc, "coupon_id"));
            if (i(uc, "state") != 0 || i(c, "compid") != i(shop, "compid") || sum.compareTo(d(c, "over_amount")) < 0) throw fail(80103);
            o.addProperty("user_coupon_id", i(uc, "id"));
            o.addProperty("coupon_amount", d(c, "amount"));
        }
        if (!save) return r.store.render("orders", o, r);
        if (address == null) throw fail(60101);
        for (JsonObject it : items) stock(r, it, -1);
        if (uc != null) {
            uc.addProperty("state", 1);
            uc.addProperty("used_at", Store.now());
        }
        boolean free = sum.add(d(o, "freight")).subtract(d(o, "coupon_amount")).signum() <= 0;
        o.addProperty("state", free ? 20 : 10);
        o.addProperty("created_at", Store.now());
        if (free) o.addProperty("paid_at", Store.now());
        r.store.add("orders", o);
        o.addProperty("code", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i(o, "id"));
        return r.store.render("orders", o, r);
    }

    private static void stock(Req r, JsonObject item, int sign) {
        JsonObject p = r.store.get("products", i(item, "product_id"));
        JsonObject sku = sku(p, i(item, "sku_id"));
        int q = sign * i(item, "quantity");
        if (sku != null) sku.addProperty("quantity", i(sku, "quantity") + q);
        p.addProperty("inventory", i(p, "inventory") + q);
        p.addProperty("sales_count", i(p, "sales_count") - q);
    }

    /** An order the user bought, or one of a shop the user manages. */
    private static JsonObject visibleOrder(Req r, int id) {
        JsonObject o = need(r, "orders", id, 10007);
        if (i(o, "user_id") != r.uid() && !manages(r, r.store.get("shops", i(o, "shop_id")))) throw fail(10007);
        return o;
    }

    private static JsonObject myOrder(Req r, int id) {
        return own(r, "orders", id, 10007);
    }

    private static JsonObject tuanShop(Req r, JsonObject tuan) {
        JsonObject s = r.store.get("shops", r.num("shop_id"));
        return s != null && i(s, "compid") == i(tuan, "compid") ? s : r.store.get("shops", i(tuan, "shop_id"));
    }

    private static JsonObject openTuan(JsonObject tuan) {
        if (i(tuan, "state") != 1) throw fail(60114);
        return tuan;
    }

    private static JsonObject gift(Req r) {
        JsonObject g = own(r, "gifts", r.num("gift_id"), 10007);
        if (i(g, "state") != 0) throw fail(60116);
        if (Store.time(s(g, "end_at")) < System.currentTimeMillis()) throw fail(60115);
        return g;
    }

    private static JsonObject giftShop(Req r, JsonObject g) {
        JsonObject s = r.store.get("shops", r.num("shop_id"));
        return s != null && i(s, "compid") == i(g, "compid") ? s : r.store.head(i(g, "compid"));
    }

    private static final String[] REASONS = {"", "未收到货", "卖家发错货", "收到商品破损", "商品质量有问题", "商品不好/不喜欢",
            "多拍/拍错/不想要", "未按约定时间发货", "认为是假货", "其他"};

    private static JsonObject refundFields(Req r, JsonObject refund, JsonObject order) {
        copy(r, refund, "alipay_name", "alipay_account", "bank_account", "bank_name", "bank_number");
        for (String k : new String[]{"reason", "return_good", "contain_freight", "account_type"}) refund.addProperty(k, r.num(k));
        BigDecimal amount = Store.itemsTotal(order).subtract(d(order, "coupon_amount")).max(BigDecimal.ZERO);
        refund.addProperty("amount", r.num("contain_freight") == 1 ? amount.add(d(order, "freight")) : amount);
        refund.addProperty("state", 0);
        return refund;
    }

    private static void refundStep(Req r, JsonObject refund, String title) {
        int reason = i(refund, "reason");
        r.store.add("refund_processes", obj("refund_id", i(refund, "id"), "title", title, "role_type", 1,
                "detail", "退款原因：" + (reason > 0 && reason < REASONS.length ? REASONS[reason] : "其他") + "，退款金额：" + d(refund, "amount") + "元",
                "created_at", Store.now()));
    }

    private static JsonObject commission(Req r, JsonObject shop) {
        JsonObject c = r.store.first("commissions", x -> i(x, "shop_id") == i(shop, "id"));
        if (c == null) {
            c = obj("shop_id", i(shop, "id"), "withdraw_limit", 5000, "withdraw_fee", 0);
            for (String k : new String[]{"total", "available", "withdraw_total", "available_total", "available_frozen"}) c.addProperty(k, 0);
            r.store.add("commissions", c);
        }
        return c;
    }

    private static JsonObject place(Req r, String coll, String code) {
        JsonObject p = r.store.first(coll, x -> s(x, "code").equals(code));
        return p != null ? obj("code", code, "name", s(p, "name")) : obj("code", code, "name", "");
    }

    private static JsonObject addressFields(Req r, JsonObject a) {
        if (r.str("name").isEmpty() || r.str("detail").isEmpty()) throw fail(10003);
        cellphone(r.str("cellphone"));
        if (r.store.first("provinces", p -> s(p, "code").equals(r.str("province_code"))) == null) throw fail(10003);
        copy(r, a, "name", "cellphone", "detail");
        a.add("province", place(r, "provinces", r.str("province_code")));
        a.add("city", place(r, "cities", r.str("city_code")));
        a.add("area", place(r, "areas", r.str("area_code")));
        boolean def = r.num("is_default") == 1 || r.store.where("addresses", x -> i(x, "user_id") == r.uid() && x != a).isEmpty();
        if (def) for (JsonObject x : r.store.where("addresses", x -> i(x, "user_id") == r.uid())) x.addProperty("is_default", false);
        a.addProperty("is_default", def);
        return a;
    }

    private static JsonObject cartItem(Req r, int id) {
        return own(r, "cart_items", id, 10007);
    }

    private static int stockOf(Req r, JsonObject cartItem) {
        JsonObject p = r.store.get("products", i(cartItem, "product_id"));
        JsonObject sku = sku(p, i(cartItem, "sku_id"));
        return sku != null ? i(sku, "quantity") : i(p, "inventory");
    }

    static {
        // ---- users
        on("POST /users/signup", r -> {
            cellphone(r.str("cellphone"));
            smsCode(r);
            if (userBy(r, r.str("cellphone")) != null) throw fail(20101);
            password(r.str("password"));
            String c = r.str("cellphone");
            JsonObject u = r.store.add("users", obj("login", c, "cellphone", c, "password", r.str("password"),
                    "name", "用户" + c.substring(7), "avatar", HOST + "/images/avatar/default.png"));
            return signedIn(r, u);
        });
        on("POST /users/login", r -> {
            JsonObject u = userBy(r, r.str("login"));
            if (u == null || !s(u, "password").equals(r.str("password"))) throw fail(20102);
            return signedIn(r, u);
        });
        on("GET /users/check", r -> {
            JsonObject u = userBy(r, r.str("login"));
            if (u == null) throw fail(20104);
            return r.store.render("users", u, r);
        });
        on("GET /users/profile", Routes::user);
        on("POST /users/profile_update", r -> {
            if (r.str("name").isEmpty()) throw fail(10003);
            r.user.addProperty("name", r.str("name"));
            return user(r);
        });
        on("POST /users/avatar_upload", r -> {
            if (!r.has("pic")) throw fail(10003);
            r.user.addProperty("avatar", HOST + "/uploads/avatar-" + r.uid() + "-" + System.currentTimeMillis() + ".png");
            return user(r);
        });
        on("POST /users/password_update", r -> {
            if (!s(r.user, "password").equals(r.str("password"))) throw fail(20103);
            password(r.str("new_password"));
            r.user.addProperty("password", r.str("new_password"));
            return user(r);
        });
        on("POST /users/password_reset", r -> {
            JsonObject u = userBy(r, r.str("cellphone"));
            if (u == null) throw fail(20104);
            smsCode(r);
            password(r.str("password"));
            u.addProperty("password", r.str("password"));
            return r.store.render("users", u, r);
        });
        on("POST /users/cellphone_update", r -> {
            cellphone(r.str("cellphone"));
            smsCode(r);
            JsonObject other = userBy(r, r.str("cellphone"));
            if (other != null && other != r.user) throw fail(20105);
            r.user.addProperty("cellphone", r.str("cellphone"));
            r.user.addProperty("login", r.str("cellphone"));
            return user(r);
        });

        // ---- system
        on("POST /system/verify_code", r -> {
            String c = r.str("cellphone");
            cellphone(c);
            JsonObject u = userBy(r, c);
            int type = r.num("type");
            if (type == 1 && u != null) throw fail(20101);
            if ((type == 2 || type == 3) && u == null) throw fail(20104);
            if (type == 4 && u != null) throw fail(20105);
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
            if (name.isEmpty() || name.length() > 20) throw fail(30102);
            int compid = i(parent, "compid");
            if (r.store.first("shops", x -> i(x, "user_id") == r.uid() && i(x, "compid") == compid) != null) throw fail(30103);
            if (r.store.first("shops", x -> s(x, "name").equals(name)) != null) throw fail(30105);
            int max = i(parent, "subshops_limit");
            if (max > 0 && r.store.children(i(parent, "id")).size() >= max) throw fail(30104);
            JsonObject head = r.store.head(compid);
            JsonObject shop = obj("user_id", r.uid(), "compid", compid, "parent_id", i(parent, "id"), "name", name,
                    "state", b(head, "need_review") ? 1 : 2, "logo", s(head, "logo"), "contact", s(r.user, "name"),
                    "cellphone", s(r.user, "cellphone"), "allow_product_on_sale", true, "allow_refund", b(head, "allow_refund"),
                    "created_at", Store.now(), "listed_product_ids", parent.get("listed_product_ids").deepCopy());
            r.store.add("shops", shop);
            shop.addProperty("invite_code", "INV" + i(shop, "id") + UUID.randomUUID().toString().substring(0, 4).toUpperCase());
            return r.store.render("shops", shop, r);
        });
        on("GET /shops/mine", r -> r.store.list(r, "shops", r.store.where("shops", x -> i(x, "user_id") == r.uid())));
        on("GET /shops/headshops", r -> r.store.page(r, "shops", "shops", r.store.where("shops", x -> b(x, "head"))));
        on("GET /shops/headshops_search", r -> r.store.page(r, "shops", "shops", r.store.where("shops", x -> b(x, "head")
                && (s(x, "name").contains(r.str("q")) || s(x, "desc").contains(r.str("q"))))));
        on("GET /shops/subshops_list", r -> r.store.page(r, "shops", "shops",
                newest(r.store.subshops(i(managed(r, "id"), "id"), r.num("type")))));
        on("GET /shops/subshops_summary", r -> r.store.render("shops", managed(r, "id"), r));
        on("GET /shops/subshops_rank_list", r -> {
            long from = Store.day(r.str("from"), false), to = Store.day(r.str("to"), true);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : r.store.subshops(i(managed(r, "id"), "id"), r.num("type"))) {
                JsonObject c = x.deepCopy();
                c.addProperty("range_sales", r.store.sales(i(x, "id"), from, to));
                l.add(c);
            }
            l.sort(Comparator.comparing((JsonObject x) -> d(x, "range_sales")).reversed());
            JsonObject page = r.store.page(r, "shops", "shops", l);
            for (JsonElement e : page.getAsJsonArray("shops"))
                e.getAsJsonObject().add("sales_amount", e.getAsJsonObject().remove("range_sales"));
            return page;
        });
        on("GET /shops/subshops_list_newly", r -> {
            long from = Store.day(r.str("from"), false), to = Store.day(r.str("to"), true);
            return r.store.page(r, "shops", "shops", newest(r.store.where("shops",
                    x -> i(x, "parent_id") == i(managed(r, "id"), "id") && Store.in(x, "created_at", from, to))));
        });
        on("GET /shops/show_by_code", r -> {
            JsonObject x = r.store.first("shops", s -> !r.str("invite_code").isEmpty() && s(s, "invite_code").equalsIgnoreCase(r.str("invite_code")));
            if (x == null) throw fail(30106);
            return r.store.render("shops", x, r);
        });
        on("GET /shops/show", r -> r.store.render("shops", shop(r, "id"), r));
        on("GET /shops/check", r -> {
            JsonObject x = r.store.first("shops", s -> i(s, "user_id") == r.uid() && i(s, "compid") == r.num("compid"));
            return x == null ? new JsonObject() : r.store.render("shops", x, r);
        });
        on("GET /shops/notifications", r -> {
            JsonObject x = shop(r, "shop_id");
            return obj("messages", r.store.where("messages", m -> i(m, "user_id") == r.uid() && !b(m, "read")).size(),
                    "new_coupons", newCoupons(r, new HashSet<>(Arrays.asList(i(x, "compid")))));
        });
        on("GET /shops/products_list", r -> {
            JsonObject x = shop(r, "shop_id");
            int cat = r.num("category_id") > 0 ? r.num("category_id") : r.num("category_parentId");
            List<JsonObject> l = products(r, x, r.num("listing") == 1 ? Boolean.TRUE : r.num("listing") == 0 ? Boolean.FALSE : null, cat, "");
            int sort = r.num("sort");
            if (sort == 1) l.sort(Comparator.comparing((JsonObject p) -> i(p, "sales_count")).reversed());
            if (sort == 2) l.sort(Comparator.comparing((JsonObject p) -> s(p, "created_at")).reversed());
            if (sort == 3) l.sort(Comparator.comparing(p -> d(p, "price")));
            if (sort == 4) l.sort(Comparator.comparing((JsonObject p) -> d(p, "price")).reversed());
            return r.store.page(r, "products", "products", l);
        });
        on("GET /shops/products_search", r -> r.store.page(r, "products", "products", products(r, shop(r, "shop_id"),
                r.num("listing") == 1 ? Boolean.TRUE : r.num("listing") == 0 ? Boolean.FALSE : null, 0, r.str("q"))));
        for (String way : new String[]{"listing", "delisting"}) {
            boolean up = way.equals("listing");
            on("POST /shops/products_" + way + "_batch", r -> {
                JsonObject x = managed(r, "shop_id");
                if (up && !b(x, "allow_product_on_sale")) throw fail(10002);
                List<Integer> l = idList(r.str("ids"));
                if (l.isEmpty()) throw fail(10003);
                for (int id : l) list(r, x, id, up);
                return ok();
            });
            on("POST /shops/products_" + way, r -> {
                JsonObject x = managed(r, "shop_id");
                if (up && !b(x, "allow_product_on_sale")) throw fail(10002);
                return r.store.render("products", list(r, x, r.num("id"), up), r);
            });
        }
        on("GET /shops/products_show", r -> r.store.render("products", product(r), r));
        on("GET /shops/paytypes", r -> {
            shop(r, "id");
            return r.store.db.get("pay_types");
        });
        on("GET /shops/categories", r -> {
            int compid = i(shop(r, "id"), "compid");
            JsonArray a = new JsonArray();
            for (JsonObject c : r.store.where("categories", c -> i(c, "compid") == compid && i(c, "parent_id") == 0)) {
                JsonObject o = c.deepCopy();
                o.add("sub_categories", r.store.list(r, "categories", r.store.where("categories", x -> i(x, "parent_id") == i(c, "id"))));
                a.add(o);
            }
            return a;
        });
        on("GET /shops/sales_list", r -> {
            JsonObject x = managed(r, "id");
            List<JsonObject> sales = new ArrayList<>();
            for (JsonObject o : newest(r.store.soldOrders(i(x, "id"), Store.day(r.str("from"), false), Store.day(r.str("to"), true))))
                sales.add(obj("id", i(o, "id"), "order_id", i(o, "id"), "code", s(o, "code"), "amount", Store.itemsTotal(o),
                        "commission", d(o, "commission"), "quantity", o.getAsJsonArray("order_items").size(),
                        "created_at", s(o, "created_at")));
            return r.store.page(r, "sales", "sales", sales);
        });
        on("GET /shops/sales_summary", r -> {
            int id = i(managed(r, "id"), "id");
            return obj("sales_amount_month", r.store.sales(id, Store.monthStart(), Long.MAX_VALUE),
                    "sales_amount_total", r.store.sales(id, Long.MIN_VALUE, Long.MAX_VALUE));
        });
        on("GET /statuses/timeline", r -> {
            Set<Integer> compids = myCompids(r);
            return r.store.page(r, "statuses", "statuses", newest(r.store.where("statuses",
                    st -> compids.contains(i(r.store.get("shops", i(st, "shop_id")), "compid")))));
        });
        on("POST /shops/update", r -> {
            JsonObject x = managed(r, "id");
            if (r.has("name")) {
                if (r.str("name").isEmpty() || r.str("name").length() > 20) throw fail(30102);
                if (r.store.first("shops", o -> o != x && s(o, "name").equals(r.str("name"))) != null) throw fail(30107);
            }
            copy(r, x, "name", "contact", "cellphone", "weixin", "qq");
            if (r.has("pic")) x.addProperty("logo", HOST + "/uploads/shop-" + i(x, "id") + "-" + System.currentTimeMillis() + ".png");
            return r.store.render("shops", x, r);
        });

        // ---- products
        on("GET /products/search", r -> r.store.page(r, "products", "products", products(r, shop(r, "shop_id"), true, 0, r.str("q"))));
        on("GET /products/list", r -> {
            List<JsonObject> l = products(r, shop(r, "shop_id"), true, r.num("category_id"), "");
            int type = r.num("type");
            if (type == 2) l.removeIf(p -> !b(p, "hot"));
            if (type == 3) l.sort(Comparator.comparing((JsonObject p) -> s(p, "created_at")).reversed());
            if (type == 4) l.sort(Comparator.comparing((JsonObject p) -> i(p, "sales_count")).reversed());
            return r.store.page(r, "products", "products", l);
        });
        on("GET /products/flash_sales", r -> r.store.page(r, "flash_sales", "flash_sales", flashSales(r)));
        on("GET /products/show", r -> r.store.render("products", product(r), r));
        on("GET /products/index", r -> {
            JsonObject page = r.store.page(r, "products", "products", products(r, shop(r, "shop_id"), true, 0, ""));
            page.add("flash_sales", r.store.list(r, "flash_sales", flashSales(r)));
            return page;
        });

        // ---- commission
        on("GET /commission/info", r -> r.store.render("commissions", commission(r, managed(r, "shop_id")), r));
        on("GET /commission/provinces", r -> r.store.db.get("provinces"));
        on("GET /commission/cities", r -> r.store.list(r, "cities", r.store.where("cities", c -> s(c, "province_code").equals(r.str("province_code")))));
        on("GET /commission/banks", r -> r.store.db.get("banks"));
        on("POST /commission/bind_alipay", r -> {
            JsonObject c = commission(r, managed(r, "shop_id"));
            if (r.str("name").isEmpty() || r.str("account").isEmpty()) throw fail(10003);
            c.add("alipay", obj("account", r.str("account"), "name", r.str("name")));
            return c.get("alipay");
        });
        on("POST /commission/bind", r -> {
            JsonObject c = commission(r, managed(r, "shop_id"));
            if (r.str("alipay").isEmpty() || r.str("alipay_name").isEmpty()) throw fail(10003);
            c.add("alipay", obj("account", r.str("alipay"), "name", r.str("alipay_name")));
            return r.store.render("commissions", c, r);
        });
        on("POST /commission/bind_bankcard", r -> {
            JsonObject x = managed(r, "shop_id");
            JsonObject c = commission(r, x);
            if (r.store.first("banks", k -> s(k, "code").equals(r.str("bank_code"))) == null || r.str("account_number").isEmpty()) throw fail(50104);
            JsonObject card = copy(r, obj("id", i(x, "id")), "account_name", "account_number", "bank_name", "bank_code",
                    "province_code", "city_code", "sub_bank_name");
            card.addProperty("province_name", s(place(r, "provinces", r.str("province_code")), "name"));
            card.addProperty("city_name", s(place(r, "cities", r.str("city_code")), "name"));
            c.add("bank_card", card);
            return card;
        });
        on("GET /commission/withdraws", r -> r.store.page(r, "withdraws", "withdraws",
                newest(r.store.where("withdraws", w -> i(w, "shop_id") == i(managed(r, "shop_id"), "id")))));
        on("POST /commission/withdraws_create", r -> {
            JsonObject x = managed(r, "shop_id");
            JsonObject c = commission(r, x);
            BigDecimal amount = new BigDecimal(r.num("amount"));
            if (amount.signum() <= 0) throw fail(50101);
            if (d(c, "withdraw_limit").signum() > 0 && amount.compareTo(d(c, "withdraw_limit")) > 0) throw fail(50106);
            if (amount.add(d(c, "withdraw_fee")).compareTo(d(c, "available")) > 0) throw fail(50102);
            String today = Store.now().substring(0, 10);
            if (r.store.where("withdraws", w -> i(w, "shop_id") == i(x, "id") && s(w, "created_at").startsWith(today)).size() >= 3) throw fail(50103);
            boolean alipay = r.num("type") == 1;
            if (!c.has(alipay ? "alipay" : "bank_card")) throw fail(50104);
            JsonObject w = obj("shop_id", i(x, "id"), "amount", amount, "state", 0, "type", r.num("type"), "withdraw_type", r.num("type"),
                    "withdraw_charge", d(c, "withdraw_fee"), "created_at", Store.now());
            w.add(alipay ? "alipay" : "bank_card", c.get(alipay ? "alipay" : "bank_card").deepCopy());
            r.store.add("withdraws", w);
            w.addProperty("code", "W" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + i(w, "id"));
            c.addProperty("available", d(c, "available").subtract(amount).subtract(d(c, "withdraw_fee")));
            c.addProperty("available_frozen", d(c, "available_frozen").add(amount));
            c.addProperty("withdraw_total", d(c, "withdraw_total").add(amount));
            return r.store.render("withdraws", w, r);
        });

        // ---- coupons
        on("POST /coupons/receive", r -> {
            JsonObject x = shop(r, "shop_id");
            JsonObject c = r.store.get("coupons", r.num("coupon_id"));
            if (c == null || i(c, "compid") != i(x, "compid") || Store.time(s(c, "end_time")) < System.currentTimeMillis()) throw fail(80103);
            if (r.store.where("user_coupons", u -> i(u, "coupon_id") == i(c, "id")).size() >= i(c, "quantity")) throw fail(80101);
            int limit = i(c, "receive_limit");
            if (limit > 0 && r.store.where("user_coupons", u -> i(u, "coupon_id") == i(c, "id") && i(u, "user_id") == r.uid()).size() >= limit)
                throw fail(80102);
            return r.store.render("user_coupons", r.store.add("user_coupons", obj("user_id", r.uid(), "coupon_id", i(c, "id"),
                    "compid", i(c, "compid"), "shop_id", i(x, "id"), "state", 0, "received_at", Store.now())), r);
        });
        on("GET /coupons/mine", r -> r.store.page(r, "user_coupons", "user_coupons",
                newestBy(r.store.where("user_coupons", u -> i(u, "user_id") == r.uid()), "received_at")));
        on("GET /coupons/deal_available", r -> {
            JsonObject x = shop(r, "shop_id");
            long now = System.currentTimeMillis();
            return r.store.list(r, "user_coupons", r.store.where("user_coupons", u -> {
                JsonObject c = r.store.get("coupons", i(u, "coupon_id"));
                return i(u, "user_id") == r.uid() && i(u, "state") == 0 && i(c, "compid") == i(x, "compid")
                        && d(c, "over_amount").compareTo(r.dec("amount")) <= 0 && Store.time(s(c, "end_time")) >= now;
            }));
        });
        on("POST /coupons/destroy", r -> {
            JsonObject u = own(r, "user_coupons", r.num("id"), 10007);
            r.store.remove("user_coupons", u);
            return r.store.render("user_coupons", u, r);
        });
        on("GET /coupons/shop", r -> {
            int compid = i(shop(r, "shop_id"), "compid");
            return r.store.list(r, "coupons", r.store.where("coupons", c -> i(c, "compid") == compid));
        });

        // ---- gifts
        on("GET /gifts/list", r -> r.store.page(r, "gifts", "gifts", newest(r.store.where("gifts", g -> i(g, "user_id") == r.uid()))));
        on("GET /gifts/show", r -> r.store.render("gifts", own(r, "gifts", r.num("id"), 10007), r));

        // ---- logistics
        on("GET /logistics/tracking", r -> {
            JsonObject o = visibleOrder(r, r.num("order_id"));
            if (!o.has("logistics")) throw fail(10007);
            JsonObject l = o.getAsJsonObject("logistics").deepCopy();
            l.addProperty("freight", d(o, "freight"));
            return l;
        });
        on("GET /logistics/addresses_list", r -> {
            List<JsonObject> l = r.store.where("addresses", a -> i(a, "user_id") == r.uid());
            l.sort(Comparator.comparing(a -> !b(a, "is_default")));
            return r.store.list(r, "addresses", l);
        });
        on("POST /logistics/addresses_create", r -> {
            JsonObject a = obj("user_id", r.uid());
            addressFields(r, a);
            return r.store.render("addresses", r.store.add("addresses", a), r);
        });
        on("POST /logistics/addresses_update", r -> r.store.render("addresses", addressFields(r, address(r, r.num("id"))), r));
        on("POST /logistics/addresses_destroy", r -> {
            JsonObject a = address(r, r.num("id"));
            r.store.remove("addresses", a);
            return r.store.render("addresses", a, r);
        });
        on("POST /logistics/addresses_destroy_batch", r -> {
            List<JsonObject> gone = new ArrayList<>();
            for (int id : idList(r.str("ids"))) gone.add(address(r, id));
            for (JsonObject a : gone) r.store.remove("addresses", a);
            return r.store.list(r, "addresses", gone);
        });
        on("GET /logistics/delivery_calculate", r -> {
            JsonObject x = shop(r, "shop_id");
            address(r, r.num("address_id"));
            return obj("freight", freight(r, productIds(cartLines(r, x, r.str("products_json")))));
        });
        on("GET /logistics/delivery_calculate_single", r -> {
            JsonObject x = shop(r, "shop_id");
            address(r, r.num("address_id"));
            JsonObject p = r.store.get("products", r.num("product_id"));
            if (p == null || i(p, "compid") != i(x, "compid")) throw fail(60102);
            return obj("freight", freight(r, Arrays.asList(i(p, "id"))));
        });

        // ---- messages, notifications
        on("GET /messages/list", r -> r.store.page(r, "messages", "messages", newest(r.store.where("messages", m -> i(m, "user_id") == r.uid()))));
        on("GET /messages/show", r -> {
            JsonObject m = own(r, "messages", r.num("id"), 10007);
            m.addProperty("read", true);
            return r.store.render("messages", m, r);
        });
        on("POST /messages/destroy", r -> {
            JsonObject m = own(r, "messages", r.num("id"), 10007);
            r.store.remove("messages", m);
            return r.store.render("messages", m, r);
        });
        on("GET /notifications/unread", r -> obj("messages", r.store.where("messages", m -> i(m, "user_id") == r.uid() && !b(m, "read")).size(),
                "new_coupons", newCoupons(r, myCompids(r))));

        // ---- orders
        on("GET /orders/list", r -> r.store.page(r, "orders", "orders", newest(r.store.where("orders",
                o -> i(o, "user_id") == r.uid() && (r.num("type") == 0 || i(o, "state") == r.num("type"))))));
        on("POST /orders/show", r -> r.store.render("orders", visibleOrder(r, r.num("id")), r));
        on("GET /orders/count", r -> {
            int[] n = new int[100];
            for (JsonObject o : r.store.where("orders", o -> i(o, "user_id") == r.uid())) n[i(o, "state")]++;
            return obj("pending", n[10], "paid", n[20], "shipping", n[30], "completed", n[40], "refunded", n[90]);
        });
        on("POST /orders/pay", r -> {
            // A payment is only asked for here; the order is paid when a payment service says so,
            // which none does here, so the order stays unpaid (state 10).
            JsonObject o = myOrder(r, r.num("id"));
            if (i(o, "state") != 10) throw fail(60111);
            JsonObject type = null;
            for (JsonElement t : r.store.db.getAsJsonArray("pay_types"))
                for (JsonElement it : t.getAsJsonObject().getAsJsonArray("items"))
                    if (i(it.getAsJsonObject(), "id") == r.num("pay_type_id")) type = t.getAsJsonObject();
            if (type == null) throw fail(10003);
            String trade = "T" + s(o, "code") + "-" + System.currentTimeMillis() % 100000;
            o.addProperty("trade_no", trade);
            return obj("trade_no", trade, "pay_type", type.deepCopy());
        });
        on("POST /orders/cancel", r -> {
            JsonObject o = myOrder(r, r.num("id"));
            if (i(o, "state") != 10) throw fail(60113);
            o.addProperty("state", 0);
            for (JsonElement it : o.getAsJsonArray("order_items")) stock(r, it.getAsJsonObject(), 1);
            JsonObject uc = r.store.get("user_coupons", i(o, "user_coupon_id"));
            if (uc != null) uc.addProperty("state", 0);
            return r.store.render("orders", o, r);
        });
        on("POST /orders/confirm", r -> {
            JsonObject o = myOrder(r, r.num("id"));
            if (i(o, "state") != 30) throw fail(10002);
            o.addProperty("state", 40);
            o.addProperty("finished_at", Store.now());
            return r.store.render("orders", o, r);
        });
        on("POST /orders/checkout", r -> {
            JsonObject x = shop(r, "shop_id");
            return order(r, x, cartLines(r, x, r.str("products_json")), defaultAddress(r), false);
        });
        on("POST /orders/checkout_single", r -> {
            JsonObject x = shop(r, "shop_id");
            JsonObject a = r.num("address_id") > 0 ? address(r, r.num("address_id")) : defaultAddress(r);
            return order(r, x, Arrays.asList(item(r, x, r.num("product_id"), r.num("sku_id"), r.num("quantity"), null)), a, false);
        });
        on("POST /orders/create", r -> {
            JsonObject x = shop(r, "shop_id");
            List<JsonObject> lines = cartLines(r, x, r.str("products_json"));
            JsonObject o = order(r, x, lines, address(r, r.num("address_id")), true);
            for (JsonObject it : lines)
                for (JsonObject c : r.store.where("cart_items", c -> i(c, "user_id") == r.uid() && i(c, "shop_id") == i(x, "id")
                        && i(c, "product_id") == i(it, "product_id") && i(c, "sku_id") == i(it, "sku_id")))
                    r.store.remove("cart_items", c);
            return o;
        });
        on("POST /orders/create_single", r -> {
            JsonObject x = shop(r, "shop_id");
            return order(r, x, Arrays.asList(item(r, x, r.num("product_id"), r.num("sku_id"), r.num("quantity"), null)),
                    address(r, r.num("address_id")), true);
        });
        on("POST /orders/checkout_tuan", r -> {
            JsonObject t = openTuan(need(r, "tuans", r.num("tuan_id"), 10007));
            return order(r, tuanShop(r, t), Arrays.asList(item(r, tuanShop(r, t), i(t, "product_id"), r.num("sku_id"), r.num("quantity"), d(t, "price"))),
                    defaultAddress(r), false);
        });
        on("POST /orders/create_tuan", r -> {
            JsonObject t = openTuan(need(r, "tuans", r.num("tuan_id"), 10007));
            JsonObject x = tuanShop(r, t);
            JsonObject o = order(r, x, Arrays.asList(item(r, x, i(t, "product_id"), r.num("sku_id"), r.num("quantity"), d(t, "price"))),
                    address(r, r.num("address_id")), true);
            JsonObject stored = r.store.get("orders", i(o, "id"));
            stored.addProperty("tuan_id", i(t, "id"));
            JsonArray users = new JsonArray();
            users.add(r.uid());
            JsonArray orders = new JsonArray();
            orders.add(i(o, "id"));
            JsonObject ot = r.store.add("open_tuans", obj("tuan_id", i(t, "id"), "shop_id", i(x, "id"), "state", 0,
                    "user_ids", users, "order_ids", orders, "created_at", Store.now()));
            ot.addProperty("code", "G" + s(o, "code"));
            return r.store.render("orders", stored, r);
        });
        on("POST /orders/checkout_gift", r -> {
            JsonObject g = gift(r);
            if (r.num("product_id") != i(g, "product_id")) throw fail(60102);
            JsonObject x = giftShop(r, g);
            return order(r, x, Arrays.asList(item(r, x, i(g, "product_id"), r.num("sku_id"), r.num("quantity"), BigDecimal.ZERO)),
                    defaultAddress(r), false);
        });
        on("POST /orders/create_gift", r -> {
            JsonObject g = gift(r);
            JsonObject x = giftShop(r, g);
            JsonObject o = order(r, x, Arrays.asList(item(r, x, i(g, "product_id"), r.num("sku_id"), r.num("quantity"), BigDecimal.ZERO)),
                    address(r, r.num("address_id")), true);
            g.addProperty("state", 1);
            g.addProperty("received_at", Store.now());
            r.store.get("orders", i(o, "id")).addProperty("gift_id", i(g, "id"));
            return o;
        });
        on("GET /orders/list_by_shop", r -> {
            JsonObject x = managed(r, "shop_id");
            long from = Store.day(r.str("from"), false), to = Store.day(r.str("to"), true);
            return r.store.page(r, "orders", "orders", newest(r.store.where("orders", o -> i(o, "shop_id") == i(x, "id")
                    && (r.num("type") == 0 || i(o, "state") == r.num("type")) && Store.in(o, "created_at", from, to))));
        });
        on("POST /orders/refund_create", r -> {
            JsonObject o = myOrder(r, r.num("order_id"));
            if (!Store.sold(o) || !b(r.store.get("shops", i(o, "shop_id")), "allow_refund")) throw fail(10002);
            JsonObject refund = refundFields(r, obj("order_id", i(o, "id"), "created_at", Store.now(),
                    "商家联系电话", s(r.store.get("shops", i(o, "shop_id")), "cellphone")), o);
            r.store.add("refunds", refund);
            refund.addProperty("refund_num", "R" + s(o, "code"));
            refund.addProperty("serial_num", "S" + s(o, "code"));
            o.addProperty("state_before_refund", i(o, "state"));
            o.addProperty("state", 90);
            o.addProperty("refund_id", i(refund, "id"));
            refundStep(r, refund, "买家申请退款");
            return r.store.render("refunds", refund, r);
        });
        on("POST /orders/refund_edit", r -> {
            JsonObject refund = need(r, "refunds", r.num("id"), 10007);
            JsonObject o = myOrder(r, i(refund, "order_id"));
            if (i(refund, "state") != 0 && i(refund, "state") != 2) throw fail(10002);
            refundFields(r, refund, o);
            o.addProperty("state", 90);
            refundStep(r, refund, "买家修改退款申请");
            return r.store.render("refunds", refund, r);
        });
        on("GET /orders/refund_show", r -> {
            JsonObject refund = need(r, "refunds", r.num("id"), 10007);
            visibleOrder(r, i(refund, "order_id"));
            return r.store.render("refunds", refund, r);
        });
        on("GET /orders/refund_progress", r -> {
            JsonObject refund = need(r, "refunds", r.num("refund_id"), 10007);
            visibleOrder(r, i(refund, "order_id"));
            List<JsonObject> l = r.store.where("refund_processes", p -> i(p, "refund_id") == i(refund, "id"));
            l.sort(Comparator.comparing(p -> s(p, "created_at")));
            return r.store.list(r, "refund_processes", l);
        });

        // ---- tuan
        on("GET /tuan/show", r -> r.store.render("tuans", need(r, "tuans", r.num("id"), 10007), r));
        on("GET /tuan/open_list", r -> r.store.page(r, "open_tuans", "open_tuans",
                newest(r.store.where("open_tuans", t -> ids(t, "user_ids").contains(r.uid())))));
        on("GET /tuan/open_show", r -> r.store.render("open_tuans", need(r, "open_tuans", r.num("id"), 10007), r));
        on("GET /tuan/open_show_by_order", r -> {
            JsonObject t = r.store.first("open_tuans", x -> ids(x, "order_ids").contains(r.num("order_id")));
            if (t == null) throw fail(10007);
            return r.store.render("open_tuans", t, r);
        });

        // ---- pull activities, roulettes
        on("GET /pullactivities/current", r -> {
            int compid = i(shop(r, "shop_id"), "compid");
            JsonObject a = r.store.first("pull_activities", x -> i(x, "compid") == compid && i(x, "state") == 1);
            if (a == null) throw fail(10007);
            return r.store.render("pull_activities", a, r);
        });
        on("GET /pullactivities/reward", r -> {
            JsonObject a = need(r, "pull_activities", r.num("pullactivity_id"), 10007);
            JsonObject x = managed(r, "shop_id");
            long from = Store.day(r.str("from"), false), to = Store.day(r.str("to"), true);
            List<JsonObject> fresh = r.store.where("shops", c -> i(c, "parent_id") == i(x, "id") && Store.in(c, "created_at", from, to));
            int valid = 0;
            for (JsonObject c : fresh) if (r.store.sales(i(c, "id"), from, to).compareTo(d(a, "sales_amount")) >= 0) valid++;
            JsonObject prize = null;
            for (JsonElement p : a.getAsJsonArray("prizes"))
                if (i(p.getAsJsonObject(), "subshops_count") <= valid && (prize == null || i(p.getAsJsonObject(), "subshops_count") > i(prize, "subshops_count")))
                    prize = p.getAsJsonObject();
            return obj("new_subshops_count", fresh.size(), "valid_subshops_count", valid, "prize", prize == null ? null : prize.deepCopy());
        });
        on("GET /roulettes/list", r -> {
            int compid = i(shop(r, "shop_id"), "compid");
            return r.store.list(r, "roulettes", r.store.where("roulettes", x -> i(x, "compid") == compid));
        });

        // ---- shopping cart
        on("GET /shoppingcarts/list", r -> r.store.list(r, "cart_items", r.store.where("cart_items", c -> i(c, "user_id") == r.uid())));
        on("POST /shoppingcarts/add", r -> {
            JsonObject x = shop(r, "shop_id");
            JsonObject p = r.store.get("products", r.num("product_id"));
            if (p == null || i(p, "compid") != i(x, "compid")) throw fail(40101);
            if (!r.store.listed(x, i(p, "id"))) throw fail(60104);
            JsonObject sku = sku(p, r.num("sku_id"));
            if (sku == null && p.getAsJsonArray("skus").size() > 0) throw fail(40102);
            if (r.num("quantity") <= 0) throw fail(10003);
            JsonObject c = r.store.first("cart_items", o -> i(o, "user_id") == r.uid() && i(o, "shop_id") == i(x, "id")
                    && i(o, "product_id") == i(p, "id") && i(o, "sku_id") == r.num("sku_id"));
            if (c == null) c = obj("user_id", r.uid(), "shop_id", i(x, "id"), "product_id", i(p, "id"), "sku_id", r.num("sku_id"), "quantity", 0);
            int stock = stockOf(r, c);
            if (stock <= 0) throw fail(40103);
            if (i(c, "quantity") + r.num("quantity") > stock) throw fail(40104);
            c.addProperty("quantity", i(c, "quantity") + r.num("quantity"));
            if (!c.has("id")) r.store.add("cart_items", c);
            return r.store.render("cart_items", c, r);
        });
        on("POST /shoppingcarts/remove", r -> {
            JsonObject c = cartItem(r, r.num("cart_item_id"));
            r.store.remove("cart_items", c);
            return r.store.render("cart_items", c, r);
        });
        on("POST /shoppingcarts/update", r -> {
            JsonObject c = cartItem(r, r.num("cart_item_id"));
            if (r.num("quantity") <= 0) throw fail(10003);
            if (r.num("quantity") > stockOf(r, c)) throw fail(40104);
            c.addProperty("quantity", r.num("quantity"));
            return r.store.render("cart_items", c, r);
        });
        on("POST /shoppingcarts/remove_invalid", r -> {
            for (JsonObject c : r.store.where("cart_items", c -> i(c, "user_id") == r.uid()))
                if (i(r.store.render("cart_items", c, r), "state") > 0) r.store.remove("cart_items", c);
            return ok();
        });
    }

    private static List<JsonObject> newestBy(List<JsonObject> l, String key) {
        l.sort(Comparator.comparing((JsonObject o) -> s(o, key)).reversed());
        return l;
    }

    private static JsonObject product(Req r) {
        JsonObject x = shop(r, "shop_id");
        JsonObject p = r.store.get("products", r.num("id"));
        if (p == null || i(p, "compid") != i(x, "compid")) throw fail(40101);
        return p;
    }

    private static JsonObject list(Req r, JsonObject shop, int productId, boolean up) {
        JsonObject p = r.store.get("products", productId);
        if (p == null || i(p, "compid") != i(shop, "compid")) throw fail(40101);
        JsonArray listed = shop.getAsJsonArray("listed_product_ids");
        listed.remove(new com.google.gson.JsonPrimitive(productId));
        if (up) listed.add(productId);
        return p;
    }

    private static List<JsonObject> flashSales(Req r) {
        int compid = i(shop(r, "shop_id"), "compid");
        long now = System.currentTimeMillis();
        List<JsonObject> l = r.store.where("flash_sales", f -> i(f, "compid") == compid && Store.time(s(f, "end_at")) > now);
        l.sort(Comparator.comparing(f -> s(f, "begin_at")));
        return l;
    }
}
