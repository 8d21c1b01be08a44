/*
 * Gathers accessibility nodes, keeps those with non-blank text whose on-screen bounds overlap the
 * full screen rectangle, and passes them to the callback on the main dispatcher. Filtering runs on
 * the caller's dispatcher; only the delivery switches threads, and an empty result never reaches
 * the callback.
 */
package com.ralvolio.translator

import android.graphics.Rect
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FloatButtonFilter(private val service: FloatButtonService, private val callback: (List<AccessibilityNodeWrapper>) -> Unit) {

    suspend fun filterNodes() {
        val screenBounds = Rect(0, 0, service.screenWidth, service.screenHeight)
        val nodes = ButtonListLoader().collectNodes(false)
        val buttonNodes = nodes.filter { node ->
            val buttonText = node.text()
            if (buttonText != null && buttonText.isNotBlank()) {
                val buttonBounds = Rect()
                node.nodeInfo.getBoundsInScreen(buttonBounds)
                // A node at (-50,10,-10,40) is dropped because it ends left of x=0, while one at
                // (-10,10,20,40) overlaps the screen and is kept.
                Rect.intersects(screenBounds, buttonBounds)
            } else {
                false
            }
        }

        withContext(Dispatchers.Main) {
            NotifyNonEmpty(buttonNodes, callback).notifyIfNotEmpty()
        }
    }

    private class NotifyNonEmpty(
        private val list: List<AccessibilityNodeWrapper>,
        private val callback: (List<AccessibilityNodeWrapper>) -> Unit,
    ) {

        suspend fun notifyIfNotEmpty() {
            if (list.isNotEmpty()) {
                callback(list)
            }
        }

    }

}
