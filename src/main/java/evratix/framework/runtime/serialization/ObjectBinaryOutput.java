package evratix.framework.runtime.serialization;

import java.util.UUID;

import evratix.framework.io.MemoryStream;

/**
 * SKELETON: to be filled under issue 3.
 */
public class ObjectBinaryOutput implements IObjectBinaryWriter {
    public ObjectBinaryOutput(MemoryStream stream) {
    }

    public void writeBytes(byte[] value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeUTF(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeGuid(UUID value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeInt32(int value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeBoolean(boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeDouble(double value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeObject(Object value) {
        throw new UnsupportedOperationException();
    }

    public void close() {
    }
}
