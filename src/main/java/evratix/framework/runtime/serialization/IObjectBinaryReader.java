/*
 * Reading side of the format; each call consumes exactly what the matching writer method produced.
 */
package evratix.framework.runtime.serialization;

import java.util.UUID;

/**
 * 二进制读取接口（与.NET BinaryReader的布局一致）
 */
public interface IObjectBinaryReader {
    String readUTF();

    UUID readGuid();

    int readInt32();

    boolean readBoolean();

    double readDouble();

    Object readObject();
}
