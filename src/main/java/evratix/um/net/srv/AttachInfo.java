/*
 * Ties an event code to a local attachment file, which delete removes unless path is null.
 */
package evratix.um.net.srv;

import java.io.File;

/**
 * 事件附件（本地文件）
 */
public class AttachInfo {
    /** 受理号 */
    public String evtCode;
    /** 本地文件路径 */
    public String path;

    /**
     * 删除本地附件文件
     */
    public void delete() {
        if (path != null) {
            new File(path).delete();
        }
    }
}
