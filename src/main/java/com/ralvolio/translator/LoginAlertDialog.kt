/*
 * Shows a login consent dialog for an ALiLoginActivity. Its message names the app and embeds two
 * tappable bracketed links, and each link opens its URL in WebClientActivity. onCreate inflates
 * the layout and fills appName, privacyUrl and protocolUrl from the subscription theme, then
 * builds the spanned message, so the spans only see those values once onCreate has run. Both
 * buttons dismiss the dialog and then run dismissAction. show() does nothing when the host
 * activity is going away.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

class LoginAlertDialog(context: ALiLoginActivity) : Dialog(context, R.style.CustomDialog) {
    /**
     * Called after either button has dismissed the dialog; it stays null unless the caller sets
     * it.
     */
    var dismissAction: (() -> Unit)? = null
    lateinit var viewBinding: LoginAlterBinding
    /**
     * These three start empty and are filled in onCreate from the theme; the spans read privacyUrl
     * and protocolUrl only at click time.
     */
    var appName = ""
    var privacyUrl = ""
    var protocolUrl = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        val root = inflater.inflate(R.layout.dialog_login_alter, null, false)

        val agree = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_agree_login)
        val cancel = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_cancel)
        val actionText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_login_dialog_info)

        // Mirrors generated view-binding checks: the first missing view in the order agree,
        // cancel, info is reported by resource name, and the dialog is not built.
        if (agree == null || cancel == null || actionText == null) {
            val missingId =
                if (agree == null) R.id.tv_agree_login else if (cancel == null) R.id.tv_cancel else R.id.tv_login_dialog_info
            val missingName: String = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingName")
        } else {
            viewBinding = LoginAlterBinding(root as FrameLayout, agree, cancel, actionText)
            setContentView(viewBinding.root)

            // Attributes are read from SubInitManager.subConfig.themeRes; any attribute the theme
            // lacks becomes an empty string, and the TypedArray is recycled only after all three
            // reads.
            val styles = this.context
                .theme
                .obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)


            appName = styles.getString(R.styleable.SubscribeTheme_appName) ?: ""
            privacyUrl = styles.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
            protocolUrl = styles.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
            styles.recycle()

            // Taps outside the dialog do not close it, so the user has to press one of the two
            // buttons.
            setCanceledOnTouchOutside(false)
            val link1 = "《" + context.getString(R.string.str_privacy_policy) + "》"
            val link2 = "《" + context.getString(R.string.str_user_protocol) + "》"
            // The format string takes the app name, then the protocol link, then the privacy link,
            // so argument order decides where each link appears.
            val message = context.getString(
                R.string.str_login_dialog_info,
                appName,
                link2,
                link1
            )
            val spannable = SpannableString(message)
            // Each bracketed link must appear in the formatted message, and indexOf finds its
            // first occurrence; for example, a 6-character link found at index 20 is spanned over
            // 20 to 26, with the end exclusive.
            val ext1ClickStart = message.indexOf(link1)
            val ext1ClickEnd = ext1ClickStart + link1.length
            val ext2ClickStart = message.indexOf(link2)
            val ext2ClickEnd = ext2ClickStart + link2.length
            spannable.setSpan(
                PrivacyClickSpan(this),
                ext1ClickStart,
                ext1ClickEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ProtocolClickSpan(this, 1),
                ext2ClickStart,
                ext2ClickEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A transparent highlight stops a coloured box from flashing over a link when it is
            // tapped.
            viewBinding.actionText.highlightColor = ContextCompat.getColor(context, R.color.transparent)
            viewBinding.actionText.text = spannable
            // Without LinkMovementMethod the TextView does not send touches to the ClickableSpans,
            // so the links would not respond.
            viewBinding.actionText.movementMethod = LinkMovementMethod.getInstance()

            viewBinding.subtitleText.setOnClickListener(PrivacyClickListener(this))
            viewBinding.titleText.setOnClickListener(ProtocolClickListener(this))

        }
    }


    /**
     * Opens the privacy URL read from the theme; if the theme has none, the page is opened with an
     * empty URL.
     */
    class PrivacyClickSpan(private val dialog: LoginAlertDialog) : ClickableSpan() {
        override fun onClick(widget: View) {
            openPage(dialog.context, dialog.privacyUrl)
        }

        /**
         * Runs whenever the link text is drawn: it paints green with no underline and a
         * transparent background.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(dialog.context, R.color.green_00dc84)
            ds.isUnderlineText = false
            ds.bgColor = ContextCompat.getColor(dialog.context, R.color.transparent)
            ds.linkColor = Color.TRANSPARENT
        }
    }

    /**
     * Opens the protocol URL; the kind value is stored but onClick does not read it.
     */
    private class ProtocolClickSpan(private val dialog: LoginAlertDialog, val kind: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            openPage(dialog.context, dialog.protocolUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(dialog.context, R.color.green_00dc84)
            ds.isUnderlineText = false
            ds.bgColor = ContextCompat.getColor(dialog.context, R.color.transparent)
            ds.linkColor = Color.TRANSPARENT
        }
    }

    /**
     * Dismisses first, then runs dismissAction if one is set; ProtocolClickListener behaves the
     * same way.
     */
    private class PrivacyClickListener(private val dialog: LoginAlertDialog) :
        View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
            if (dialog.dismissAction != null) {
                val action = dialog.dismissAction
                if (action != null) {
                    action.invoke()
                }
            }
        }
    }

    private class ProtocolClickListener(private val dialog: LoginAlertDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
            if (dialog.dismissAction != null) {
                val action = dialog.dismissAction
                if (action != null) {
                    action.invoke()
                }
            }
        }
    }

    companion object {
        /** Opens the page in the subscription library's web screen. */
        private fun openPage(context: Context, url: String) {
            // Starts the web screen from the dialog's context, passing the URL in EXTRA_URL.
            context.startActivity(Intent(context, WebClientActivity::class.java).putExtra(WebClientActivity.EXTRA_URL, url))
        }
    }

    /**
     * Returns without showing when the host activity is finishing or destroyed, since adding a
     * window for it would fail.
     */
    public override fun show() {
        val currentContext: Context = context
        if (currentContext is Activity) {
            if (currentContext.isFinishing) {
                return
            }
            if (currentContext.isDestroyed) {
                return
            }
        }

        try {
            super.show()
        } catch (exception: WindowManager.BadTokenException) {
        }
    }
}
