/*
 * Covers the notice centre and the complaint form, both reached from the settings screen after the
 * consent start, with the network on. The notice test pages through messages, 10 and then 12 after
 * a load-more. It opens one and checks the unread count falls by exactly one, then hands a message
 * to the push handler. The complaint tests fill the form, attach a generated screenshot through
 * the picker callback, and check each refusal toast and the success toast. The last test checks
 * that destroying the screen while it submits raises no uncaught exception.
 */
package com.ralvolio.translator

import android.graphics.Bitmap
import com.media.picker.bean.ImageMedia
import com.ralvolio.translator.module.complaint.ComplaintActivity
import com.ralvolio.translator.module.complaint.ComplaintFragment
import com.ralvolio.translator.module.notice.NoticeCenterActivity
import com.ralvolio.translator.module.notice.detail.MsgDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.base.subscribe.SubInitManager
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The notice centre and the complaint form, both from the settings screen. */
@RunWith(AppTestRunner::class)
class NoticeAndComplaintTest {

    @Before
    fun startPastTheConsentOnline() {
        AppTestSupport.startPastTheConsent()
        AppTestSupport.goOnline()
    }

    @Test
    fun theCentrePagesThroughMessagesAndOpensOne() {
        val settings = AppTestSupport.openSettings()
        settings.binding!!.nextButton.performClick()
        val centre = AppTestSupport.follow<NoticeCenterActivity>(settings)
        AppTestSupport.waitUntil { centre.adapter.itemCount == 10 }
        assertFalse(lastPage(centre))

        val refresh = centre.binding!!.refreshLayout
        (field(SmartRefreshLayout::class.java, "mLoadMoreListener").get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        AppTestSupport.waitUntil { centre.adapter.itemCount == 12 }
        assertTrue(lastPage(centre))

        // The unread count is read before any message is opened.
        val unread = runBlocking { PayPush.getUnReadCount() }
        // The message is adapter item 1 while the tapped row is at holder position 2. The asserted
        // title and content tie the two together.
        val message = centre.adapter.getItem(1)
        assertFalse(message.isRead)
        val list = centre.binding!!.recyclerView
        // measure(0, 0) passes unspecified sizes, and the 4000-pixel-tall layout makes the list
        // bind enough rows for position 2.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val detail = AppTestSupport.follow<MsgDetailActivity>(centre)
        assertEquals(message.title, detail.binding!!.titleText.text.toString())
        assertEquals(message.msg, detail.binding!!.contentText.text.toString())
        // Opening the message must mark it read, so the unread count ends one lower.
        AppTestSupport.waitUntil { runBlocking { PayPush.getUnReadCount() } == unread - 1 }

        // A tapped push notification, as the push library hands it to the app's handler, opens the centre.
        SubInitManager.subConfig.pushConfig.handler.onNotificationClick(message)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NoticeCenterActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun eachComplaintCheckRefusesItsBadInputAndAGoodFormSubmits() {
        val settings = AppTestSupport.openSettings()
        settings.binding!!.middlePanel.performClick()
        val complaint = AppTestSupport.follow<ComplaintActivity>(settings)
        val form = complaint.supportFragmentManager.fragments.filterIsInstance<ComplaintFragment>().first()
        val b = form.binding!!
        b.notesField.setText("The translation of my text was wrong.")
        b.inputField.setText("13812345678")
        // Submit stays disabled until a screenshot is attached.
        assertFalse("no screenshot yet", b.titleText.isEnabled)

        // The last child of the button row opens the media picker.
        b.buttonRow.getChildAt(b.buttonRow.childCount - 1).performClick()
        assertEquals("com.media.picker.ui.MediaPickerActivity", shadowOf(complaint).nextStartedActivity.component?.className)
        val shot = File(complaint.cacheDir, "shot.png")
        shot.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Calls the picker's stored callback as if one image were chosen. The row then holds two
        // children, and submit is enabled.
        MediaPickerLauncher.callBack!!.onResult(arrayListOf(ImageMedia().apply { path = shot.path }))
        assertEquals(2, b.buttonRow.childCount)
        assertTrue(b.titleText.isEnabled)

        // Short notes are refused with the note toast; 300 ms of looper time let the posted toast
        // appear.
        b.notesField.setText("Too short")
        b.titleText.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(complaint.getString(R.string.complaint_toast_note), ShadowToast.getTextOfLatestToast())

        b.notesField.setText("The translation of my text was wrong.")
        // With good notes, this number is refused with the phone toast and the screen stays open.
        b.inputField.setText("12345678901")
        b.titleText.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(complaint.getString(R.string.complaint_toast_phone), ShadowToast.getTextOfLatestToast())
        assertFalse(complaint.isFinishing)

        b.inputField.setText("13812345678")
        b.titleText.performClick()
        // A valid form finishes the screen, and the success toast follows.
        AppTestSupport.waitUntil { complaint.isFinishing }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(complaint.getString(R.string.str_submit_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingTheComplaintScreenWhileItSubmitsDoesNotCrash() {
        val settings = AppTestSupport.openSettings()
        settings.binding!!.middlePanel.performClick()
        val screen = Robolectric.buildActivity(ComplaintActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        val b = screen.get().supportFragmentManager.fragments.filterIsInstance<ComplaintFragment>().first().binding!!
        b.notesField.setText("The translation of my text was wrong.")
        b.inputField.setText("13812345678")
        b.buttonRow.getChildAt(b.buttonRow.childCount - 1).performClick()
        val shot = File(screen.get().cacheDir, "shot.png")
        shot.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaPickerLauncher.callBack!!.onResult(arrayListOf(ImageMedia().apply { path = shot.path }))
        // Uncaught exceptions on this thread are collected while the screen is destroyed
        // mid-submit and two seconds pass. The previous handler is restored even if the wait
        // fails.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            b.titleText.performClick()
            screen.pause().stop().destroy()
            val end = System.currentTimeMillis() + 2000
            AppTestSupport.waitUntil { System.currentTimeMillis() > end }
        } finally {
            thread.uncaughtExceptionHandler = before
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /**
     * Throws ClassCastException if the list's current state is not a MsgListEvent.
     */
    private fun lastPage(centre: NoticeCenterActivity) =
        (centre.viewModel.value.uiState.value as PushListEvent.MsgListEvent).isNoMoreData

    /**
     * Makes a declared, possibly private, field readable by reflection.
     */
    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

}
