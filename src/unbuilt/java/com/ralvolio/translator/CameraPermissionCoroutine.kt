package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

/**
 * 相机翻译页的权限与选图协程逻辑。
 */
class CameraPermissionCoroutine(private val fragment: CameraTranslationFragment) {

    suspend fun run() {
        val context = fragment.context
        // Without storage permission, this falls through to the rationale dialog below.
        if (hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // A null viewModel counts as not state 1 and takes the else branch.
            val stateType = fragment.viewModel?.state == 1
            if (stateType) {
                // In state 1, VIP users pick up to 20 album images without the camera; others get
                // the purchase page.
                if (UserManager.isVip()) {
                    fragment.context?.let { ctx ->
                        MediaPickerLauncher(
                            MediaPickerLauncher.PickerOptions().apply {
                                this.context = ctx
                                showCamera = false
                                maxCount = 20
                            }
                        ).pick(MultiAlbumCallback(ctx))
                    }
                } else {
                    fragment.context?.let { ctx ->
                        VipNavigator.openPurchasePage(ctx, "camera_translator")
                    }
                }
            } else {
                // Other states launch the permission request only with VIP access.
                if (VipNavigator.hasVipAccess()) {
                    fragment.permissionLauncher.launch("")
                } else {
                    fragment.context?.let { ctx ->
                        VipNavigator.openPurchasePage(ctx, "camera_translator")
                    }
                }
            }
            return
        }

        PermissionDialog.newInstance(
            R.string.camera_permission_rationale,
            R.string.camera_permission_desc
        ).showIfNotShowing(fragment.childFragmentManager, CameraTranslationListener(fragment))
    }
}
