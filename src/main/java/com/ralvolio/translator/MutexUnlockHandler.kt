/*
 * Releases the given mutex when invoked, ignoring the throwable and passing a null owner.
 */
package com.ralvolio.translator

import kotlinx.coroutines.sync.Mutex

internal class MutexUnlockHandler(
    private val mutex: Mutex
) : (Throwable?) -> Unit {

    private val owner: Any? = null

    override fun invoke(e: Throwable?) {
        mutex.unlock(owner)
    }
}
