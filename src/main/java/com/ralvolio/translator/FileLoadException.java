/*
 * IOException subtype that carries only a message, which may be null.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class FileLoadException extends IOException {
    public FileLoadException(@Nullable String message) {
        super(message);
    }
}
