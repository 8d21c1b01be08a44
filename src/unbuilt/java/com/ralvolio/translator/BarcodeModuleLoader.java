/*
 * Prepares loading of a named module. The constructor records the app's package name and
 * signature, keeps the options and logger, and submits a lookup task and an identifier fetch task
 * to TaskRunner. Last, it resolves a version: a name found in OPTIONAL_MODULE_NAMES maps to a
 * module id whose version DynamiteModule supplies, and any other name gets -1.
 */
package com.ralvolio.translator;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;

public final class BarcodeModuleLoader {

    /**
     * Looked up only by moduleName in the constructor; a hit's value is cast to String before it
     * goes to DynamiteModule.
     */
    public static final PairArrayMap OPTIONAL_MODULE_NAMES;
    static {
        OPTIONAL_MODULE_NAMES = new PairArrayMap(
                new Object[]{"optional-module-barcode",
                        "com.google.android.gms.vision.barcode"});
    }

    @Nullable
    public static CachedModuleState cachedInstance;
    public final String packageName;
    public final String signature;
    public final int dynamiteVersion;
    public final ModuleOptions options;
    public final ResultCallback2 logger;
    public final ResultTask loadTask;
    public final ResultTask fallbackTask;
    public final String moduleName;
    public final HashMap pendingRequests = new HashMap();


    public BarcodeModuleLoader(Context context, ModuleOptions options,
                               LoggingResultCallback logger, String moduleName) {
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.signature = PackageInfoHelper.getSignature(context);
        this.options = options;
        this.logger = logger;
        ModuleLoggerSetup.initialize();
        this.moduleName = moduleName;
        TaskRunner.getInstance();
        // The task receives this before dynamiteVersion is assigned at the end of the constructor.
        loadTask = TaskRunner.submit(new DeferredLookupTask(this));

        TaskRunner.getInstance();
        fallbackTask = TaskRunner.submit(new IdentifierFetchTask(this.options, 1));

        // 선택 모듈로 알려진 이름이면 그 모듈의 버전을, 아니면 -1
        if (OPTIONAL_MODULE_NAMES.containsKey(moduleName)) {
            dynamiteVersion = DynamiteModule.a(context, (String) OPTIONAL_MODULE_NAMES.get(moduleName));
        } else {
            dynamiteVersion = -1;
        }
    }

}
