/*
 * Packs bytes big-endian into a long by shifting left eight bits and OR-ing each unsigned byte;
 * for example, {0x01, 0x02} gives 258.
 */
package app.identity2;

public final class ByteUtils {
    public static long bytesToLong(byte[] bytes, int start, int end) {
        long result = 0L;
        for (int i = start; i < end; i++) {
            result = (result << 8) | (bytes[i] & 0xffL);
        }
        return result;
    }

    public static long toLong(byte[] data) {
        return bytesToLong(data, 0, data.length);
    }
}
