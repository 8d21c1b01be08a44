/*
 * Reports whether the identity service package is installed with a version code of at least 1,
 * reading the context from objArr[0]. On API 28 and later it uses the long version code, and
 * before that the int versionCode. A missing package, a missing or wrong-type argument, or any
 * other exception gives FALSE.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class HeytapVersionChecker extends BaseVersionChecker {
    @Override
    public final Object check(final Object[] objArr) {
        boolean z;
        Object valueOf;
        try {
            PackageInfo packageInfo = ((Context) objArr[0]).getPackageManager().getPackageInfo("com.heytap.openid", 0);
            if (packageInfo == null) {
                valueOf = Boolean.FALSE;
            } else {
                long versionCode = (long) packageInfo.versionCode;
                if (Build.VERSION.SDK_INT >= 28) {
                    versionCode = packageInfo.getLongVersionCode();
                }
                if (versionCode < 1) {
                    z = false;
                } else {
                    z = true;
                }
                valueOf = Boolean.valueOf(z);
            }
        } catch (Exception unused) {
            valueOf = Boolean.FALSE;
        }
        return valueOf;
    }
}
