/*
 * Bottom-anchored dialog offering share, copy and save-image actions, each forwarded to the
 * ExportCallback given to showWithCallback. showWithCallback stores the callback and shows the
 * fragment. onCreate applies the full-screen style, and onCreateDialog inflates the layout, wires
 * the three buttons and sizes the window to full width at the bottom of the screen.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Export dialog for camera result
 */
class CameraResultExportDialog : DialogFragment() {

    interface ExportCallback {
        fun onShare(dialog: CameraResultExportDialog)
        fun onCopy(dialog: CameraResultExportDialog)
        fun onSaveImage(dialog: CameraResultExportDialog)
    }

    /**
     * Read at click time, so clicks do nothing while it is null; it is a plain field and is not
     * kept in saved state.
     */
    var callback: ExportCallback? = null

    fun showWithCallback(fragmentManager: FragmentManager, callback: ExportCallback) {
        // Showing after the manager has saved its state would make the commit throw, so the
        // request is dropped instead.
        if (fragmentManager.isStateSaved) {
            return
        }

        val dialog = getDialog()
        // A second call while the dialog is showing is ignored and keeps the earlier callback.
        if (dialog != null && dialog.isShowing) {
            return
        }
        this.callback = callback
        this.show(fragmentManager, "CameraResultExportDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
            it.setContentView(R.layout.dialog_camera_result_export_layout)

            val shareLayout = it.findViewById<FrameLayout>(R.id.cameraResultShare)!!
            ViewClickBinder.bind(shareLayout) { callback?.onShare(this) }

            val copyLayout = it.findViewById<FrameLayout>(R.id.cameraResultCopy)!!
            ViewClickBinder.bind(copyLayout) { callback?.onCopy(this) }

            val saveLayout = it.findViewById<FrameLayout>(R.id.cameraResultSaveImage)!!
            ViewClickBinder.bind(saveLayout) { callback?.onSaveImage(this) }

            val window = it.window
            window?.let { win ->
                win.setDimAmount(0.6f)
                win.setGravity(Gravity.BOTTOM)
                win.setStatusBarColor(Color.TRANSPARENT)

                val params = win.attributes
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                win.attributes = params
                win.setWindowAnimations(R.style.show_bottom_in_out)
            }
        }
        return dialog
    }

}
