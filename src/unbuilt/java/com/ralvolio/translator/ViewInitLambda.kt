/*
 * Builds one of three objects for lazy initialisation, chosen by kind: 0 gives an
 * OpenRecordAdapter, 1 a DialogMemberNoticeBinding, and any other kind a
 * DialogAutoRenewalNoticeBinding. owner is cast to the type each kind needs; a wrong owner throws
 * ClassCastException in kinds other than 0. The binding branches look up each required child in a
 * fixed order and throw NullPointerException that names the first one missing.
 */
package com.ralvolio.translator

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

/**
 * owner is kept under a broad listener type, and each branch casts it to the owner that branch
 * needs.
 */
class ViewInitLambda(private val owner: View.OnCreateContextMenuListener, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Any exception, such as requireContext() on a detached fragment or a wrong owner
                // type, is caught and turned into a null result.
                return try {
                    OpenRecordAdapter((this.owner as OpenRecordFragment).requireContext())
                } catch (e: Exception) {
                    null
                }
            }

            1 -> {
                // Inflated with a null parent and attachToRoot false, so the view is returned
                // unattached.
                val view = (this.owner as AutoRenewalNoticeDialogHolder).layoutInflater
                    .inflate(R.layout.dialog_member_notice, null, false)
                // id always holds the last ID looked up; example: with container and iv_close
                // present but title absent, the exception names R.id.title.
                var id = R.id.container
                val container = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (container != null) {
                    id = R.id.iv_close
                    val closeView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (closeView != null) {
                        id = R.id.title
                        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (titleView != null) {
                            id = R.id.tvGoPay
                            val goPayView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (goPayView != null) {
                                id = R.id.tvMemberNoticeInfo
                                val infoView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (infoView != null) {
                                    // The root is cast rather than looked up, so a layout whose
                                    // root is not a ConstraintLayout fails here with
                                    // ClassCastException.
                                    val root = view as ConstraintLayout
                                    return DialogMemberNoticeBinding(closeView, titleView, goPayView, infoView, root, container)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            else -> {
                // Every kind other than 0 and 1, for example 2 or -1, lands here.
                val view = (this.owner as AutoRenewalNoticeDialog).layoutInflater
                    .inflate(R.layout.dialog_auto_renewal_notice, null, false)
                // The lookup order is confirm, content, msg, then title, and the exception names
                // the first of these that is missing.
                var id = R.id.confirm
                val confirmView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (confirmView != null) {
                    id = R.id.content
                    val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (contentLayout != null) {
                        id = R.id.msg
                        val msgView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (msgView != null) {
                            id = R.id.title
                            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (titleView != null) {
                                // As in kind 1, a root of any other type fails here with
                                // ClassCastException.
                                val root = view as ConstraintLayout
                                return DialogAutoRenewalNoticeBinding(root, confirmView, contentLayout, msgView, titleView)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
