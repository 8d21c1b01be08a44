package com.ralvolio.translator

import com.ralvolio.translator.module.floatwindow.FloatButtonService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Receives a width/height pair and launches the float button work on the service scope. */
class FloatWindowSizeListener(private val service: FloatButtonService) : (Int, Int) -> Unit {
    /**
     * Returns at once; width and height are passed to the launched block, not applied here.
     */
    override fun invoke(width: Int, height: Int) {
        AppScopes.appScope.launch(Dispatchers.IO) {
            FloatButtonHitLambda(width, height, service).run()
        }
    }
}
