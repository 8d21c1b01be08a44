package com.ralvolio.translator

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.ralvolio.translator.module.multiple.ManageAutoRenewalActivity

/**
 * 管理自动续订对话框的回调处理动作
 */
class ManageRenewalDialogAction(private val activity: ManageAutoRenewalActivity) : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        // Without a network only a toast is shown; the dialog stays open and no cancel request is
        // launched.
        if (!NetworkMonitor.instance.isNetworkAvailable(AppContextHolder.context)) {
            ToastUtil.showToastResText(R.string.network_error)
            return
        }

        activity.lifecycleScope.launch {
            try {
                activity.cancelSubscribeCoroutine()
                // On success only the dialog closes.
                dialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
                // On error the dialog is not dismissed here; the activity exits instead.
                activity.finish()
            }
        }
    }
}
