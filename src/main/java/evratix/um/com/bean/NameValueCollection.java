/*
 * A list of NameValue items that serializes as an Int32 count, followed by each item written as a
 * full object with its type name. Reading clears the list first, so it replaces the contents
 * rather than adding to them. A null item is written as null and read back as null.
 */
package evratix.um.com.bean;

import java.util.ArrayList;

import evratix.framework.runtime.serialization.IBinarySerializable;
import evratix.framework.runtime.serialization.IObjectBinaryReader;
import evratix.framework.runtime.serialization.IObjectBinaryWriter;

/**
 * NameValue集合：先写个数，再逐个写入
 */
public class NameValueCollection extends ArrayList<NameValue> implements IBinarySerializable {

    @Override
    public void readObjectData(IObjectBinaryReader reader) {
        clear();
        int count = reader.readInt32();
        for (int i = 0; i < count; i++) {
            add((NameValue) reader.readObject());
        }
    }

    @Override
    public void writeObjectData(IObjectBinaryWriter writer) {
        writer.writeInt32(size());
        for (NameValue item : this) {
            writer.writeObject(item);
        }
    }
}
