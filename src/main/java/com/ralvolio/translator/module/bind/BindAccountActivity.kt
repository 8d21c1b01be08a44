package com.ralvolio.translator.module.bind

import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.BindAccountBackListener
import com.ralvolio.translator.BindAccountBinding
import com.ralvolio.translator.BindAccountSettingsListener
import com.ralvolio.translator.R

@Deprecated("v1.1.3 后续不再使用")
class BindAccountActivity : BaseBindingActivity<BindAccountBinding>(R.layout.activity_bind_account) {
    private var fromSource: String? = null

    companion object {}

    override fun initView() {
        // Null when the launching intent has no fromSource extra.
        fromSource = intent.getStringExtra("fromSource")
        binding?.settingsView?.setOnClickListener(BindAccountSettingsListener(this, 1))
        binding?.backView?.setOnClickListener(BindAccountBackListener(this, 2))
    }

    override fun finish() {
        when (fromSource) {
            "splash" -> {
            }

            "home_banner" -> {
            }

            "home_crown" -> {
            }

            "text_translator" -> {
            }
        }
        // Reached for every fromSource, including null and values not listed above, so closing
        // never depends on the source.
        super.finish()
    }
}
