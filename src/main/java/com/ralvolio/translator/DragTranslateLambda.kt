/*
 * Runs the floating ball's drag-to-translate action. It reports a usage event and reads the text
 * of the first node, then checks the dialog, the text, VIP access and the network in turn. Once
 * all pass, it attaches the translate dialog as an overlay and posts a translation task to it. A
 * failed check returns before the overlay is added.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.text.TextUtils
import com.ralvolio.translator.module.floatwindow.FloatButtonService

/**
 * Reports the drag use of the floating ball and shows the translate dialog
 * for the text of the first node in [list].
 */
class DragTranslateLambda(
    private val service: FloatButtonService,
    private val list: List<AccessibilityNodeWrapper>) {
    fun run() {
        val bundle = Bundle()
        bundle.putString("function_type", "Drag")
        EventReporter.reportEventWithBundle(AppContextHolder.context, "screen_translation_floatingball_use", bundle)

        // Throws if [list] is empty, so callers must pass at least one node.
        val parent = list.first()

        val translateDialog = service.translateDialog ?: return
        val text = parent.text()?.toString()
        if(TextUtils.isEmpty(text)) {
            return
        }
        if (!VipNavigator.hasVipAccess()) {
            VipNavigator.openPurchasePage(service, "drag_translate")
            return
        }
        if (!NetworkMonitor.instance.isNetworkAvailable(service)) {
            ToastUtil.showToastResText(R.string.ssfyj_app_ts_net_error)
            return
        }
        service.windowManager?.addView(translateDialog, service.createOverlayParams())
        // Always true here after the emptiness check; it only narrows the type of text to
        // non-null.
        if(text != null) {
            val translateParams = TaskRunnable2(
                translateDialog, text, 2
            )
            translateDialog.pendingRequest = translateParams
            translateDialog.post(translateParams)
        }
        // Focus is requested 200 ms later, on the main thread.
        MainThreadHandler.postDelayed(200L) { translateDialog.requestFocus() }

    }
}
