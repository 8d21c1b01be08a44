/*
 * Checks whether a provider package is installed with a version code of at least 1. If so, it
 * binds to that package's identifier service off the main thread, waits for it to connect and asks
 * it for an open ID. The callback receives (false, null) when the package is unsupported,
 * otherwise (true, id), where id is empty if binding or the call failed. Work is serialized on the
 * shared OpenIdHelper singleton, whose service field and lock persist across calls.
 */
package com.ralvolio.translator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

public final class OpenIdSupplier implements AssetLoader {

    @Override
    public final void loadAsset(Context context, CallbackAdapter3 callbackAdapter3) {
        boolean supported;
        OpenIdHelper openIdHelper = OpenIdHelper.Holder.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        try {
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo("com.heytap.openid", 0);
            // API 28 and later read the long version code, while older releases read the int
            // versionCode. Both branches apply the same threshold of 1.
            if (Build.VERSION.SDK_INT >= 28) {
                if (packageInfo == null || packageInfo.getLongVersionCode() < 1) {
                    supported = false;
                } else {
                    supported = true;
                }
            } else {
                if (packageInfo != null && packageInfo.versionCode >= 1) {
                    supported = true;
                } else {
                    supported = false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package throws here and is treated as unsupported.
            e.printStackTrace();
            supported = false;
        }
        if (!supported) {
            callbackAdapter3.handleOaidResult(false, null);
        } else {
            Context appContext = context.getApplicationContext();
            String openId;
            synchronized (openIdHelper) {
                // Only a supported package reaches this check. A main-thread call therefore throws
                // here, and the callback is never invoked.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("Cannot run on MainThread");
                }
                // Binding is attempted only while no service is held, so later calls reuse a
                // connection made earlier.
                if (openIdHelper.service == null) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                    intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                    if (appContext.bindService(intent, openIdHelper.serviceConnection, 1)) {
                        // Wait up to 3 seconds for the service to connect
                        synchronized (openIdHelper.lock) {
                            try {
                                // The wait ends early only if another thread notifies the lock.
                                // Otherwise it times out after 3000 ms, and the null check below
                                // decides the result.
                                openIdHelper.lock.wait(3000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // A timeout, a failed bind or an interrupt all leave the service null and produce
                // an empty ID, yet the callback still reports true.
                if (openIdHelper.service == null) {
                    openId = "";
                } else {
                    try {
                        openId = openIdHelper.getOpenId(appContext);
                    } catch (RemoteException e) {
                        // A remote failure is likewise reported to the callback as true with an
                        // empty ID.
                        e.printStackTrace();
                        openId = "";
                    }
                }
            }
            callbackAdapter3.handleOaidResult(true, openId);
        }
    }
}
