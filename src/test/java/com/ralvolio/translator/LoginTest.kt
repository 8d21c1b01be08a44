package com.ralvolio.translator

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.module.login.NoteLoginActivity
import com.ralvolio.translator.module.login.frag.PhoneInputFrag
import com.ralvolio.translator.module.login.frag.VerifyInputFrag
import com.ralvolio.translator.module.setting.AboutUsActivity
import com.ralvolio.translator.module.setting.LogoutActivity
import com.ralvolio.translator.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** SMS-code login against the stand-in server, logout from about us, and the WeChat callback. */
@RunWith(AppTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startPastTheConsentOnline() {
        AppTestSupport.server
        SpCache.instance.value.putBoolean("k_uapy", true)
        SpCache.instance.value.putBoolean("k_iail", true)
        MyApplication.INSTANCE.initSdks()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun anSmsLoginWithTheRightCodeLogsInAndAWrongCodeIsRefused() {
        val login = Robolectric.buildActivity(NoteLoginActivity::class.java).setup().get()
        val phonePage = page<PhoneInputFrag>(login)
        phonePage.binding!!.etInputPhone.setText("13812345678")
        assertTrue(phonePage.binding!!.btnGetPhone.isEnabled)
        phonePage.binding!!.btnGetPhone.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val codePage = page<VerifyInputFrag>(login)
        val phone = SignUtil.aesEncryptPhone("13812345678")
        AppTestSupport.waitUntil { AppTestSupport.server.lastSmsCode(phone) != null }
        val code = AppTestSupport.server.lastSmsCode(phone)!!
        val b = codePage.binding!!

        b.etInputVerify.setText(if (code == "000000") "111111" else "000000")
        b.btnGetSubmit.performClick()
        AppTestSupport.waitUntil { toastShown(login.getString(R.string.login_fail_toast)) }
        assertFalse(login.isFinishing)

        b.etInputVerify.setText(code)
        b.btnGetSubmit.performClick()
        AppTestSupport.waitUntil { toastShown(login.getString(R.string.str_login_success_toast)) }
        assertTrue(login.isFinishing)
    }

    @Test
    fun logoutFromAboutUsClearsTheUser() {
        UserManager.setLocalUserForTest(UserInfo())
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.binding!!.tvLogout.performClick()
        val logout = Robolectric.buildActivity(LogoutActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        val b = logout.binding!!
        assertFalse(b.title.isEnabled)

        b.divider.performClick()
        b.title.performClick()

        AppTestSupport.waitUntil { logout.isFinishing }
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun aWeChatSignInAnswerReachesItsHandler() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()

        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })

        assertNotNull(WxApiManager.authJob)
        assertTrue(entry.isFinishing)
    }

    /** Toasts are posted 200 ms ahead, so the main looper's clock is moved along while waiting. */
    private fun toastShown(text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return ShadowToast.getTextOfLatestToast() == text
    }

    private inline fun <reified T> page(activity: NoteLoginActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<T>().first()
}
