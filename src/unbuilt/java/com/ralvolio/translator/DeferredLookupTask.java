/*
 * Callable that, when run, looks up the loader's module name in the shared ModuleRegistry instance
 * and returns the result.
 */
package com.ralvolio.translator;

import java.util.concurrent.Callable;

public final class DeferredLookupTask implements Callable {
    public final BarcodeModuleLoader request;

    public DeferredLookupTask(BarcodeModuleLoader moduleLoader) {
        this.request = moduleLoader;
    }

    @Override
    public final Object call() {
        BarcodeModuleLoader loader = this.request;
        return ModuleRegistry.instance.lookup(loader.moduleName);
    }
}
