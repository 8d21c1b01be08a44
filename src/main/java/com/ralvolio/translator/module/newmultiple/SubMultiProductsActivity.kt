/*
 * Shows one subscription product screen by adding a fragment to the fl_id container on first
 * creation, choosing SubMultiProductsPlanTwoFragment or MultiProductsFragment from a flag held in
 * StringCache.
 */
package com.ralvolio.translator.module.newmultiple

import android.os.Bundle
import android.view.WindowManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ActivitySubMultiProductesLayoutBinding
import com.ralvolio.translator.MultiProductsFragment
import com.ralvolio.translator.R
import com.ralvolio.translator.StringCache
import com.ralvolio.translator.SubMultiProductsPlanTwoFragment

class SubMultiProductsActivity : BaseBindingActivity<ActivitySubMultiProductesLayoutBinding>(R.layout.activity_sub_multi_productes_layout){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity keeps the product fragment the fragment manager restored.
        if (supportFragmentManager.findFragmentById(R.id.fl_id) != null) return
        // The cached flag selects which product fragment is shown
        val showToast =
            StringCache.cache["PUQSOZGXLM"].toBoolean()
        // toBoolean gives true only for the text "true" in any letter case, so a missing key or a
        // value such as "1" leads to MultiProductsFragment.
        val fragment: SubBaseMultiFragment = if (showToast) {
            SubMultiProductsPlanTwoFragment()
        } else {
            MultiProductsFragment()
        }
        // If this commit runs after the state was saved, the add can be lost; the restored
        // activity then finds fl_id empty and adds a fragment again.
        supportFragmentManager.beginTransaction().add(R.id.fl_id, fragment)
            .commitAllowingStateLoss()
    }

    override fun initView() {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and off non-secure
        // displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }



}
