/*
 * An error handler that ignores the throwable and shows a fixed toast.
 */
package com.ralvolio.translator

object DefaultErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ToastUtil.showToastResText(R.string.text_sign_error)
    }
}
