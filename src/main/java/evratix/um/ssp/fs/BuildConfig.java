package evratix.um.ssp.fs;

/**
 * 自动生成的常量字段的类。
 * 此类包含有关于构建配置的信息。
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
