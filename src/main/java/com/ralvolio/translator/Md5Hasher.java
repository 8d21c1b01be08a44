/*
 * Computes the MD5 digest of a string and returns it as a 32-character lowercase hexadecimal
 * string, or a hash-code fallback if MD5 is unavailable.
 */
package com.ralvolio.translator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hasher {
    public static String md5(String input) {
        // getBytes uses the platform default charset, so non-ASCII input hashes differently where
        // that default differs.
        byte[] bytes = input.getBytes(); // 字节数组
        try {
            byte[] cache;

            MessageDigest md5 = MessageDigest.getInstance("MD5");  // ①获取 MD5 摘要算法的 MessageDigest 对象

            md5.reset();  // ②重置Message Digest 摘要为初始值

            md5.update(bytes);  // ③使用指定的字节更新摘要
            cache = md5.digest();  // ④生成摘要并进行填充等操作

            int temp;
            // ⑤将得到的摘要转换为十六进制的字符串形式
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < cache.length; i++) {
                // Masking maps the signed byte to 0–255, and values below 16 get a leading zero,
                // so each byte gives two digits: 0x0a becomes "0a".
                temp = cache[i] & 0xff;
                if (temp < 16) {
                    buffer.append("0").append(Integer
                            .toHexString(temp));
                } else if (temp >= 16){
                    buffer.append(Integer.toHexString(temp));
                }
            }
            return buffer.toString();  // ⑥返回十六进制的摘要结果
        } catch (NoSuchAlgorithmException e) {
            // The fallback is the byte array's identity hash code in decimal, so equal inputs give
            // different results across calls.
            return String.valueOf(bytes.hashCode());
        }
    }
}
