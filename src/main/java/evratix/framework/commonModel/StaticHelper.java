package evratix.framework.commonModel;

/**
 * SKELETON: to be filled under issue 3.
 */
public class StaticHelper {
    public static void setTimerSchedule(GlobalTimer.ThreadTaskRunnable runnable, long delay, long period) {
        GlobalTimer.value.setTimerSchedule(runnable, delay, period);
    }
}
