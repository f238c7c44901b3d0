package com.android.volley.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A subclass of {@link ByteArrayOutputStream} for use with a {@link ByteArrayPool}.
 */
public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool mPool;

    /**
     * Constructs a new {@code PooledByteArrayOutputStream} whose buffer holds
     * at least {@code size} bytes, and never fewer than 256. If more bytes are
     * written to this instance, the underlying {@code byte} array will expand to accommodate.
     *
     * @param pool Byte array pool to use
     * @param size Byte array size
     */
    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        mPool = pool;
        // The buffer always comes from the pool and is at least 256 bytes, so a size of 100 still
        // asks the pool for 256.
        buf = mPool.getBuf(Math.max(size, 256));
    }

    /**
     * Check whether the buffer has enough space for the additional bytes and if not resize it
     * @param additionalCapacity additional capacity of the buffer required
     */
    private void ensureCapacity(int additionalCapacity) {
        // Check if there is enough space in current buffer to write additional bytes
        if (count + additionalCapacity > buf.length) {
            // Requesting a double size
            byte[] newbuf = mPool.getBuf((count + additionalCapacity) << 1);
            // Growth asks for twice the needed size: 300 bytes written plus 10 more, in a 256-byte
            // buffer, requests 620. Only the count bytes written so far are copied, and the old
            // array goes back to the pool only after the copy.
            System.arraycopy(buf, 0, newbuf, 0, count);
            mPool.returnBuf(buf);
            buf = newbuf;
        }
    }

    @Override
    public final void close() throws IOException {
        // Returns the buffer to the pool on close.
        mPool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        mPool.returnBuf(buf);
    }

    @Override
    public final synchronized void write(int oneByte) {
        // Making room first means the superclass write always finds space and never grows the
        // array itself, outside the pool.
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public final synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
