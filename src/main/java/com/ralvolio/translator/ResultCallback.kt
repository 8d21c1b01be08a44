package com.ralvolio.translator

/**
 * Receives the result of a task that succeeded (a Huawei IAP start, a photo-view step...).
 */
interface ResultCallback {
    fun onSuccess(result: Any?)
}
