/*
 * Declares a binding-based activity for its layout resource with an empty initView, leaving setup
 * to the base class.
 */
package com.ralvolio.translator.module.document

import com.ralvolio.translator.ActivityVoiceTranslationBinding2
import com.ralvolio.translator.BaseBindingActivity

class DocumentTransActivity : BaseBindingActivity<ActivityVoiceTranslationBinding2>(2131492903) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initView() {
    }
}
