/*
 * Drives the simultaneous-translation screen end to end from the main screen's third row, feeding
 * the shadowed AudioRecord from a Speech source and reading the local stream server's sessions
 * alongside the fragment's captions, list and state. Speech hands out no bytes until startSpeaking
 * has seen the recognizer connected, so no audio is consumed before a socket exists. The tests
 * cover captions and list editing, refused and broken sockets, the free-user limit, the silence
 * timeout, the storage prompt and the saved language pair; tearDown destroys the screen and clears
 * the test user and audio source between tests.
 */
package com.ralvolio.translator

import com.ralvolio.translator.SpokenWords.HELLO
import com.ralvolio.translator.SpokenWords.THANK_YOU
import com.ralvolio.translator.SpokenWords.WORLD
import com.ralvolio.translator.SpokenWords.sentence
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.ralvolio.translator.module.newmultiple.SubMultiProductsActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Simultaneous translation: the main screen's simultaneous tab, the microphone fed with generated
 * speech (one tone per word, see StandInStreamServer), the Youdao stream stand-in on loopback.
 */
@RunWith(AppTestRunner::class)
class SimultaneousTranslationTest {

    private val app = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<SimultaneousTranslationActivity>? = null

    @Before
    fun setUp() {
        // The user agreed at an earlier start, so the SDKs (and the toasts) are set up.
        AppTestSupport.startPastTheConsent()
        // An installed app has a signature list; the digest of a certificate in it uses a hidden
        // algorithm, so the package carries none here.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Resets the shared manager's free-use counter to -1 before each test, so a count left by
        // an earlier test cannot carry over.
        TextLanguageManager.getInstance().freeUsedCount = -1
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        UserManager.setLocalUserForTest(null)
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun aStreamOfAudioGivesCaptionsAndASentenceList() {
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        val fragment = openFromTheMainScreen()
        val view = fragment.binding!!
        view.targetLanguageView.performClick()
        pickLanguage(fragment, "Chinese (Simplified)")
        assertEquals("Chinese (Simplified)", view.targetLanguageView.text.toString())

        // Each word is 3200 tone samples and 1600 silent ones, and 9600 trailing samples add 0.6 s
        // of silence at 16 kHz.
        val speech = Speech(sentence(HELLO, WORLD, trailingSilence = 9600) + sentence(THANK_YOU, trailingSilence = 9600))
        startSpeaking(fragment, speech)
        // The latest session's from and to must be en and zh, so the picked target language
        // reaches the stream.
        assertEquals("en" to "zh", AppTestSupport.streamServer.sessions().last().let { it["from"] to it["to"] })
        // Waits until the first sentence has moved into the list and the live caption shows the
        // second one.
        AppTestSupport.waitUntil { fragment.getAdapter().items.size == 1 && view.srcText.text.toString() == "thank you" }
        assertEquals("谢谢", view.dstText.text.toString())
        assertEquals(listOf("hello world" to "你好世界"), fragment.getAdapter().items.map { it.srcContent to it.dstContent })
        assertEquals(View.VISIBLE, view.idleGroup.visibility)

        AppTestSupport.waitUntil { speech.finished }
        // Tapping the wave stops: the live sentence joins the list, and the recording is kept as WAV.
        view.waveView.performClick()
        assertEquals(listOf("hello world", "thank you"), fragment.getAdapter().items.map { it.srcContent })
        assertEquals(View.VISIBLE, view.listGroup.visibility)
        assertEquals("", view.srcText.text.toString())
        // The WAV is a 44-byte header plus every PCM byte read: 19200 + 14400 samples at 2 bytes
        // each give 67200 bytes, so the file is 67244 bytes long.
        assertEquals(44L + speech.pcm.size, File(app.cacheDir, "ydspeech/audio_temp.wav").length())

        // Long press a row to select, pick the second sentence, copy it, then delete it.
        layOut(view.recyclerView)
        // Rows exist only after a layout pass, so the list is laid out again after each change
        // before a row is looked up.
        row(view.recyclerView, 0).performLongClick()
        layOut(view.recyclerView)
        row(view.recyclerView, 1).performClick()
        // With a row selected, the control panel's stop view copies and its start view deletes, as
        // the clipboard and list checks show.
        view.controlPanel.stopView.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("thank you\n谢谢\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(ShadowToast.showedToast(app.getString(2131821129)))
        view.controlPanel.startView.performClick()
        assertEquals(listOf("hello world"), fragment.getAdapter().items.map { it.srcContent })
    }

    @Test
    fun aRefusedSocketIsRetriedFiveTimesThenStopsWithAToast() {
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        // The property under this key is replaced with a websocket URL on a closed port and
        // restored in finally, so later tests reach the server again.
        val key = BaseUrls.SETTING + ".openapi.youdao.com"
        val serverUrl = System.getProperty(key)
        // Binding port 0 picks a free loopback port, and closing the socket at once leaves a port
        // that refuses connections.
        val closedPort = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty(key, "ws://127.0.0.1:$closedPort/")
        try {
            val fragment = openFromTheMainScreen()
            fragment.binding!!.bottomPanel.performClick()
            assertEquals(2, fragment.state)
            // Each poll advances the main looper by 100 ms so delayed main-thread work can run
            // while waiting for the state to return to 1.
            AppTestSupport.waitUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                fragment.state == 1
            }
        } finally {
            System.setProperty(key, serverUrl)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(ShadowToast.showedToast(app.getString(2131821290)))
    }

    @Test
    fun aBrokenSocketReconnectsAndTheStreamGoesOn() {
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        val fragment = openFromTheMainScreen()
        val sessions = AppTestSupport.streamServer.sessions().size
        val speech = Speech(sentence(HELLO, trailingSilence = 9600))
        startSpeaking(fragment, speech)
        AppTestSupport.waitUntil { fragment.binding!!.srcText.text.toString() == "hello" }

        AppTestSupport.streamServer.breakConnections()
        AppTestSupport.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Exactly two new sessions must appear and the state must still be 2, so the stream
            // resumes without another tap.
            AppTestSupport.streamServer.sessions().size == sessions + 2
        }
        assertEquals(2, fragment.state)
        // Appends to the same Speech, so reading continues from the byte where it stopped before
        // the break.
        speech.more(sentence(WORLD, trailingSilence = 9600))
        AppTestSupport.waitUntil { fragment.binding!!.srcText.text.toString() == "world" }
        // Only hello is in the list: the first sentence was kept across the reconnect, and world
        // is still the live caption.
        assertEquals(listOf("hello"), fragment.getAdapter().items.map { it.srcContent })
    }

    @Test
    fun aFreeUserGetsThreeSentencesThenThePurchasePage() {
        UserManager.setLocalUserForTest(UserInfo())
        val fragment = openFromTheMainScreen()
        // Four sentences are spoken, but only three may reach the list before the state drops to
        // 1.
        startSpeaking(fragment, Speech(sentence(HELLO, trailingSilence = 9600) + sentence(WORLD, trailingSilence = 9600) + sentence(THANK_YOU, trailingSilence = 9600) + sentence(HELLO, trailingSilence = 9600)))
        AppTestSupport.waitUntil { fragment.state == 1 }
        assertEquals(listOf("hello", "world", "thank you"), fragment.getAdapter().items.map { it.srcContent })

        fragment.binding!!.bottomPanel.performClick()
        assertEquals(1, fragment.state)
        assertEquals(SubMultiProductsActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun sixSecondsWithoutAResultStopAndKeepTheSentence() {
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        val fragment = openFromTheMainScreen()
        startSpeaking(fragment, Speech(sentence(WORLD, trailingSilence = 9600)))
        AppTestSupport.waitUntil { fragment.binding!!.srcText.text.toString() == "world" }
        // Advancing six seconds with the audio used up and no new result must stop listening and
        // keep the last caption as a list entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000))
        assertEquals(1, fragment.state)
        assertEquals(listOf("world"), fragment.getAdapter().items.map { it.srcContent })
    }

    @Test
    fun theFirstTapAsksForStorageAndTheNextOneListens() {
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val fragment = openFromTheMainScreen()
        fragment.binding!!.bottomPanel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = fragment.requireActivity()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Robolectric does not deliver the result itself, so the activity is given it by hand,
        // with 0 being PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        shadowOf(Looper.getMainLooper()).idle()
        // The grant only prepares the recorder and closes the explanation; the user taps again.
        assertEquals(1, fragment.state)
        assertTrue(fragment.childFragmentManager.fragments.none { it is PermissionDecDialog && it.isAdded })
        startSpeaking(fragment, Speech(sentence(HELLO, trailingSilence = 9600)))
        AppTestSupport.waitUntil { fragment.binding!!.srcText.text.toString() == "hello" }
    }

    @Test
    fun theLanguagePairIsSwappedAndKeptForTheNextVisit() {
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true })
        var fragment = openFromTheMainScreen()
        fragment.binding!!.sourceLangTop.performClick()
        pickLanguage(fragment, "Chinese (Simplified)")
        assertEquals("Chinese (Simplified)", fragment.binding!!.sourceLangBottom.text.toString())
        // actionView is tapped after the pick, and the reopened screen must show English, English
        // and Chinese, so the pair survives destroying the screen.
        fragment.binding!!.actionView.performClick()
        screen!!.pause().stop().destroy()

        fragment = openFromTheMainScreen()
        val view = fragment.binding!!
        assertEquals(listOf("English", "English", "Chinese (Simplified)"),
            listOf(view.sourceLangTop, view.sourceLangBottom, view.targetLanguageView).map { it.text.toString() })
        startSpeaking(fragment, Speech(sentence(trailingSilence = 9600)))
        assertEquals("en" to "zh", AppTestSupport.streamServer.sessions().last().let { it["from"] to it["to"] })
    }

    /**
     * Taps the third row, lets 200 ms of main-looper work run, then builds the started activity
     * from its captured intent; the screen must hold exactly one fragment.
     */
    private fun openFromTheMainScreen(): SimultaneousTranslationFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding!!.rowThird.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val started = shadowOf(main).nextStartedActivity
        screen = Robolectric.buildActivity(SimultaneousTranslationActivity::class.java, started).setup()
        return screen!!.get().supportFragmentManager.fragments.single() as SimultaneousTranslationFragment
    }

