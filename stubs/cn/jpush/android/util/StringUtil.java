// Stands in for the JPush SDK's string helper.
package cn.jpush.android.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
