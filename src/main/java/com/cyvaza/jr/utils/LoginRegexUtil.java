/*
 * Static regex checks for phone, email and password input, each returning false on null, plus an
 * AES encryption helper keyed by an MD5 digest.
 */
package com.cyvaza.jr.utils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录、注册输入的校验和登录密码的加密
 */
public class LoginRegexUtil {

    /** 中国大陆 11 位手机号 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** 密码为 6-20 位的数字、字母或符号（不含空格） */
    private static final Pattern PWD = Pattern.compile("^[\\x21-\\x7e]{6,20}$");

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isPwd(String text) {
        return text != null && PWD.matcher(text).matches();
    }

    /**
     * AES/ECB/PKCS5Padding 加密，密钥为 key 的 UTF-8 字节的 MD5（16 字节，AES-128）。
     * 服务端用同样的密钥以 Cipher.DECRYPT_MODE 解密。
     */
    public static byte[] encrypt(byte[] data, String key) {
        try {
            // MD5 always yields 16 bytes, so any key string becomes a 128-bit AES key.
            byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
            // PKCS5 padding fills to the next 16-byte block: 5 bytes encrypt to 16, and 16 bytes
            // to 32.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
