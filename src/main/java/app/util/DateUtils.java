/*
 * Static helpers for the current date, month and week bounds, formatting, parsing and date
 * differences. Every Calendar comes from toCalendar, which makes Monday the first day of the week,
 * so week bounds run Monday to Sunday. Parsing returns null or 0 on failure instead of throwing,
 * and differences are turned into Chinese unit text by describeMillis.
 */
package app.util;

import android.util.Log;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、时间方法类
 */
public class DateUtils {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
    /**
     * Takes 1 for Monday through 7 for Sunday and maps it to Calendar's numbering, where Sunday is
     * 1 and Monday 2; e.g. 3 becomes 4, Wednesday. Any other value returns null. The date moves
     * within the current Monday-based week and keeps the current time of day.
     */
    public static Date getDayOfWeekDate(int dayOfWeek) {
        int day;
        if (dayOfWeek >= 1 && dayOfWeek <= 6) day = dayOfWeek + 1;
        else if (dayOfWeek == 7) day = Calendar.SUNDAY;
        else return null;
        Calendar calendar = getCalendar();
        calendar.set(Calendar.DAY_OF_WEEK, day);
        return calendar.getTime();
    }
    public static Date getMonthStart() {
        Calendar calendar = getCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
    public static Date getWeekStart() {
        return getDayOfWeekDate(1);
    }
    /**
     * Goes to the first instant of next month, then setting MILLISECOND to -1 makes the lenient
     * calendar step back one millisecond; e.g. any day in March gives March 31 23:59:59.999.
     * December plus one rolls into January of the next year.
     */
    public static Date getMonthEnd() {
        Calendar calendar = getCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        calendar.set(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }
    public static Date getWeekEnd() {
        return getDayOfWeekDate(7);
    }
    public static Calendar getCalendar() {
        return toCalendar(null);
    }
    public int getYear() {
        return getCalendar().get(Calendar.YEAR);
    }
    /**
     * Calendar.MONTH counts from 0, so one is added to give 1 for January.
     */
    public static int getMonth() {
        return getCalendar().get(Calendar.MONTH) + 1;
    }
    public static int getDayOfMonth() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }
    public static int getCurrentDay() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }
    public static int getDayOfWeek() {
        return getWeekdayIndex(now());
    }
    public static int getDayOfYear() {
        return getCalendar().get(Calendar.DAY_OF_YEAR);
    }
    public static Date now() {
        return new Date();
    }
    public static String nowString() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    // 工厂实现
    public static Calendar toCalendar(Date date) {
        // A null date leaves the calendar at the current time, which getCalendar relies on; the
        // Monday first day decides which week DAY_OF_WEEK settings land in.
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        if (date != null) calendar.setTime(date);
        return calendar;
    }
    public static String formatDate(Date date, String format) {
        // A null date yields an empty string; the pattern uses the default locale.
        return date == null ? "" : new SimpleDateFormat(format).format(date);
    }
    public static String formatNow(String format) {
        return formatDate(new Date(), format);
    }
    public static String formatTimestamp(long timestamp, String format) {
        // The timestamp is in seconds and is scaled to milliseconds; e.g. 1 becomes 1000.
        return formatDate(new Date(timestamp * 1000), format);
    }
    public static Date parseDate(String dateString, String format) {
        // Empty input returns null without parsing; a parse failure prints the stack trace and
        // also returns null.
        if (!StringUtils.isEmpty(dateString)) {
            Date date = null;
            try {
                date = new SimpleDateFormat(format).parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return date;
        }
        return null;
    }
    public static long parseTimestamp(String dateString, String format) {
        Date date = parseDate(dateString, format);
        // 0 stands for a failed parse, so it cannot be told apart from the epoch.
        if (date == null) return 0;
        return date.getTime();
    }
    public static Calendar parseCalendar(String dateString, String format) {
        Date date = parseDate(dateString, format);
        if (date == null) return null;
        return toCalendar(date);
    }
    public static Calendar toCalendarFromString(String dateString, String format) {
        // Unlike parseCalendar, a failed parse gives a calendar at the current time, because
        // toCalendar treats null as now.
        return toCalendar(parseDate(dateString, format));
    }
    public static Calendar toCalendarFromMillis(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return toCalendar(date);
    }
    public static int getWeekdayIndex(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Turns Calendar's Sunday-first numbering into Monday-first: Sunday 1 becomes 7, and
        // Monday 2 to Saturday 7 become 1 to 6; e.g. Wednesday, 4, becomes 3.
        if (dayOfWeek == 1) return 7;
        else return (dayOfWeek >= 2 && dayOfWeek <= 7) ? dayOfWeek - 1 : dayOfWeek;
    }
    public static String getChineseWeekday(Date date) {
        // The index minus one selects from seven characters that start at Monday, so Sunday, index
        // 7, picks the last one.
        return "一,二,三,四,五,六,日".split(",")[getWeekdayIndex(date) - 1];
    }
    public static long diffMillis(Date date1, Date date2){
        // Positive when date2 is later than date1.
        return date2.getTime() - date1.getTime();
    }
    public static long diffMillisBetween(String date1, String date2, String format){
        Date dt1 = parseDate(date1, format);
        Date dt2 = parseDate(date2, format);
        // Both strings are parsed with the same pattern; the result is dt2 minus dt1 in
        // milliseconds.
        return dt2.getTime() - dt1.getTime();
    }
    /**
     * Reports only the largest whole unit, counting a month as 30 days and a year as 12 such
     * months; hours and larger are prefixed with a word meaning more than. E.g. 90,000,000 ms is
     * 25 hours, which is 1 day, so the text says more than 1 day. Zero, negative or sub-second
     * input gives an empty string.
     */
    @NonNull
    private static String describeRoughly(int millis) {
        String desc = "";
        if (millis > 0) {
            long s = (millis / 1000);
            if (s > 0) {
                long m = (s / 60);
                if (m > 0) {
                    long h = (m / 60);
                    if (h > 0) {
                        long D = (h / 24);
                        if (D > 0) {
                            int M = (int)D / 30;
                            if (M > 0) {
                                int Y = M / 12;
                                if (Y > 0) {
                                    desc = "大于" + Y + "年";
                                } else {
                                    desc = "大于" + M + "个月";
                                }
                            } else {
                                desc = "大于" + D + "天";
                            }
                        } else {
                            desc = "大于" + h + "小时";
                        }
                    } else {
                        desc = m + "分钟";
                    }
                } else {
                    desc = s + "秒钟";
                }
            }
        }
        return desc;
    }
    /**
     * Splits the span into units with remainders, using 30-day months and 360-day years, and shows
     * the largest unit plus at most two smaller non-zero ones. E.g. 90,061,000 ms is 1 day, 1
     * hour, 1 minute and 1 second, rendered as 1天1小时1分钟 with the seconds dropped. Input under one
     * second gives an empty string.
     */
    @NonNull
    private static String describeMillis(long millis) {
        String desc = "";
        if (millis > 0) {
            long s = (millis / 1000);
            if (s > 0) {
                long m = (s / 60);
                s = (s % 60);
                if (m > 0) {
                    long h = (m / 60);
                    m = (m % 60);
                    if (h > 0) {
                        long D = (h / 24);
                        h = (h % 24);
                        if (D > 0) {
                            int M = (int)D / 30;
                            D = (D % 30);
                            if (M > 0) {
                                int Y = M / 12;
                                M = (M % 12);
                                if (Y > 0) {
                                    // Text in years adds months and days but leaves out hours and
                                    // anything smaller.
                                    desc = Y + "年";
                                    if (M != 0) {
                                        desc += M + "月";
                                    }
                                    if (D != 0) {
                                        desc += D + "天";
                                    }
                                } else {
                                    desc = M + "个月";
                                    if (D != 0) {
                                        desc += D + "天";
                                    }
                                    if (h != 0) {
                                        desc += h + "小时";
                                    }
                                }
                            } else {
                                desc = D + "天";
                                if (h != 0) {
                                    desc += h + "小时";
                                }
                                if (m != 0) {
                                    desc += m + "分钟";
                                }
                            }
                        } else {
                            desc = h + "小时";
                            if (m != 0) {
                                desc += m + "分钟";
                            }
                        }
                    } else {
                        desc = m + "分钟";
                        if (s != 0) {
                            desc += s + "秒";
                        }
                    }
                } else {
                    desc = s + "秒钟";
                }
            }
        }
        return desc;
    }
    public static String diffText(String date1, String date2, String format) {
        // The difference runs from date1 to date2, so a date2 earlier than date1 gives an empty
        // string.
        return describeMillis(diffMillisBetween(date1, date2, format));
    }
    public static String diffDescription(Date time, Date now) {
        // Logs both dates at error level before describing the span from time to now; a time after
        // now yields an empty string.
        Log.e("time","DateStr: "+ formatDate(time, "yyyy-MM-dd HH:mm") + "===" + formatDate(now, "yyyy-MM-dd HH:mm"));
        Log.e("time","Date: "+ time.getTime() + "===" + now.getTime());
        return describeMillis(diffMillis(time, now));
    }
}
