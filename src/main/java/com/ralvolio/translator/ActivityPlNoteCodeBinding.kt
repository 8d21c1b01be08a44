package com.ralvolio.translator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/** The views of the login library's SMS login page (activity_pl_note_code). */
class ActivityPlNoteCodeBinding(
    private val rootView: ConstraintLayout,
    val plNavHostFragment: FragmentContainerView,
    val contentLayout: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
