/*
 * Growable in-memory byte buffer with a write end (length) and a separate read cursor (position).
 * Writes append at length, and reads consume bytes from position but never go past length. A
 * stream built from an array slice starts with those bytes readable from position 0.
 */
package evratix.framework.io;

import java.util.Arrays;

/**
 * 内存字节流（对应.NET的MemoryStream）：写入追加到末尾，读取从当前位置向后
 */
public class MemoryStream {
    private byte[] buffer;
    private int length;
    private int position;

    public MemoryStream() {
        buffer = new byte[256];
    }

    public MemoryStream(byte[] buffer, int offset, int count) {
        // The slice is copied, so later changes to the caller's array do not show through.
        this.buffer = Arrays.copyOfRange(buffer, offset, offset + count);
        this.length = count;
    }

    public void write(byte[] data, int offset, int count) {
        if (length + count > buffer.length) {
            // Capacity at least doubles; for example, a 256-byte buffer holding 250 bytes grows to
            // 512 for a 10-byte write.
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, length + count));
        }
        System.arraycopy(data, offset, buffer, length, count);
        length += count;
    }

    /**
     * 读取count个字节，剩余不足时抛出异常
     */
    public byte[] read(int count) {
        // A negative count, or a read past the written length, throws instead of returning short
        // data, and leaves position unchanged.
        if (count < 0 || position + count > length) {
            throw new IllegalStateException("Unexpected end of stream: need " + count + " bytes at " + position + " of " + length);
        }
        byte[] data = Arrays.copyOfRange(buffer, position, position + count);
        position += count;
        return data;
    }

    public byte[] toByteArray() {
        // Returns exactly the written bytes, whatever the read position is.
        return Arrays.copyOf(buffer, length);
    }

    public void close() {
    }
}
