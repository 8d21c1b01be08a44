/*
 * Callback that copies the phone and remark from a contact-us bean onto the notice center
 * activity's fields.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.ContactUsInfoBean
import com.ralvolio.translator.module.notice.NoticeCenterActivity

class ContactInfoCallback(private val activity: NoticeCenterActivity) : (ContactUsInfoBean?) -> Unit {
    override fun invoke(contactUsBean: ContactUsInfoBean?) {
        // A null bean leaves contactPhone and contactRemark unchanged.
        contactUsBean?.let {
            activity.contactPhone = it.phone
            activity.contactRemark = it.remark
        }
    }
}
