package com.ralvolio.translator

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvolio.translator.module.setting.AboutUsActivity
import com.ralvolio.translator.module.setting.ExperiencePlanActivity
import com.ralvolio.translator.module.setting.SettingActivity
import com.ralvolio.translator.module.setting.WebClientActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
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
        AppTestSupport.server
        SpCache.instance.value.putBoolean("k_uapy", true)
        SpCache.instance.value.putBoolean("k_iail", true)
        MyApplication.INSTANCE.initSdks()
    }

    @Test
    fun aSettingChangedOnTheScreenIsWhatItsReaderSees() {
        val settings = openSettings()
        val binding = settings.binding!!

        binding.autoPlayView.performClick()
        binding.personalizedSwitch.performClick()

        assertTrue(VoiceTranslationFragment().isAutoPlay)
        assertFalse(PrefsHolder.getBoolean("key_personalized_recommend", true))
        val reopened = Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding!!
        assertTrue(reopened.autoPlayView.isSelected)
        assertFalse(reopened.personalizedSwitch.isSelected)

        reopened.autoPlayView.performClick()
        assertFalse(VoiceTranslationFragment().isAutoPlay)
    }

    @Test
    fun aboutOpensItsWebPagesFromTheStandInServerAndTheExperiencePlan() {
        val settings = openSettings()
        settings.binding!!.topPanel.performClick()
        val about = follow<AboutUsActivity>(settings)
        assertEquals("1.1.0", about.binding!!.tvVersion.text.toString())

        about.binding!!.tvItemC.performClick()
        val page = follow<WebClientActivity>(about)
        assertEquals(about.getString(R.string.ssfyj_app_ts_privacy_policy), page.binding!!.titleView.text.toString())
        val loaded = shadowOf(page.binding!!.container.getChildAt(0) as WebView).lastLoadedUrl
        assertEquals(AppTestSupport.server.baseUrl.trimEnd('/') + "/h5/privacy_policy.html", loaded)
        assertTrue(URL(loaded).readText().contains("<html", ignoreCase = true))

        about.binding!!.tvItemE.performClick()
        val plan = follow<ExperiencePlanActivity>(about)
        plan.binding!!.vSwitch.performClick()
        assertTrue(AudioControlPrefs.InstanceHolder.getInstance().getBoolean("key_experience_plan", false))
    }

    @Test
    fun contactUsShowsWhatTheServerSent() {
        val settings = openSettings()
        AppTestSupport.waitUntil { settings.contactPhone != null }
        assertTrue(AppTestSupport.server.requests().any { it.startsWith("GET /contact_us/info") })

        settings.binding!!.bottomPanel.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val shown = DataBindingUtil.getBinding<ItemBindingBase>(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("400-123-4567", shown.phoneText.text.toString())
        assertEquals(settings.contactPhone, shown.phoneText.text.toString())
    }

    private fun openSettings(): SettingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = all(main.supportFragmentManager).filterIsInstance<HomeTextTranslationFragment>().first()
        home.binding!!.sendIcon.performClick()
        return follow(main)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> follow(from: Activity): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent)
            .setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
