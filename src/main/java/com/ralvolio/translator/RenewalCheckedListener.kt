/*
 * Switches the renewal manager screen between its two tabs.
 */
package com.ralvolio.translator

import android.view.View
import android.widget.RadioGroup
import com.base.subscribe.module.renewal.RenewalManagerActivity

class RenewalCheckedListener(
    private val activity: RenewalManagerActivity
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Auto renewal shows the left top image and page 0, open record shows the right image and
        // page 1, both without scroll animation; any other checked id, such as -1 after a cleared
        // group, changes nothing.
        if (checkedId == com.base.subscribe.R.id.rbAutoRenewal) {
            activity.mBinding.apply {
                ivRenewalTopLeft.visibility = View.VISIBLE
                ivRenewalTopRight.visibility = View.GONE
                viewPager.setCurrentItem(0, false)
            }
        } else if (checkedId == com.base.subscribe.R.id.rbOpenRecord) {
            activity.mBinding.apply {
                ivRenewalTopLeft.visibility = View.GONE
                ivRenewalTopRight.visibility = View.VISIBLE
                viewPager.setCurrentItem(1, false)
            }
        }
    }
}
