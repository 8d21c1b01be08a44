/*
 * Builds a relative path string under the standard Pictures directory name, adding an app folder
 * and a pictures subfolder through appendAll.
 */
package com.ralvolio.translator;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {

    public static final int DEFAULT_FLAG = 0;

    public static String getPicturesDirectory() {
        StringBuilder result = new StringBuilder();
        result.append(Environment.DIRECTORY_PICTURES);
        String sep1 = File.separator;

        CharSequenceUtils.appendAll(
                result,
                sep1,
                "HiTranslator",
                sep1,
                "pictures"
        );
        // The closing separator lets callers append a file name directly.
        result.append(sep1);

        return result.toString();
    }
}
