package com.ralvolio.translator

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SimultaneousTranslateClickAction(private val arg: SimultaneousTranslationFragment) : (View) -> Unit {
    public final override fun invoke(view: View) {
        // The click event is reported only when a source language is set, and it is reported
        // whether or not permissions are held.
        val sourceLanguage = arg.sourceLanguage
        if (sourceLanguage != null) {
            val src = sourceLanguage.name
            val dst = arg.targetLanguage.name
            val args = Bundle().apply {
                putString("source_language", src)
                putString("target_language", dst)
            }
            EventReporter.reportEventWithBundle(
                AppContextHolder.context,
                "simultaneous_translation_bt_click",
                args
            )
        }

        // Both microphone and storage permissions are needed. Otherwise this click only requests
        // them, and the granted callback starts nothing, so the user has to tap again.
        if (arg.context.hasPermission(Manifest.permission.RECORD_AUDIO)
            && arg.context.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            val activity = arg.activity
            if (activity != null) {
                // The recorder is prepared before the VIP check, so this also happens when the
                // purchase page opens instead.
                arg.recorder.prepare(activity)
            }

            val hasVipAccess = VipNavigator.hasVipAccess()
            if (hasVipAccess) {
                val activity = arg.requireActivity()
                val init = SimultaneousInitAction(arg)
                // A VIP user who is not logged in gets the login flow, and init does not run on
                // this click.
                if (UserManager.isLogin()) {
                    init.invoke()
                } else {
                    LoginHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
                    LoginHelper.oneKeyLogin(
                        activity,
                        AppLoginCallback(activity)
                    )
                }
            } else {
                val activity = arg.activity
                if (activity != null) {
                    VipNavigator.openPurchasePage(activity, "simultaneous_translator")
                }
            }
        } else {
            // 在主线程申请录音与存储权限，异常交由 onError 处理
            val mainDispatcher = Dispatchers.Main
            val request = LaunchRequest<Unit>()
            request.block = {
                arg.requireContext().requestPermissions(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) {
                    onGranted { ignoreUserMessage = true }
                    showRationaleMessage = AppContextHolder.context.getString(
                        R.string.main_permission_rationale_microphone_storage_message
                    )
                    showDeniedMessage = AppContextHolder.context.getString(
                        R.string.main_permission_denied_microphone_storage_message
                    )
                    showSettingsMessage = AppContextHolder.context.getString(
                        R.string.main_permission_settings_microphone_storage_message
                    )
                }
            }
            // onError is empty, so an exception caught by the handler is dropped without any
            // message.
            request.onError = { }
            arg.lifecycleScope.launch(LaunchExceptionHandler(request)) {
                withContext(mainDispatcher) {
                    request.block?.invoke()
                }
            }
        }
    }
}
