package evratix.framework.commonModel;

/**
 * SKELETON: to be filled under issue 3.
 */
public class GlobalTimer {
    public static GlobalTimer value = new GlobalTimer();

    public interface ThreadTaskRunnable {
        void run(ThreadTask task);
    }

    public static class ThreadTask {
    }

    public void setTimerSchedule(ThreadTaskRunnable runnable, long delay, long period) {
    }
}
