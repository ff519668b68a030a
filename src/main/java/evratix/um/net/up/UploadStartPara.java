/*
 * Carries the id and total length that open an upload, and plugs into the framework's binary
 * serialization through readObjectData and writeObjectData.
 */
package evratix.um.net.up;

import java.io.Serializable;
import java.util.UUID;

import evratix.framework.runtime.serialization.IBinarySerializable;
import evratix.framework.runtime.serialization.IObjectBinaryReader;
import evratix.framework.runtime.serialization.IObjectBinaryWriter;
import evratix.framework.runtime.serialization.RemoteClassAlias;

/**
 * 上传开始参数
 */
@RemoteClassAlias("Evratix.GGM.WS.MobileSocket.Up.UploadStartPara")
public class UploadStartPara implements Serializable, IBinarySerializable {
    /**
     * 标识id
     */
    public UUID id;
    /**
     * 文件总长度
     */
    public int length;

    //#region IBinarySerializable 成员

    @Override
    public void readObjectData(IObjectBinaryReader reader) {
        // Must read the GUID then the 32-bit int, matching the order writeObjectData writes them.
        this.id = reader.readGuid();
        this.length = reader.readInt32();
    }

    @Override
    public void writeObjectData(IObjectBinaryWriter writer) {
        // Changing this order or adding a field needs the same change in readObjectData.
        writer.writeGuid(this.id);
        writer.writeInt32(this.length);
    }

    //#endregion IBinarySerializable 成员
}
