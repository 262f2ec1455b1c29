package com.cyvaza.jr.utils;

public class Convert {

    /**
     * 把服务器返回文字中的 unicode 转义转成汉字
     */
    public static String convertUnicode(String str) {
        if (str == null || str.indexOf("\\u") < 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            if (str.startsWith("\\u", i) && i + 6 <= str.length()) {
                try {
                    sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                }
            }
            // A malformed escape, such as non-hex digits, is copied through unchanged.
            sb.append(str.charAt(i));
            i++;
        }
        return sb.toString();
    }
}
