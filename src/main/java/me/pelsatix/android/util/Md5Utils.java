/*
 * Turns a string into a lowercase hex MD5 digest. When MD5 is unavailable it falls back to the
 * decimal String.hashCode.
 */
package me.pelsatix.android.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *
 * Description : MD5工具类
 */
public class Md5Utils {

    /**
     * 计算md5摘要，不支持MD5时返回hashCode
     *
     * @param string 原始字符串
     * @return 十六进制字符串
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            digest.update(string.getBytes());
            hash = digest.digest();
            return toHex(hash);
        } catch (NoSuchAlgorithmException e) {
        }
        return String.valueOf(string.hashCode());
    }

    /**
     * 将字节数组转为十六进制字符串
     *
     * @param bytes
     * @return
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xff mask maps a negative byte into 0..255, so -1 becomes 255 and prints as
            // "ff".
            int byte0 = bytes[i] & 0xff;
            // Values below 0x10 get a leading zero, so 10 becomes "0a". Each byte gives two
            // characters, and an MD5 gives 32.
            if (byte0 < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(byte0));
        }
        return sb.toString();
    }

}
