/*
 * Packs one upload chunk into bytes and back: Serialize writes Id, Position and a length-prefixed
 * Data in that order, and Deserialize reads them in the same order, so the two methods must change
 * together, and both log failures instead of throwing.
 */
package evratix.um.net.up;

import java.util.UUID;

import evratix.framework.commonModel.Log;
import evratix.framework.io.MemoryStream;
import evratix.framework.runtime.serialization.ObjectBinaryInput;
import evratix.framework.runtime.serialization.ObjectBinaryOutput;

/**
 * 上传核心参数
 */
public class UploadCorePara {
    /**
     * uuid
     */
    public UUID Id;
    /**
     * 数据位置
     */
    public int Position;
    /**
     * 上传数据
     */
    public byte[] Data;

    public byte[] Serialize() {
        byte[] result = null;
        MemoryStream ms = null;
        ObjectBinaryOutput binOut = null;
        try {
            ms = new MemoryStream();
            binOut = new ObjectBinaryOutput(ms);

            binOut.writeGuid(this.Id);
            binOut.writeInt32(this.Position);
            // Writing the count first tells the reader how many bytes follow; a 3-byte Data
            // becomes the int 3 followed by those 3 bytes.
            binOut.writeInt32(this.Data.length);
            binOut.writeBytes(this.Data);

            result = ms.toByteArray();
        } catch (Exception ex) {
            Log.value.write(ex);
        } finally {
            if (binOut != null)
                binOut.close();
            if (ms != null)
                ms.close();
        }

        return result;
    }

    public void Deserialize(byte[] val) {
        MemoryStream ms = null;
        ObjectBinaryInput binIn = null;
        try {
            ms = new MemoryStream(val, 0, val.length);
            binIn = new ObjectBinaryInput(ms);

            // Fields are set as they are read, so a failure partway leaves earlier fields updated
            // and later ones untouched.
            this.Id = binIn.readGuid();
            this.Position = binIn.readInt32();
            int dataLen = binIn.readInt32();
            this.Data = binIn.readBytes(dataLen);
        } catch (Exception ex) {
            Log.value.write(ex);
        } finally {
            if (binIn != null)
                binIn.close();
            if (ms != null)
                ms.close();
        }
    }
}
