package com.ralvolio.translator

import android.graphics.Rect
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the text nodes lying under the point ([x], [y]) and, if there are any,
 * hands them to [DragTranslateLambda] on the main thread.
 */
class FloatButtonHitLambda(
    private val x: Int,
    private val y: Int,
    private val service: FloatButtonService) {
    suspend fun run() {
        val dl = ButtonListLoader()
        val nodes = dl.collectNodes(false)
        // Nodes with null or blank text are dropped before their bounds are read. The bounds are
        // in screen coordinates, so x and y must be screen coordinates too.
        val list = nodes.filter { AccessibilityNodeWrapper ->
            if(AccessibilityNodeWrapper.text().isNullOrBlank()) {
                return@filter false
            }
            val rect = Rect()
            AccessibilityNodeWrapper.nodeInfo.getBoundsInScreen(rect)
            if(!rect.contains(x, y)) {
                return@filter false
            }
            true
        }
        // The main thread is entered only when at least one node lies under the point. Otherwise
        // nothing is shown.
        if(list.isNotEmpty()) {
            withContext(Dispatchers.Main) { DragTranslateLambda(service, list).run() }
        }

    }
}
