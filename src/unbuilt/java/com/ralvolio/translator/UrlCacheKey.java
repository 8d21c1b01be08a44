/*
 * Identifies a resource by URL for caching, built from either a non-empty string or a URL object.
 * getUrlString picks whichever source was given and feeds equals, hashCode and updateDigest, so
 * keys compare by URL text plus keyOptions. The hash code, the digest bytes and the escaped form
 * returned by getSafeId are each computed on first use and then kept in fields.
 */
package com.ralvolio.translator;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.security.MessageDigest;

public final class UrlCacheKey implements DigestWriter {
    @Nullable
    public final String stringUrl;
    @Nullable
    public final URL urlValue;
    @Nullable
    public String encodedString;
    @Nullable
    public URL urlCache;

    public final ConfigProvider keyOptions;
    public int hashCodeCache;
    @Nullable
    public volatile byte[] cachedBytes;

    /**
     * Rejects null and empty strings through TextUtils.isEmpty before storing anything. urlValue
     * stays null, so getUrlString reads stringUrl.
     */
    public UrlCacheKey(String string) {
        DefaultConfigProvider options = ConfigProvider.DEFAULT;
        urlValue = null;
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = string;
        Hex.checkNotNull(options);
        this.keyOptions = options;
    }

    /**
     * Leaves stringUrl null, which sends getUrlString and getSafeId to urlValue.toString().
     */
    public UrlCacheKey(URL url) {
        DefaultConfigProvider options = ConfigProvider.DEFAULT;
        Hex.checkNotNull(url);
        this.urlValue = url;
        this.stringUrl = null;
        Hex.checkNotNull(options);
        this.keyOptions = options;
    }

    public final String getUrlString() {
        String str;
        if (this.stringUrl != null) {
            str = this.stringUrl;
        } else {
            Hex.checkNotNull(this.urlValue);
            str = this.urlValue.toString();
        }
        return str;
    }

    @Override
    public final String toString() {
        return getUrlString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (!(obj instanceof UrlCacheKey)) {
            z = false;
        } else {
            UrlCacheKey other = (UrlCacheKey) obj;
            if (!(getUrlString().equals(other.getUrlString()) && keyOptions.equals(other.keyOptions))) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // A value of 0 marks the hash as not yet computed, so a key whose combined hash is exactly
        // 0 recomputes it on every call and gets the same result each time.
        if (hashCodeCache == 0) {
            hashCodeCache = getUrlString().hashCode();
            hashCodeCache = (hashCodeCache * 31) + keyOptions.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest digest) {
        // The URL text is encoded once with DigestWriter.CHARSET and kept in a volatile field, and
        // later digests reuse those bytes.
        if (cachedBytes == null) {
            cachedBytes = getUrlString().getBytes(DigestWriter.CHARSET);
        }
        digest.update(cachedBytes);
    }

    /**
     * Percent-encodes the URL text with Uri.encode and keeps the result. While encodedString is
     * empty, each call rebuilds it, reading stringUrl first and falling back to urlValue when that
     * string is null or empty.
     */
    public final String getSafeId() {
        if (TextUtils.isEmpty(this.encodedString)) {
            String safeUrl = stringUrl;
            if (TextUtils.isEmpty(safeUrl)) {
                Hex.checkNotNull(this.urlValue);
                safeUrl = this.urlValue.toString();
            }
            this.encodedString = Uri.encode(safeUrl, "");
        }
        return encodedString;
    }
}
