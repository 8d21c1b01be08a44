/*
 * Radio-group listener that switches the renewal page between the unsubscribed and subscribed
 * tabs. Each checked id shows one top image, hides the other and moves the ViewPager to page 0 or
 * 1 with no scroll animation. Any other id leaves the screen unchanged.
 */
package com.ralvolio.translator

import android.view.View
import android.widget.RadioGroup
import com.ralvolio.translator.module.renewal.RenewalManagerActivity

/**
 * Change the interface according to the radiobutton switch
 */
class RenewalTabCheckListener(private val activity: RenewalManagerActivity) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkId: Int) {
        when (checkId) {
            R.id.rb_no_subscribed -> {
                activity.mBinding.ivRenewalTopLeft.visibility = View.VISIBLE
                activity.mBinding.ivRenewalTopRight.visibility = View.GONE
                // Page 0 goes with the unsubscribed tab; passing false jumps to it without smooth
                // scrolling.
                activity.mBinding.viewPager.setCurrentItem(0, false)
            }
            R.id.rb_subscribed -> {
                activity.mBinding.ivRenewalTopLeft.visibility = View.GONE
                activity.mBinding.ivRenewalTopRight.visibility = View.VISIBLE
                activity.mBinding.viewPager.setCurrentItem(1, false)
            }
        }
    }
}
