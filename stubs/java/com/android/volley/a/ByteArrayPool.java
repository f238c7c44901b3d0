package com.android.volley.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Volley's ByteArrayPool: buffers handed back are kept for reuse up to a total size,
 * the longest-unused dropped first.
 */
public final class ByteArrayPool {
    private final List<byte[]> buffers = new ArrayList<>();
    private final int limit;
    private int total;

    public ByteArrayPool(int limit) {
        this.limit = limit;
    }

    /** A buffer at least {@code length} long: the shortest kept one that fits, or a new one. */
    public synchronized byte[] getBuf(int length) {
        byte[] best = null;
        for (byte[] buffer : buffers) {
            if (buffer.length >= length && (best == null || buffer.length < best.length)) {
                best = buffer;
            }
        }
        if (best == null) {
            return new byte[length];
        }
        buffers.remove(best);
        total -= best.length;
        return best;
    }

    /** Takes a buffer back. */
    public synchronized void returnBuf(byte[] buffer) {
        if (buffer == null || buffer.length > limit) {
            return;
        }
        buffers.add(buffer);
        total += buffer.length;
        while (total > limit) {
            total -= buffers.remove(0).length;
        }
    }
}
