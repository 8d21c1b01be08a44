/*
 * Sets up a loader for a named module: it initializes shared context state, ensures an
 * InstanceHolder exists, then queues two background jobs, one setting up this loader and one
 * running the frame processor. If the name is a key of moduleNames, it also passes the mapped name
 * to DynamiteModule.a.
 */
package com.ralvolio.translator;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class DynamicModuleLoader {
    public static final ModuleNameMap moduleNames = new ModuleNameMap(new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"});
    public final String moduleName;

    public DynamicModuleLoader(Context context, FrameProcessor frameProcessor, String moduleName) {
        new HashMap();
        new HashMap();
        context.getPackageName();
        ContextInitializer.initialize(context);
        // Locking on the class makes the null check and creation one step, so two constructors
        // running at once cannot both create an InstanceHolder.
        synchronized (InstanceHolder.class) {
            if (InstanceHolder.instance == null) {
                InstanceHolder.instance = new InstanceHolder();
            }
        }
        // Must be assigned before ModuleSetupTask is submitted, since that task receives this and
        // may run at once on another thread.
        this.moduleName = moduleName;
        BackgroundExecutor.getInstance().submit(new ModuleSetupTask(this));
        Callable callable = frameProcessor::process;
        BackgroundExecutor.getInstance().submit(callable);
        ModuleNameMap names = moduleNames;
        if (names.containsKey(moduleName)) {
            DynamiteModule.a(context, (String) names.get(moduleName));
        }
    }
}
