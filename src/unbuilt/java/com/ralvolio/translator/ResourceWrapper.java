/*
 * Holds a single Provider2 reference, fixed at construction.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public final class ResourceWrapper {

    @NonNull
    public final Provider2 resource;

    public ResourceWrapper(@NonNull Provider2 resource) {
        this.resource = resource;
    }
}
