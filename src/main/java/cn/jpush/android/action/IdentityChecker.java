package cn.jpush.android.action;

import android.content.Context;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.JPushConstants;
import cn.jpush.android.service.ServiceHelper;
import cn.jpush.android.util.IdStore;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.NetworkUtil;
import cn.jpush.android.util.StringUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class IdentityChecker {

    
    public static void verifyIdentity(Context context) {
        Logger.debug();
        String serviceId = ServiceHelper.getServiceId();
        String jpushId = IdStore.read(context);
        if (StringUtil.isEmpty(jpushId)) {
            jpushId = JPushConfig.getCachedId();
        }
        new StringBuilder(strings[1]).append(serviceId).append(strings[2]).append(jpushId);
        Logger.verbose();
        if (StringUtil.isEmpty(jpushId)) {
            Logger.debug();
        } else if (!serviceId.equals(jpushId)) {
            // compare service ID and jpush ID
            if (!serviceId.startsWith(strings[0]) && jpushId.startsWith(strings[0])) {
                IdStore.write(context, serviceId);
                Logger.debug();
                restoreIdentity(context);
                JPushConfig.onIdentityRestored(context);
            } else {
                NetworkUtil.recordId(serviceId);
                NetworkUtil.recordId(jpushId);
            }
        }
        JPushConfig.setCurrentId(serviceId);
    }
    
    
    private static synchronized boolean restoreIdentity(Context context) {
        Logger.debug();
        long uid = 0;
        String token = "";
        String alias = "";
        try {
            byte[] uidBytes = new byte[8];
            FileInputStream fis = context.openFileInput(strings[3]);
            fis.read(uidBytes, 0, 8);
            // convert byte array to long value
            for (int i = 0; i < 8; i++) {
                uid = (uid << 8) + (uidBytes[i] & 0xff);
            }
            StringBuilder builder = new StringBuilder();
            for (int ch; (ch = fis.read()) != -1;) {
                builder.append((char) ch);
            }
            fis.close();
            token = builder.toString();
        } catch (FileNotFoundException e) {
            Logger.debug();
            uid = 0;
        } catch (IOException e) {
            Logger.warn();
        }
        if (uid == 0) {
            return false;
        }
        if (StringUtil.isEmpty(alias)) {
            alias = JPushConfig.getAlias();
        }
        if (StringUtil.isEmpty(alias)) {
            Logger.debug();
            return false;
        }
        JPushConfig.saveIdentity(uid, token, alias, NetworkUtil.getNetworkType(context), JPushConstants.IDENTITY_FLAG);
        return true;
    }
    
    private static final String[] strings;
    static {
        strings = decode("B~\u001f\u000e", "ev\u001d'HUvO8E\u000c3", "\u001a3\u001c%NDv\u000bqHR)O", "\\c\u001a\"Iif\u00065");
    }

    // XOR-decodes the obfuscated string table
    private static String[] decode(String... encoded) {
        int[] key = {54, 19, 111, 81, 33};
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
