package cn.jalmetia.wfenxiao.utils.tools;

import java.util.Random;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Random RANDOM = new Random();

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * An 11-digit mainland mobile number starting with 1; null is not one.
     */
    public static boolean testPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Hides the middle four digits of a phone number: "13812345678" gives "138****5678". Text
     * shorter than 11 characters, and null, is returned unchanged.
     */
    public static String readPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Replaces every character but the last {@code keep} with '*': ("张三", 1) gives "*三",
     * ("6222001234", 4) gives "******1234".
     */
    public static String startXing(String s, int keep) {
        if (s.length() <= keep) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length() - keep; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - keep)).toString();
    }

    /**
     * A name for a new file: the current time in milliseconds followed by {@code length} random
     * digits.
     */
    public static String getcode(int length) {
        StringBuilder sb = new StringBuilder().append(System.currentTimeMillis());
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * Asks the image host for a scaled copy of at most width x height pixels. Null or empty URLs
     * are returned unchanged.
     */
    public static String getReSizeImageUrl(String url, int width, int height) {
        if (isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "imageView2/1/w/" + width + "/h/" + height;
    }
}
