/*
 * Opens the settings screen through AppTestSupport and checks its effects outside that screen: a
 * freshly built SettingActivity and the preferences other code reads must show each toggle, and
 * the about page, its privacy web page, the experience plan and the contact dialog must use data
 * from the test server.
 */
package com.ralvolio.translator

import android.webkit.WebView
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvolio.translator.module.setting.AboutUsActivity
import com.ralvolio.translator.module.setting.ExperiencePlanActivity
import com.ralvolio.translator.module.setting.SettingActivity
import com.ralvolio.translator.module.setting.WebClientActivity
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Settings from the home screen's gear: switches, about and its web pages, the experience plan, contact us. */
@RunWith(AppTestRunner::class)
class SettingsTest {

    @Before
    fun startPastTheConsent() {
        AppTestSupport.startPastTheConsent()
    }

    @Test
    fun aSettingChangedOnTheScreenIsWhatItsReaderSees() {
        val settings = AppTestSupport.openSettings()
        val binding = settings.binding!!

        binding.autoPlayView.performClick()
        binding.personalizedSwitch.performClick()

        // A brand-new fragment is created only to read isAutoPlay, so the value has to come from
        // storage, not from the clicked activity.
        assertTrue(VoiceTranslationFragment().isAutoPlay)
        // The default of true makes a missing write visible, since the single click must have
        // stored false.
        assertFalse(PrefsHolder.getBoolean("key_personalized_recommend", true))
        val reopened = Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding!!
        assertTrue(reopened.autoPlayView.isSelected)
        assertFalse(reopened.personalizedSwitch.isSelected)

        reopened.autoPlayView.performClick()
        assertFalse(VoiceTranslationFragment().isAutoPlay)
    }

    @Test
    fun aboutOpensItsWebPagesFromTheStandInServerAndTheExperiencePlan() {
        val settings = AppTestSupport.openSettings()
        settings.binding!!.topPanel.performClick()
        val about = AppTestSupport.follow<AboutUsActivity>(settings)
        assertEquals("1.1.0", about.binding!!.tvVersion.text.toString())

        about.binding!!.tvItemC.performClick()
        val page = AppTestSupport.follow<WebClientActivity>(about)
        assertEquals(about.getString(R.string.ssfyj_app_ts_privacy_policy), page.binding!!.titleView.text.toString())
        // The test reads the WebView as the container's first child and checks, through its
        // shadow, the URL it was last asked to load.
        val loaded = shadowOf(page.binding!!.container.getChildAt(0) as WebView).lastLoadedUrl
        assertEquals(AppTestSupport.server.baseUrl.trimEnd('/') + "/h5/privacy_policy.html", loaded)
        assertTrue(URL(loaded).readText().contains("<html", ignoreCase = true))

        about.binding!!.tvItemE.performClick()
        val plan = AppTestSupport.follow<ExperiencePlanActivity>(about)
        plan.binding!!.vSwitch.performClick()
        // The experience-plan switch writes through AudioControlPrefs, not PrefsHolder, and the
        // default false means the write must have happened.
        assertTrue(AudioControlPrefs.InstanceHolder.getInstance().getBoolean("key_experience_plan", false))
    }

    @Test
    fun contactUsShowsWhatTheServerSent() {
        val settings = AppTestSupport.openSettings()
        // The phone is fetched after the screen opens, so the test waits for it before checking
        // the request and tapping the panel.
        AppTestSupport.waitUntil { settings.contactPhone != null }
        assertTrue(AppTestSupport.server.requests().any { it.startsWith("GET /contact_us/info") })

        settings.binding!!.bottomPanel.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val shown = DataBindingUtil.getBinding<ItemBindingBase>(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("400-123-4567", shown.phoneText.text.toString())
        assertEquals(settings.contactPhone, shown.phoneText.text.toString())
        // Waits for a layout pass so that a non-zero size shows the number is laid out on screen,
        // not only set as text.
        AppTestSupport.waitUntil { shown.phoneText.isLaidOut }
        assertTrue(shown.phoneText.width > 0 && shown.phoneText.height > 0)
    }

}
