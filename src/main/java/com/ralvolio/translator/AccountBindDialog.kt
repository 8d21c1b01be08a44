/*
 * Shows a dialog that asks the user to bind an account and runs callback only when the bind button
 * is pressed. onCreate inflates dialog_acc_bind and checks that each required view exists before
 * building DialogAccBindBinding. It then formats the title with the VIP instruction string and
 * turns that substring into a link to MemberNoticeActivity. Cancel only dismisses the dialog. The
 * window gets 20dp of bottom padding.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.module.notice.MemberNoticeActivity

class AccountBindDialog(private val ctx:Context, val callback:() -> Unit):AppDialogBase(ctx, R.style.CustomDialog){

    /**
     *
     *AccountBindDialog => dialog_acc_bind.xml
     */
    lateinit var viewBind:DialogAccBindBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.dialog_acc_bind, null, false)
        // Binds the required child views; the id of a missing one is reported
        var id = R.id.iv_bind_top
        // Each id is assigned before its lookup, so when the block returns null, id still holds
        // the view that was missing. The top image, title and anchor only have to exist; the
        // binding keeps just the root and the three views used below.
        val binding = run {
            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) == null) return@run null
            id = R.id.tv_bind_body
            val bindBody = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run null
            id = R.id.tv_bind_cancel
            val bindCancel = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run null
            id = R.id.tv_bind_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) == null) return@run null
            id = R.id.tv_to_bind
            val toBind = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run null
            id = R.id.view_anchor_top
            if (ViewBindings.findChildViewById<View>(rootView, id) == null) return@run null
            DialogAccBindBinding(rootView as FrameLayout, bindBody, bindCancel, toBind)
        }
        viewBind = binding ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        setContentView(viewBind.root)
        val topStr = context.getString(R.string.string_vip_instruction)
        val title = context.getString(R.string.str_account_bind_info_title,topStr)
        val builder = SpannableString(title)
        // The span covers exactly the VIP text that was substituted into the formatted title, so
        // only that part of the title can be clicked.
        val startIndex = title.indexOf(topStr, ignoreCase = false)
        val endIndex = startIndex + topStr.length
        builder.setSpan(object : ColoredClickableSpan() {
            // The VIP notice opens the member notice page.
            override fun onClick(widget: View) {
                ContextCompat.startActivity(ctx, Intent(ctx, MemberNoticeActivity::class.java), null)
            }
        },startIndex,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight stops a coloured box from showing over the link while it is
        // pressed.
        viewBind.bindBody.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        viewBind.bindBody.text = builder
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span, so
        // onClick would never run.
        viewBind.bindBody.movementMethod = LinkMovementMethod.getInstance()
        viewBind.bindCancel.setOnClickListener {
            dismiss()
        }
        viewBind.toBind.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback can open another
            // screen or dialog.
            dismiss()
            callback()
        }
        window?.run {
            // 20dp is converted to pixels and rounded to the nearest whole pixel by adding 0.5
            // before truncating. For example, at density 2.625 the value is 52.5 + 0.5, which
            // gives 53 px.
            decorView?.setPadding(0,0,0,(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, AppContextHolder.context.resources.displayMetrics) + 0.5f).toInt())
        }
    }
}
