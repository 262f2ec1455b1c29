package cn.jpush.android.action;

import android.content.Context;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.service.ServiceHelper;
import cn.jpush.android.util.Logger;

public final class AppVersion {

    public static boolean isRetryCode(int code) {
        switch (code) {
            case 13:
            case 14:
            case 15: return true;
        }
        return false;
    }
    
    public static void resetAppState(Context context) {
        if (JPushConfig.isRestartPending(context)) {
            Logger.debug();
            ServiceHelper.sendAction(context, 1);
            JPushConfig.setRestartPending(context, false);
            return;
        }
        Logger.debug();
    }
    
    public static String getVersionName(Context context) {
        String appVersionName;
        try {
            appVersionName =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (appVersionName.length() > 30) {
                Logger.logError(strings[2], strings[1]);
                appVersionName = appVersionName.substring(0, 30);
            }
        } catch (Exception e) {
            appVersionName = strings[0];
        }
        return appVersionName;
    }
    
    private static final String[] strings;
    static {
        strings = decode("T.\u0002.2v.", "w%\u001b34n.'!0d`\u00003}m/\u0007'8s`\u001d(<o`Zp}b(\u00082<b4\u000c2.-`\n5)", "@0\u0019\u00168s3\u0000/3");
    }

    // XOR-decodes the obfuscated string table
    private static String[] decode(String... encoded) {
        int[] key = {1, 64, 105, 64, 93};
        String[] decoded = new String[encoded.length];
        for (int pid = 0; pid < encoded.length; pid++) {
            char[] chars = encoded[pid].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            decoded[pid] = new String(chars).intern();
        }
        return decoded;
    }
}
