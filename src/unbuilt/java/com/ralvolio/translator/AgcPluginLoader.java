/*
 * Chooses a string-transformer plugin when constructed. It reads a stored string and
 * Base64-decodes it as UTF-8. It uses PluginServiceImpl only if the decoded text is non-empty and
 * the device runs API 26 or later, and PluginServiceLegacy otherwise.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public final class AgcPluginLoader {
    public final StringTransformer plugin;

    public AgcPluginLoader(Context context, String pkgName) {
        String cpt = PrefsReader.getString(context, pkgName, "agc_plugin_", "crypto");
        String decodedCpt = null;
        if (cpt != null) {
            try {
                // A decode failure is caught and leaves decodedCpt null.
                decodedCpt = new String(Base64Decoder.decode(cpt), "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.getMessage();
            }
        }
        // A missing, undecodable or empty value all lead to the legacy plugin.
        plugin = !TextUtils.isEmpty(decodedCpt) && Build.VERSION.SDK_INT >= 26 ?
                new PluginServiceImpl(context, pkgName) : new PluginServiceLegacy(context, pkgName);
    }
}
