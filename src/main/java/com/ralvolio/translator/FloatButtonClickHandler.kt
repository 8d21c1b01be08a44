/*
 * Handles taps on the floating button's expanded panel for a FloatButtonService and picks the
 * action by the tapped view's id. One id reports an event and opens the screen translation
 * activity. Another shows a drag-translation guide overlay only the first time. A third either
 * sends users without VIP access to the purchase page or builds the full-screen translation layout
 * and starts node filtering. The new layouts are stored on the service fields fullDragGuideLayout
 * and fullTranslateLayout.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.floatwindow.FloatFullTranslateLayout
import com.ralvolio.translator.module.floatwindow.FullDragTranslateFloatGuideLayout
import com.ralvolio.translator.module.screen.ScreenTranslationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatButtonClickHandler(private val service: FloatButtonService) :
    Function2<View, View, Unit> {

    /**
     * Whichever button was clicked, the panel and this view are removed afterwards.
     */
    override fun invoke(self: View, v: View) {
        val viewId = v.id
        if (viewId == R.id.iv_wx) {
            val paramBundle = Bundle().apply {
                putString("function_type", "Language")
            }
            EventReporter.reportEventWithBundle(AppContextHolder.context, "screen_translation_floatingball_use", paramBundle)
            val context = v.context
            if (context != null) {
                val intent = Intent(context, ScreenTranslationActivity::class.java)
                // A context that is not an Activity, such as the service, must add
                // FLAG_ACTIVITY_NEW_TASK before calling startActivity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        } else if (viewId == R.id.iv_wxFriends) {
            val instance = AppConfigSp.instanceLazy.value
            val isClick = instance.getBoolean("key_is_click_drag_trans_float", false)
            // The stored flag is set to true right after the guide is added, so later taps on this
            // button only close the panel.
            if (!isClick) {
                val fullDragGuide = FullDragTranslateFloatGuideLayout(service).apply {
                    // The guide's close callback is given this same instance, which is also kept
                    // on the service.
                    onClose = RemoveGuideViewLambda(service, this)
                }.also { layout ->
                    service.fullDragGuideLayout = layout
                }
                service.windowManager?.addView(fullDragGuide, service.createOverlayParams())
                AppConfigSp.instanceLazy.value.putBoolean("key_is_click_drag_trans_float", true)
            }
        } else if (viewId == R.id.iv_wxVideo) {
            // Without VIP access, only the purchase page opens with the "full_screen_translate"
            // tag, followed by the panel removal below.
            if (!VipNavigator.hasVipAccess()) {
                VipNavigator.openPurchasePage(service, "full_screen_translate")
            } else {
                val paramBundle = Bundle().apply {
                    putString("function_type", "Full_Screen")
                }
                EventReporter.reportEventWithBundle(AppContextHolder.context, "screen_translation_floatingball_use", paramBundle)

                val view = service.floatButtonView
                if (view != null) {
                    view.setLottieVisible(true)
                }
                // The layout is created and stored on the service but is not added to the window
                // manager in this method.
                FloatFullTranslateLayout(service).apply {
                    onClose = RemoveFloatViewAction(service, this)
                }.also { layout ->
                    service.fullTranslateLayout = layout
                }
                val onTranslateSuccess = FloatButtonServiceCallback(service)
                // Filtering runs as a coroutine in the service's scope on the main dispatcher, so
                // it continues after this handler returns and is cancelled with that scope.
                service.scope.launch(Dispatchers.Main) {
                    FloatButtonFilter(service, onTranslateSuccess).filterNodes()
                }
            }
        }
        val windowContainer = service.contentView.value as FrameLayout
        // WindowManager.removeView throws for a view that is not attached, so both removals are
        // guarded by isAttachedToWindow.
        if (windowContainer.isAttachedToWindow) {
            service.windowManager?.removeView(service.contentView.value as FrameLayout)
        }
        if (self.isAttachedToWindow) {
            service.windowManager?.removeView(self)
        }
    }

}
