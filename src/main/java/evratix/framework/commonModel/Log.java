package evratix.framework.commonModel;

/**
 * SKELETON: to be filled under issue 3.
 */
public class Log {
    public static Log value = new Log();

    public void write(Throwable e) {
    }
}
