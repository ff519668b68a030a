// Stand-in for the app's .NET server (the handler at Environments.httpHandleUrl), which cannot be
// had: a plain-JVM HTTP server (no android.* classes) that answers the UploadPara calls of
// ServiceHandle and UpdateHandle from a plain-text data file, re-read on every call so that a run
// may edit it. One line per record, fields separated by tabs, '#' starts a comment:
//   case <受理号> <电话> <联系人> <位置> <描述> <上报时间> <状态> <摘要>
//   flow <受理号> <流程信息>
// Start: StandInServer <port> <data file> [<server version>]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evratix.framework.io.MemoryStream;
import evratix.framework.runtime.serialization.ObjectBinaryInput;
import evratix.framework.runtime.serialization.ObjectBinaryOutput;
import evratix.um.net.Environments;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtParaCollection;
import evratix.um.net.srv.EvtRes;
import evratix.um.net.srv.ServiceHandle;
import evratix.um.net.update.GetUpdatePara;
import evratix.um.net.update.GetUpdateRes;
import evratix.um.net.update.UpdateHandle;

public class StandInServer implements HttpHandler {
    private final HttpServer server;
    private final File dataFile;
    private final String version;

    /** port 0 takes a free port; calls are answered one at a time */
    public StandInServer(int port, File dataFile, String version) throws IOException {
        this.dataFile = dataFile;
        this.version = version;
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext(new URL(Environments.httpHandleUrl).getPath(), this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(Integer.parseInt(args[0]), new File(args[1]),
                args.length > 2 ? args[2] : "0");
        System.out.println("stand-in server on port " + s.getPort() + ", data " + args[1]
                + ", version " + s.version);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] reply;
        try {
            // UploadPara: commandType, length, receiveData (the request object)
            byte[] body = exchange.getRequestBody().readAllBytes();
            ObjectBinaryInput in = new ObjectBinaryInput(new MemoryStream(body, 0, body.length));
            int command = in.readInt32();
            byte[] data = in.readBytes(in.readInt32());
            Object request = new ObjectBinaryInput(new MemoryStream(data, 0, data.length)).readObject();
            MemoryStream ms = new MemoryStream();
            new ObjectBinaryOutput(ms).writeObject(answer(command, request));
            reply = ms.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, reply.length);
        OutputStream os = exchange.getResponseBody();
        os.write(reply);
        os.close();
    }

    private Object answer(int command, Object request) throws IOException {
        switch (command) {
        case ServiceHandle.CMD_REPORT:
            return report((EvtPara) request);
        case ServiceHandle.CMD_HISTORY:
            return history((EvtPara) request);
        case ServiceHandle.CMD_EVT_INFO:
            return evtInfo((EvtPara) request);
        case UpdateHandle.CMD_SERVER_VERSION:
            return serverVersion((GetUpdatePara) request);
        default:
            throw new IllegalArgumentException("unknown command " + command);
        }
    }

    /** 分配受理号（比已有的最大号大1，至少是当天日期加序号），加到数据文件末尾 */
    private EvtRes report(EvtPara para) throws IOException {
        Date now = new Date();
        long code = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(now)) * 10000;
        for (String[] row : rows("case")) {
            try {
                code = Math.max(code, Long.parseLong(field(row, 1)));
            } catch (NumberFormatException e) {
                // 手工写的非数字受理号
            }
        }
        String[] row = { "case", String.valueOf(code + 1), para.linkPhone, para.linkman, para.evtPos,
                para.evtDesc, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now), "未受理", "" };
        for (int i = 0; i < row.length; i++) {
            row[i] = row[i] == null ? "" : row[i].replaceAll("[\t\r\n]", " ");
        }
        List<String> lines = dataFile.exists() ? Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)
                : new ArrayList<String>();
        lines.add(String.join("\t", row));
        Files.write(dataFile.toPath(), lines, StandardCharsets.UTF_8);
        EvtRes res = new EvtRes();
        res.isSuccess = true;
        res.evtPara = toPara(row);
        res.evtCode = res.evtPara.evtCode;
        res.datetime = res.evtPara.ReportDate;
        return res;
    }

    private EvtRes history(EvtPara para) throws IOException {
        EvtRes res = new EvtRes();
        res.isSuccess = true;
        res.evtParaCol = new EvtParaCollection();
        for (String[] row : rows("case")) {
            if (field(row, 2).equals(para.linkPhone)) {
                res.evtParaCol.add(toPara(row));
            }
        }
        return res;
    }

    private EvtRes evtInfo(EvtPara para) throws IOException {
        EvtRes res = new EvtRes();
        for (String[] row : rows("case")) {
            if (field(row, 1).equals(para.evtCode)) {
                res.isSuccess = true;
                res.evtPara = toPara(row);
                res.evtCode = res.evtPara.evtCode;
                res.datetime = res.evtPara.ReportDate;
                for (String[] flow : rows("flow")) {
                    if (field(flow, 1).equals(para.evtCode)) {
                        res.flowInfos.add(field(flow, 2));
                    }
                }
                return res;
            }
        }
        res.errorMessage = "受理号" + para.evtCode + "不存在";
        return res;
    }

    /** 服务器版本比客户端新时给出更新包 */
    private GetUpdateRes serverVersion(GetUpdatePara para) {
        GetUpdateRes res = new GetUpdateRes();
        res.isSuccess = true;
        res.serverVersion = version;
        String[] server = version.split("\\.");
        String[] client = String.valueOf(para.clientVersion).split("\\.");
        for (int i = 0; i < Math.max(server.length, client.length); i++) {
            int d = Integer.compare(number(server, i), number(client, i));
            if (d != 0) {
                if (d > 0) {
                    res.datas.add("Update/" + version + ".apk");
                }
                break;
            }
        }
        return res;
    }

    private static int number(String[] parts, int i) {
        try {
            return Integer.parseInt(parts[i].trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private List<String[]> rows(String kind) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        if (dataFile.exists()) {
            for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
                String[] row = line.split("\t", -1);
                if (row[0].trim().equals(kind)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private static String field(String[] row, int i) {
        return i < row.length ? row[i].trim() : "";
    }

    private static EvtPara toPara(String[] row) {
        EvtPara p = new EvtPara();
        p.evtCode = field(row, 1);
        p.linkPhone = field(row, 2);
        p.linkman = field(row, 3);
        p.evtPos = field(row, 4);
        p.evtDesc = field(row, 5);
        p.ReportDate = field(row, 6);
        p.evtResult = field(row, 7);
        p.Summary = field(row, 8);
        return p;
    }
}
