/*
 * Helpers for toasts shown through Toaster, plus an overlay-permission request, a writer for maps
 * in JSON-like form, and little-endian encoding of ints and shorts. Each toast method first calls
 * ensureStyles, which keeps two GravityStyle wrappers around the current Toaster.defaultHandler.
 * It then installs one of those wrappers as the default handler and calls Toaster.show.
 */
package com.ralvolio.translator;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Set;

public final class ToastUtil {
    /**
     * Each call sets defaultHandler to a centered GravityStyle that is built once over the
     * underlying handler, so repeated calls do not nest styles.
     */
    public static void showToastRes(@StringRes int i) {
        String obj = AppContextHolder.getString(i);
        ensureStyles();
        Toaster.defaultHandler = centerStyle;
        Toaster.show(obj);
    }

    private static GravityStyle centerStyle;
    private static GravityStyle bottomStyle;

    private static void ensureStyles() {
        // Both styles are rebuilt when none exist yet, or when defaultHandler has been replaced by
        // something other than these two. So each new handler is wrapped once, and an installed
        // style is never wrapped around itself.
        if (centerStyle == null || (Toaster.defaultHandler != centerStyle && Toaster.defaultHandler != bottomStyle)) {
            // The offset for bottomStyle comes from a dimension resource, which requires
            // AppContextHolder.context to be set before the first toast.
            int dimensionPixelSize = AppContextHolder.context.getResources().getDimensionPixelSize(2131100695);
            centerStyle = new GravityStyle(Toaster.defaultHandler, 17, 0);
            bottomStyle = new GravityStyle(Toaster.defaultHandler, 80, dimensionPixelSize);
        }
    }

    @NonNull
    private static final String MANAGE_OVERLAY_PERMISSION = "android.settings.action.MANAGE_OVERLAY_PERMISSION";

    /**
     * Returns true at once when overlays are already allowed. Otherwise it opens the settings page
     * for this package and returns false, and the outcome arrives later through onActivityResult
     * under requestCode.
     */
    public static boolean requestOverlayPermission(@NonNull Activity activity, int requestCode) {
        if (Settings.canDrawOverlays(activity)) {
            return true;
        }

        Intent intent = new Intent(MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
        return false;
    }

    public static void showToastResText(@StringRes int i) {
        ensureStyles();
        Toaster.defaultHandler = bottomStyle;
        Resources resources;
        CharSequence text;
        // Fails fast when Toaster.application is null instead of showing anything.
        if (Toaster.application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        } else {
            try {
                resources = Toaster.application.getResources();
                text = resources.getText(i);
            } catch (Resources.NotFoundException e) {
                // When the resource is missing, the id's decimal text is shown; for example, id 42
                // shows "42".
                text = String.valueOf(i);
            }

            Toaster.show(text);
            return;
        }
    }

    public static void showToastText(@NonNull String str) {
        ensureStyles();
        Toaster.defaultHandler = bottomStyle;
        Toaster.show(str);
    }

    public static void appendJsonMap(@NonNull StringBuilder sb, @NonNull HashMap hashMap) {
        // Keys and values are written as-is between double quotes, and null values become a bare
        // null. Entry order follows HashMap iteration, so {a=x, b=null} gives {"a":"x","b":null}
        // in either order.
        sb.append("{");
        // z is true only before the first entry, so commas go between entries only; an empty map
        // yields {}.
        boolean z = true;
        for (String str : (Set<String>) hashMap.keySet()) {
            if (!z) {
                sb.append(",");
            }
            String s = (String) hashMap.get(str);
            sb.append("\"");
            sb.append(str);
            sb.append("\":");
            if (s == null) {
                sb.append("null");
            } else {
                sb.append("\"").append(s).append("\"");
            }
            z = false;
        }
        sb.append("}");
    }

    public static byte[] toLittleEndianInt(int i) {
        // Lowest byte first; for example, 1 becomes the bytes 01 00 00 00.
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array();
    }

    public static byte[] toLittleEndianShort(short s) {
        // For example, 0x0102 becomes the bytes 02 01.
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(s).array();
    }

}
