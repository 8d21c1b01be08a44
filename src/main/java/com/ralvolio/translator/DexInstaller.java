/*
 * Collects dex file paths into process-wide static lists. It then hands the whole accumulated file
 * list to NativeHelper.injectDexElements, together with the given class loader and directory.
 */
package com.ralvolio.translator;

import java.io.File;
import java.util.ArrayList;

public final class DexInstaller {
    public static final ArrayList<File> dexFiles = new ArrayList<>();
    public static final ArrayList<String> dexPaths = new ArrayList<>();

    public static void installDexes(ClassLoader classLoader, ArrayList<String> dexes, File file) {
        try {
            for (String next : dexes) {
                File file2 = new File(next);
                // Each path is installed only once
                if (!dexPaths.contains(next)) {
                    dexPaths.add(next);
                    dexFiles.add(file2);
                }
            }
            // The full accumulated list is passed on every call, not only the new paths, so files
            // from earlier calls are handed over again.
            NativeHelper.injectDexElements(classLoader, dexFiles, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
