// Stand-in for the maker's subscription library com.base.subscribe: the signed-in user as kept on this
// device. Sign-in is not rebuilt here, so the user starts logged out and not VIP; only queryUser (taking the
// account of a successful login request, not VIP), updateUserInfo (with a user the billing stand-in returned)
// or a test's own call to setLocalUserForTest changes that.
package com.base.subscribe

import androidx.annotation.VisibleForTesting
import com.base.subscribe.bean.UserInfo
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.entity.User

object UserManager {

    private var localUser: UserInfo? = null

    /** Property form of isLogin(), which some callers use. */
    val isLogin: Boolean
        @JvmName("isLoginProperty")
        get() = localUser != null

    /** Property form of getLocalUserInfo(), which some callers use. */
    val localUserInfo: UserInfo?
        @JvmName("localUserInfoProperty")
        get() = localUser

    fun isLogin(): Boolean = localUser != null

    fun getLocalUserInfo(): UserInfo? = localUser

    fun isVip(): Boolean = localUser?.isVip == true

    fun isForeverVip(): Boolean = localUser?.isForeverVip == true

    /** Expiry of the VIP in epoch milliseconds, -1 for a lifetime VIP, 0 without a user. */
    fun vipExpireTimeTimestamp(): Long = localUser?.vipExpireTimeTimestamp ?: 0L

    /**
     * The signed-in user, or else a visitor record: not logged in and not VIP. An account that a successful login
     * answer named since the last call becomes the signed-in user; its VIP stays as it was.
     */
    suspend fun queryUser(): UserInfo? {
        PhoneLoginHelper.takeSignedInAccount()?.let { account ->
            localUser = (localUser ?: UserInfo()).apply {
                openId = account.openId
                nickName = account.nickName
            }
        }
        return localUser ?: UserInfo()
    }

    fun fetchUserInfo(callback: (UserInfo?) -> Unit) {
        callback(localUser)
    }

    /** Keeps the user the billing library returned; null logs out. */
    fun updateUserInfo(user: User?, callback: ((UserInfo?) -> Unit)? = null) {
        localUser = user?.let { from ->
            UserInfo().apply {
                isVip = from.isVip
                vipExpireTimeTimestamp = from.vipExpireTimeTimestamp
                isForeverVip = from.isVip && from.vipExpireTimeTimestamp == -1L
                openId = from.openId
                nickName = from.nickName
                avatar = from.avatar
            }
        }
        callback?.invoke(localUser)
    }

    fun logout(): Boolean {
        localUser = null
        return true
    }

    /** Removes the VIP from the local user (the user stays logged in). */
    internal fun clearLocalVip() {
        localUser?.apply {
            isVip = false
            isForeverVip = false
            vipExpireTimeTimestamp = 0L
        }
    }

    /** For tests only: sets the local user (null logs out). Nothing in the app calls this. */
    @VisibleForTesting
    fun setLocalUserForTest(user: UserInfo?) {
        localUser = user
    }
}
