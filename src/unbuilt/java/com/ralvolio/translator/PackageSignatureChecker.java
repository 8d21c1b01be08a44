/*
 * Matches a package's signing certificate against a list of known signatures and keeps one lazily
 * created instance. initialize must run before instance can be read as non-null. Under a
 * class-wide lock, initialize creates the instance and calls ContextHelper.initialize only on the
 * first call, so later calls do nothing.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.annotation.NonNull;

import javax.annotation.Nullable;

public final class PackageSignatureChecker {

    @Nullable public static PackageSignatureChecker instance;


    @NonNull
    public static void initialize(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        synchronized (PackageSignatureChecker.class) {

            if (instance == null) {

                ContextHelper.initialize(context);
                instance = new PackageSignatureChecker(context);
            }
        }
    }

    /**
     * False for a null PackageInfo or null signatures; otherwise true only if one of the default
     * sources matches.
     */
    public static final boolean isKnownSignature(@NonNull PackageInfo pkgInfo) {
        return pkgInfo != null
                && pkgInfo.signatures != null
                && getMatchingSignature(pkgInfo, SourceRegistry.DEFAULT_SOURCES) != null;
    }


    public PackageSignatureChecker(@NonNull Context context) {
        context.getApplicationContext();
    }


    // Only a package signed with exactly one signature can match.
    @Nullable
    public static final KnownSignature getMatchingSignature(PackageInfo info, KnownSignature... kps) {
        Signature[] signatures = info.signatures;
        if (signatures == null) {

            return null;
        }
        if (signatures.length != 1) {

            return null;
        }
        // Candidates are compared in array order and the first equal one is returned; an empty
        // candidate list returns null.
        SignatureBytes signatureBytes = new SignatureBytes(info.signatures[0].toByteArray());
        for (int i = 0; i < kps.length; ++i) {
            if (kps[i].equals(signatureBytes)) {
                return kps[i];
            }
        }

        return null;
    }
}
