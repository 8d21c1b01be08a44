/*
 * Reads an OAID and reports it to the adapter as (true, id), or as (false, null) when OaidHelper
 * is unavailable or reading throws SecurityException.
 */
package com.ralvolio.translator;

import android.content.Context;

public final class DeviceIdProvider implements AssetLoader {

    @Override
    public final void loadAsset(final Context context, final CallbackAdapter3 adapter) {
        // Its return value is discarded; the call runs before available is checked.
        OaidHelper.getInstance(context);
        // When unavailable, the adapter gets (false, null) and no ID is read.
        if (!OaidHelper.available) {
            adapter.handleOaidResult(false, null);
            return;
        }
        try {
            final String oaid = OaidUtils.getOaid(context);
            adapter.handleOaidResult(true, oaid);
        } catch (SecurityException ex) {
            // Other exception types are not caught and reach the caller.
            ex.printStackTrace();
            adapter.handleOaidResult(false, null);
        }
    }
}
