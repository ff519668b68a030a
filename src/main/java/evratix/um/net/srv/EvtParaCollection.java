/*
 * A list of EvtPara that serializes as an int count followed by each item written as a nested
 * object.
 */
package evratix.um.net.srv;

import java.util.ArrayList;

import evratix.framework.runtime.serialization.IBinarySerializable;
import evratix.framework.runtime.serialization.IObjectBinaryReader;
import evratix.framework.runtime.serialization.IObjectBinaryWriter;

/**
 * 事件参数集合：先写个数，再逐个写入
 */
public class EvtParaCollection extends ArrayList<EvtPara> implements IBinarySerializable {

    @Override
    public void readObjectData(IObjectBinaryReader reader) {
        // Clearing first means reading into a reused list replaces its contents instead of
        // appending to them; a count of 0 leaves the list empty.
        clear();
        int count = reader.readInt32();
        for (int i = 0; i < count; i++) {
            add((EvtPara) reader.readObject());
        }
    }

    @Override
    public void writeObjectData(IObjectBinaryWriter writer) {
        writer.writeInt32(size());
        for (EvtPara item : this) {
            writer.writeObject(item);
        }
    }
}
