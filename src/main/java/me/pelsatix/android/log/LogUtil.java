/*
 * Writes Android log lines only while logging is switched on. Each line is tagged with the calling
 * class and prefixed with the calling method, its source line, and the thread. Every public method
 * forwards to printLog, which finds its caller's frame on the stack and picks the Log level from
 * the type argument.
 */
package me.pelsatix.android.log;

import android.util.Log;

import java.util.Locale;

/**
 * 日志
 */
public class LogUtil {

    /**
     * Off by default, so nothing is logged until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    private static void printLog(int type, String tag, String msg, Throwable tr) {
        if (enabled) {
            Thread thread = Thread.currentThread();
            // A null message is logged as empty text.
            if (msg == null) {
                msg = "";
            }
            // frame of the code that called the public logging method
            StackTraceElement stackTraceElement = thread.getStackTrace()[4];
            // Index 4 only holds while printLog is called directly from exactly one public method.
            // Another wrapper layer would shift the caller's frame.
            String fullClassName = stackTraceElement.getClassName();
            // Strips the package, so "me.pelsatix.android.glide.GlideHelper" becomes
            // "GlideHelper". A name with no dot stays whole, since lastIndexOf returns -1 and the
            // substring starts at 0.
            String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
            if (tag == null) {
                tag = className;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(stackTraceElement.getMethodName()).append("@")
                    .append(stackTraceElement.getLineNumber()).append(">>>");
            // Locale.US keeps the thread id in ASCII digits whatever the device locale is.
            sb.append(String.format(Locale.US, "[%d:%s] %s", thread.getId(), thread.getName(), msg));

            // A type that is none of these five levels logs nothing.
            switch (type) {
                case Log.VERBOSE:
                    // Only the Throwable overloads print a stack trace, and every public method
                    // here passes null for tr.
                    if (tr == null) {
                        Log.v(tag, sb.toString());
                    } else {
                        Log.v(tag, sb.toString(), tr);
                    }
                    break;
                case Log.DEBUG:
                    if (tr == null) {
                        Log.d(tag, sb.toString());
                    } else {
                        Log.d(tag, sb.toString(), tr);
                    }
                    break;
                case Log.INFO:
                    if (tr == null) {
                        Log.i(tag, sb.toString());
                    } else {
                        Log.i(tag, sb.toString(), tr);
                    }
                    break;
                case Log.WARN:
                    if (tr == null) {
                        Log.w(tag, sb.toString());
                    } else {
                        Log.w(tag, sb.toString(), tr);
                    }
                    break;
                case Log.ERROR:
                    if (tr == null) {
                        Log.e(tag, sb.toString());
                    } else {
                        Log.e(tag, sb.toString(), tr);
                    }
                    break;
            }
        }
    }

    public static void verbose(String msg) {
        printLog(Log.VERBOSE, null, msg, null);
    }

    /**
     * A null tag falls back to the caller's class name, the same as the one-argument form.
     */
    public static void verbose(String tag, String msg) {
        printLog(Log.VERBOSE, tag, msg, null);
    }

    public static void debug(String msg) {
        printLog(Log.DEBUG, null, msg, null);
    }

    public static void debug(String tag, String msg) {
        printLog(Log.DEBUG, tag, msg, null);
    }

    public static void info(String msg) {
        printLog(Log.INFO, null, msg, null);
    }

    public static void info(String tag, String msg) {
        printLog(Log.INFO, tag, msg, null);
    }

    public static void error(String tag, String msg) {
        printLog(Log.ERROR, tag, msg, null);
    }

}
