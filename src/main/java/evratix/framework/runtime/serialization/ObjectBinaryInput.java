/*
 * Decodes values from a MemoryStream in the layout ObjectBinaryOutput writes, moving the stream's
 * read position forward by each value's size. A short read surfaces as the stream's
 * IllegalStateException. readObject reads a type name string and resolves it through the writer's
 * alias map, or else as a Java class name. It then builds an instance with that class's
 * no-argument constructor and lets the instance read its own fields from this same reader, so
 * nested objects recurse through one stream.
 */
package evratix.framework.runtime.serialization;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import evratix.framework.io.MemoryStream;

/**
 * 二进制读取，布局见ObjectBinaryOutput；数据不足时抛出异常
 */
public class ObjectBinaryInput implements IObjectBinaryReader {
    private MemoryStream stream;

    public ObjectBinaryInput(MemoryStream stream) {
        this.stream = stream;
    }

    public byte[] readBytes(int count) {
        return stream.read(count);
    }

    @Override
    public String readUTF() {
        if (!readBoolean()) {
            return null;
        }
        // The length uses 7 bits per byte, low bits first, and continues while the top bit is set;
        // bytes 0x96 0x01 give 22 + (1 << 7) = 150.
        int len = 0;
        int shift = 0;
        int b;
        do {
            b = stream.read(1)[0] & 0xff;
            len |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return new String(readBytes(len), StandardCharsets.UTF_8);
    }

    @Override
    public UUID readGuid() {
        ByteBuffer buf = ByteBuffer.wrap(readBytes(16)).order(ByteOrder.LITTLE_ENDIAN);
        // The first three GUID fields are little-endian; the last eight bytes are read big-endian
        // into the low 64 bits, matching writeGuid.
        long data1 = buf.getInt() & 0xffffffffL;
        long data2 = buf.getShort() & 0xffffL;
        long data3 = buf.getShort() & 0xffffL;
        buf.order(ByteOrder.BIG_ENDIAN);
        return new UUID((data1 << 32) | (data2 << 16) | data3, buf.getLong());
    }

    @Override
    public int readInt32() {
        return ByteBuffer.wrap(readBytes(4)).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    @Override
    public boolean readBoolean() {
        return readBytes(1)[0] != 0;
    }

    @Override
    public double readDouble() {
        return ByteBuffer.wrap(readBytes(8)).order(ByteOrder.LITTLE_ENDIAN).getDouble();
    }

    @Override
    public Object readObject() {
        String name = readUTF();
        if (name == null) {
            return null;
        }
        try {
            // An alias only resolves if ObjectBinaryOutput has already written an object of that
            // aliased type in this process; otherwise the name is tried as a Java class name.
            Class<?> type = ObjectBinaryOutput.aliases.get(name);
            if (type == null) {
                type = Class.forName(name);
            }
            // A class that is not IBinarySerializable fails here with ClassCastException, which
            // the catch below does not wrap.
            IBinarySerializable value = (IBinarySerializable) type.getDeclaredConstructor().newInstance();
            value.readObjectData(this);
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unknown type " + name, e);
        }
    }

    public void close() {
    }
}
