/*
 * Encodes values into a MemoryStream by appending only, mirroring ObjectBinaryInput byte for byte.
 * writeObject writes a type name and then hands this writer to the object, which writes its own
 * fields; nested objects recurse through the same stream. The static alias map is a concurrent map
 * shared by every instance and thread in the process. It is the only place ObjectBinaryInput finds
 * alias-to-class mappings, so an alias written by no one cannot be read back here.
 */
package evratix.framework.runtime.serialization;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import evratix.framework.io.MemoryStream;

/**
 * 二进制写入，布局与.NET BinaryWriter一致：Int32/Double小端；Guid按.NET的字节顺序；
 * 字符串先写是否为空的标记，再写7位编码的长度和UTF-8字节；对象先写类型名（有RemoteClassAlias时用别名）再写数据
 */
public class ObjectBinaryOutput implements IObjectBinaryWriter {
    /** 写过的别名与类型，读取别名时使用 */
    static final Map<String, Class<?>> aliases = new ConcurrentHashMap<String, Class<?>>();

    private MemoryStream stream;

    public ObjectBinaryOutput(MemoryStream stream) {
        this.stream = stream;
    }

    public void writeBytes(byte[] value) {
        stream.write(value, 0, value.length);
    }

    @Override
    public void writeUTF(String value) {
        // A lone false byte encodes null; an empty string is written as true followed by a length
        // byte of 0.
        writeBoolean(value != null);
        if (value == null) {
            return;
        }
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        int len = data.length;
        // The length counts UTF-8 bytes, not chars, and is written 7 bits per byte with the high
        // bit as continuation; 300 becomes 0xAC 0x02.
        while (len >= 0x80) {
            stream.write(new byte[] { (byte) (len | 0x80) }, 0, 1);
            len >>>= 7;
        }
        stream.write(new byte[] { (byte) len }, 0, 1);
        writeBytes(data);
    }

    @Override
    public void writeGuid(UUID value) {
        ByteBuffer buf = ByteBuffer.allocate(16);
        long msb = value.getMostSignificantBits();
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // The top 32 bits of msb are written little-endian, then the next two 16-bit parts
        // likewise; the low 64 bits stay big-endian, matching readGuid.
        buf.putInt((int) (msb >>> 32));
        buf.putShort((short) (msb >>> 16));
        buf.putShort((short) msb);
        buf.order(ByteOrder.BIG_ENDIAN);
        buf.putLong(value.getLeastSignificantBits());
        writeBytes(buf.array());
    }

    @Override
    public void writeInt32(int value) {
        writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
    }

    @Override
    public void writeBoolean(boolean value) {
        stream.write(new byte[] { (byte) (value ? 1 : 0) }, 0, 1);
    }

    @Override
    public void writeDouble(double value) {
        writeBytes(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    @Override
    public void writeObject(Object value) {
        // A null object is written as a null type name, the single false byte that readObject
        // turns back into null.
        if (value == null) {
            writeUTF(null);
            return;
        }
        if (!(value instanceof IBinarySerializable)) {
            throw new IllegalArgumentException("Not IBinarySerializable: " + value.getClass().getName());
        }
        Class<?> type = value.getClass();
        RemoteClassAlias alias = type.getAnnotation(RemoteClassAlias.class);
        String name = type.getName();
        if (alias != null) {
            name = alias.value();
            // Records the alias so that a later read in this process maps it back to this class; a
            // second class with the same alias replaces the first.
            aliases.put(name, type);
        }
        // The object's fields follow its name directly, with no length prefix, so the reader must
        // consume exactly what writeObjectData writes.
        writeUTF(name);
        ((IBinarySerializable) value).writeObjectData(this);
    }

    public void close() {
    }
}
