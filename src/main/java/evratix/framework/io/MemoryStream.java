package evratix.framework.io;

/**
 * SKELETON: to be filled under issue 3.
 */
public class MemoryStream {
    public MemoryStream() {
    }

    public MemoryStream(byte[] buffer, int offset, int count) {
    }

    public byte[] toByteArray() {
        throw new UnsupportedOperationException();
    }

    public void close() {
    }
}
