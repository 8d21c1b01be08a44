// Stand-in for the Youdao SDK's com.youdao.sdk.app.EncryptHelper (vendor AAR, served by no registry).
// Here it encodes bytes as Base64 with android.util.Base64, as the OCR request expects.
package com.youdao.sdk.app;

import android.util.Base64;

public final class EncryptHelper {
    private EncryptHelper() {
    }

    /**
     * Base64 of the bytes on one line (no wrapping); an empty array gives "".
     */
    public static String getBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
