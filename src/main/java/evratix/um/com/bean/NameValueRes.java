/*
 * Service response carrying a success flag, an error text and a NameValueCollection, serialized as
 * boolean, UTF string, then a nested object; reading follows the same order.
 */
package evratix.um.com.bean;

import evratix.framework.runtime.serialization.IBinarySerializable;
import evratix.framework.runtime.serialization.IObjectBinaryReader;
import evratix.framework.runtime.serialization.IObjectBinaryWriter;

public class NameValueRes implements IBinarySerializable {
    public boolean IsSuccess = true;
    public String ErrorMessage;
    public NameValueCollection Colls;

    @Override
    public void readObjectData(IObjectBinaryReader reader) {
        this.IsSuccess = reader.readBoolean();
        this.ErrorMessage = reader.readUTF();
        // readObject returns the nested value untyped, and the cast expects the writer to have
        // stored a NameValueCollection in that slot.
        this.Colls = (NameValueCollection) reader.readObject();
    }

    @Override
    public void writeObjectData(IObjectBinaryWriter writer) {
        writer.writeBoolean(this.IsSuccess);
        writer.writeUTF(this.ErrorMessage);
        writer.writeObject(this.Colls);
    }
}
