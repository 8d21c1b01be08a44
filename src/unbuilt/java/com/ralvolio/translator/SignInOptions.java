/*
 * Immutable sign-in configuration with an optional account, the requested scopes, the client
 * package name and token type, a default client config and an empty per-API options map. Because
 * that map is always empty, allScopes ends up holding exactly the given scopes. requestCode is the
 * only mutable field.
 */
package com.ralvolio.translator;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class SignInOptions {
    @Nullable public final Account account;

    public final Set<Scope> scopes;

    public final Map<ApiClient<?>, ApiOptions> optionsByApi;

    public final String realClientPackageName;

    public final String tokenType;

    public final ClientConfig clientConfig;

    public final Set<Scope> allScopes;

    public Integer requestCode;

    public SignInOptions(@Nullable final Account account, @NonNull final ArraySet<Scope> scopes,
                         @NonNull final String realClientPackageName, @NonNull final String tokenType) {
        final ClientConfig clientConfig = ClientConfig.DEFAULT;
        this.account = account;
        // The set is wrapped rather than copied, so later changes to the caller's ArraySet show
        // through this.scopes; a null set becomes an empty set.
        this.scopes = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(scopes);
        this.optionsByApi = Collections.emptyMap();
        this.realClientPackageName = realClientPackageName;
        this.tokenType = tokenType;
        this.clientConfig = clientConfig;
        // A HashSet copy, so allScopes does not follow later changes to the caller's set.
        final Set<Scope> combinedScopes = new HashSet<>(this.scopes);
        // Runs once per entry of optionsByApi, which was just set to an empty map, so no scopes
        // are added here.
        for (final ApiOptions apiOptions : this.optionsByApi.values()) {
            combinedScopes.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(combinedScopes);
    }

    /**
     * Mutable field holder with public fields and no build method; realClientClassName has no
     * matching field in SignInOptions.
     */
    public static final class Builder {
        @Nullable
        public Account account;
        public ArraySet<Scope> scopes;

        public String realClientPackageName;

        public String realClientClassName;

        public Builder() {

        }

    }
}
