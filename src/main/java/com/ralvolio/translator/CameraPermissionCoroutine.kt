/*
 * Decides what the camera translation screen does when the user asks for images. With storage
 * write permission, it opens a multi-select album picker or launches the fragment's permission
 * launcher, depending on the view model state, and sends users without VIP access to the purchase
 * page. Without the permission it shows an explanation dialog whose callback starts run again in
 * the fragment's lifecycleScope.
 */
package com.ralvolio.translator

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import kotlinx.coroutines.launch

/**
 * 相机翻译页的权限与选图协程逻辑。
 */
class CameraPermissionCoroutine(private val fragment: CameraTranslationFragment) {

    suspend fun run() {
        val context = fragment.context
        // A null context skips to the dialog path, where a null activity ends the call.
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Only state 1 opens the album; any other state, or a null view model, takes the else
            // branch.
            val stateType = fragment.viewModel?.state == 1
            if (stateType) {
                if (UserManager.isVip()) {
                    fragment.context?.let { ctx ->
                        MediaPickerLauncher(
                            MediaPickerLauncher.PickerOptions().apply {
                                this.context = ctx
                                showCamera = false
                                // The picker allows up to 20 items and has no camera entry.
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
                // This branch checks VipNavigator.hasVipAccess, while the album branch checks
                // UserManager.isVip.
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

        // Once granted, the album is opened by running this again.
        val activity = fragment.activity ?: return
        PermissionDecDialog.Factory.newInstance(
            R.string.ssfyj_app_ts_permission_storage_tag,
            R.string.ssfyj_app_ts_permission_storage_dec
        ).showIfNotShowing(fragment.childFragmentManager, CameraPermissionCallback(activity) {
            // A new instance re-reads permission and state from the start.
            fragment.lifecycleScope.launch { CameraPermissionCoroutine(fragment).run() }
        })
    }
}
