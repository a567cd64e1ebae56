package com.synolio.anxin.navigation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.synolio.anxin.R;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import me.pelsatix.android.util.DateUtils;
import me.pelsatix.android.util.SpannableBuilder;

/**
 * Static helpers shared by the screens: dates of the booking and payment flows, styled price
 * texts, the cart store icon, phone number and installed-app checks.
 */
public class CommonUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Ripple colour drawn over a pressed image (the light theme's control highlight).
     */
    private static final int RIPPLE_COLOR = 0x1F000000;

    private CommonUtil() {
    }

    public static String formatTime(long timeMillis, String format) {
        return DateUtils.formatDate(timeMillis, format);
    }

    /**
     * Returns null when the text does not match the format.
     */
    public static Date parseDate(String dateStr, String format) {
        return DateUtils.parseDate(dateStr, format);
    }

    /**
     * Month and day such as "03月08日"; withWeek appends the weekday, e.g. "03月08日 周五".
     */
    public static String formatDateLabel(long timeMillis, boolean withWeek) {
        String label = DateUtils.formatDate(timeMillis, "MM月dd日");
        if (withWeek) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            label = label + " " + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return label;
    }

    /**
     * Start of the day that lies the given number of days after date (00:00 local time).
     */
    public static long addDaysMillis(Date date, int days) {
        Calendar calendar = dayStart(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * The given number of days after date, keeping its time of day.
     */
    public static long addDaysWithTimeMillis(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * Start of date's day moved by amount units of the Calendar field (for example
     * Calendar.YEAR, 1 for the same day next year).
     */
    public static Date addToDayStart(Date date, int field, int amount) {
        Calendar calendar = dayStart(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static Date startOfDay(Date date) {
        return dayStart(date).getTime();
    }

    /**
     * Whole days from the day of startMillis to the day of endMillis; negative when end is
     * earlier.
     */
    public static long daysBetween(long startMillis, long endMillis) {
        long start = addDaysMillis(new Date(startMillis), 0);
        long end = addDaysMillis(new Date(endMillis), 0);
        // Rounded so that a day of 23 or 25 hours (daylight saving) still counts as one.
        return Math.round((end - start) / (double) DAY_MILLIS);
    }

    private static Calendar dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The characters from start to end get the size sizeSp (in dip), and bold if asked.
     */
    public static CharSequence buildStyledText(String text, int start, int end, int sizeSp, boolean bold) {
        SpannableBuilder.Builder builder = new SpannableBuilder.Builder(text)
                .setRange(start, end)
                .setSize(sizeSp);
        if (bold) {
            builder.setBold(Typeface.BOLD);
        }
        return builder.buildText();
    }

    /**
     * Styles the text before the first occurrence of c, for example the whole-number part of
     * "12.50" or the first line of "12.50\nrent"; without c the whole text is styled.
     */
    public static CharSequence highlightBeforeChar(String text, char c, int sizeSp, boolean bold) {
        int end = text.indexOf(c);
        if (end < 0) {
            end = text.length();
        }
        return buildStyledText(text, 0, end, sizeSp, bold);
    }

    /**
     * The store icon for compound drawables, with its bounds set to its intrinsic size.
     */
    public static Drawable getCartStoreIcon(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_store);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static boolean isMobileNumber(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE_PATTERN.matcher(mobile).matches();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows the drawable in the view; from Lollipop on it is wrapped in a ripple, so a tap on the
     * image gives touch feedback.
     */
    public static void setRippleImage(ImageView imageView, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageDrawable(new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), drawable, null));
        } else {
            imageView.setImageDrawable(drawable);
        }
    }
}
