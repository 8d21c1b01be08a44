/*
 * Lists export formats, each carrying its file extension, which toString returns, so JSON prints
 * as ".json".
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    private ExportFormat(String extension) {
        this.extension = extension;
    }

    @NonNull
    @Override
    public String toString() {
        return extension;
    }
}
