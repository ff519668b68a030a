package evratix.um.net.update;

/**
 * 包类型
 */
public class UpdatePacketType {
    /**
     * 0：程序
     */
    public final static int Application = 0;
    /**
     * 地图
     */
    public final static int Map = 1;
    /**
     * 资源文件
     */
    public final static int Resource = 2;
    /**
     * 其他
     */
    public final static int Others = 3;
    /**
     * 未知类型
     */
    public final static int Unkown = 4;
}
