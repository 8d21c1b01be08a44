package com.ralvolio.translator

import com.ralvolio.translator.bean.ContactUsInfoBean
import com.ralvolio.translator.module.setting.SettingActivity

/** Fills the request that [SettingActivity] runs on each resume: the service phone and hours. */
class LifecycleCallbackT(
    private val activity: SettingActivity
) : (LifecycleLaunchUtil.Callbacks<ContactUsInfoBean?>) -> Unit {
    override fun invoke(callbacks: LifecycleLaunchUtil.Callbacks<ContactUsInfoBean?>) {
        callbacks.block = { ContactUsLoader(activity).load() }
        // A null bean (nothing to load, or the request failed) leaves both values unchanged.
        callbacks.onResult = { bean ->
            if (bean != null) {
                activity.contactPhone = bean.phone
                activity.contactRemark = bean.remark
            }
        }
    }
}
