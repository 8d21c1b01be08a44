/*
 * Loads contact info from the notice centre activity's repository. It returns null without loading
 * when the activity already has both a title and a subtitle.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.ralvolio.translator.bean.ContactUsInfoBean
import com.ralvolio.translator.module.notice.NoticeCenterActivity

/**
 * 联系我们
 */
class FetchContactUsInfo(private val activity: NoticeCenterActivity) : suspend () -> ContactUsInfoBean? {

    override suspend fun invoke(): ContactUsInfoBean? {
        // TextUtils.isEmpty treats null and "" alike, so either one missing leads to the fetch.
        if (!TextUtils.isEmpty(activity.title) && !TextUtils.isEmpty(activity.subtitle)) {
            activity.tag
            return null
        }
        activity.tag
        return activity.repository.getContactUsInfo()
    }
}
