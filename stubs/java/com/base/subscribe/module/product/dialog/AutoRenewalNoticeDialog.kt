// Stand-in for the maker's subscription library com.base.subscribe: a dialog explaining auto-renewal, drawn
// with the colours of the given ProtocolDialogTheme style; its button closes it.
package com.base.subscribe.module.product.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import com.base.subscribe.R

class AutoRenewalNoticeDialog(context: Context) : Dialog(context, R.style.AppDialog) {

    @StyleRes
    private var themeStyle: Int = R.style.MemberNoticeDialog

    fun setThemeStyle(@StyleRes style: Int) {
        themeStyle = style
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.dialog_auto_renewal_notice, null, false)
        setContentView(root)
        val attrs = context.obtainStyledAttributes(themeStyle, R.styleable.ProtocolDialogTheme)
        attrs.getDrawable(R.styleable.ProtocolDialogTheme_background)?.let { root.background = it }
        ViewCompat.requireViewById<TextView>(root, R.id.title)
            .setTextColor(attrs.getColor(R.styleable.ProtocolDialogTheme_titleColor, Color.BLACK))
        val confirm = ViewCompat.requireViewById<TextView>(root, R.id.confirm)
        attrs.getDrawable(R.styleable.ProtocolDialogTheme_buttonBackground)?.let { confirm.background = it }
        confirm.setTextColor(attrs.getColor(R.styleable.ProtocolDialogTheme_buttonTextColor, Color.WHITE))
        attrs.recycle()
        confirm.setOnClickListener { dismiss() }
    }
}
