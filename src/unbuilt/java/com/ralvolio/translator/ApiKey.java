/*
 * Identifies an API client together with optional options and an optional account name, for use as
 * a map key. Equality compares all three parts, and the hash is computed once at construction.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ApiKey<O extends ApiClient.ApiOptions> {
    public final ApiClient<O> client;
    @Nullable
    public final String accountName;
    @Nullable
    public final O options;
    public final int hash;

    public ApiKey(ApiClient<O> apiClient, @Nullable O o, @Nullable String str) {
        this.client = apiClient;
        this.options = o;
        this.accountName = str;
        // The cached hash stays consistent with equals only while client, options and accountName
        // keep their own hashes unchanged after construction.
        this.hash = Arrays.hashCode(new Object[]{apiClient, o, str});
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        return ObjectUtils.equal(this.client, apiKey.client) && ObjectUtils.equal(this.options, apiKey.options) && ObjectUtils.equal(this.accountName, apiKey.accountName);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
