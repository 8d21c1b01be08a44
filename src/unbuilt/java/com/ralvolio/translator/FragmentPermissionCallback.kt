/*
 * One object serves two callback roles, and the meaning of host and payload0 depends on which
 * callback fires. As an insets listener, host must be a PlPhoneInputFrag and payload0 a
 * LoginFormBinding, and the work is delegated to applyWindowInsets. As a permission callback, host
 * must be a CameraTranslationFragment and payload0 the fragment that asked for permission. That
 * path reports the request, hides the permission tip, and on success dismisses the asking dialog
 * and launches CameraAudioGrantedTask. On a storage denial it shows a prompt dialog instead.
 */
package com.ralvolio.translator

import android.text.TextUtils
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

class FragmentPermissionCallback constructor(private val host: Fragment,
                                             private val payload0: Any) :
    OnApplyWindowInsetsListener, PermissionCallback {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val host = this.host
        val payload0 = this.payload0

        // These casts throw if this instance was built for the camera permission role.
        return PlPhoneInputFrag.applyWindowInsets(
            (host as PlPhoneInputFrag),
            (payload0 as LoginFormBinding),
            v,
            insets
        )
    }

    override fun onPermissionResult(isAllSuccess: Boolean,
                                    grantedList: ArrayList<String?>,
                                    deniedList: ArrayList<String?>) {

        val host = this.host
        val payload0 = this.payload0

        val cameraFragment = (host as CameraTranslationFragment)
        val host0 = (payload0 as Fragment)

        // This event is reported before the outcome is checked, so it counts every result, granted
        // or not.
        Analytics.reportEventWithBundle(AppContext.context, "audio_permission_request", null)
        val binding = cameraFragment.binding
        val permissionTip: View? = binding?.permissionTip

        // The binding is null once the fragment's view is gone; otherwise the tip is hidden
        // whatever the outcome.
        if (permissionTip != null) {
            permissionTip.visibility = View.GONE
        }

        if (isAllSuccess) {
            Analytics.reportEventWithBundle(
                AppContext.context,
                "audio_permission_request_success",
                null
            )
            // Only a PermissionDialog host is dismissed; any other asking fragment is left as it
            // is.
            if (host0 is PermissionDialog) {
                (host0 as PermissionDialog).dismiss()
            }
            // The follow-up work runs as a coroutine in CoroutineConfig.scope, with the main
            // dispatcher added to the shared context, so CameraAudioGrantedTask can touch the UI.
            CoroutineBuilders.launch(
                CoroutineConfig.scope,
                CoroutineConfig.context.plus(MainDispatcherHolder.dispatcher),
                0,
                CameraAudioGrantedTask(cameraFragment, null),
                2
            )
        } else {
            // Only a denied WRITE_EXTERNAL_STORAGE produces a prompt, and it produces one per
            // matching entry; other denials get no handling here.
            for (deniedString in deniedList) {
                if (TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", deniedString)) {
                    val context = cameraFragment.context
                    // A detached fragment has no context, so no prompt is shown.
                    if (context != null) {
                        val promptDialog = DialogCallbacks(context)
                        promptDialog.setDismissListener(
                            CameraDismissListener(
                                host0,
                                cameraFragment,
                                context
                            )
                        )
                        // The title and description are set after show, on the dialog that is
                        // already visible.
                        promptDialog.show()
                        promptDialog.setTitle(AppContext.getString(R.string.ssfyj_app_ts_store_perm_title))
                        promptDialog.setDesc(AppContext.getString(R.string.ssfyj_app_ts_store_perm_info))
                    }
                }
            }
        }
    }
}
