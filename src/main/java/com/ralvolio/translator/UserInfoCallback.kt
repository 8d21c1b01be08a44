/*
 * Forwards the user info to the wrapped callback; a null callback does nothing.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.UserInfo

class UserInfoCallback(@JvmField val callback: ((UserInfo?) -> Unit)?) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        callback?.invoke(userInfo)
    }
}
