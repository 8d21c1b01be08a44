/*
 * Starts the app as a user would and checks the main tab bar. startMainScreen builds the splash
 * and accepts the consent dialog. It then builds MainActivity from the intent the splash starts,
 * waits for the purchase page an unpaid user is shown, and takes that page off the queue. It is
 * internal so other test classes can use it. The test taps each tab cell in turn, checks the
 * cell's icon is selected and that the matching screen's intent was started, and moves the main
 * looper on between taps.
 */
package com.ralvolio.translator

import android.os.Looper
import android.view.View
import com.ralvolio.translator.module.camera.preview.CameraTranslationActivity
import com.ralvolio.translator.module.document.DocumentTransActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationActivity
import com.ralvolio.translator.module.splash.SplashActivity
import com.ralvolio.translator.module.voice.VoiceTranslationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start as a user goes through it: splash, consent, then the main screen the splash opens. */
internal fun startMainScreen(): ActivityController<MainActivity> {
    // Touches AppTestSupport.server so it exists before the splash makes any requests.
    AppTestSupport.server
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
    // The splash starts the main screen only after the consent is confirmed, so its intent is
    // waited for.
    AppTestSupport.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    // An unpaid user is shown the purchase page once the home screen is idle.
    AppTestSupport.waitUntil { shadowOf(main.get()).nextStartedActivity != null }
    return main
}

/** The main screen's tab bar. */
@RunWith(AppTestRunner::class)
class MainScreenTest {

    @Test
    fun eachTabCellStartsItsScreen() {
        val main = startMainScreen().get()
        val tabs = main.binding!!
        // The text tab is selected when the main screen opens.
        assertTrue(tabs.iconFourth.isSelected && tabs.valueText.isSelected)
        // The home text screen and the tab cells are laid out with real sizes.
        val shown = listOf(main.findViewById<View>(R.id.home_text_fragment)!!, tabs.rowSecond, tabs.headerLayout, tabs.rowThird, tabs.rowFourth, tabs.titleText)
        assertTrue(shown.all { it.isShown && it.width > 0 && it.height > 0 })

        // Each cell is paired with the icon it selects and the screen it starts; rowFourth pairs
        // with iconFifth.
        val cells = listOf(
            Triple(tabs.rowSecond, tabs.iconFirst, CameraTranslationActivity::class.java),
            Triple(tabs.headerLayout, tabs.iconSecond, DocumentTransActivity::class.java),
            Triple(tabs.rowThird, tabs.iconThird, SimultaneousTranslationActivity::class.java),
            Triple(tabs.rowFourth, tabs.iconFifth, VoiceTranslationActivity::class.java)
        )
        for ((cell, icon, screen) in cells) {
            cell.performClick()
            assertTrue(icon.isSelected)
            // The start is read only after 200 ms of looper time have run. The 500 ms after each
            // check let the screen settle before the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }
}
