/*
 * Builds the Gson configuration for reading server JSON. It excludes transient, static and final
 * fields, parses dates in one fixed pattern, and registers a deserializer for each paged list
 * type. Each of these is a MyDeserializer bound to the JSON key that holds that type's array.
 * getGsonBuilder returns a fresh builder on each call, so callers can add settings before calling
 * create.
 */
package cn.jalmetia.wfenxiao.network.helpers;

import cn.jalmetia.wfenxiao.models.FlashSale;
import cn.jalmetia.wfenxiao.models.Gift;
import cn.jalmetia.wfenxiao.models.LogisticsProcess;
import cn.jalmetia.wfenxiao.models.Message;
import cn.jalmetia.wfenxiao.models.OpenTuan;
import cn.jalmetia.wfenxiao.models.Order;
import cn.jalmetia.wfenxiao.models.Product;
import cn.jalmetia.wfenxiao.models.Sale;
import cn.jalmetia.wfenxiao.models.Shop;
import cn.jalmetia.wfenxiao.models.TimeLine;
import cn.jalmetia.wfenxiao.models.User;
import cn.jalmetia.wfenxiao.models.UserCoupon;
import cn.jalmetia.wfenxiao.models.Withdraw;
import cn.jalmetia.wfenxiao.utils.CursoredList;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ApiHelper {

    /**
     * Shared by every call, and SimpleDateFormat keeps mutable parse state, so each parse locks on
     * this instance.
     */
    private static final SimpleDateFormat JSON_STRING_DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static GsonBuilder getGsonBuilder() {
        // This list replaces Gson's default exclusion, so transient and static are restated and
        // final fields are also skipped.
        GsonBuilder builder = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT,Modifier.STATIC,Modifier.FINAL);
        builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                Date date = null;
                try {
                    synchronized (JSON_STRING_DATE) {
                        date = JSON_STRING_DATE.parse(json.getAsString());
                    }
                } catch (ParseException ignored) {
                }
                // Stays null when the text doesn't fit the pattern, so a malformed date yields a
                // null field rather than failing the whole response.
                return date;
            }
        });
        // The anonymous TypeToken captures the full generic type, so this adapter applies only to
        // CursoredList<User>. Each later registration does the same for its own type and array
        // key.
        builder.registerTypeAdapter(new TypeToken<CursoredList<User>>() {
                }.getType(),
                new MyDeserializer<User>("users", User.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<Shop>>() {
                }.getType(),
                new MyDeserializer<Shop>("shops", Shop.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<Product>>() {
                }.getType(),
                new MyDeserializer<Product>("products", Product.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<Withdraw>>() {
                }.getType(),
                new MyDeserializer<Withdraw>("withdraws", Withdraw.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<Order>>() {
                }.getType(),
                new MyDeserializer<Order>("orders", Order.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<LogisticsProcess>>() {
                }.getType(),
                new MyDeserializer<LogisticsProcess>("processes", LogisticsProcess.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<Message>>() {
                }.getType(),
                new MyDeserializer<Message>("messages", Message.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<FlashSale>>() {
                }.getType(),
                new MyDeserializer<FlashSale>("flash_sales", FlashSale.class));
        // Array keys need not match the type name: TimeLine items come from statuses, just as
        // LogisticsProcess items come from processes.
        builder.registerTypeAdapter(new TypeToken<CursoredList<TimeLine>>() {
                }.getType(),
                new MyDeserializer<TimeLine>("statuses", TimeLine.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<Sale>>() {
                }.getType(),
                new MyDeserializer<Sale>("sales", Sale.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<OpenTuan>>() {
                }.getType(),
                new MyDeserializer<OpenTuan>("open_tuans", OpenTuan.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<UserCoupon>>() {
                }.getType(),
                new MyDeserializer<UserCoupon>("user_coupons", UserCoupon.class));
        builder.registerTypeAdapter(new TypeToken<CursoredList<Gift>>() {
                }.getType(),
                new MyDeserializer<Gift>("gifts", Gift.class));

        return builder;
    }


    public static void main(final String[] args) {

    }


    /**
     * Turns a paged JSON object into a CursoredList of E. It reads the optional cursor and total
     * fields, then the array under name, and hands each item back to Gson so registered adapters
     * such as the date one still apply.
     */
    static class MyDeserializer<E> implements JsonDeserializer<CursoredList<E>> {
        private final String name;
        private final Class<E> clazz;

        public MyDeserializer(String name, Class<E> clazz) {
            this.name = name;
            this.clazz = clazz;
        }

        /**
         * Expects json and each array item to be JSON objects, and the casts throw
         * ClassCastException otherwise.
         */
        public CursoredList<E> deserialize(JsonElement json, Type arg1, JsonDeserializationContext context) {
            JsonObject jobj = (JsonObject) json;
            CursoredList<E> list = new CursoredList<E>();
            // Each paging field is optional; when one is absent its setter is skipped and the list
            // keeps its default value.
            if (jobj.get("next_cursor") != null) {
                list.setNextCursor(jobj.get("next_cursor").getAsLong());
            }
            if (jobj.get("previous_cursor") != null) {
                list.setPreviousCursor(jobj.get("previous_cursor").getAsLong());
            }
            if (jobj.get("total_number") != null) {
                list.setTotalNumber(jobj.get("total_number").getAsInt());
            }
            // A missing key makes this null, which leaves an empty list that still carries the
            // cursors. For example, with name shops and input holding only next_cursor 20, the
            // result is empty with next cursor 20.
            JsonArray jsonList = jobj.getAsJsonArray(name);
            if (jsonList != null) {
                for (int i = 0; i < jsonList.size(); i++) {
                    JsonObject item = (JsonObject) jsonList.get(i);
                    list.add(context.<E>deserialize(item, clazz));
                }
            }
            return list;
        }
    }

}
