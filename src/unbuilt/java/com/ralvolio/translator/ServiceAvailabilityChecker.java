/*
 * Base for providers that read an identifier string from a service in one package. isAvailable
 * runs checkPackage, which returns true only when the PackageManager returns info for that
 * package; any exception gives false. resolve binds through ServiceBinder using the intent and
 * call from the subclass and wraps a non-empty reply in a Result, returning null otherwise.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public abstract class ServiceAvailabilityChecker<SERVICE> implements IdentifierProvider {

    public ServiceAvailabilityChecker(String packageName) {
        checkPackage = new VarargCall() {
            @Override
            public Object compute(Object[] objArray) {
                boolean install = false;
                Context context = (Context) objArray[0];
                String packageName1 = packageName;
                PackageManager manager = context.getPackageManager();
                try {
                    // 128 is PackageManager.GET_META_DATA.
                    if (manager.getPackageInfo(packageName1, 128) != null) {
                        install = true;
                    }
                    return install;
                } catch (Throwable t) {
                    // Catching Throwable turns NameNotFoundException and any other error into "not
                    // installed".
                    return false;
                }
            }
        };
        this.packageName = packageName;
    }

    @Override
    public final boolean isAvailable(Context context) {
        // A null context short-circuits to false without touching the PackageManager.
        if (context == null) {
            return false;
        } else {
            return (Boolean) checkPackage.get(new Object[]{context});
        }
    }

    @Override
    public IdentifierProvider.Result resolve(Context context) {
        Intent intent = buildIntent(context);
        ServiceBinder.ServiceCall<SERVICE, String> call = serviceCall();
        String line = (String) new ServiceBinder<>(context, intent, call).obtain();

        // TextUtils.isEmpty treats both null and "" as no identifier.
        if (TextUtils.isEmpty(line)) {
            return null;
        } else {
            IdentifierProvider.Result result = new IdentifierProvider.Result();
            result.value = line;
            return result;
        }
    }

    public abstract ServiceBinder.ServiceCall<SERVICE, String> serviceCall();

    public abstract Intent buildIntent(Context context);

    public final VarargCall checkPackage;
    public final String packageName;
}
