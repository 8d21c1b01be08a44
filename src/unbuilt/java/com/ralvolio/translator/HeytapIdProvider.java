/*
 * Gets an identifier stored as oaid by binding to a system identity service and calling it across
 * Binder. When a fallback provider exists and versionChecker reports false, the fallback answers
 * instead. Otherwise getOaid binds with an explicit intent, blocks on a latch until the connection
 * delivers the binder, and turns the binder into an IOpenId. It then hashes this app's first
 * signing certificate with SHA-1, writes the hash as hex, and calls getId with the package name
 * and that hash. Any error leaves the oaid null.
 */
package com.ralvolio.translator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public final class HeytapIdProvider implements IdentifierProvider {
    /**
     * May be null, in which case the version check is skipped and the service is bound directly.
     */
    public final IdentifierProvider fallbackProvider;
    public final HeytapVersionChecker versionChecker = new HeytapVersionChecker();

    public HeytapIdProvider(final ReflectiveOaidProvider fallbackProvider) {
        this.fallbackProvider = fallbackProvider;
    }

    @Override
    public final IdentifierProvider.Result getOaid(final Context context) {
        IdentifierProvider fallbackProvider = this.fallbackProvider;
        if (fallbackProvider != null) {
            // The version check runs only when a fallback exists to take over.
            if (!(Boolean) this.versionChecker.execute(new Object[0])) {
                return fallbackProvider.getOaid(context);
            }
        }
        final Intent intent = new Intent();
        // Names the component explicitly and sets the action, so only that service package can
        // answer the bind.
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        BindingHelper.BinderConverter binderConverter = new BindingHelper.BinderConverter() {
            @Override
            public final Object convertBinder(IBinder iBinder) {
                int i = IOpenId.Stub.TRANSACTION_ID;
                if (iBinder == null) {
                    return null;
                }
                // queryLocalInterface returns the object itself when the service runs in this
                // process; otherwise a Proxy marshals each call across Binder.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenId)) {
                    return new IOpenId.Stub.Proxy(iBinder);
                }
                return (IOpenId) queryLocalInterface;
            }

            @Override
            public final Object convert(Object obj) throws RemoteException {
                String id = null;
                IOpenId iOpenId = (IOpenId) obj;
                if (iOpenId != null) {
                    HeytapIdProvider.this.getClass();
                    String str = null;
                    Signature[] x509CertificateArray = null;
                    try {
                        // Reads this app's own signatures. A failure is printed and leaves the
                        // array null, which yields a null id and skips the service call.
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
                        if (packageInfo != null) {
                            x509CertificateArray = packageInfo.signatures;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (x509CertificateArray == null || x509CertificateArray.length <= 0) {
                        id = null;
                    } else {
                        byte[] byteArray = x509CertificateArray[0].toByteArray();
                        String str2 = null;
                        try {
                            // A null digest instance or a thrown exception leaves str2 null, so
                            // getId is not called.
                            MessageDigest instance = MessageDigest.getInstance("SHA1");
                            if (instance != null) {
                                byte[] digest = instance.digest(byteArray);
                                StringBuilder sb = new StringBuilder();
                                for (byte b : digest) {
                                    // OR-ing with 256 gives a value from 0x100 to 0x1FF, whose hex
                                    // text always has three digits; substring(1, 3) then keeps two
                                    // digits with a leading zero. For example, byte 0x0A becomes
                                    // "10a", then "0a".
                                    sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                                }
                                str2 = sb.toString();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        id = str2;
                    }
                    // The service is asked only when a non-empty hash was produced.
                    if (!TextUtils.isEmpty(id)) {
                        str = iOpenId.getId(context.getPackageName(), id);
                    }
                    id = str;
                }
                return id;
            }
        };
        CountDownLatch countDownLatch = new CountDownLatch(1);
        BindingHelper.BinderConnection binderConnection = null;
        Object result = null;
        try {
            BindingHelper.BinderConnection connection = new BindingHelper.BinderConnection(countDownLatch, binderConverter);
            // If bindService returns false, result stays null and nothing needs unbinding.
            if (context.bindService(intent, connection, 1)) {
                // Blocks this thread with no timeout until the connection counts the latch down.
                // Service connection callbacks arrive on the main thread, so calling this on the
                // main thread would never return.
                countDownLatch.await();
                // the connection is unbound only once the service has answered
                binderConnection = connection;
                // convert runs on this thread after the latch opens, using the binder the
                // connection stored.
                result = binderConverter.convert(binderConnection.binder);
                try {
                    context.unbindService(binderConnection);
                } catch (final Throwable th) {
                    th.getMessage();
                }
            }
        } catch (final Throwable th4) {
            // Any throw leaves result null; the connection is unbound here only if the wait had
            // already completed.
            th4.getMessage();
            if (binderConnection != null) {
                try {
                    context.unbindService(binderConnection);
                } catch (final Throwable th) {
                    th.getMessage();
                }
            }
        }
        // A null result still produces a Result object whose oaid is null, not a null return.
        final String string2 = (String) result;
        final Result result2 = new Result();
        result2.oaid = string2;
        return result2;
    }

    @Override
    public final boolean isSupported(final Context context) {
        if (context == null) {
            return false;
        }
        // Passes the context to the checker. If the service app fails the check and a fallback
        // exists, the fallback's answer is returned.
        Boolean execute = (Boolean) this.versionChecker.execute(new Object[]{context});
        IdentifierProvider fallbackProvider = this.fallbackProvider;
        if (fallbackProvider != null && !execute) {
            return fallbackProvider.isSupported(context);
        }
        return execute;
    }
}
