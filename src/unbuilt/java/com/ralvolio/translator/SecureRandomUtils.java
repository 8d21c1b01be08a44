/*
 * Builds random generators and random bytes. createSecureRandom seeds an AES-CTR SP 800-90A DRBG
 * from the platform's strong generator, falling back to SHA1PRNG. When strongRandomEnabled is
 * false, randomBytes reads from the platform generator directly instead. Failures are swallowed,
 * so callers may get null or an empty array.
 */
package com.ralvolio.translator;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.prng.SP800SecureRandomBuilder;

/**
 *  合成的 {@link java.security.SecureRandom}
 */
public final class SecureRandomUtils {
    public static boolean strongRandomEnabled = true;

    /**
     * 创建一个合成的 {@link java.security.SecureRandom}
     *
     * @return 随机数生成器，失败时可能为 null
     */
    public static SecureRandom createSecureRandom() {
        SecureRandom seedGen = null;
        SecureRandom random = null;
        try {
            //8.0版本以上使用默认的安全伪随机数生成器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seedGen = SecureRandom.getInstanceStrong();
                // Below API 26, or if getInstanceStrong throws, random stays null and the SHA1PRNG
                // path below is taken.
                random = seedGen;
            }
        } catch (NoSuchAlgorithmException e) {
            // GetInstanceStrong can throw NoSuchAlgorithmException.
        }
        try {
            if (null == random) {//没有强随机数生成器时使用SHA1PRNG
                seedGen = SecureRandom.getInstance("SHA1PRNG");
                random = seedGen;
            }
            // 256位密钥，固定使用256位密钥，用于CTR模式
            AESEngine engine = new AESEngine();
            // AES's block is 16 bytes, so this array is 32 bytes long.
            byte[] key = new byte[engine.getBlockSize() * 2];
            // These bytes go to buildCTR as its nonce argument, while the DRBG's seed entropy is
            // drawn from seedGen. The trailing false turns off prediction resistance.
            seedGen.nextBytes(key);

            // 生成 DRBG 随机数生成器
            random =
                    new SP800SecureRandomBuilder(seedGen, true)
                            .setEntropyBitsRequired(engine.getBlockSize() * 8 * 3)//384位熵
                            .buildCTR(engine, key.length * 8, key, false);
        } catch (Throwable e) {
        }
        // After a swallowed failure, random is the plain platform generator, or null if SHA1PRNG
        // was also unavailable.
        return random;
    }


    /**
     * 生成长度为size的字节数组
     *
     * @param size 字节型数组长度(0-x)
     * @return 随机字节数组，失败时为空数组
     */
    public static byte[] randomBytes(int size) {
        if (!strongRandomEnabled) {
            byte[] bytes = new byte[size];
            SecureRandom random = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    random = SecureRandom.getInstanceStrong();
                }
            } catch (NoSuchAlgorithmException e) {
                // GetInstanceStrong can throw NoSuchAlgorithmException.
            }
            try {
                if (null == random) {
                    random = SecureRandom.getInstance("SHA1PRNG");
                }
                random.nextBytes(bytes);
                return bytes;
            } catch (NoSuchAlgorithmException e) {
            } catch (Exception e) {
                e.getMessage();
            }
            return new byte[0];
        }
        byte[] bytes;
        SecureRandom random = createSecureRandom();
        // A null generator yields an empty array, so callers must check the length rather than
        // assume size bytes.
        if (random == null) {
            bytes = new byte[0];
        } else {
            bytes = new byte[size];
            random.nextBytes(bytes);
        }
        return bytes;
    }

    /**
     * 获取随机字节数组的字符串形式（十六进制格式）
     *
     * @param size 随机字节数
     * @return 编码后的字符串
     */
    public static String randomString(int size) {
        return Hex.encode(randomBytes(size));
    }
}
