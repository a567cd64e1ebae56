/*
 * Identifies the current process by finding its pid among the running app processes. It counts the
 * process as the main one when its name equals the package name.
 */
package me.pelsatix.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;

/**
 * 进程相关工具类
 */
public final class ProcessUtils {

    /**
     * 判断当前进程是否为主进程
     *
     * @param context Context
     * @return if is main process, return true, otherwise return false
     */
    public static boolean isMainProcess(@NonNull Context context) {
        String packageName = context.getPackageName();
        String processName = getCurrentProcessName(context);
        // TextUtils.equals returns false when only one side is null, so a process name that can't
        // be found counts as not main.
        return TextUtils.equals(packageName, processName);
    }

    /**
     * 获取当前进程名
     * @param context Context
     * @return current process name
     */
    public static String getCurrentProcessName(@NonNull Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This list can be null, in which case the name is unknown and null is returned.
        List<ActivityManager.RunningAppProcessInfo> apps = manager.getRunningAppProcesses();
        if (apps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : apps) {
            // Matches on this process's pid. If no entry matches, the loop ends and null is
            // returned.
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
