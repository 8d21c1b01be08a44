/*
 * Implements three callbacks whose meaning depends on how target and extra are cast. Release and
 * drag treat them as a PhotoView and a Matrix. Permission results treat them as a
 * SimultaneousTranslationFragment and a Fragment. Each drag calls release, so extra follows the
 * view's transform after every move. A mismatched pair throws ClassCastException at the cast.
 */
package com.ralvolio.translator

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.graphics.Matrix
import androidx.fragment.app.Fragment
import com.github.chrisbanes.photoview.OnViewDragListener
import com.github.chrisbanes.photoview.PhotoView
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class FragmentActionCallback(val target: Any, val extra: Any): Releasable,
    PermissionCallback, OnViewDragListener {
    override fun release() {
        val imageView = target as PhotoView
        val matrix = extra as Matrix

        val movedMatrix = imageView.attacher.e()
        // Copies the attacher's matrix into extra, so the caller keeps the view's current
        // transform.
        matrix.set(movedMatrix)
    }

    override fun onDrag(dx: Float, dy: Float) {
        release()
    }

    override fun onPermissionResult(allGranted: Boolean, grantedPermission: ArrayList<String>, deniedPermission: ArrayList<String>) {
        val fragment = target as SimultaneousTranslationFragment
        val newFragment = extra as Fragment

        val index = SimultaneousTranslationFragment.DEFAULT_INDEX
        // On a full grant, a PermissionDecDialog passed as extra is dismissed before the recorder
        // is set up. A denied WRITE_EXTERNAL_STORAGE asks the fragment to show its permission
        // dialog instead. Other denials do nothing.
        if (allGranted) {
            if (newFragment is PermissionDecDialog) {
                newFragment.dismiss()
            }
            // The recorder is prepared only while the fragment still has an activity.
            fragment.activity?.let {
                fragment.getRecorder().initialize(it)
            }
        } else if (deniedPermission.contains(WRITE_EXTERNAL_STORAGE)) {
            fragment.showPermissionDialog(newFragment, "WRITE_EXTERNAL_STORAGE")
        }
    }

}
