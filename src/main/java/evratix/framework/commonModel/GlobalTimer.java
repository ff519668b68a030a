/*
 * Wraps one shared Timer whose single background thread runs every task scheduled through
 * setTimerSchedule in turn, so a slow task holds up the rest.
 */
package evratix.framework.commonModel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 全局定时器：任务在后台线程中延时delay毫秒后执行，之后每period毫秒执行一次
 */
public class GlobalTimer {
    public static GlobalTimer value = new GlobalTimer();

    /**
     * The daemon flag means pending tasks do not keep the process alive.
     */
    private final Timer timer = new Timer("GlobalTimer", true);

    public interface ThreadTaskRunnable {
        void run(ThreadTask task);
    }

    /**
     * 定时任务，可通过cancel()停止
     */
    public static class ThreadTask extends TimerTask {
        private final ThreadTaskRunnable runnable;

        ThreadTask(ThreadTaskRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            // Passing the task to the callback lets it call cancel() on itself; an uncaught
            // exception here ends the Timer thread, and any later schedule call then throws
            // IllegalStateException.
            runnable.run(this);
        }
    }

    public void setTimerSchedule(ThreadTaskRunnable runnable, long delay, long period) {
        timer.schedule(new ThreadTask(runnable), delay, period);
    }
}
