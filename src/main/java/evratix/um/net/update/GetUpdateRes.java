/*
 * Reply to the update check: a success flag, error text, server version and a list of strings,
 * serialized in this order by both methods.
 */
package evratix.um.net.update;

import java.util.ArrayList;

import evratix.framework.runtime.serialization.IBinarySerializable;
import evratix.framework.runtime.serialization.IObjectBinaryReader;
import evratix.framework.runtime.serialization.IObjectBinaryWriter;

/**
 * 获取更新结果：datas为需要下载的更新包
 */
public class GetUpdateRes implements IBinarySerializable {
    public boolean isSuccess;
    public String errorMessage;
    public String serverVersion;
    public ArrayList<String> datas = new ArrayList<String>();

    @Override
    public void readObjectData(IObjectBinaryReader reader) {
        this.isSuccess = reader.readBoolean();
        this.errorMessage = reader.readUTF();
        this.serverVersion = reader.readUTF();
        // Reading replaces the list, then takes an int count and that many UTF strings, so count 0
        // gives an empty list; writing emits the list's size first in the same way.
        this.datas = new ArrayList<String>();
        int count = reader.readInt32();
        for (int i = 0; i < count; i++) {
            this.datas.add(reader.readUTF());
        }
    }

    @Override
    public void writeObjectData(IObjectBinaryWriter writer) {
        writer.writeBoolean(this.isSuccess);
        writer.writeUTF(this.errorMessage);
        writer.writeUTF(this.serverVersion);
        writer.writeInt32(this.datas.size());
        for (String data : this.datas) {
            writer.writeUTF(data);
        }
    }
}
