/*
 * Encrypts and decrypts data with AES-GCM under 256-bit keys held in the Android Keystore, one key
 * per alias. The string helpers convert text to UTF-8 bytes and hex and call encrypt or decrypt.
 * Those methods fetch the key through getOrCreateKey, which creates it on first use and caches it
 * in a static map. Encrypted data carries its IV in front, so decrypting needs only the alias.
 * Failures caught here yield an empty string or an empty array instead of an exception.
 */
package com.ralvolio.translator;

import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class KeyStoreCipher {
    /**
     * Maps each alias to its SecretKey. A null entry counts as missing, so a failed lookup is
     * retried on the next call rather than remembered.
     */
    public static final HashMap keyCache = new HashMap();

    public static String decryptString(String alias, String encrypted) {
        // An empty alias or empty text returns "" without touching the keystore, matching
        // encryptString, which also turns empty text into "".
        if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(encrypted)) {
            try {
                return new String(decrypt(alias, Hex.decode(encrypted)), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
                return "";
            }
        }
        return "";
    }

    public static String encryptString(String alias, String plainText) {
        if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(plainText)) {
            try {
                return Hex.encode(encrypt(alias, plainText.getBytes("UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
                return "";
            }
        }
        return "";
    }

    // Input layout: 12-byte IV followed by the GCM cipher text.
    public static byte[] decrypt(String alias, byte[] data) {
        if (!TextUtils.isEmpty(alias)) {
            // Input of 12 bytes or fewer has no cipher text after the IV. With a 128-bit tag,
            // input shorter than 28 bytes fails in doFinal and also comes back empty.
            if (data.length <= 12) {
                return new byte[0];
            }
            SecretKey key = getOrCreateKey(alias);
            byte[] result = new byte[0];
            if (key != null && data.length > 12) {
                byte[] iv = Arrays.copyOf(data, 12);
                try {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 2 is DECRYPT_MODE. The 128-bit tag length must match the one used when
                    // encrypting, or authentication fails.
                    cipher.init(2, key, new GCMParameterSpec(128, iv));
                    // Starting at offset 12 skips the IV. Tampered input or the wrong key raises
                    // AEADBadTagException, a BadPaddingException, and the empty result is
                    // returned.
                    return cipher.doFinal(data, 12, data.length - 12);
                } catch (NoSuchAlgorithmException e) {
                    e.getMessage();
                } catch (NoSuchPaddingException e) {
                    e.getMessage();
                } catch (InvalidKeyException e) {
                    e.getMessage();
                } catch (InvalidAlgorithmParameterException e) {
                    e.getMessage();
                } catch (IllegalBlockSizeException e) {
                    e.getMessage();
                } catch (BadPaddingException e) {
                    e.getMessage();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            return result;
        }
        return new byte[0];
    }

    // Output layout: 12-byte IV followed by the GCM cipher text.
    public static byte[] encrypt(String alias, byte[] data) {
        if (!TextUtils.isEmpty(alias) && data != null) {
            SecretKey key = getOrCreateKey(alias);
            byte[] result = new byte[0];
            if (key != null) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 1 is ENCRYPT_MODE with no IV supplied, so the provider generates the IV
                    // for this call and getIV returns it.
                    cipher.init(1, key);
                    byte[] cipherText = cipher.doFinal(data);
                    byte[] iv = cipher.getIV();
                    // The output is built only for a 12-byte IV, because decrypt assumes that
                    // length; any other IV leaves the empty result.
                    if (iv != null && iv.length == 12) {
                        // The result is the IV followed by the cipher text. For example, 5 input
                        // bytes with a 16-byte tag give 12 + 5 + 16 = 33 bytes.
                        result = Arrays.copyOf(iv, iv.length + cipherText.length);
                        System.arraycopy(cipherText, 0, result, iv.length, cipherText.length);
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.getMessage();
                } catch (NoSuchPaddingException e) {
                    e.getMessage();
                } catch (BadPaddingException e) {
                    e.getMessage();
                } catch (IllegalBlockSizeException e) {
                    e.getMessage();
                } catch (InvalidKeyException e) {
                    e.getMessage();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            return result;
        }
        return new byte[0];
    }

    public static SecretKey getOrCreateKey(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return null;
        }
        HashMap cache = keyCache;
        if (cache.get(alias) == null) {
            SecretKey secretKey = null;
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // An AndroidKeyStore instance must be loaded, with null parameters, before keys
                // can be read.
                keyStore.load(null);
                Key key = keyStore.getKey(alias, null);
                if (key instanceof SecretKey) {
                    secretKey = (SecretKey) key;
                } else {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    // Purpose 3 allows both encryption and decryption. The GCM mode and NoPadding
                    // settings must match the Cipher transformation used above.
                    keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
                    secretKey = keyGenerator.generateKey();
                }
            } catch (KeyStoreException e) {
                e.getMessage();
            } catch (IOException e) {
                e.getMessage();
            } catch (CertificateException e) {
                e.getMessage();
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
            } catch (UnrecoverableKeyException e) {
                e.getMessage();
            } catch (InvalidAlgorithmParameterException e) {
                e.getMessage();
            } catch (NoSuchProviderException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
            // The key itself lives in the keystore; this entry only spares the keystore lookup on
            // later calls with the same alias.
            cache.put(alias, secretKey);
        }
        return (SecretKey) cache.get(alias);
    }
}
