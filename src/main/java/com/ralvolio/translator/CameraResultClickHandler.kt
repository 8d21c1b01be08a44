/*
 * Handles a tap on the result screen's language-swap control, allowing the swap only for VIP
 * users.
 */
package com.ralvolio.translator

import android.view.View

import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import com.ralvolio.translator.module.camera.result.CameraViewAction

/**
 * 结果页点击事件处理器
 */
class CameraResultClickHandler(
    private val activity: MultiAlbumResultActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A non-VIP user is sent to the purchase page, tagged with the "camera_translator" source,
        // and the swap is skipped.
        if (!VipNavigator.hasVipAccess()) {
            // 非VIP提示开通订阅
            VipNavigator.openPurchasePage(
                view.context,
                "camera_translator"
            )
            return
        }
        activity.viewModel.onViewAction(CameraViewAction.SwapLanguagesAction)
    }
}