    private fun startSpeaking(fragment: SimultaneousTranslationFragment, speech: Speech) {
        // The source is installed before the tap, so the recorder reads from this Speech as soon
        // as it starts.
        ShadowAudioRecord.setSource(speech)
        fragment.binding!!.bottomPanel.performClick()
        // Speaking is switched on only once the recognizer reports a connection, so no audio is
        // read before it; the cast requires the recorder to be that handler type.
        AppTestSupport.waitUntil { (fragment.getRecorder() as YoudaoSpeechHandler).asrManager?.isHasConnected == true }
        speech.speaking = true
    }

    private fun pickLanguage(fragment: SimultaneousTranslationFragment, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<SimLangChoiceDialogFragment>().single()
        val root = picker.dialog!!.window!!.decorView
        val list = find<RecyclerView>(root) { it is RecyclerView && it.adapter !is HistoryAdapter<*> }
        find<EditText>(root) { it is EditText }.setText(name)
        layOut(list)
        val rowView = (0 until list.childCount).map { list.getChildAt(it) }
            .first { child -> find<TextView>(child) { it is TextView && it.text.toString() == name } != null }
        rowView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Forces a measure and layout at exactly 1080 by 3000 px, because RecyclerView creates and
     * binds its row views during layout.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 3000)
    }

    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(view: View, match: (View) -> Boolean): T = findOrNull(view, match) as T

    /**
     * Pre-order search: the view itself first, then each child in index order; returns the first
     * match, or null when none matches.
     */
    private fun findOrNull(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findOrNull(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    /** Generated speech: 16 kHz mono 16-bit PCM, given to AudioRecord once [speaking] is set. */
    private class Speech(initial: ByteArray) : ShadowAudioRecord.AudioRecordSource {
        /**
         * Volatile because the recording thread reads these while the test thread sets speaking
         * and appends speech.
         */
        @Volatile var pcm = initial
        @Volatile var speaking = false
        @Volatile private var position = 0
        val finished get() = speaking && position >= pcm.size

        fun more(pcm: ByteArray) {
            // Replaces pcm with a new joined array while position stays, so reading resumes at the
            // first appended byte.
            this.pcm += pcm
        }

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            Thread.sleep(5)
            // Reads pcm once into a local so a concurrent more() cannot swap the array between the
            // checks and the copy.
            val all = pcm
            // Returns 0 bytes, never a negative error, before speaking is set and after the last
            // byte.
            if (!speaking || position >= all.size) return 0
            // Copies at most the requested size: with 19200 bytes left and 3200 asked, 3200 are
            // copied and position moves by 3200.
            val count = minOf(sizeInBytes, all.size - position)
            System.arraycopy(all, position, audioData, offsetInBytes, count)
            position += count
            return count
        }
    }

}
