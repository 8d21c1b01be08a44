package com.ralvolio.translator

import android.content.Intent
import com.bytedance.ads.convert.BDConvert
import com.lib.banner.indictor.BaseBannerIndicator
import com.ralvolio.translator.module.camera.result.CameraResultEvent
import com.ralvolio.translator.module.camera.result.CameraResultViewModel
import com.ralvolio.translator.module.document.DocumentTransActivity
import com.ralvolio.translator.module.floatwindow.GlobalFloatButtonView
import com.ralvolio.translator.module.screen.AccessibleCourseActivity
import com.ralvolio.translator.module.screen.ScreenTranslationActivity
import com.ralvolio.translator.utils.NetChangeObserver
import com.ralvolio.translator.utils.NetworkChangeCallback

/**
 * 定义一个任务执行体，将要需要执行的任务在这里统一
 * @property taskId 任务 ID，用于标识具体要执行的任务类型
 */
class TaskRunnable(
    val target: Any,
    val taskId: Int
) : Runnable {
    override fun run() {
        // taskId fixes what target must be. A target of the wrong type throws ClassCastException.
        when (taskId) {
            0 -> {
                target as AppLogInitializer
                // These two checks only log. Initialisation below needs both conditions to hold.
                if (!AppLogInitializer.bdConvertAvailable) {
                    debugLogAll("AppLogLoader.startBDConvert",
                        "BDConvert not implementation. ignore")
                }

                // A missing userConfig counts as disabled.
                val isBdConvertEnable: Boolean = AppContext.userConfig?.isEnabled == true
                if (!isBdConvertEnable) {
                    debugLogAll("AppLogLoader.startBDConvert",
                        "AppLog and BDConvert not enable. ignore")
                }

                if (AppLogInitializer.bdConvertAvailable && isBdConvertEnable) {
                    val config = ConvertInitConfig()
                    config.debugMode = true
                    config.channel = AppContext.getChannel()
                    config.autoTrack = true
                    config.logEnabled = true
                    config.listener = ConvertCallback()
                    BDConvert.init(AppContext.context, config)
                }
            }
            1 -> {
                (target as BaseBannerIndicator).d()
            }
            2-> {
                val documentTrans = target as MainActivity
                if (documentTrans != null) {
                    val intent = Intent(documentTrans, DocumentTransActivity::class.java)
                    documentTrans.startActivity(intent)
                }
                // The follow-up action runs 500 ms later on the same activity instance.
                MainThreadHandler.postDelayed(
                    500L,
                    DeferredViewAction(documentTrans, 1)
                )
            }
            3->{
                val result = ( target as CameraResultViewModel)
                result.uiState.post(CameraResultEvent.EmptyEvent())
            }
            4-> {
                GlobalFloatButtonView.postAutoHide(target as GlobalFloatButtonView?)
            }
            5->{
                val instance = target as ScreenTranslationActivity?
                if (instance != null) {
                    val intent = Intent(instance, AccessibleCourseActivity::class.java)
                    instance.startActivity(intent)
                }
            }
            else->{
                val ob = (target as NetworkChangeCallback).observer
                // This acts only when the network is unavailable and more than 1000 ms have passed
                // since the last check, which limits repeated handling.
                if ((!ob.isNetworkAvailable()
                            && System.currentTimeMillis() - ob.lastCheckTime > 1_000)
                ) {
                    // The check time is stamped before the update, so another run within a second
                    // is skipped.
                    ob.lastCheckTime = System.currentTimeMillis()
                    ob.updateNetworkType()
                    ob.listener?.onChanged()
                    // These fields are set after onChanged() has returned.
                    ob.statusCode = 0x3
                    ob.networkType = NetChangeObserver.NetworkType.NETWORK_NO
                }
            }
        }
    }
}
