/*
 * Encrypts or decrypts bytes with AES in CBC mode with PKCS5 padding under one fixed initial
 * vector. Encryption returns lowercase hex from bytesToHex, and decryption returns the plaintext
 * as a string.
 */
package com.ralvolio.translator;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    public static final byte[] INITIAL_VECTOR = "0000000000000000".getBytes();

    public static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        String stmp;
        for (int n = 0; n < data.length; n++) {
            // Masking with 0xFF turns a negative byte into 0 to 255, and a single digit is padded
            // to two. For example, 10 becomes 0a and -1 becomes ff.
            stmp = (Integer.toHexString(data[n] & 0XFF));
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return sb.toString();
    }

    // bool 이 true 이면 암호화하여 16진 문자열을, false 이면 복호화한 문자열을 돌려준다
    public static String aesTransform(boolean bool, byte[] data, String key) {
        // The key string's bytes in the default charset are the raw AES key; any length other than
        // 16, 24 or 32 bytes makes init throw, and an empty string comes back.
        byte[] keyBytes = key.getBytes();
        try {
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(INITIAL_VECTOR);
            if (bool) {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            }
            // Decryption expects raw cipher bytes, not the hex text that encryption returns, so
            // hex must be turned back into bytes first.
            byte[] ba = cipher.doFinal(data);
            if (bool) {
                return bytesToHex(ba);
            }
            return new String(ba);
        } catch (Exception e) {
            // Every failure, such as bad padding on decrypt, is reduced to an empty string.
            return "";
        }

    }
}
