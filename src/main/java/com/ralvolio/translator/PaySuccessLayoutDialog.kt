/*
 * Provides the view for the base payment-success dialog by inflating dialog_pay_success. Passing
 * false leaves attaching the view to the container up to the fragment framework.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.base.SubBasePaySuccessDialog

class PaySuccessLayoutDialog : SubBasePaySuccessDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_pay_success, container, false)
    }
}
