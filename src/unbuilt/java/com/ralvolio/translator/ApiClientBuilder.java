/*
 * Client builder whose buildClient casts the key to ApiKeyHolder and then always throws
 * NullPointerException, so it never returns a client.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.os.Looper;

public final class ApiClientBuilder extends ApiClient.Builder<ApiOptions, ApiKeyHolder> {
    @Override
    public final ApiClient.Client buildClient(Context context, Looper looper, SignInOptions signInOptions, ApiClient.ClientKey clientKey, ApiConnection.ConnectionCallbacks callbacks, ApiConnection.OnConnectionFailedListener failedListener) {
        // A key of any other type fails here with ClassCastException before the throw.
        ApiKeyHolder keyHolder = (ApiKeyHolder) clientKey;
        throw new NullPointerException();
    }
}
