/*
 * Takes a throwable and does nothing with it.
 */
package com.ralvolio.translator

object SettingErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // 错误被忽略
    }
}
