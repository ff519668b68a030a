/*
 * Logs a throwable with its stack trace at error level under one fixed tag; a null message is
 * logged as "null".
 */
package evratix.framework.commonModel;

/**
 * 错误日志
 */
public class Log {
    public static Log value = new Log();

    public void write(Throwable e) {
        android.util.Log.e("evratix", String.valueOf(e.getMessage()), e);
    }
}
