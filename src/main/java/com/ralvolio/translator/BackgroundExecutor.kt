package com.ralvolio.translator

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs background tasks one after another on a single worker thread.
 */
object BackgroundExecutor {
    @JvmStatic
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
