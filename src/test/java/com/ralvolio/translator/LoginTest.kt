/*
 * Exercises the login flows under Robolectric after the consent start, with the network on. The
 * flows covered are the app's own SMS pages, the library's SMS pages reached when a logged-out
 * user asks for read-aloud, an agreement-gated login screen, logout from the about page, and the
 * open SDK's auth and pay callbacks. Real codes are read back from AppTestSupport.server by phone
 * number. Every wait goes through toastShown, which moves the main looper on 50 ms per check and
 * compares the latest toast's text.
 */
package com.ralvolio.translator

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.login.WxLoginActivity
import com.ralvolio.translator.module.login.NoteLoginActivity
import com.ralvolio.translator.module.login.frag.PhoneInputFrag
import com.ralvolio.translator.module.login.frag.VerifyInputFrag
import com.ralvolio.translator.module.setting.AboutUsActivity
import com.ralvolio.translator.module.setting.LogoutActivity
import com.ralvolio.translator.module.setting.WebClientActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.wxapi.WXPayEntryActivity
import com.ralvolio.translator.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** SMS-code login (the app's page and the library's, from the login gate) against the stand-in server, the Alipay
 *  login screen, logout from about us, and the WeChat callbacks. */
@RunWith(AppTestRunner::class)
class LoginTest {
    /**
     * A getter, so the application is looked up on each use instead of being held from
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startPastTheConsentOnline() {
        AppTestSupport.startPastTheConsent()
        AppTestSupport.goOnline()
    }

    @Test
    fun anSmsLoginWithTheRightCodeLogsInAndAWrongCodeIsRefused() {
        val login = Robolectric.buildActivity(NoteLoginActivity::class.java).setup().get()
        val phonePage = page<PhoneInputFrag>(login)
        phonePage.binding!!.etInputPhone.setText("13812345678")
        // The send button must already be enabled by the entered number.
        assertTrue(phonePage.binding!!.btnGetPhone.isEnabled)
        phonePage.binding!!.btnGetPhone.performClick()
        // Idling runs the navigation from the phone page to the code page.
        shadowOf(Looper.getMainLooper()).idle()

        val codePage = page<VerifyInputFrag>(login)
        // This page's codes are keyed by the encrypted phone, while the library page later looks
        // them up by the plain number.
        val phone = SignUtil.aesEncryptPhone("13812345678")
        // The code is entered once the page says it was sent: a later toast would replace the login's own.
        AppTestSupport.waitUntil { toastShown(login.getString(R.string.setting_send_sms_sc)) }
        val code = AppTestSupport.server.lastSmsCode(phone)!!
        val b = codePage.binding!!

        // Picks a wrong code that can never equal the real one: if the real code is 000000 the
        // test sends 111111, otherwise 000000.
        b.etInputVerify.setText(if (code == "000000") "111111" else "000000")
        b.btnGetSubmit.performClick()
        AppTestSupport.waitUntil { toastShown(login.getString(R.string.login_fail_toast)) }
        // A refused code leaves the screen open; only the successful login finishes it.
        assertFalse(login.isFinishing)

        b.etInputVerify.setText(code)
        b.btnGetSubmit.performClick()
        AppTestSupport.waitUntil { toastShown(login.getString(R.string.str_login_success_toast)) }
        assertTrue(login.isFinishing)
    }

    @Test
    fun theLoginGateOpensTheLibrarySmsPageWhoseCodeLogsInThroughTheAppsRequestAndThenLetsThrough() {
        // Sets the text source language to English before the home screen is built.
        LanguageSpStore.instance.putString("text_source_language", """{"language":"en","name":"English"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppTestSupport.fragments(main.supportFragmentManager).filterIsInstance<HomeTextTranslationFragment>().first()
        home.binding!!.searchInput!!.setText("Good morning")
        // With no user logged in, the read-aloud tap starts the library's SMS login page instead
        // of speaking. The page is built from that intent.
        home.binding!!.loadingAnim.performClick()
        val login = Robolectric.buildActivity(PlNoteLoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val phonePage = login.supportFragmentManager.fragments.filterIsInstance<PlPhoneInputFrag>().first().binding!!
        phonePage.phoneInput.setText("13912345678")
        phonePage.eyeIcon.isChecked = true
        phonePage.submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Waits until the server holds a code for the plain number, that is, until the send
        // request has arrived.
        AppTestSupport.waitUntil { AppTestSupport.server.lastSmsCode("13912345678") != null }
        val code = AppTestSupport.server.lastSmsCode("13912345678")!!
        val codePage = login.supportFragmentManager.fragments.filterIsInstance<PlVerifyInputFrag>().first().requireView()
        val codeInput = views(codePage).filterIsInstance<EditText>().first()
        // The submit view is found by its label from the library's own string resources.
        val submit = views(codePage).filterIsInstance<TextView>().first { it.text == login.getString(com.callaren.phonelogin.R.string.pl_login) }

        // A request that gets no answer is told apart from a refused code.
        AppTestSupport.server.failNext("/api/v1/user/login", 503)
        codeInput.setText(code)
        submit.performClick()
        AppTestSupport.waitUntil { toastShown(login.getString(R.string.no_net_work)) }

        codeInput.setText(if (code == "000000") "111111" else "000000")
        submit.performClick()
        AppTestSupport.waitUntil { toastShown(login.getString(R.string.login_fail_toast)) }
        assertFalse(login.isFinishing)

        codeInput.setText(code)
        submit.performClick()
        AppTestSupport.waitUntil { toastShown(login.getString(R.string.str_login_success_toast)) }
        assertTrue(login.isFinishing)

        // Logged in now: read aloud speaks at once, and the settings show the account that the login answer named.
        assertTrue(UserManager.isLogin())
        // Every media is given a 500 ms duration and no preparation delay, so the player can
        // prepare within the wait.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // Clearing earlier starts makes the null check prove that the second tap opened no login
        // page.
        shadowOf(main).clearNextStartedActivities()
        home.binding!!.loadingAnim.performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        AppTestSupport.waitUntil { AudioPlayer.InstanceHolder.INSTANCE.player.prepared }
        // The spoken audio is cached as a wav file under the text's cache key.
        assertTrue(CacheFileUtils.getWavFile(app, "Good morning".toCacheKey())!!.exists())
        assertTrue(AppTestSupport.openSettings().binding!!.timeText.text.startsWith("User "))
    }

    @Test
    fun theAlipayLoginScreenAsksForTheAgreementBeforeLoggingInAndLinksItsTerms() {
        val login = Robolectric.buildActivity(WxLoginActivity::class.java).setup().get()
        val b = login.binding!!
        val terms = b.agreementText.text as Spanned
        assertEquals(2, terms.getSpans(0, terms.length, ClickableSpan::class.java).size)

        b.wxLoginToggle.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AgreementDialog
        dialog.binding!!.firstText.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(b.agreementText.isSelected)

        terms.getSpans(0, terms.length, ClickableSpan::class.java).first().onClick(b.agreementText)
        val page = shadowOf(login).nextStartedActivity
        assertEquals(WebClientActivity::class.java.name, page.component!!.className)
        assertEquals(login.getString(R.string.ssfyj_app_ts_privacy_policy), page.getStringExtra("title"))

        b.backButton.performClick()
        assertTrue(login.isFinishing)
    }

    @Test
    fun logoutFromAboutUsClearsTheUser() {
        // A local user is set so that the about page has someone to log out.
        UserManager.setLocalUserForTest(UserInfo())
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.binding!!.tvLogout.performClick()
        val logout = Robolectric.buildActivity(LogoutActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        val b = logout.binding!!
        // The logout button starts disabled; the test taps divider before tapping it.
        assertFalse(b.title.isEnabled)

        b.divider.performClick()
        b.title.performClick()

        AppTestSupport.waitUntil { logout.isFinishing }
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun weChatSignInAndPayAnswersReachTheirHandlers() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()

        // errCode 0 is the open SDK's success code. The auth answer must start authJob and finish
        // the entry screen.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })

        assertNotNull(WxApiManager.authJob)
        assertTrue(entry.isFinishing)

        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        pay.onResp(PayResp().apply { errCode = 0 })
        // A successful pay answer is reported as the pay_success_w event.
        assertTrue("pay_success_w" in XhReport.reportedEvents())
        assertTrue(pay.isFinishing)
    }

    /** Toasts are posted 200 ms ahead, so the main looper's clock is moved along while waiting. */
    private fun toastShown(text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return ShadowToast.getTextOfLatestToast() == text
    }

    /**
     * Lists the view and all its descendants depth-first, parents before their children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The app's login pages are fragments of the nav host's child manager. first() throws if no
     * page of type T is there.
     */
    private inline fun <reified T> page(activity: NoteLoginActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<T>().first()
}
