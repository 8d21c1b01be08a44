package com.ralvolio.translator

import android.content.res.Resources

/** Supplies the system display density (dpi) as a string. */
object DisplayDensityProvider : () -> String {
    /**
     * Reads system resources, so app-level density overrides are not reflected.
     */
    override fun invoke(): String = Resources.getSystem().displayMetrics.densityDpi.toString()
}
