package com.ralvolio.translator

import com.ralvolio.translator.module.floatwindow.FloatButtonService

class FloatButtonServiceCallback(val service: FloatButtonService) : (List<TranslateBox>) -> Unit {

    override fun invoke(boxes: List<TranslateBox>) {

        with(service) {
            windowManager?.addView(fullTranslateLayout, createOverlayParams())
            fullTranslateLayout?.let { layout ->
                val block = FloatButtonHideAction(this)
                boxes.size
                if (NetworkChecker.isNetworkAvailable(layout.context)) {
                    MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
                    MainThreadHandler.postDelayedWithToken(
                        "NET_WORK_TOKEN", 10000L,
                        ViewActionRunnable(layout, 3)
                    )
                    layout.requestHandle?.cancel(null)
                    layout.requestHandle = CoroutineLauncher.launch(
                        AppCoroutineScope.scope,
                        AppCoroutineScope.coroutineContext.plus(MainDispatchers.dispatcher),
                        0,
                        FullTranslateCoroutine(null, boxes, layout, block),
                        2
                    )
                } else {
                    UiHelper.showToastResText(R.string.net_work_type_actice_unknow)
                    layout.onClose?.invoke()
                }
            }
            MainThreadHandler.postDelayed(
                200L,
                DelayedActionRunnable(this, 3)
            )
        }
    }
}
