/*
 * Asks a device identity content provider for an OAID by calling getOAID on its client, and wraps
 * the returned id in an IdResult. Every failure returns null: a missing provider, a null bundle, a
 * nonzero code or an exception.
 */
package com.ralvolio.translator;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

public final class NubiaOaidProvider implements IdentifierProvider {

    @Override
    public final IdentifierProvider.IdResult getOaid(Context context) {
        final Uri uri = Uri.parse("content://cn.nubia.identity/identity");
        try {
            final int sdkInt = Build.VERSION.SDK_INT;
            final ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
            if (client == null) {
                return null;
            }
            final BaseBundle bundle;
            try {
                bundle = client.call("getOAID", null, null);
            }
            finally {
                // close is available from API 24, and older versions release the client instead.
                // This runs even when call throws.
                if (sdkInt >= Build.VERSION_CODES.N) {
                    client.close();
                }
                else {
                    client.release();
                }
            }
            if (bundle == null) {
                return null;
            }
            final int code = bundle.getInt("code", -1);
            // Code 0 means success. A bundle with no code reads as -1, which counts as failure.
            if (code == 0) {
                final IdentifierProvider.IdResult idResult = new IdentifierProvider.IdResult();
                idResult.oaid = bundle.getString("id");
                return idResult;
            }
            else {
                final String errMsg = bundle.getString("message");
                TextUtils.isEmpty(errMsg);
            }
        }
        catch (final Exception e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public final boolean isSupported(Context context) {
        // Supported only from API 29 on.
        return  Build.VERSION.SDK_INT > 28;
    }
}
