/*
 * Forwards three unrelated callbacks to one target, and what the target is depends on which
 * callback fires. For activity results, type 0 casts the target to a one-argument function and
 * passes the result to it; any other type casts it to PermissionFragment and requests install
 * permission. The insets and success callbacks cast it to a camera fragment or an Activity, so
 * each registration must pair the target with the matching callback.
 */
package com.ralvolio.translator

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.huawei.hms.iap.entity.StartIapActivityResult
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import com.tools.pay.platform.HWA

class CallbackAdapter(private val target: Any?, private val type: Int) : ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener, ResultCallback {

    override fun onActivityResult(result: Any?) {
        when (this.type) {
            0 -> {
                (this.target as Function1<Any?, Unit>).invoke(result)
            }

            else -> {
                (this.target as PermissionFragment).requestInstallPermission()
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val cameraTranslationFragment = this.target as CameraTranslationFragment
        val statusBarHeight = if (insets.getInsets(WindowInsetsCompat.Type.statusBars()).top == 0) {
            // If the status bar reports a zero top inset, 36 dp is used instead, so the status bar
            // spacer view still gets padding.
            DensityUtils.dpToPx(36f)
        } else {
            insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        }
        cameraTranslationFragment.binding?.statusBarView?.setPadding(0, statusBarHeight, 0, 0)
        return insets
    }

    override fun onSuccess(result: Any?) {
        HWA.handleStartIapResult(this.target as Activity, result as StartIapActivityResult)
    }
}
