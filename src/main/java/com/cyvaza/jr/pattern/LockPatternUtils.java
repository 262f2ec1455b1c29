/*
 * Stores each user's gesture as the MD5 of the pattern string, in a file under FileUtils.SDPATH
 * named MD5(userId + "password"). save writes the file, check compares a fresh MD5 of the drawn
 * pattern against it, exists treats an empty file as absent, and clear deletes it.
 */
package com.cyvaza.jr.pattern;

import com.cyvaza.jr.utils.FileUtils;
import com.cyvaza.jr.utils.MD5;

import java.io.File;

/**
 * 手势密码文件 FileUtils.SDPATH + MD5(userId + "password")（LauncherActivity、MyFragment 的 isHasGus() 查的就是它），
 * 内容为图案的 MD5
 */
public class LockPatternUtils {

    private static String fileName(String userId) {
        return MD5.getMD5(userId + "password");
    }

    public static File file(String userId) {
        new FileUtils();
        return new File(FileUtils.SDPATH + fileName(userId));
    }

    public static boolean exists(String userId) {
        File file = file(userId);
        return file.exists() && file.length() > 0;
    }

    public static void save(String userId, String pattern) {
        File file = file(userId);
        // mkdirs creates the parent folder on the first save.
        file.getParentFile().mkdirs();
        new FileUtils().write2SDFromInput(file, MD5.getMD5(pattern).getBytes());
    }

    public static boolean check(String userId, String pattern) {
        return exists(userId) && new FileUtils().readSDFile(fileName(userId)).equals(MD5.getMD5(pattern));
    }

    public static void clear(String userId) {
        file(userId).delete();
    }
}
