/*
 * Inflates the member notice layout with no parent and looks up its five child views by id, so
 * callers get typed access to them through the binding's fields.
 */
package com.ralvolio.translator

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.subscribe.R

/**
 * View binding of the member notice (com.base.subscribe's dialog_member_notice) as ProtocolDialog
 * reads it.
 */
class MemberNoticeBinding(
    private val rootView: ConstraintLayout,
    val container: ConstraintLayout,
    val closeView: AppCompatImageView,
    val titleView: AppCompatTextView,
    /** The notice text (tvMemberNoticeInfo). */
    val protocolView: AppCompatTextView,
    /** The pay button (tvGoPay). */
    val actionButton: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): MemberNoticeBinding {
            // A null parent with false leaves the root unattached for the caller to add. The cast
            // fails if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.dialog_member_notice, null, false) as ConstraintLayout
            // requireViewById throws if an id is missing, so a changed layout fails here rather
            // than later.
            return MemberNoticeBinding(
                root,
                root.requireViewById(R.id.container),
                root.requireViewById(R.id.iv_close),
                root.requireViewById(R.id.title),
                root.requireViewById(R.id.tvMemberNoticeInfo),
                root.requireViewById(R.id.tvGoPay),
            )
        }
    }
}
