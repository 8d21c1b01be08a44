/*
 * Computes the SHA-256 digest of a string's UTF-8 bytes and formats it with Hex.toHex. It also
 * acts as a ValueParser that delegates to JsonValueParser.readScaled, and as a ValueMapper that
 * casts its input to byte[]. It exposes two separate shared instances.
 */
package com.ralvolio.translator;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Util implements ValueMapper, ValueParser {
    public static final Sha256Util ALT_INSTANCE = new Sha256Util();
    public static final String[] ALGORITHMS = {"SHA-256", "SHA-384", "SHA-512"};
    public static final Sha256Util INSTANCE = new Sha256Util();

    public static String sha256Hex(String str) {
        byte[] bArr;
        // Null or empty input returns an empty string without hashing.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty("SHA-256")) {
            boolean listed = false;
            // Hashing goes ahead only if SHA-256 is among the accepted names in ALGORITHMS, which
            // it is.
            for (int i = 0; i < ALGORITHMS.length; i++) {
                if (ALGORITHMS[i].equals("SHA-256")) {
                    listed = true;
                    break;
                }
            }
            if (listed) {
                try {
                    bArr = str.getBytes("UTF-8");
                } catch (UnsupportedEncodingException unused) {
                    // If the UTF-8 encoding is unavailable, an empty array is hashed instead.
                    bArr = new byte[0];
                }
                if (bArr != null && !TextUtils.isEmpty("SHA-256")) {
                    boolean supported = false;
                    for (int i = 0; i < ALGORITHMS.length; i++) {
                        if (ALGORITHMS[i].equals("SHA-256")) {
                            supported = true;
                            break;
                        }
                    }
                    if (supported) {
                        try {
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                            messageDigest.update(bArr);
                            return Hex.toHex(messageDigest.digest());
                        } catch (NoSuchAlgorithmException unused2) {
                            return Hex.toHex(new byte[0]);
                        }
                    }
                }
                return Hex.toHex(new byte[0]);
            }
        }
        return "";
    }

    @Override // com.ralvolio.translator.ValueParser
    public final Object parse(JsonReaderOptions jsonReaderOptions, float f) throws IOException {
        return JsonValueParser.readScaled(jsonReaderOptions, f);
    }

    @Override // ValueMapper
    public final Object apply(Object obj) {
        // Unchecked cast: passes a byte[] through unchanged and throws ClassCastException for any
        // other type.
        return (byte[]) obj;
    }
}
