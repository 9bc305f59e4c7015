/*
 * Formats and parses epoch-millisecond times as text through shared SimpleDateFormat constants,
 * and derives weekday names, same-day checks and minute:second durations. Every formatter and the
 * Calendar use the device's default time zone and locale, so the results follow those settings.
 */
package com.seltano.ime.utils.help;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class HPTimeUtils extends HPUtilsBase {
    /**
     * 默认日期格式
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat DATE_FORMAT_MINUTE = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 根据dateFormat返回时间。例如：yyyy-MM-dd HH:mm:ss
     */
    public static String getTime(long time, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(time));
    }

    public static String getTime(long time) {
        return getTime(time, DEFAULT_DATE_FORMAT);
    }

    public static String getData(long time) {
        return getTime(time, DATE_FORMAT_DATE);
    }

    /**
     * Any parse failure, including a null or malformed string, returns 0, which is the same value
     * as the epoch instant itself.
     */
    public static long getTime(String time) {
        try {
            return DEFAULT_DATE_FORMAT.parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @categroy 获取当前的纳秒时间
     * @return long
     */
    public static long getCurrentNanoTime() {
        // Nanosecond values only serve to measure elapsed intervals and bear no relation to
        // wall-clock time.
        return System.nanoTime();
    }

    /**
     * @categroy 获取当前的毫秒时间
     * @return long
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前的时间
     *
     * @return {@link String}
     */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    /**
     * 根据设定的时间格式返回时间
     *
     * @param dateFormat (e.g. new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss"))
     * @return String
     * @categroy 获取时间
     */
    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    public static String getWeek(long time) {
        String Week = "";
        // The weekday comes from the default time zone, and each of the seven DAY_OF_WEEK
        // constants maps to its Chinese weekday name.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                Week = "星期日";
                break;
            case Calendar.MONDAY:
                Week = "星期一";
                break;
            case Calendar.TUESDAY:
                Week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                Week = "星期三";
                break;
            case Calendar.THURSDAY:
                Week = "星期四";
                break;
            case Calendar.FRIDAY:
                Week = "星期五";
                break;
            case Calendar.SATURDAY:
                Week = "星期六";
                break;
        }
        return Week;
    }

    public static boolean isSameDay(long time1, long time2) {
        // Compares yyyy-MM-dd strings, so two times at 00:01 and 23:59 on the same local date
        // count as the same day, whatever the hours.
        return getData(time1).equals(getData(time2));
    }

    /**
     * 毫秒转换为分秒
     */
    public static String getMinSec(long msec) {
        String str = "";
        // Example: 125000 ms gives 125 s, then 2 minutes and 5 seconds, which becomes "02:05".
        // Minutes are never wrapped into hours, so 3,700,000 ms gives "61:40".
        long second = msec / 1000;
        long minude = second / 60;
        second = second % 60;
        // Only minutes below 10 get a leading zero; seconds are padded the same way below.
        if (minude >= 10) {
            str = str + "";
        } else {
            str = str + "0";
        }
        str = str + minude + ":";
        if (second >= 10) {
            str = str + second + "";
        } else {
            str = str + "0" + second;
        }
        return str;
    }

}
