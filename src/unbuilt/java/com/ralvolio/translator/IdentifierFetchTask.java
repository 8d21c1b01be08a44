/*
 * Callable whose mode picks one of two jobs: 0 loads, rebuilds and stores device identifier info
 * through a DeviceIdInfoProvider, while any other value runs a FrameProcessor. The payload must
 * match the mode, because each branch casts it to a different type.
 */
package com.ralvolio.translator;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IdentifierFetchTask implements Callable {
    public final int mode;
    public final Object payload;

    public IdentifierFetchTask(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                DeviceIdInfoProvider deviceIdInfoProvider = (DeviceIdInfoProvider) payload;
                DeviceIdPreferences prefs = deviceIdInfoProvider.prefs;
                DeviceIdInfo result = null;
                try {
                    result = prefs.loadDeviceInfo();
                    // A stored value becomes the provider's current info first, so it stays
                    // available even if the rebuild fails.
                    if (result != null) {
                        deviceIdInfoProvider.deviceInfo = result;
                    }
                    // The stored info, possibly null, is the starting point that buildDeviceInfo
                    // receives.
                    result = deviceIdInfoProvider.buildDeviceInfo(deviceIdInfoProvider.appContext, result);
                    if (result != null) {
                        // A built result is saved under the "oaid" key as its serialized string;
                        // apply writes in the background.
                        SharedPreferences.Editor edit = prefs.sharedPreferences.edit();
                        edit.putString("oaid", result.serialize().toString()).apply();
                    }
                    if (result != null) {
                        deviceIdInfoProvider.deviceInfo = result;
                    }
                } catch (Exception e) {
                    DeviceIdInfo deviceIdInfo = deviceIdInfoProvider.deviceInfo;
                    if (deviceIdInfo != null) {
                        deviceIdInfo.errorMessage = e.getMessage();
                    }
                    e.getMessage();
                    result = null;
                }
                return result;
            default:
                // Every mode other than 0, negative values included, reaches this branch.
                return ((FrameProcessor) payload).process();
        }
    }
}
