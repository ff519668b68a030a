/*
 * The server's reply to a case request, serialized in a fixed field order that both methods must
 * share. The order is success flag, error text, code, time, acceptance state, a single case, a
 * case list, then the flow lines.
 */
package evratix.um.net.srv;

import java.util.ArrayList;

import evratix.framework.runtime.serialization.IBinarySerializable;
import evratix.framework.runtime.serialization.IObjectBinaryReader;
import evratix.framework.runtime.serialization.IObjectBinaryWriter;
import evratix.um.com.data.CaseAccept;

/**
 * 事件结果。读写顺序必须一致。
 */
public class EvtRes implements IBinarySerializable {
    public boolean isSuccess;
    public String errorMessage;
    /** 受理号 */
    public String evtCode;
    /** 上报时间 */
    public String datetime;
    public CaseAccept caseAccept = CaseAccept.unaccepted;
    public EvtPara evtPara;
    public EvtParaCollection evtParaCol;
    /** 流程信息 */
    public ArrayList<String> flowInfos = new ArrayList<String>();

    @Override
    public void readObjectData(IObjectBinaryReader reader) {
        this.isSuccess = reader.readBoolean();
        this.errorMessage = reader.readUTF();
        this.evtCode = reader.readUTF();
        this.datetime = reader.readUTF();
        // The acceptance state travels as its enum ordinal, so reordering the CaseAccept constants
        // changes what stored numbers mean, and a number outside values() throws here.
        this.caseAccept = CaseAccept.values()[reader.readInt32()];
        this.evtPara = (EvtPara) reader.readObject();
        this.evtParaCol = (EvtParaCollection) reader.readObject();
        // The list is replaced, not appended to; it is read as an int count followed by that many
        // strings, so count 2 is followed by two UTF strings.
        this.flowInfos = new ArrayList<String>();
        int count = reader.readInt32();
        for (int i = 0; i < count; i++) {
            this.flowInfos.add(reader.readUTF());
        }
    }

    @Override
    public void writeObjectData(IObjectBinaryWriter writer) {
        writer.writeBoolean(this.isSuccess);
        writer.writeUTF(this.errorMessage);
        writer.writeUTF(this.evtCode);
        writer.writeUTF(this.datetime);
        writer.writeInt32(this.caseAccept.ordinal());
        writer.writeObject(this.evtPara);
        writer.writeObject(this.evtParaCol);
        writer.writeInt32(this.flowInfos.size());
        for (String flow : this.flowInfos) {
            writer.writeUTF(flow);
        }
    }
}
