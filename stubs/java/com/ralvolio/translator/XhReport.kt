package com.ralvolio.translator

import android.app.Application
import android.util.Log

/**
 * Stand-in for the maker's event-report SDK (its statistics server can't be had here): it keeps
 * the events the app reports, in order, and logs them.
 */
object XhReport {

    @JvmStatic
    val context: Application
        get() = AppContextHolder.context.applicationContext as Application

    private val reported = mutableListOf<String>()

    /** The main process runs under the package name itself, with no ":service" suffix. */
    @JvmStatic
    fun mainProcessName(): String? = null

    @JvmStatic
    fun report(event: String, params: Map<String, String>?, immediately: Boolean) {
        synchronized(reported) { reported.add(event) }
        Log.i("XhReport", "$event $params immediately=$immediately")
    }

    /** The events reported so far, oldest first. */
    @JvmStatic
    fun reportedEvents(): List<String> = synchronized(reported) { reported.toList() }
}
