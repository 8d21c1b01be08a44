/*
 * Link span drawn in #2782FF whose tap opens the given dialog's agreement page.
 */
package com.ralvolio.translator

import android.view.View

/**
 * 蓝色高亮的可点击文字，点击时交给所属弹窗处理。
 */
class ColorLinkSpan(private val activity: VipAgreementDialog) : ClickableLinkSpan("#2782FF") {
    override fun onClick(view: View) {
        VipAgreementDialog.openAgreementPage(activity)
    }
}
