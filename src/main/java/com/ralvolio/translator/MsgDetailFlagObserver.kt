/*
 * Function object that takes a Boolean flag, with one shared instance kept in the companion.
 */
package com.ralvolio.translator

class MsgDetailFlagObserver : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled == true) {
        }
    }

    companion object {
        @JvmField
        val instance = MsgDetailFlagObserver()
    }
}
