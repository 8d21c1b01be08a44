/*
 * Shares one click listener among several unrelated screens and dialogs, with the integer kind
 * choosing which action runs and what type target is cast to. Each instance must be built with a
 * target that matches its kind, or the cast throws ClassCastException on the first click. Kinds
 * from 0 to 7 are handled explicitly, and any other value falls through to SubInfoActivity's
 * second click handler.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.ralvolio.translator.module.document.DocumentTransFragment
import com.tools.pay.ClickHelper
import com.tools.pay.ui.SubInfoActivity

class ClickDispatchListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The callback runs before dismiss, so it still sees the dialog open.
                val dialog = target as AccountBindDialog
                dialog.callback.invoke()
                dialog.dismiss()
            }

            1 -> {
                val activity = target as RenewalManagerActivity
                activity.finish()
            }

            2 -> PlNoSmsFrag.onViewClick(target as PlNoSmsFrag, v)

            3 -> {
                val popupWindow = target as MediaFolderPopupWindow
                popupWindow.dismiss()
            }

            4 -> {
                val dialog = target as ConfirmDialog
                dialog.dismiss()
            }

            5 -> {
                val fragment = target as DocumentTransFragment
                val viewModel = fragment.viewModel
                // The old target is read before the first save, so the second call still gets the
                // old target even if the first call changes targetLanguage, which swaps the two
                // languages.
                val value = viewModel.targetLanguage.value
                viewModel.saveLanguage(viewModel.sourceLanguage.value, false)
                viewModel.saveLanguage(value, true)
            }

            6 -> {
                val dialog = target as ActionDialog
                // onCancel is optional, and the dialog closes whether or not it is set.
                dialog.onCancel?.invoke()
                dialog.dismiss()
            }

            7 -> ClickHelper.onClickSecond(target as ClickHelper, v)

            else -> SubInfoActivity.onClickSecond(target as SubInfoActivity, v)
        }
    }
}
