/*
 * Callback shared by three fragments, with fragment and extra cast to match the use. As an insets
 * listener, type 0 delegates to PlVerifyInputFrag and any other type sets the complaint editor's
 * scroll view bottom margin for the keyboard. As a permission callback it serves the voice
 * translation fragment whatever type is. A mismatched pairing throws ClassCastException.
 */
package com.ralvolio.translator

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.ralvolio.translator.module.complaint.ComplaintFragment
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

class FragmentInsetsListener(private val fragment: Fragment, private val extra: Any, private val type: Int) : OnApplyWindowInsetsListener, PermissionCallback {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (type) {
            0 -> {
                PlVerifyInputFrag.applyWindowInsets(fragment as PlVerifyInputFrag, extra as PhoneLoginBinding, v, insets)
            }

            else -> {
                val complaintFragment = fragment as ComplaintFragment
                val binding = extra as EditorScreenBinding
                // Lift the content box above the keyboard, or keep the default bottom margin
                val bottomMargin = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                } else {
                    complaintFragment.requireContext().resources.getDimension(2131100600).toInt()
                }
                val contentBox = binding.scrollView
                val layoutParams = contentBox.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = bottomMargin
                // Assigning the params back requests a relayout; changing the object alone would
                // not apply the new margin.
                contentBox.layoutParams = layoutParams
                // Insets are returned as received, so they are not consumed here.
                insets
            }
        }
    }

    override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        val voiceFragment = fragment as VoiceTranslationFragment
        val dialog = extra as Fragment
        // On full grant the given dialog is closed only if it is a PermissionDecDialog, and the
        // player is initialised only while the fragment has an activity.
        if (allGranted) {
            if (dialog is PermissionDecDialog) {
                dialog.dismiss()
            }
            val activity = voiceFragment.activity
            if (activity != null) {
                voiceFragment.ttsPlayer.initialize(activity)
            }
        } else {
            // Denials that do not include write external storage lead to no further action.
            if (deniedList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                voiceFragment.showPermissionDialog(dialog, "WRITE_EXTERNAL_STORAGE")
            }
        }
    }
}
