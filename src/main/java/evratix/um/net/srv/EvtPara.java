/*
 * Carries one case, as request or reply, through the binary serializer. writeObjectData emits the
 * fields in a fixed order, and readObjectData reads them back in that same order, with nothing
 * marking where a field starts. Adding or moving a field means changing both methods identically,
 * and the server must expect the same layout.
 */
package evratix.um.net.srv;

import java.util.UUID;

import evratix.android.framework.utils.UUIDUtils;
import evratix.framework.runtime.serialization.IBinarySerializable;
import evratix.framework.runtime.serialization.IObjectBinaryReader;
import evratix.framework.runtime.serialization.IObjectBinaryWriter;

/**
 * 事件参数。读写顺序必须一致。
 */
public class EvtPara implements IBinarySerializable {
    public int handleType;
    /** 受理号 */
    public String evtCode;
    /** 联系人 */
    public String linkman;
    /** 联系电话 */
    public String linkPhone;
    /** 事件位置 */
    public String evtPos;
    /** 问题描述 */
    public String evtDesc;
    /** 上报时间 */
    public String ReportDate;
    /** 处理状态或结果 */
    public String evtResult;
    /** 办理摘要 */
    public String Summary;
    /** 所属区域 */
    public UUID regionId = UUIDUtils.getUUIDEmpty();
    /** 区域坐标 */
    public double absX;
    public double absY;
    /** 经纬度 */
    public double geoX;
    public double geoY;

    @Override
    public void readObjectData(IObjectBinaryReader reader) {
        this.handleType = reader.readInt32();
        this.evtCode = reader.readUTF();
        this.linkman = reader.readUTF();
        this.linkPhone = reader.readUTF();
        this.evtPos = reader.readUTF();
        this.evtDesc = reader.readUTF();
        this.ReportDate = reader.readUTF();
        this.evtResult = reader.readUTF();
        this.Summary = reader.readUTF();
        // The region id goes as a GUID between the eight strings and the four doubles; when it is
        // never set, its value is whatever UUIDUtils.getUUIDEmpty() returned at construction.
        this.regionId = reader.readGuid();
        this.absX = reader.readDouble();
        this.absY = reader.readDouble();
        this.geoX = reader.readDouble();
        this.geoY = reader.readDouble();
    }

    /**
     * Strings are written with writeUTF, and the doubles in the order absX, absY, geoX, geoY,
     * mirroring readObjectData line for line.
     */
    @Override
    public void writeObjectData(IObjectBinaryWriter writer) {
        writer.writeInt32(this.handleType);
        writer.writeUTF(this.evtCode);
        writer.writeUTF(this.linkman);
        writer.writeUTF(this.linkPhone);
        writer.writeUTF(this.evtPos);
        writer.writeUTF(this.evtDesc);
        writer.writeUTF(this.ReportDate);
        writer.writeUTF(this.evtResult);
        writer.writeUTF(this.Summary);
        writer.writeGuid(this.regionId);
        writer.writeDouble(this.absX);
        writer.writeDouble(this.absY);
        writer.writeDouble(this.geoX);
        writer.writeDouble(this.geoY);
    }
}
