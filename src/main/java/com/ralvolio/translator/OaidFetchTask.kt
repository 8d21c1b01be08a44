package com.ralvolio.translator

import android.content.Context

/**
 * Looks up the device's OAID. The OAID comes from the phone maker's identifier service, which
 * devices here don't have, so the task reports that none was found.
 */
class OaidFetchTask(val context: Context, val listener: OaidCallback?) : Runnable {
    override fun run() {
        listener?.onGetOaid(null)
    }
}
