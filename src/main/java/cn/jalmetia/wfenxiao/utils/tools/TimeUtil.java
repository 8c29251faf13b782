package cn.jalmetia.wfenxiao.utils.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    private static final String DAY = "yyyy-MM-dd";

    /**
     * Formats date with pattern; a null date gives "".
     */
    public static String formatTime(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Formats the time {@code hours} hours after date, e.g. a group buy's end from its start and
     * duration.
     */
    public static String formatTime(Date date, int hours, String pattern) {
        if (date == null) {
            return "";
        }
        return formatTime(new Date(date.getTime() + hours * 3600000L), pattern);
    }

    /**
     * Time left from now until {@code hours} hours after start, as "X小时Y分"; "0分" once it is over.
     */
    public static String getTimeLast(Date start, Date now, int hours) {
        long left = start.getTime() + hours * 3600000L - now.getTime();
        if (left < 0) {
            left = 0;
        }
        long minutes = left / 60000L;
        long h = minutes / 60;
        return h > 0 ? h + "小时" + (minutes % 60) + "分" : minutes + "分";
    }

    /**
     * Today, as yyyy-MM-dd.
     */
    public static String getCurrentDayAtMonth() {
        return formatTime(new Date(), DAY);
    }

    public static Calendar getFirstDayAtMonthWithCalendar() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    /**
     * The first day of this month, as yyyy-MM-dd.
     */
    public static String getFirstDayAtMonth() {
        return formatTime(getFirstDayAtMonthWithCalendar().getTime(), DAY);
    }

    public static String getFirstDayAtLastMonth() {
        Calendar c = getFirstDayAtMonthWithCalendar();
        c.add(Calendar.MONTH, -1);
        return formatTime(c.getTime(), DAY);
    }

    /**
     * The last day of last month, as yyyy-MM-dd.
     */
    public static String getEndDayAtLastMonth() {
        Calendar c = getFirstDayAtMonthWithCalendar();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return formatTime(c.getTime(), DAY);
    }
}
