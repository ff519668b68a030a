/*
 * Asks the server for its version by posting a GetUpdatePara through ServiceHandle.post with
 * command 10 and casting the reply to GetUpdateRes.
 */
package evratix.um.net.update;

import evratix.um.net.srv.ServiceHandle;

/**
 * 更新服务
 */
public class UpdateHandle {
    /** 命令类型：获取服务器版本 */
    public static final int CMD_SERVER_VERSION = 10;

    /**
     * 服务器版本比客户端新时，datas中有需要下载的更新包
     */
    public static GetUpdateRes GetServerVersion(GetUpdatePara para) throws Exception {
        return (GetUpdateRes) ServiceHandle.post(CMD_SERVER_VERSION, para);
    }
}
