/*
 * Static media helpers: a check for content URIs under the media authority, a byte-by-byte match
 * against a fixed eight-byte signature, a little-endian short reader, and a system property
 * lookup.
 */
package com.ralvolio.translator;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MediaFileUtils {

    public static final byte[] signature = {108, 116, 108, 111, 118, 101, 122, 104};

    /**
     * Determine whether the Uri indicates the media database
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }

    public static boolean matchesSignature(byte[] head) {
        // Any length other than eight fails before any byte is compared; a null array throws
        // NullPointerException.
        if (head.length != 8) {
            return false;
        }
        for (int i = 0; i < 8; i++) {
            if (head[i] != signature[i]) {
                return false;
            }
        }
        return true;
    }

    public static short readLittleEndianShort(RandomAccessFile reader) throws IOException {
        byte[] output = new byte[2];
        reader.readFully(output);
        // Bytes 0x34 then 0x12 decode to 0x1234; readFully throws EOFException if fewer than two
        // bytes remain.
        return ByteBuffer.wrap(output).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    public static String sanitizeOrNull(String key) {
        String value = ProcessUtils.getSystemProperty(key);
        // A null or empty property value comes back as null.
        return TextUtils.isEmpty(value) ? null : value;
    }
}
