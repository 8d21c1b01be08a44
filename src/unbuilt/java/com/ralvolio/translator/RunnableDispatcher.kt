/*
 * Runs one of five actions picked by kind, casting owner and arg to the types that action expects.
 */
package com.ralvolio.translator

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.CameraX
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.LiveDataObservable
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Runnable shared by several callbacks; [kind] selects the one run with [owner] and [arg].
 */
class RunnableDispatcher(
    @JvmField val owner: Any,
    @JvmField val arg: Any,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Kinds 0 to 3 pass owner and arg to a static method of the named camera class.
            0 -> Camera2CameraControl.c(owner as Camera2CameraControl, arg as CallbackToFutureAdapter.Completer<*>)
            1 -> CameraX.d(owner as CameraX, arg as CallbackToFutureAdapter.Completer<*>)
            2 -> SurfaceRequest.c((owner as SurfaceRequest.TransformationInfoListener), (arg as SurfaceRequest.TransformationInfo))
            3 -> LiveDataObservable.c(owner as LiveDataObservable<*>, arg as CallbackToFutureAdapter.Completer<*>)
            else -> {
                // Every kind other than 0 to 3 lands here, so kind 9 treats owner as a dialog and
                // arg as its text.
                val dialog = owner as BottomSheetDialog2
                dialog.eventListener?.onEvent(DialogEvent.Content(arg as String))
            }
        }
    }
}
