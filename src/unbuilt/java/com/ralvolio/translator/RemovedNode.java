/*
 * Wraps a node reference and renders it as Removed[node] in toString.
 */
package com.ralvolio.translator;

import kotlin.jvm.JvmField;

public final class RemovedNode {
    @JvmField
    public final kotlinx.coroutines.internal.a node;

    public RemovedNode(kotlinx.coroutines.internal.a node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.node + ']';
    }
}
