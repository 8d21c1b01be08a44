/*
 * Ticks the auto-renewal box in the helper's root view and then starts payment for the given
 * product and index. A CheckBox is checked and any other view that is found is marked selected.
 * Payment runs even when no view is found.
 */
package com.ralvolio.translator

import android.view.View
import android.widget.CheckBox
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper

class SubRenewCheckAction(
    val helper: SubBaseHelper,
    val entity: ProductEntity,
    val index: Int
) : Function0<Unit> {
    override fun invoke() {
        val root = helper.getRootView()?.findViewById<View>(com.base.subscribe.R.id.sub_renewal_check_box)
        if (root is CheckBox) {
            root.isChecked = true
        } else if (root != null) {
            root.isSelected = true
        }
        helper.handlePay(entity, index)
    }
}
