package evratix.framework.runtime.serialization;

import java.util.UUID;

import evratix.framework.io.MemoryStream;

/**
 * SKELETON: to be filled under issue 3.
 */
public class ObjectBinaryInput implements IObjectBinaryReader {
    public ObjectBinaryInput(MemoryStream stream) {
    }

    public byte[] readBytes(int count) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String readUTF() {
        throw new UnsupportedOperationException();
    }

    @Override
    public UUID readGuid() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int readInt32() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean readBoolean() {
        throw new UnsupportedOperationException();
    }

    @Override
    public double readDouble() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object readObject() {
        throw new UnsupportedOperationException();
    }

    public void close() {
    }
}
