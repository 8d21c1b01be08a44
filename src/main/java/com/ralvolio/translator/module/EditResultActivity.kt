/*
 * Shows a translation's source and target text, taken from a bean passed in the intent, and lets
 * the user copy the target text, with a toast confirming the copy. The back, share and full-screen
 * buttons are wired to listener objects. The bean is read lazily on first use, so it is looked up
 * once from the launching intent under the extra key.
 */
package com.ralvolio.translator.module

import androidx.core.view.ViewCompat
import com.ralvolio.translator.ActionClickListener2
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ClickRouter2
import com.ralvolio.translator.ClipboardUtils
import com.ralvolio.translator.EditResultBinding
import com.ralvolio.translator.R
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.ViewClickDispatcher
import com.ralvolio.translator.WindowInsetsHeightListener
import com.ralvolio.translator.bean.TranslateShowBean

class EditResultActivity : BaseBindingActivity<EditResultBinding>(R.layout.activity_edit_result) {

    /**
     * Null when the intent has no bean under the key; both text views then get null text, and the
     * copy action passes null to the clipboard helper.
     */
    val translateBean: TranslateShowBean? by lazy {
        intent.getParcelableExtra<TranslateShowBean>(EXTRA_NAME)
    }

    override fun initView() {

        binding?.insetsView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, WindowInsetsHeightListener(it, 0)) }

        binding?.sourceText?.text = translateBean?.source
        binding?.targetText?.text = translateBean?.target

        binding?.backButton?.setOnClickListener(ActionClickListener2(this, 6))
        binding?.shareButton?.setOnClickListener(ViewClickDispatcher(this, 3))
        binding?.fullScreenButton?.setOnClickListener(ClickRouter2(this, 4))
        binding?.copyButton?.let {
            ViewClickBinder.bind(it) {
                ClipboardUtils.copyText(this, translateBean?.target)
                ToastUtil.showToastRes(R.string.ssfyj_app_ts_copy_success)
            }
        }
    }


    companion object {

        private const val EXTRA_NAME = "extra_name"
    }
}
