/*
 * Click handler for the complaint form that checks the note length, then whether a screenshot was
 * added, then the phone field, and shows a toast for the first check that fails. When every check
 * passes and the network is up, it shows a cached loading dialog unless it is already visible. It
 * then launches ComplaintSubmitCoroutine in the app scope with a random delay value between 1000
 * and 1500.
 */
package com.ralvolio.translator

import android.view.View
import androidx.fragment.app.DialogFragment
import com.ralvolio.translator.module.complaint.ComplaintFragment
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class ComplaintSubmitAction(val fragment: ComplaintFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val binding = fragment.binding
        // Validate note length, attached screenshot and phone number before submitting
        val result = binding?.let { b ->
            val notes = b.notesField.text.toString().length
            when {
                // Accepts 10 to 500 characters, so a 9-character note and a 501-character note
                // both fail.
                notes < 10 || notes >= 501 -> {
                    ToastUtil.showToastText(fragment.getString(R.string.complaint_toast_note))
                    false
                }
                // A row holding exactly one child triggers the screenshot toast, so at least one
                // more child is needed to pass.
                b.buttonRow.childCount == 1 -> {
                    ToastUtil.showToastText(fragment.getString(R.string.complaint_toast_screenshot_upload))
                    false
                }
                else -> {
                    val input = b.inputField.text.toString()
                    // The whole input must be a three-digit prefix from the listed groups followed
                    // by exactly eight digits, 11 digits in all; a 10- or 12-digit value fails.
                    val match = if (input != null && input.length > 0 && Pattern.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", input)) true else false
                    if (!match) {
                        ToastUtil.showToastText(fragment.getString(R.string.complaint_toast_phone))
                    }
                    match
                }
            }
        } ?: false

        // A null binding counts as failed validation, so nothing is submitted.
        if (result) {
            if (NetworkMonitor.instance.isNetworkAvailable(fragment.requireContext())) {
                // The loading fragment is created once and cached in fragment.helper for later
                // clicks.
                val loadingFragment: Any? = fragment.helper ?: LottieDialogFragment().also { fragment.helper = it }
                val isShowing = if (loadingFragment is DialogFragment) {
                    loadingFragment.dialog?.isShowing ?: false
                } else false
                // Skipping show() while the dialog is visible keeps a repeat tap from showing it
                // again.
                if (!isShowing) {
                    fragment.helper?.let {
                        it.show(fragment.childFragmentManager, "LoadingDialog")
                    }
                }
                val delay = (1000L..1500L).random()
                AppScopes.appScope.launch { ComplaintSubmitCoroutine(delay, fragment).invoke(this) }
            } else {
                ToastUtil.showToastResText(R.string.ssfyj_app_ts_net_error)
            }
        }
    }
}
