/*
 * Keeps one nullable static InstanceHolder reference; nothing here assigns it, so it stays null
 * until a caller sets it.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

public final class InstanceHolder {
    public static @Nullable InstanceHolder instance;
}
