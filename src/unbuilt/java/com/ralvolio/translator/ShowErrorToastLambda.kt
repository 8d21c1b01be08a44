/*
 * Error callback that ignores the throwable and shows error_tips as a toast.
 */
package com.ralvolio.translator

object ShowErrorToastLambda : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ToastUtil.showToastResText(R.string.error_tips)
    }
}
