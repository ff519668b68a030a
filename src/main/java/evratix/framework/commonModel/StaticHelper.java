/*
 * Static shortcut that passes scheduling through to the single shared GlobalTimer instance.
 */
package evratix.framework.commonModel;

public class StaticHelper {
    /**
     * 同GlobalTimer.value.setTimerSchedule
     */
    public static void setTimerSchedule(GlobalTimer.ThreadTaskRunnable runnable, long delay, long period) {
        GlobalTimer.value.setTimerSchedule(runnable, delay, period);
    }
}
