/*
 * Static date and time helpers built on SimpleDateFormat in the default time zone: they parse and
 * reformat date strings, split durations into day, hour, minute, second and millisecond counts,
 * and compute ages, day differences and a seven-day window. Most parsers swallow parse errors and
 * fall back to the current time, so bad input yields "now" rather than an exception; getAge is the
 * exception and throws.
 */
package com.dravovel.mobileirdc.app.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期与时间格式化工具类
 */
public class TimeUtils {

    public static long parseDateToMillis(String dateInfo) {
        Date targetDate = new Date();
        // Null or empty input returns -1; a non-empty string that fails to parse returns the
        // current time in millis, because targetDate keeps its initial value.
        if (!TextUtils.isEmpty(dateInfo)) {
            SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd");
            try {
                targetDate = to.parse(dateInfo);
            } catch (Exception ignore) {
            }
            return targetDate.getTime();
        }
        return -1;
    }

    /**
     * Parses an ISO-like local timestamp and prints month, day and time; null or unparseable input
     * prints the current moment instead.
     */
    public static String formatToMonthDay(String time) {
        TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault()
                .getID());
        Date resultTime = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(tz);
        try {
            resultTime = format.parse(time);
        } catch (Exception ignore) {
        }
        SimpleDateFormat to = new SimpleDateFormat("MM月dd日 HH:mm");
        return to.format(resultTime);
    }

    /**
     * Same parse and fallback as formatToMonthDay, printing only year-month-day.
     */
    public static String formatToDate(String time) {
        TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault()
                .getID());
        Date resultTime = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(tz);
        try {
            resultTime = format.parse(time);
        } catch (Exception ignore) {
        }
        SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd");
        return to.format(resultTime);
    }

    /**
     * Same parse and fallback, printing date and time separated by a space.
     */
    public static String formatToDateTime(String time) {
        TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault()
                .getID());
        Date resultTime = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(tz);
        try {
            resultTime = format.parse(time);
        } catch (Exception ignore) {
        }
        SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String realTime = to.format(resultTime);

        return realTime;
    }

    /**
     * Zero or negative input returns null. Example: 1500 minutes gives 1 day, (1500 % 1440) / 60 =
     * 1 hour and 1500 % 60 = 0 minutes, i.e. "1天1小时0分钟"; zero hours still appear once days are
     * present.
     */
    public static String formatMinutes(int mss) {
        String result = null;
        long days = mss / ( 60 * 24);
        long hours = (mss % (60 * 24 )) / 60;
        long minutes = (mss % 60);
        if (days > 0) {
            result = days + "天" + hours + "小时" + minutes + "分钟";
        } else if (hours > 0) {
            result = hours + "小时" + minutes + "分钟";
        } else if (minutes > 0) {
            result = minutes + "分钟";
        }
        return result;
    }


    /**
     * Birth date is yyyyMMdd and a parse failure propagates. The age is the year difference, minus
     * one if this year's birthday has not come yet: a year difference of 24, same month, today's
     * day 14 and birth day 15 gives 23.
     */
    public static int getAge(String strDate) throws Exception {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = simpleDateFormat.parse(strDate);
        int age = 0;
        Calendar now = Calendar.getInstance();
        if (now.getTime().before(date)) {
            // 出生日期晚于当前时间，不合法
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        } else {
            int yearNow = now.get(Calendar.YEAR);
            int monthNow = now.get(Calendar.MONTH);
            int dayNow = now.get(Calendar.DAY_OF_MONTH);
            now.setTime(date);
            int yearBirth = now.get(Calendar.YEAR);
            int monthBirth = now.get(Calendar.MONTH);
            int dayBirth = now.get(Calendar.DAY_OF_MONTH);
            age = yearNow - yearBirth;

            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    // monthNow == monthBirth
                    if (dayNow < dayBirth) {
                        age--;
                    }
                } else {
                    // monthNow<monthBirth
                    age--;
                }
            }
        }

        return age;
    }

    public static String formatToDateCompact(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(new Date(millis));
    }

    /**
     * Breaks a duration into hours, minutes, seconds and millis and returns the part for unit 0 to
     * 3, in that order. Example: 3,725,000 ms with unit 1: hours 1, leaving 125,000, so minutes =
     * 2. A unit above 3 indexes past the array.
     */
    public static long splitMillis(long millis,int unit){
        int[] division = new int[] {1000 * 60 * 60, 1000 * 60, 1000, 1};

        // Larger units are subtracted first so the returned count is only the remainder for that
        // unit; a part smaller than its divisor returns 0.
        for (int i = 0;i <= unit;i ++){
            if(millis >= division[i]){
                long ret = millis/division[i];
                if(i == unit){
                    return ret;
                }
                millis -= ret * division[i];
            }
        }
        return 0;
    }

    /**
     * Same scheme for minutes with units 0 = days, 1 = hours, 2 = minutes; e.g. 1500 with unit 1
     * removes 1 day, leaving 60, and returns 1.
     */
    public static int splitMinutes(int minutes,int unit){
        int[] division = new int[] {60 * 24, 60, 1};

        for (int i = 0;i <= unit;i ++){
            if(minutes >= division[i]){
                int ret = minutes/division[i];
                if(i == unit){
                    return ret;
                }
                minutes -= ret * division[i];
            }
        }
        return 0;
    }

    public static long toDays(long millis){
        // Whole days by integer division; 86,400,000 still fits in an int, so the constant does
        // not overflow.
        if (millis >= 1000 * 60 * 60 * 24){
            return millis/(1000 * 60 * 60 * 24);
        }else {
            return 0;
        }
    }


    /**
     * Returns date11 minus date2 in whole days, truncated toward zero; a negative result means
     * date11 is earlier, and null or empty input returns 0.
     */
    public static long daysBetween(String date11, String date22) {
        if (date11 == null || date11.equals("")) {
            return 0;
        }
        if (date22 == null || date22.equals("")) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 转换为标准时间
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(date11);
            date2 = sdf.parse(date22);
        } catch (Exception ignore) {
        }
        return (date1.getTime() - date2.getTime()) / (24 * 3600 * 1000);
    }

    /**
     * @return time 是否晚于 curTime 之前七天的时刻
     */
    public static boolean isWithinLastWeek(long time, Date curTime) {
        // True when time is strictly after curTime minus seven calendar days; times later than
        // curTime also count.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curTime);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        Date startTime = calendar.getTime();
        return startTime.getTime() < time;
    }


    /**
     * 通过毫秒数计算具体时间. e.g. 1天23小时56分钟57秒660毫秒
     *
     * @param timeMillis 时间(毫秒数)
     * @param precision  时间精度
     */
    static String formatDuration(long timeMillis, int precision) {
        // A precision of 0 or less returns null, and larger values are capped at 5, so it selects
        // how many units from days down to millis are printed.
        if (precision <= 0) {
            return null;
        }
        precision = Math.min(precision, 5);

        String[] unitStrArray = { "天", "小时", "分钟", "秒", "毫秒"};

        final long[] unitLong = { 86400000, 3600000, 60000, 1000, 1};

        // Zero is printed in the finest requested unit, e.g. "0分钟" for precision 3.
        if (timeMillis == 0)
            return "0" + unitStrArray[precision - 1];

        StringBuilder res = new StringBuilder();
        if (timeMillis < 0) {
            res.append("-");
            timeMillis = -timeMillis;
        }

        long tmp;
        // Units with a zero count are skipped. Example: 90,061,001 ms at precision 5 gives
        // "1天1小时1分钟1秒1毫秒", and at precision 2 gives "1天1小时"; a value below every included unit
        // returns an empty string.
        for (int i = 0; i < precision; ++i) {
            if (timeMillis >= unitLong[i]) {
                tmp = timeMillis / unitLong[i];
                timeMillis -= tmp * unitLong[i];
                res.append(tmp).append(unitStrArray[i]);
            }
        }
        return res.toString();
    }

}
