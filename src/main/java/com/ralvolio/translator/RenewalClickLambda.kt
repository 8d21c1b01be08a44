/*
 * Click handler that opens the subscription renewal screen using the clicked view's context.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.renewal.SubRenewalManagerActivity

internal object RenewalClickLambda : Function1<View, Unit> {
    override fun invoke(it: View) {
        SubRenewalManagerActivity.Starter.start(it.context)
    }
}
