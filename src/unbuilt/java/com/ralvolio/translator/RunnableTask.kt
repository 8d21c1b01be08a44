/*
 * Runs a deferred action picked by kind: 0 passes both targets to CameraRepository.b, and any
 * other value sends a SearchAction with target2 as its text to the dialog's viewModel, if one is
 * set.
 */
package com.ralvolio.translator

import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository

class RunnableTask(private val target: Any,private val target2 : Any, private val kind :Int): Runnable {
    override fun run() {
        when(kind){
            0 -> CameraRepository.b(target as CameraRepository,target2 as CameraInternal)
            else ->{
                (target as LanguageSelectedDialog).let {
                    it.viewModel?.dispatchAction(LanguageSelectParams.SearchAction(target2 as String))
                }
            }

        }
    }
}
