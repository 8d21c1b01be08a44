/*
 * Fetches contact info from the activity's repository only when its phone or remark is empty. A
 * null result means both were already filled and nothing was fetched.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.ralvolio.translator.bean.ContactUsInfoBean
import com.ralvolio.translator.module.setting.SettingActivity

/**
 * 联系我们加载器
 * 处理联系我们数据加载逻辑
 */
class ContactUsLoader(private val activity: SettingActivity) {

    /**
     * 加载联系我们数据
     * 两项数据都已存在时返回 null，否则从仓库获取
     */
    suspend fun load(): ContactUsInfoBean? {
        if (!TextUtils.isEmpty(activity.contactPhone) && !TextUtils.isEmpty(activity.contactRemark)) {
            return null
        }
        return activity.contactUsRepository.getContactUsInfo()
    }
}
