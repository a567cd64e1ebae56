/*
 * Formats epoch milliseconds and parses date strings using a pattern the caller supplies, and
 * keeps a Calendar for each thread.
 */
package me.pelsatix.android.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 格式化日期
 *
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * 格式化时间
     *
     * @param timeMillis   带格式化的时间（毫秒数）
     * @param format 格式字符串
     *
     * @return formatted time
     */
    public static String formatDate(long timeMillis, String format) {
        // A new formatter is made on each call, since SimpleDateFormat keeps mutable state and
        // must not be shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(timeMillis));
    }

    /**
     * 解析时间，失败时返回null
     */
    public static Date parseDate(String dateStr, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            // On a ParseException the stack trace is printed and null is returned, so callers must
            // check for null.
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Each thread gets its own Calendar, created by Calendar.getInstance on that thread's first
     * get.
     */
    private static ThreadLocal<Calendar> calendarHolder = new CalendarThreadLocal();

    private static final class CalendarThreadLocal extends ThreadLocal {
        @Override
        protected Calendar initialValue() {
            return createCalendar();
        }
        protected Calendar createCalendar() {
            return Calendar.getInstance();
        }
    }

}
