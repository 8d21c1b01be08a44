/*
 * Drives the screen-translation setup page and the floating-ball service under Robolectric. The
 * first test reaches the page through the home fragment's thumbnail intent and walks the
 * permission dialog through the overlay and accessibility settings screens. It then checks that
 * the ball service is started only once the accessibility service connects, and that a posted
 * MsgAnyEvent(9) sets the status label back. The second test feeds the connected service a window
 * tree of two text nodes, taps the ball's full-screen action, and waits for translated texts to
 * replace the originals.
 */
package com.ralvolio.translator

import android.accessibilityservice.AccessibilityService
import android.graphics.Rect
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import android.widget.TextView
import com.ralvolio.translator.accessible.AppAccessibilityService
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.event.MsgAnyEvent
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.screen.ScreenTranslationActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** Screen translation: the setup page's permission flow and the floating ball's full-screen translation. */
@RunWith(AppTestRunner::class)
class ScreenTranslationTest {
    /**
     * A getter, so each use reads the current Robolectric application instead of one captured when
     * the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startPastTheConsent() {
        AppTestSupport.startPastTheConsent()
        AppTestSupport.goOnline()
    }

    @Test
    fun theSetupStartsTheBallOnceBothPermissionsAreGrantedAndNotBefore() {
        ShadowSettings.setCanDrawOverlays(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestSupport.fragments(main.supportFragmentManager).filterIsInstance<HomeTextTranslationFragment>().first().binding!!.thumbnail.performClick()
        // The thumbnail click only records the intent, because Robolectric does not start it, so
        // the page is built by hand from that intent.
        val intent = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(ScreenTranslationActivity::class.java, intent).setup().get()
        val b = page.binding!!

        b.floatBallIcon.performClick()
        assertTrue(page.dialog.isShowing)
        page.dialog.findViewById<View>(R.id.float_window_open)!!.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        page.dialog.findViewById<View>(R.id.accessible_open)!!.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(page).nextStartedActivity.action)
        // Lets 600 ms of delayed main-looper work run; with only the overlay granted, no service
        // may have been started by then.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNull("only the overlay is granted", shadowOf(app).nextStartedService)

        // The user switches the accessibility service on: it connects and tells the page.
        connect(Robolectric.buildService(AppAccessibilityService::class.java).create().get())
        assertFalse(page.dialog.isShowing)
        assertEquals(FloatButtonService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals(page.getString(R.string.ssfyj_app_str_click_close_float_boll), b.floatButtonStatus.text.toString())

        // Posting MsgAnyEvent(9) on the default bus must switch the status text back to the
        // open-ball string.
        EventBus.getDefault().post(MsgAnyEvent(9))
        assertEquals(page.getString(R.string.ssfyj_app_str_click_open_float_boll), b.floatButtonStatus.text.toString())
    }

    @Test
    fun theBallsFullScreenTranslationShowsTheTranslationOfEachTextOnScreen() {
        ShadowSettings.setCanDrawOverlays(true)
        // The ball is switched on from the setup page, which stores the language pair it translates with.
        val page = Robolectric.buildActivity(ScreenTranslationActivity::class.java).setup().get()
        page.applyLanguageSelection(false, Language("de", "German"))
        val reader = Robolectric.buildService(AppAccessibilityService::class.java).create().get()
        connect(reader)
        // The root has empty text and spans a 1080x1920 screen, and its two children hold the
        // strings at separate heights; texts() drops blank strings, so only the children's results
        // count toward the two expected below.
        val root = node("", Rect(0, 0, 1080, 1920))
        shadowOf(root).addChild(node("Good morning", Rect(0, 100, 500, 160)))
        shadowOf(root).addChild(node("Thank you", Rect(0, 300, 500, 360)))
        val window = AccessibilityWindowInfo.obtain()
        shadowOf(window).setRoot(root)
        shadowOf(reader).setWindows(listOf(window))
        val service = Robolectric.buildService(FloatButtonService::class.java).create().get()

        // Clicking the button view brings up floatBallView, read on the next line, whose
        // iv_wxVideo item the test uses as the full-screen action.
        service.floatButtonView!!.performClick()
        service.floatBallView!!.findViewById<View>(R.id.iv_wxVideo)!!.performClick()

        // At least two non-blank texts must appear in the full-screen layout, one for each source
        // node.
        AppTestSupport.waitUntil { texts(service.fullTranslateLayout).size >= 2 }
        assertTrue(AppTestSupport.server.requests().any { it.startsWith("POST /google/translate/keys") })
        val shown = texts(service.fullTranslateLayout)
        assertFalse(shown.toString(), shown.contains("Good morning") || shown.contains("Thank you"))
    }

    private fun connect(service: AccessibilityService) {
        // onServiceConnected is protected, so it is invoked by reflection to act as the system
        // binding the service once it is switched on.
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
    }

    private fun node(text: String, bounds: Rect) = AccessibilityNodeInfo.obtain().apply {
        this.text = text
        setBoundsInScreen(bounds)
        isVisibleToUser = true
    }

    /**
     * Collects the non-blank text of every TextView under view, depth first; a null view or a
     * non-text leaf gives an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
