/*
 * Implemented by objects that ObjectBinaryInput rebuilds by reflection, so an implementer needs a
 * no-argument constructor.
 */
package evratix.framework.runtime.serialization;

/**
 * 二进制序列化接口：实现类按固定顺序读写自己的字段
 */
public interface IBinarySerializable {
    void readObjectData(IObjectBinaryReader reader);

    void writeObjectData(IObjectBinaryWriter writer);
}
