/*
 * Click handler that launches the write-storage permission action in a coroutine, sending any
 * uncaught exception to DefaultErrorHandler.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.document.DocTransResultActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DocTransResultClickListener(
    private val activity: DocTransResultActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The coroutine is tied to the activity's lifecycle, so it is cancelled when the activity
        // is destroyed.
        val scope = activity.lifecycleScope
        scope.launch(CoroutineExceptionHandler { _, e -> DefaultErrorHandler(e) }) {
            WriteStoragePermissionAction(activity).run()
        }
    }
}
