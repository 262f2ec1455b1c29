package cn.jpush.util.codec;

public final class HexUtil {
    private static final String hexDigits;

    static {
        char[] chars = "COKy8FHNr52<:\u000eI5".toCharArray();
        int length = chars.length;
        int i = 0;
        // XOR-decodes each character with a five-value rolling key
        if (length <= 1 || length > i) {
            do {
                int keyInt;
                switch(i % 5) {
                    case 0:
                        keyInt = 115;
                        break;
                    case 1:
                        keyInt = 126;
                        break;
                    case 2:
                        keyInt = 121;
                        break;
                    case 3:
                        keyInt = 74;
                        break;
                    default:
                        keyInt = 12;
                        break;
                }
                chars[i] = (char) (chars[i] ^ keyInt);
                i++;
            } while (length > i);
        }
        hexDigits = new String(chars).intern();
    }

    public static String toHex(byte[] buf) {
        String value;
        if (buf == null) {
            value = "";
        } else {
            StringBuffer result = new StringBuffer(2 * buf.length);
            for (int i = 0; i < buf.length; i++) {
                result.append(hexDigits.charAt((buf[i] >> 4) & 0xF)).append(hexDigits.charAt(buf[i] & 0xF));
                result.append(' ');
            }
            value = result.toString();
        }
        return value;
    }
}
