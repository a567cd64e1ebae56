/*
 * Builds one shared background executor sized from the device's CPU core count. The core count is
 * read once in the static initializer by counting per-core entries under /sys/devices/system/cpu
 * that CPU_DIR_FILTER accepts. The core and maximum pool sizes come from that count. Tasks that
 * don't fit in the busy threads and the bounded queue run on the caller's thread.
 */
package me.pelsatix.android.h;

import android.os.Build;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按CPU数量配置的后台线程池
 */
public class CpuThreadPool {

    /**
     * Declared before the static block because static initializers run in textual order. A bare
     * "cpu" name also passes, since the digit loop never runs.
     */
    private final static FileFilter CPU_DIR_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            // 只接受 "cpu" 后面全是数字的名称
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 当前设备的CPU数量
     */
    private static final int CPU_COUNT;
    static {
        int i;
        // API level 10 and below is taken as one core without reading the file system.
        if (Build.VERSION.SDK_INT <= 10) {
            i = 1;
        } else {
            try {
                // /sys/devices/system/cpu directory to get the number of CPU cores.
                i = new File("/sys/devices/system/cpu/").listFiles(CPU_DIR_FILTER).length;
            } catch (SecurityException | NullPointerException e) {
                // listFiles returns null when the directory can't be listed, so that case lands
                // here as a NullPointerException. CPU_COUNT is then 0, which gives 1 core thread
                // and 1 max thread.
                i = 0;
            }
        }
        CPU_COUNT = i;
    }

    /**
     * With 4 cores this is 5 core threads, and MAX_POOL_SIZE below is 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    /**
     * ThreadPoolExecutor only starts threads past the core size once these 128 slots are full.
     * Threads above the core size stop after 1 idle second.
     */
    private static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<>(128);

    /**
     * When the queue is full and all max threads are busy, the submitting thread runs the task
     * itself, so execute can hold up its caller.
     */
    private static final RejectedExecutionHandler REJECT_HANDLER = new ThreadPoolExecutor.CallerRunsPolicy();

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);
        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Threads are named with a counter starting at 1 that grows in creation order.
            return new Thread(runnable, "eventAsyncAndBackground #" + threadCounter.getAndIncrement());
        }
    };

    /**
     * {@link ExecutorService} 可以管理任务的状态，执行过程，关闭等
     */
    public static ExecutorService executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAX_POOL_SIZE, 1,
            TimeUnit.SECONDS, POOL_QUEUE,
            THREAD_FACTORY,
            REJECT_HANDLER);

}
