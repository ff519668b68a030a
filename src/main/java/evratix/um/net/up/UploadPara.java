/*
 * Wraps a command type and its payload into bytes and back: serialize writes commandType, the
 * payload length, then the payload, and deserialize reads those three in the same order; errors
 * are logged, so serialize then returns null and deserialize may leave fields partly set.
 */
package evratix.um.net.up;

import evratix.framework.commonModel.Log;
import evratix.framework.io.MemoryStream;
import evratix.framework.runtime.serialization.ObjectBinaryInput;
import evratix.framework.runtime.serialization.ObjectBinaryOutput;

/**
 * 上传信息类
 */
public class UploadPara {
    /**
     * 命令类型
     */
    public int commandType;
    /**
     * 上传数据
     */
    public byte[] receiveData;

    public byte[] serialize() {
        byte[] result = null;

        MemoryStream ms = new MemoryStream();

        try {
            ObjectBinaryOutput binOut = new ObjectBinaryOutput(ms);

            binOut.writeInt32(commandType);
            // A null receiveData fails here and is logged, leaving the result null.
            binOut.writeInt32(receiveData.length);
            binOut.writeBytes(receiveData);

            result = ms.toByteArray();
        } catch (Exception ex) {
            Log.value.write(ex);
        } finally {
            if (ms != null) {
                ms.close();
            }
        }

        return result;
    }

    public void deserialize(byte[] val) {
        // The stream is built outside the try, so a null val throws to the caller rather than
        // being logged.
        MemoryStream ms = new MemoryStream(val, 0, val.length);

        try {
            ObjectBinaryInput binIn = new ObjectBinaryInput(ms);

            commandType = binIn.readInt32();
            int dataLen = binIn.readInt32();
            receiveData = binIn.readBytes(dataLen);
        } catch (Exception ex) {
            Log.value.write(ex);
        } finally {
            if (ms != null) {
                ms.close();
            }
        }
    }
}
