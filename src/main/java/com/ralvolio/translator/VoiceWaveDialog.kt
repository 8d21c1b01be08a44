/*
 * Shows recognised speech at the bottom of the screen with an animated wave line. show2 returns
 * early if the manager's state is saved or the dialog is already showing; otherwise it stores the
 * callback and shows the fragment. onCreateDialog builds the dialog, looks up its views and starts
 * the wave. onDismiss stops the wave and notifies dismissCallback, and text reaches the screen
 * through the message setter.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import com.ralvolio.translator.widget.WaveLineView

/**
 * 语音识别面板，点击语音后弹出语音识别面板，内部包含波形View
 */
class VoiceWaveDialog : DialogFragment() {
    interface DialogCallback {
        fun onDismiss()
        fun onConfirm()
    }

    private var titleView: AppCompatTextView? = null
    private var subtitleView: AppCompatTextView? = null
    private var confirmView: AppCompatTextView? = null
    private var waveView: WaveLineView? = null
    var dismissCallback: DialogCallback? = null

    /** What was recognised so far, shown under the title; the stop button needs it non-empty. */
    var message: String = ""
        set(value) {
            field = value
            // subtitleView stays null until onCreateDialog runs, so a value assigned earlier only
            // updates the field and is not displayed.
            subtitleView?.text = value
        }

    fun show2(manager: FragmentManager, callback: VoiceTranslationFragment.WaveDialogCallback) {
        // show() commits a fragment transaction, which throws IllegalStateException once the
        // manager has saved its state.
        if (manager.isStateSaved) return

        // Keeps the fragment from being added a second time while its dialog is up.
        if (dialog?.isShowing == true) return
        dismissCallback = callback
        show(manager, "CameraResultExportDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called here rather
        // than in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_voice_listening_layout)
        titleView = dialog.findViewById(R.id.title_text_view)
        subtitleView = dialog.findViewById(R.id.sub_title_text_view)
        confirmView = dialog.findViewById(R.id.stop_text_view)
        waveView = dialog.findViewById(R.id.voice_chat_wave_line)
        waveView?.startAnim()

        confirmView?.let { ViewClickBinder.bind(it, DismissClickListener(this)) }

        dialog.window?.setDimAmount(0.6f)
        dialog.window?.setGravity(Gravity.BOTTOM)
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The attributes are assigned back so that the window applies the full-width,
        // content-height size.
        dialog.window?.attributes = layoutParams
        dialog.window?.statusBarColor = Color.TRANSPARENT
        dialog.window?.setWindowAnimations(R.style.common_dialog_anim)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with startAnim in onCreateDialog, so the wave stops whenever the dialog closes,
        // including a back press or a touch outside it.
        waveView?.stopAnim()
        dismissCallback?.onDismiss()
    }

    companion object {
        const val STYLE_NORMAL: Int = 0
    }
}
