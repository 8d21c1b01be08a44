/*
 * Serves two unrelated callbacks from one pair of fields, cast per use: a photo view and a matrix
 * for drag updates, or an activity and a login listener for a sign-in result.
 */
package com.ralvolio.translator

import android.app.Activity
import android.graphics.Matrix
import android.view.KeyEvent
import com.github.chrisbanes.photoview.OnViewDragListener
import com.github.chrisbanes.photoview.PhotoView
import com.huawei.hms.support.account.result.AuthAccount
import com.tools.pay.LoginListener
import com.tools.pay.platform.HWA

/**
 * Shared callback: copies a photo view's matrix, or forwards a Huawei sign-in result.
 */
class PhotoMatrixCallback(
    @JvmField val photoView: KeyEvent.Callback,
    @JvmField val matrix: Any,
) : Releasable, ResultCallback, OnViewDragListener {

    override fun release() {
        (matrix as Matrix).set((photoView as PhotoView).a_4.e())
    }

    override fun onDrag(dx: Float, dy: Float) {
        // The drag offsets are ignored; each drag step just recopies the matrix.
        release()
    }

    override fun onSuccess(result: Any?) {
        HWA.onAuthSuccess(photoView as Activity, matrix as LoginListener, result as AuthAccount?)
    }
}
