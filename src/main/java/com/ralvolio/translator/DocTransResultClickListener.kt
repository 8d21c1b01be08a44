package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.document.DocTransResultActivity
import kotlinx.coroutines.launch

class DocTransResultClickListener(
    private val activity: DocTransResultActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        val scope = activity.lifecycleScope
        val main = MainDispatchers.main
        val callbacks = CoroutineCallbacks<Any?>()
        callbacks.block = WriteStoragePermissionAction(activity, null)
        callbacks.onError = DefaultErrorHandler
        // Launching in lifecycleScope cancels the permission step when the activity is destroyed;
        // errors reach DefaultErrorHandler through the exception handler.
        scope.launch(
            CallbacksExceptionHandler(callbacks),
            block = CallbacksLaunchBlock(main, callbacks, null)
        )
    }
}
