/*
 * Runnable that performs one of four actions on target, chosen by actionId, with target cast to
 * the type its branch expects: it refreshes a toolbar menu, runs a POST request, nudges a progress
 * bar, or sets up a float button's layout.
 */
package com.ralvolio.translator

import androidx.appcompat.widget.Toolbar
import com.ralvolio.translator.module.document.DocumentTransFragment
import com.ralvolio.translator.module.floatwindow.GlobalFloatButtonView

// Runs one of several actions on the target, chosen by actionId
class DispatchRunnable4(private val target: Any, private val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val toolbar = target as Toolbar
                toolbar.invalidateMenu()
            }
            1 -> {
                val request = target as JsonPostRequest
                request.execute("POST")
            }
            2 -> {
                val fragment = target as DocumentTransFragment
                val binding = fragment.binding
                val currentProgress: Int = binding?.progressBar?.progress ?: 0
                val randomIncrement = (5..10).random()
                // Adds 5 to 10 but never goes past 80: 75 + 8 gives 80, and a bar already at 80
                // stays there; with a null binding, nothing is updated.
                val newProgress = Math.min(currentProgress + randomIncrement, 80)
                binding?.progressBar?.setProgress(newProgress)
            }
            else -> {
                val globalFloatButtonView = target as GlobalFloatButtonView
                GlobalFloatButtonView.setupLayout(globalFloatButtonView)
            }
        }
    }
}
