/*
 * A clickable span that, when tapped, asks VipAgreementDialog to open its agreement page for the
 * held dialog.
 */
package com.ralvolio.translator

import android.view.View

class BlueLinkSpan(private val dialog:VipAgreementDialog) : ClickableLinkSpan("#2782FF") {
    override fun onClick(view: View) {
        VipAgreementDialog.openAgreementPage(dialog)
    }
}
