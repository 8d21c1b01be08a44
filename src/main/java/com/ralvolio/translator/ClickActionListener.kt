/*
 * A clickable span whose click action is chosen by actionType, and the constructor used decides
 * what target holds. Type 0 treats target as a MultiProductsFragment and opens WebClientActivity
 * with the membership service title and that fragment's vipServiceUrl. Type 1 starts
 * MemberNoticeActivity from the ConfirmDialog's hostContext. Every other type treats target as a
 * VipExitDetainmentDialog and opens the same web page with the dialog's URL.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.base.subscribe.R
import com.ralvolio.translator.module.setting.WebClientActivity
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/**
 * 统一处理富文本不同点击事件的监听器
 */
class ClickActionListener : ColoredClickableSpan {

    /**
     * 点击事件类型
     */
    val actionType: Int

    /**
     * 点击事件所属的页面或弹窗
     */
    val target: Any

    /**
     * 会员服务协议点击监听器
     *
     * @param activity 所属页面或弹窗
     * @param color 文本颜色
     * @param actionType 点击事件类型
     */
    constructor(activity: Fragment, color: Int, actionType: Int) : super(color) {
        this.actionType = actionType
        this.target = activity
    }

    /**
     * 会员须知点击监听器
     *
     * @param dialog ConfirmDialog 实例
     */
    constructor(dialog: ConfirmDialog) : super() {
        // The dialog constructor always selects action 1 and keeps the parent's default color.
        this.actionType = 1
        this.target = dialog
    }

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // For action 0 the fragment passed in must be a MultiProductsFragment, or this
                // cast throws.
                val fragment = target as MultiProductsFragment
                // A fragment with no context makes the click do nothing.
                val context = fragment.context ?: return
                WebClientActivity.Launcher.start(
                    context,
                    bundleOf("title" to context.getString(R.string.string_protocol_vip_service), "url" to fragment.vipServiceUrl)
                )
            }

            1 -> {
                val context: Context = (target as ConfirmDialog).hostContext
                // No launch options are passed.
                ContextCompat.startActivity(context, Intent(context, MemberNoticeActivity::class.java), null)
            }

            else -> {
                val dialog = target as VipExitDetainmentDialog
                // As with the fragment, a dialog without a context ignores the click.
                val context = dialog.context ?: return
                WebClientActivity.Launcher.start(
                    context,
                    bundleOf("title" to context.getString(R.string.string_protocol_vip_service), "url" to dialog.vipServiceUrl)
                )
            }
        }
    }
}
