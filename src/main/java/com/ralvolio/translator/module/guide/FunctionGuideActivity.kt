/*
 * Shows the function guide screen. On initView it applies an insets listener to the container view
 * and binds the icon click to GuideCloseAction. Each step only runs when the binding and that view
 * are non-null.
 */
package com.ralvolio.translator.module.guide

import androidx.core.view.ViewCompat

import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.GuideCloseAction
import com.ralvolio.translator.InsetsListener
import com.ralvolio.translator.ItemBinding
import com.ralvolio.translator.R
import com.ralvolio.translator.ViewClickBinder

class FunctionGuideActivity : BaseBindingActivity<ItemBinding>(R.layout.activity_fuction_guide_layout) {
    override fun initView() {
        binding?.let { binding ->
            binding.container?.let { view ->
                ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(view,0))
            }
        }
        binding?.let { binding ->
            binding.iconView?.let { imageView ->
                ViewClickBinder.bind(imageView, GuideCloseAction(this))
            }
        }
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers, with the value 0.
         */
        @JvmField
        val initialValue = 0
    }
}
