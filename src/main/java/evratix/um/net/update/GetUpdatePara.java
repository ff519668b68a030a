/*
 * Request for the update check sent by UpdateHandle: client version, version subtype, packet type
 * and two GUIDs. writeObjectData writes them in that order, and readObjectData reads them back in
 * the same order.
 */
package evratix.um.net.update;

import java.util.UUID;

import evratix.framework.runtime.serialization.IBinarySerializable;
import evratix.framework.runtime.serialization.IObjectBinaryReader;
import evratix.framework.runtime.serialization.IObjectBinaryWriter;

/**
 * 获取更新参数
 */
public class GetUpdatePara implements IBinarySerializable {
    /** 客户端版本 */
    public String clientVersion;
    /** 版本子类型 */
    public String versionSubType;
    /** 包类型，见UpdatePacketType */
    public int packetType;
    /**
     * The two ids follow packetType as GUIDs; swapping their lines in only one method would swap
     * the ids on the other side.
     */
    public UUID passportId;
    public UUID userId;

    @Override
    public void readObjectData(IObjectBinaryReader reader) {
        this.clientVersion = reader.readUTF();
        this.versionSubType = reader.readUTF();
        this.packetType = reader.readInt32();
        this.passportId = reader.readGuid();
        this.userId = reader.readGuid();
    }

    @Override
    public void writeObjectData(IObjectBinaryWriter writer) {
        writer.writeUTF(this.clientVersion);
        writer.writeUTF(this.versionSubType);
        writer.writeInt32(this.packetType);
        writer.writeGuid(this.passportId);
        writer.writeGuid(this.userId);
    }
}
