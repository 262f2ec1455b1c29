package cn.jpush.util.codec;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class ByteCodec {
    private static final String charset;

    static {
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
        System.arraycopy(new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value }, 0, buf, pos, 4);
    }

    public static void writeRaw(byte[] buf, String value, int pos) {
        byte[] temp = value.getBytes();
        System.arraycopy(temp, 0, buf, pos, temp.length);
    }

    public static byte[] encodeString(String value) {
        byte[] chars = null;
        int l;
        byte[] f;
        if ((value == null) || ("".equals(value))) {
            chars = new byte[] {0, 0 };
        } else {
            try {
                chars = value.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
            }
            l = (short) chars.length;
            f = new byte[l + 2];
            System.arraycopy(new byte[] {(byte) (l >>> 8), (byte) l }, 0, f, 0, 2);
            System.arraycopy(chars, 0, f, 2, l);
            chars = f;
        }
        return chars;
    }

    public static byte[] readRemaining(ByteBuffer buffer) {
        byte[] value = new byte[buffer.remaining()];
        buffer.get(value);
        return value;
    }

    public static String readString(ByteBuffer buffer) {
        String value = null;
        byte[] valueBytes = new byte[buffer.getShort()];
        buffer.get(valueBytes);
        try {
            value = new String(valueBytes, charset);
        } catch (UnsupportedEncodingException e) {
        }
        return value;
    }
}
