/*
 * Name, UUID and int triple that serializes itself to the framework's binary stream.
 * readObjectData must consume the fields in the same order writeObjectData emits them: UTF string,
 * GUID, then 32-bit int.
 */
package evratix.um.com.bean;

import java.util.UUID;

import evratix.android.framework.utils.UUIDUtils;
import evratix.framework.runtime.serialization.IBinarySerializable;
import evratix.framework.runtime.serialization.IObjectBinaryReader;
import evratix.framework.runtime.serialization.IObjectBinaryWriter;

public class NameValue implements IBinarySerializable {
    public String Name;
    /**
     * Starts as the empty UUID rather than null, so an unfilled instance still hands writeGuid a
     * value.
     */
    public UUID Value= UUIDUtils.getUUIDEmpty();
    public int TypeLable;

    @Override
    public void readObjectData(IObjectBinaryReader reader) {
        this.Name = reader.readUTF();
        this.Value = reader.readGuid();
        this.TypeLable = reader.readInt32();
    }

    @Override
    public void writeObjectData(IObjectBinaryWriter writer) {
        writer.writeUTF(this.Name);
        writer.writeGuid(this.Value);
        writer.writeInt32(this.TypeLable);
    }
}
