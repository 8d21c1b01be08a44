package com.ralvolio.translator

import android.content.Intent
import com.lib.banner.indictor.BaseBannerIndicator
import com.ralvolio.translator.module.camera.result.CameraResultEvent
import com.ralvolio.translator.module.camera.result.CameraResultViewModel
import com.ralvolio.translator.module.document.DocumentTransActivity
import com.ralvolio.translator.module.floatwindow.GlobalFloatButtonView
import com.ralvolio.translator.module.screen.AccessibleCourseActivity
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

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
        // (Case 0, the report SDK's BDConvert start posted by its AppLog loader AppLogInitializer,
        // and case 6, posted by the network callback utils/NetworkChangeCallback, went with those
        // classes to src/unbuilt: nothing built posts them.)
        when (taskId) {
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
                result.uiState.value = CameraResultEvent.EmptyEvent()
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
        }
    }
}
