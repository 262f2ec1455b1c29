/*
 * Unit-tests the input checks of LoginRegexUtil and the digest of MD5 with plain JUnit, with no
 * Android runtime. The mobile, password and e-mail cases set accepted inputs against inputs just
 * outside a limit. The last test encrypts with LoginRegexUtil.encrypt and decrypts with the JDK
 * alone, using AES/ECB/PKCS5Padding keyed by the MD5 of the mobile. That pins the format the
 * decrypting side relies on.
 */
package com.cyvaza.jr.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The input rules of login/registration and the login password encryption. */
public class LoginRulesTest {

    @Test
    public void mobileIsAChineseElevenDigitNumber() {
        assertTrue(LoginRegexUtil.isMobile("13812345678"));
        assertTrue(LoginRegexUtil.isMobile("19900001111"));
        assertFalse(LoginRegexUtil.isMobile("1381234567"));
        assertFalse(LoginRegexUtil.isMobile("138123456789"));
        assertFalse(LoginRegexUtil.isMobile("12812345678"));
        assertFalse(LoginRegexUtil.isMobile("1381234567a"));
        assertFalse(LoginRegexUtil.isMobile(null));
    }

    @Test
    public void passwordIsSixToTwentyDigitsLettersOrSymbols() {
        assertTrue(LoginRegexUtil.isPwd("abc123"));
        assertTrue(LoginRegexUtil.isPwd("a1!@#$%^&*()_+-=[]{}"));
        assertFalse(LoginRegexUtil.isPwd("abc12"));
        assertFalse(LoginRegexUtil.isPwd("a1234567890123456789x"));
        assertFalse(LoginRegexUtil.isPwd("abc 123"));
        assertFalse(LoginRegexUtil.isPwd("密码123456"));
    }

    @Test
    public void emailNeedsNameAtDomainDotTld() {
        assertTrue(LoginRegexUtil.isEmail("user.name+x@mail.example.com"));
        assertFalse(LoginRegexUtil.isEmail("user@example"));
        assertFalse(LoginRegexUtil.isEmail("user.example.com"));
        assertFalse(LoginRegexUtil.isEmail("13812345678"));
    }

    @Test
    public void md5IsLowercaseHex() {
        // Standard MD5 test vectors. In the first, the byte 01 checks that every byte keeps two
        // hex digits instead of losing its leading zero.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMD5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.getMD5(""));
    }

    @Test
    public void encryptedPasswordDecryptsWithAesKeyedByMd5OfTheKey() throws Exception {
        byte[] secret = "abc123".getBytes("UTF-8");
        byte[] encrypted = LoginRegexUtil.encrypt(secret, "13812345678");
        // ISO-8859-1 maps each byte to one char, so this searches the raw bytes for the plaintext.
        assertFalse(new String(encrypted, "ISO-8859-1").contains("abc123"));
        // what the server does
        byte[] key = MessageDigest.getInstance("MD5").digest("13812345678".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        assertArrayEquals(secret, cipher.doFinal(encrypted));
    }
}
