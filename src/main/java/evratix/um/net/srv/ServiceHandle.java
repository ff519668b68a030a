/*
 * Sends case requests to the server over HTTP. Each public call passes its request object and a
 * command number to post. post serializes the object into the receiveData bytes of an UploadPara,
 * POSTs the serialized UploadPara to the address from getUrl, and deserializes the whole reply
 * body as one object. The caller then casts that object to its expected type.
 */
package evratix.um.net.srv;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import evratix.framework.io.MemoryStream;
import evratix.framework.runtime.serialization.ObjectBinaryInput;
import evratix.framework.runtime.serialization.ObjectBinaryOutput;
import evratix.um.com.Settings;
import evratix.um.net.Environments;
import evratix.um.net.up.UploadPara;

/**
 * 案件服务：请求写成UploadPara提交到处理地址，应答是一个对象
 */
public class ServiceHandle {
    /** 命令类型：上报案件 */
    public static final int CMD_REPORT = 1;
    /** 命令类型：投诉历史 */
    public static final int CMD_HISTORY = 2;
    /** 命令类型：案件状态 */
    public static final int CMD_EVT_INFO = 3;

    /**
     * 上报案件，服务器分配的受理号在evtCode中
     */
    public static EvtRes ReportEvt(EvtPara para) throws Exception {
        return (EvtRes) post(CMD_REPORT, para);
    }

    /**
     * 按linkPhone查询案件，结果在evtParaCol中
     */
    public static EvtRes GetReportHistry(EvtPara para) throws Exception {
        return (EvtRes) post(CMD_HISTORY, para);
    }

    /**
     * 按evtCode查询案件状态，结果在evtPara和flowInfos中
     */
    public static EvtRes GetEvtInfo(EvtPara para) throws Exception {
        return (EvtRes) post(CMD_EVT_INFO, para);
    }

    /**
     * 处理地址：Environments.httpHandleUrl的主机和端口换成设置中的
     */
    public static String getUrl() throws Exception {
        Settings settings = Settings.getInstance();
        URL url = new URL(Environments.httpHandleUrl);
        // Protocol and path, with query, come from Environments.httpHandleUrl, while host and port
        // come from Settings; a server changed in ClientSet is therefore used from the next
        // request on.
        return new URL(url.getProtocol(), settings.ServerIP, settings.ServerPort,
                url.getFile()).toString();
    }

    /**
     * 提交请求对象，读回应答对象
     */
    public static Object post(int commandType, Object request) throws Exception {
        MemoryStream ms = new MemoryStream();
        new ObjectBinaryOutput(ms).writeObject(request);
        UploadPara upload = new UploadPara();
        upload.commandType = commandType;
        upload.receiveData = ms.toByteArray();

        HttpURLConnection conn = (HttpURLConnection) new URL(getUrl()).openConnection();
        try {
            // The connect step gives up after 10000 ms, that is 10 s; connection failures and HTTP
            // error statuses reach the caller as exceptions from the stream calls below.
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(upload.serialize());
            os.close();

            InputStream is = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // The body is copied in 4096-byte chunks until read returns -1, so the reply object is
            // decoded only after the full body has arrived.
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            is.close();
            byte[] data = bos.toByteArray();
            return new ObjectBinaryInput(new MemoryStream(data, 0, data.length)).readObject();
        } finally {
            conn.disconnect();
        }
    }
}
