package cn.jpush.util.codec;

public final class DebugLog {
    private static final String prefix;

    static {
        char[] chars = "<R\u0013Li\u000fEc".toCharArray();
        int length = chars.length;
        int i = 0;
        // XOR-decodes each character with a five-value rolling key
        if (length <= 1 || length > i) {
            do {
                int keyInt;
                switch(i % 5) {
                    case 0:
                        keyInt = 103;
                        break;
                    case 1:
                        keyInt = 24;
                        break;
                    case 2:
                        keyInt = 67;
                        break;
                    case 3:
                        keyInt = 57;
                        break;
                    default:
                        keyInt = 26;
                        break;
                }
                chars[i] = (char) (chars[i] ^ keyInt);
                i++;
            } while (length > i);
        }
        prefix = new String(chars).intern();
    }

    public static void printInfo(String info) {
    	System.out.println(prefix + info);
    }

    public static void printWarn(String warnInfo) {
    	System.out.println(prefix + warnInfo);
    }
}
