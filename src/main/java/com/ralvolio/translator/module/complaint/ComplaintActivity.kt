/*
 * Declares a binding-based activity for its layout resource; initView adds no setup of its own.
 */
package com.ralvolio.translator.module.complaint

import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ConstraintLayoutBinding2

class ComplaintActivity : BaseBindingActivity<ConstraintLayoutBinding2>(2131492901) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initView() {
    }
}
