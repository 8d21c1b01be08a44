/*
 * Tests the face-to-face voice screen, opened through the main screen's fourth row. Each recording
 * test hands AudioRecord a Speech source of generated PCM, waits until the speech handler's ASR
 * manager has connected, then lets the audio flow and checks the recognised text, the translated
 * bubbles in ttsAdapter and the rows in the voiceTransDao table. A tap opens a listening dialog
 * ended by its stop button; a long hold records until release, and sliding far upward before
 * release drops the recording. Other tests cover stored rows, a refused microphone, the free-use
 * limit and the language pair. The controller of the last opened screen is kept in screen so
 * tearDown can destroy it, while setUp empties the table and sets a VIP user.
 */
package com.ralvolio.translator

import com.ralvolio.translator.SpokenWords.HELLO
import com.ralvolio.translator.SpokenWords.THANK_YOU
import com.ralvolio.translator.SpokenWords.WORLD
import com.ralvolio.translator.SpokenWords.sentence
import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.VoiceTransBean
import com.ralvolio.translator.module.newmultiple.SubMultiProductsActivity
import com.ralvolio.translator.module.voice.VoiceTranslationActivity
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Face-to-face translation: the main screen's voice tab, the microphone fed with generated speech
 * (one tone per word, see StandInStreamServer), recognition by the Youdao stream stand-in, the
 * translation by the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class VoiceTranslationTest {

    /**
     * screen holds the controller of the last opened voice screen; openFromTheMainScreen replaces
     * it and tearDown tears down whichever is current.
     */
    private val app = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<VoiceTranslationActivity>? = null

    @Before
    fun setUp() {
        // The user agreed at an earlier start, so the SDKs (and the toasts) are set up.
        AppTestSupport.startPastTheConsent()
        // The digest of a signing certificate uses a hidden algorithm, so the package carries none here.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf()
        // A VIP user passes the free-use gate; the free-user test replaces it with a plain user.
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        // The database instance outlives a test, so each starts with an empty table.
        AppDatabase.getDatabase(app).voiceTransDao().delete()
        // -1 makes the free-use count be read again from this test's store.
        TextLanguageManager.getInstance().freeUsedCount = -1
    }

    @After
    fun tearDown() {
        // Safe calls make this a no-op when a test never opened the voice screen.
        screen?.pause()?.stop()?.destroy()
        UserManager.setLocalUserForTest(null)
        // Clears the audio source so a later AudioRecord cannot read this test's speech.
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun anUtteranceFromEachSideBecomesATranslatedBubbleAndASavedRow() {
        // Granting both permissions up front keeps the permission dialogs from interrupting the
        // recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val fragment = openFromTheMainScreen()
        val view = fragment.binding!!
        val dao = AppDatabase.getDatabase(app).voiceTransDao()

        // Left (Chinese): a tap opens the listening dialog, its stop button translates.
        var speech = Speech(sentence(HELLO, WORLD))
        ShadowAudioRecord.setSource(speech)
        view.leftRecorder.performClick()
        // The Speech source returns silence until the ASR connection is up, so no words are sent
        // before the session can receive them.
        speakWhenConnected(fragment, speech)
        // The listening dialog shows the recognised Chinese text as it arrives.
        AppTestSupport.waitUntil { fragment.voiceDialog?.message == "你好世界" }
        fragment.voiceDialog!!.dialog!!.requireViewById<View>(R.id.stop_text_view).performClick()
        AppTestSupport.waitUntil { fragment.ttsAdapter!!.itemCount == 1 }
        // The left side is saved with isLeft true, source and translation side by side.
        assertEquals(listOf(Triple("你好世界", "Hello world", true)), dao.getAll().map { Triple(it!!.srcContent, it.dstContent, it.isLeft) })
        assertEquals(View.GONE, view.emptyView.visibility)

        // Right (English), held down with autoplay on: release translates and reads the bubble aloud.
        AudioControlPrefs.InstanceHolder.getInstance().putBoolean("key_is_auto_play", true)
        speech = Speech(sentence(THANK_YOU))
        ShadowAudioRecord.setSource(speech)
        // A down event followed by idling past the long-press timeout starts a hold recording on
        // the right; targetText becomes selected while that side listens.
        touch(view.rightRecorder, MotionEvent.ACTION_DOWN, 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        assertTrue(view.targetText.isSelected)
        speakWhenConnected(fragment, speech)
        // While the button is held, resultText shows the recognised text live.
        AppTestSupport.waitUntil { view.resultText.text.toString() == "thank you" }
        touch(view.rightRecorder, MotionEvent.ACTION_UP, 10f)
        AppTestSupport.waitUntil { fragment.ttsAdapter!!.itemCount == 2 }
        val rows = dao.getAll()
        // Row 1 is the right side: English source, Chinese translation, isLeft false.
        assertEquals(Triple("thank you", "谢谢", false), rows[1]!!.let { Triple(it.srcContent, it.dstContent, it.isLeft) })
        // Autoplay points currentPlay at the new bubble, position 1 and the very item object in
        // the adapter.
        assertEquals(1, fragment.currentPlay.pos)
        assertSame(fragment.ttsAdapter!!.items[1], fragment.currentPlay.data)
        // The RecyclerView has no size until measured, so layOut gives it one before view holders
        // are looked up.
        layOut(view.recyclerView)
        val bubble = view.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("谢谢", bubble.requireViewById<TextView>(R.id.item_voice_trans_text_receive).text.toString())

        // Sliding up a button's height before release drops the recording.
        speech = Speech(sentence(HELLO))
        ShadowAudioRecord.setSource(speech)
        touch(view.leftRecorder, MotionEvent.ACTION_DOWN, 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        speakWhenConnected(fragment, speech)
        AppTestSupport.waitUntil { view.resultText.text.toString() == "你好" }
        // A y of minus twice the height minus 10, for a 100 px button -210, lies well above the
        // button; moving there and releasing drops the recording.
        touch(view.leftRecorder, MotionEvent.ACTION_MOVE, -2f * view.leftRecorder.height - 10f)
        touch(view.leftRecorder, MotionEvent.ACTION_UP, -2f * view.leftRecorder.height - 10f)
        // Half a second of main-looper time lets any late work run, after which the table and the
        // adapter still hold only the two earlier entries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(2, dao.getAll().size)
        assertEquals(2, fragment.ttsAdapter!!.itemCount)
    }

    @Test
    fun storedBubblesComeBackAndAreDeletedOneByOneOrAll() {
        val dao = AppDatabase.getDatabase(app).voiceTransDao()
        // Two stored rows, one per side, must show up as bubbles when the screen opens.
        dao.insert(VoiceTransBean(0L, "zh-CHS", "en", "你好", "Hello", true))
        dao.insert(VoiceTransBean(0L, "en", "zh-CHS", "thank you", "谢谢", false))
        val fragment = openFromTheMainScreen()
        val view = fragment.binding!!
        AppTestSupport.waitUntil { fragment.ttsAdapter!!.itemCount == 2 }
        layOut(view.recyclerView)

        // Long press a bubble: its menu's left item deletes it.
        view.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        fragment.popupWindow!!.contentView.requireViewById<View>(R.id.tv_item_1).performClick()
        AppTestSupport.waitUntil { fragment.ttsAdapter!!.itemCount == 1 }
        assertEquals(listOf("thank you"), dao.getAll().map { it!!.srcContent })

        // Clear asks first, then empties the table and shows the empty view.
        view.clearText.performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.confirm).performClick()
        AppTestSupport.waitUntil { fragment.ttsAdapter!!.itemCount == 0 }
        assertTrue(dao.getAll().isEmpty())
        assertEquals(View.VISIBLE, view.emptyView.visibility)
    }

    @Test
    fun aRefusedMicrophoneOffersTheSystemSettings() {
        // No permission is granted here, so the tap asks for the microphone.
        val fragment = openFromTheMainScreen()
        fragment.binding!!.leftRecorder.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Before the system request, an explanation dialog tagged PermissionDecDialog names the
        // record permission.
        val explanation = fragment.childFragmentManager.findFragmentByTag("PermissionDecDialog") as PermissionDecDialog
        assertEquals(app.getString(R.string.ssfyj_app_ts_record_perm_title), explanation.nameView!!.text.toString())

        val activity = screen!!.get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Robolectric shows no system permission screen, so the denied result is handed to the
        // activity directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal is answered with a dialog that names the same permission and offers the
        // system settings.
        val refused = ShadowDialog.getLatestDialog() as DialogCallbacks
        assertEquals(app.getString(R.string.ssfyj_app_ts_record_perm_title),
            refused.requireViewById<TextView>(R.id.permission_settings_name).text.toString())

        // Confirming opens the app details settings; the explanation is gone and no listening
        // dialog was created.
        refused.requireViewById<View>(R.id.permission_settings_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(explanation.dialog == null || !explanation.dialog!!.isShowing)
        assertTrue(fragment.voiceDialog == null)
    }

    @Test
    fun aFreeUserTranslatesUntilTheFreeUsesRunOutThenGetsThePurchasePage() {
        UserManager.setLocalUserForTest(UserInfo())
        // With 2 of the 3 free uses spent, exactly one more translation is allowed.
        LanguageSpStore.instance.prefs().edit().putInt("free_used_count", 2).apply()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val fragment = openFromTheMainScreen()
        val view = fragment.binding!!
        val speech = Speech(sentence(HELLO))
        ShadowAudioRecord.setSource(speech)
        view.leftRecorder.performClick()
        speakWhenConnected(fragment, speech)
        AppTestSupport.waitUntil { fragment.voiceDialog?.message == "你好" }
        fragment.voiceDialog!!.dialog!!.requireViewById<View>(R.id.stop_text_view).performClick()
        AppTestSupport.waitUntil { fragment.ttsAdapter!!.itemCount == 1 }

        // That was the last free use: a tap and a hold on either side now open the purchase page.
        val activity = screen!!.get()
        // Only what the voice screen starts from here counts (the main screen behind may start pages too).
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        // With no free uses left, a tap opens the purchase page instead of listening.
        view.leftRecorder.performClick()
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A hold and release on the right side also opens the purchase page, and nothing else is
        // started.
        touch(view.rightRecorder, MotionEvent.ACTION_DOWN, 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        touch(view.rightRecorder, MotionEvent.ACTION_UP, 10f)
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The blocked attempts save nothing; only the first translation is in the table.
        assertEquals(1, AppDatabase.getDatabase(app).voiceTransDao().getAll().size)
    }

    @Test
    fun theLanguagePairIsPickedSwappedKeptAndSpokenIn() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var fragment = openFromTheMainScreen()
        // The right language view opens the picker, and picking Japanese updates both the view and
        // targetText.
        fragment.binding!!.rightLanguageView.performClick()
        pickLanguage(fragment, "Japanese")
        assertEquals("Japanese", fragment.binding!!.rightLanguageView.text.toString())
        assertEquals("Japanese", fragment.binding!!.targetText.text.toString())
        // Swapping moves Japanese to the left and the default Chinese to the right.
        fragment.binding!!.swapView.performClick()
        assertEquals("Japanese", fragment.binding!!.leftLanguageView.text.toString())
        assertEquals("Chinese (Simplified)", fragment.binding!!.rightLanguageView.text.toString())

        // The first screen is torn down before reopening, so the reopened one must get the pair
        // from storage.
        screen!!.pause().stop().destroy()
        fragment = openFromTheMainScreen()
        assertEquals("Japanese", fragment.binding!!.currentText.text.toString())
        assertEquals("Chinese (Simplified)", fragment.binding!!.targetText.text.toString())
        // The left side is heard in Japanese and translated into Chinese.
        fragment.binding!!.leftRecorder.performClick()
        // A left tap starts a session, and the stream server's last session asks to hear Japanese
        // and translate into Chinese.
        AppTestSupport.waitUntil { (fragment.ttsPlayer as YoudaoSpeechHandler).asrManager?.isHasConnected == true }
        assertEquals("ja" to "zh", AppTestSupport.streamServer.sessions().last().let { it["from"] to it["to"] })
    }

    /**
     * Picks a language by name in the picker dialog. The list used is the first RecyclerView whose
     * adapter is not a HistoryAdapter; typing the name filters it, and the loop lays the list out
     * and searches its children until one contains a TextView with exactly that name, then clicks
     * that row.
     */
    private fun pickLanguage(fragment: VoiceTranslationFragment, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the picker is not shown or is shown more than once.
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<SimLangChoiceDialogFragment>().single()
        val root = picker.dialog!!.window!!.decorView
        val list = find(root) { it is RecyclerView && it.adapter !is HistoryAdapter<*> } as RecyclerView
        (find(root) { it is EditText } as EditText).setText(name)
        var row: View? = null
        AppTestSupport.waitUntil {
            layOut(list)
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { child -> find(child) { it is TextView && it.text.toString() == name } != null }
            row != null
        }
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches depth-first in pre-order, the root first, and returns the first view that matches,
     * or null if none does.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    /**
     * Opens the voice screen the way a user does: the main screen's fourth row starts it, 200 ms
     * of main-looper time lets the start happen, and the voice activity is then built from that
     * started intent. The new controller is stored in screen for tearDown.
     */
    private fun openFromTheMainScreen(): VoiceTranslationFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding!!.rowFourth.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val started = shadowOf(main).nextStartedActivity
        screen = Robolectric.buildActivity(VoiceTranslationActivity::class.java, started).setup()
        // The fragment sits in fragment_container of the voice activity.
        return screen!!.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as VoiceTranslationFragment
    }

    /**
     * Waits until the speech handler's ASR manager reports a connection, then lets the Speech
     * source deliver its audio.
     */
    private fun speakWhenConnected(fragment: VoiceTranslationFragment, speech: Speech) {
        AppTestSupport.waitUntil { (fragment.ttsPlayer as YoudaoSpeechHandler).asrManager?.isHasConnected == true }
        speech.speaking = true
    }

    /**
     * Sends one touch event at x 10 and the given y, relative to the view, with down time and
     * event time both now.
     */
    private fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
    }

    /**
     * Measures and lays out the view at a fixed 1080 by 2000 px so that a RecyclerView binds its
     * visible rows.
     */
    private fun layOut(list: View) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 2000)
    }

    /** Generated speech: 16 kHz mono 16-bit PCM, given to AudioRecord once [speaking] is set. */
    private class Speech(private val pcm: ByteArray) : ShadowAudioRecord.AudioRecordSource {
        @Volatile var speaking = false
        @Volatile private var position = 0

        /**
         * Each read sleeps 5 ms to pace the recording thread, returns 0 while speaking is off or
         * after the end, and otherwise copies at most sizeInBytes from the current position. For
         * 10000 bytes of PCM read in chunks of 3200 it returns 3200, 3200, 3200, 400, then 0.
         */
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            Thread.sleep(5)
            if (!speaking || position >= pcm.size) return 0
            val count = minOf(sizeInBytes, pcm.size - position)
            System.arraycopy(pcm, position, audioData, offsetInBytes, count)
            position += count
            return count
        }
    }

}
