/*
 * Packs and unpacks binary fields: big-endian ints written into a byte array, and strings framed
 * by a two-byte big-endian length. The string charset is built once at class load. encodeString
 * and readString are counterparts, since ByteBuffer.getShort reads big-endian by default, matching
 * the prefix encodeString writes.
 */
package cn.jpush.util.codec;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class ByteCodec {
    private static final String charset;

    static {
        // The charset name that encodeString and readString use is derived from these characters.
        char[] chars = "\u001c?\u001drn".toCharArray();
        int length = chars.length;
        int i = 0;
        // XOR-decodes each character with a five-value rolling key
        if (length <= 1 || length > i) {
            do {
                int keyInt;
                switch(i % 5) {
                    case 0:
                        keyInt = 73;
                        break;
                    case 1:
                        keyInt = 107;
                        break;
                    case 2:
                        keyInt = 91;
                        break;
                    case 3:
                        keyInt = 95;
                        break;
                    default:
                        keyInt = 86;
                        break;
                }
                chars[i] = (char) (chars[i] ^ keyInt);
                i++;
            } while (length > i);
        }
        charset = new String(chars).intern();
    }

    public static void writeInt(byte[] buf, int value, int pos) {
        // Writes the most significant byte first into buf[pos..pos+3], so 0x01020304 lands as 01
        // 02 03 04; buf must have four bytes free from pos.
        System.arraycopy(new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value }, 0, buf, pos, 4);
    }

    public static void writeRaw(byte[] buf, String value, int pos) {
        // Uses the platform default charset rather than charset and writes no length prefix, so
        // the caller must size buf and track the length.
        byte[] bytes = value.getBytes();
        System.arraycopy(bytes, 0, buf, pos, bytes.length);
    }

    public static byte[] encodeString(String value) {
        byte[] bytes = null;
        int length;
        byte[] framed;
        // Null and empty both encode as only the zero length prefix {0, 0}, which readString reads
        // back as an empty string.
        if ((value == null) || ("".equals(value))) {
            bytes = new byte[] {0, 0 };
        } else {
            try {
                bytes = value.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
            }
            // The length goes through a short; a 3-byte value gives framed = {0, 3, b0, b1, b2}.
            length = (short) bytes.length;
            framed = new byte[length + 2];
            System.arraycopy(new byte[] {(byte) (length >>> 8), (byte) length }, 0, framed, 0, 2);
            System.arraycopy(bytes, 0, framed, 2, length);
            bytes = framed;
        }
        return bytes;
    }

    public static byte[] readRemaining(ByteBuffer buffer) {
        // Copies everything from the current position to the limit and leaves the buffer's
        // position at its limit.
        byte[] value = new byte[buffer.remaining()];
        buffer.get(value);
        return value;
    }

    public static String readString(ByteBuffer buffer) {
        String value = null;
        // Consumes the two-byte length that encodeString wrote, then exactly that many bytes,
        // leaving the buffer positioned at the next field.
        byte[] valueBytes = new byte[buffer.getShort()];
        buffer.get(valueBytes);
        try {
            value = new String(valueBytes, charset);
        } catch (UnsupportedEncodingException e) {
        }
        return value;
    }
}
