/*
 * Configuration store whose backing storage is opened lazily. Values are looked up by path, first
 * in an in-memory cache, then through ConfigOverrides resolvers, then in SecureResourceReader
 * storage; stored strings that ConfigCrypter recognises as encrypted are decrypted before they are
 * returned. initialize() creates the reader and the crypter once under a lock and resolves the
 * region from stored entries. getValue and getSource call initialize on demand, so callers need no
 * setup step first.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.util.HashMap;

public final class ConfigStore extends ClickLambdaE {
    public final HashMap cache = new HashMap<>();
    public volatile ConfigCrypter crypter;
    public final Context context;
    public final Object lock = new Object();
    public volatile SecureResourceReader prefs;
    public final String prefsName;
    public Region source = Region.UNKNOWN;

    public ConfigStore(Context context, String str) {
        this.context = context;
        this.prefsName = str;
    }

    @Override // ClickLambdaE
    public final String getInstanceName() {
        return "DEFAULT_INSTANCE";
    }

    public final void initialize() {
        // Double-checked locking: prefs is volatile, so the unlocked check is cheap, and the check
        // inside the lock stops two threads from both creating a reader.
        if (this.prefs == null) {
            synchronized (this.lock) {
                if (this.prefs == null) {
                    this.prefs = new SecureResourceReader(this.context, this.prefsName);
                    this.crypter = new ConfigCrypter(this.prefs);
                }
                // The region is resolved only while it is still UNKNOWN, and only on a call that
                // found prefs null before taking the lock.
                if (this.source == Region.UNKNOWN && this.prefs != null) {
                    this.source = RegionResolver.resolve(this.prefs.getString("/region", null), this.prefs.getString("", null));
                }
            }
        }
    }

    @Override // ClickLambdaE
    public final String getValue(String str) {
        // A null path skips all lookups and reaches the NullPointerException at the end.
        if (str != null) {
            if (this.prefs == null) {
                initialize();
            }
            // Normalize the path to exactly one leading slash.
            int length = str.length();
            int i = 0;
            if (length > 0) {
                // Counts every leading slash; for example, "//a/b" gives i = 2 and key "/a/b",
                // while "" and "///" both give "/".
                while (str.charAt(i) == '/') {
                    i++;
                    if (i >= length) {
                        break;
                    }
                }
            }
            String str2 = "/" + str.substring(i);
            String str3 = (String) this.cache.get(str2);
            String str4 = null;
            if (str3 == null) {
                boolean containsKey = ConfigOverrides.RESOLVERS.containsKey(str2);
                // A resolver that exists but returns null falls through to the stored value.
                if (containsKey) {
                    ConfigOverrides.Resolver resolver = (ConfigOverrides.Resolver) ConfigOverrides.RESOLVERS.get(str2);
                    if (resolver != null) {
                        str4 = resolver.resolve(this);
                    }
                    str3 = str4;
                }
                if (str3 == null) {
                    str3 = this.prefs.getString(str2, null);
                    // Only values read from storage are checked for encryption; cached values and
                    // resolver values are returned as they are.
                    if (ConfigCrypter.isEncrypted(str3)) {
                        return this.crypter.decrypt(str3);
                    }
                    return str3;
                }
                return str3;
            }
            return str3;
        }
        throw new NullPointerException("path must not be null.");
    }

    @Override // ClickLambdaE
    public final Region getSource() {
        // Normalises a null source to UNKNOWN, and initializes only while the source is unknown
        // and storage is unopened; the second null check guarantees a non-null result.
        if (this.source == null) {
            this.source = Region.UNKNOWN;
        }
        if (this.source == Region.UNKNOWN && this.prefs == null) {
            initialize();
        }
        Region region = this.source;
        if (region == null) {
            region = Region.UNKNOWN;
        }
        return region;
    }

    @Override // ClickLambdaE
    public final Context getContext() {
        return this.context;
    }
}
