/*
 * Writing side of the format; calls must come in the same order in which the reader will later
 * read the values.
 */
package evratix.framework.runtime.serialization;

import java.util.UUID;

/**
 * 二进制写入接口（与.NET BinaryWriter的布局一致）
 */
public interface IObjectBinaryWriter {
    void writeUTF(String value);

    void writeGuid(UUID value);

    void writeInt32(int value);

    void writeBoolean(boolean value);

    void writeDouble(double value);

    void writeObject(Object value);
}
