/*
 * Robolectric tests that start MainActivity, open the home screen's history entry and follow the
 * started intents into the history list, its detail page and the landscape full-screen page,
 * checking views, Room rows, toasts, the clipboard and the shadowed MediaPlayer. The @Before
 * method resets what outlives a single test, namely the app's Room tables and the process-wide
 * AudioPlayer. The @After method clears the local user, so every test begins logged out and logs
 * in with UserManager.setLocalUserForTest only where it needs to. The started helpers drain
 * Robolectric's queue of started activities, and follow builds the next screen from the intent
 * they return. history inserts rows with predictable texts so that assertions can name them.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.TextTransCollectBean
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity
import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * Read aloud, the full-screen display, the text history and the history detail with its favourite
 * star, all reached from the home screen's history entry.
 */
@RunWith(AppTestRunner::class)
class TextHistoryTest {

    /**
     * A getter, so each use asks Robolectric for the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getDatabase(app)

    @Before
    fun startAsAConsentedUser() {
        // Only reads the property and discards the value, so the read happens for what its first
        // access sets up, before the SDKs start.
        AppTestSupport.server
        // A second start after the privacy consent: the SDKs (and the toasts) are initialised.
        SpCache.instance.value.putBoolean("k_iail", true)
        ShadowProcess.setPid(0)
        MyApplication.INSTANCE.initSdks()
        // Not the first start: the home screen's sample record was added then and deleted since.
        LanguageSpStore.instance.putBoolean("had_add_default_history", true)
        // The app's Room database is a process-wide singleton, which outlives a test.
        db.textTransHistoryDao().clear()
        // The favourites table is emptied as well, because the detail test counts its rows and
        // expects exactly one favourite after its own taps.
        db.textTransCollectDao().clear()
        // Under Robolectric a MediaPlayer plays any file for half a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // Releases the shared player left by an earlier test, before any test reads its prepared
        // flag or its mediaPlayer.
        AudioPlayer.InstanceHolder.INSTANCE.release()
    }

    @After
    fun logOut() {
        // Logs the user out again; the speaker tests rely on the logged-out first tap opening the
        // login page.
        UserManager.setLocalUserForTest(null)
    }

    /**
     * Inserts one en-to-zh row per number, in argument order, and stores the id the DAO returns in
     * historyId so tests can compare ids. The list shows the newest first, so history(1, 2) puts
     * "source 2" in row 0 and "source 1" in row 1.
     */
    private fun history(vararg rows: Int) =
        rows.map { TextTransHistoryBean("en", "zh", "source $it", "target $it").also { b -> b.historyId = db.textTransHistoryDao().insert(b) } }

    /** MainActivity -> home fragment's history entry -> the history list, loaded. */
    private fun openHistory(rows: Int): TextTranslationHistoryActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.home_text_fragment) as HomeTextTranslationFragment
        home.binding!!.emptyText.performClick()
        val history = follow(TextTranslationHistoryActivity::class.java)
        // Waits for laid-out children as well as for the count, because row() needs a view holder
        // at the position and throws if none has been laid out yet.
        AppTestSupport.waitUntil { history.adapter!!.itemCount == rows && list(history).childCount > 0 }
        return history
    }

    private fun list(history: TextTranslationHistoryActivity): RecyclerView = history.binding!!.recyclerView

    /**
     * Throws a NullPointerException when the position has no view holder, for example when it is
     * scrolled off or not yet laid out.
     */
    private fun row(history: TextTranslationHistoryActivity, position: Int): View =
        list(history).findViewHolderForAdapterPosition(position)!!.itemView

    /** The next started activity that [match]es; others (the home screen's purchase page for a non-VIP) are passed over. */
    private fun started(match: (Intent) -> Boolean): Intent? {
        // Each intent that is read is consumed, including the ones that do not match, so a later
        // call cannot see them; an empty queue gives null.
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return null
            if (match(intent)) return intent
        }
    }

    /**
     * Matches on the component's class name, so an intent without a component, such as the share
     * chooser, never matches here.
     */
    private fun started(cls: Class<*>): Intent? = started { it.component?.className == cls.name }

    /**
     * Fails with a NullPointerException when no matching activity was started.
     */
    private fun <T : Activity> follow(cls: Class<T>): T =
        Robolectric.buildActivity(cls, started(cls)!!).setup().get()

    /**
     * The speech cache file for a text, found through the text's cache key; the same text always
     * maps to the same file, which is how the tests see whether speech was made or reused.
     */
    private fun wav(text: String): File = CacheFileUtils.getWavFile(app, text.toCacheKey())!!

    /**
     * Moves the main looper's clock forward and runs the delayed tasks that fall due, which plain
     * idling would leave queued.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theHistoryShowsTenRowsAPageAndStopsAtTheLastPage() {
        // Twelve rows with a page of ten: the first page holds 12 down to 3, and the second page
        // holds only 2 and 1.
        history(*(1..12).toList().toIntArray())
        val history = openHistory(10)

        val shown = history.adapter!!.items.map { (it as TextTransHistoryBean).srcContent }
        assertEquals((12 downTo 3).map { "source $it" }, shown)
        // With rows present, the title is shown and the toolbar is hidden; once the list is
        // emptied the test after this one sees the reverse.
        assertEquals(View.VISIBLE, history.binding!!.titleText.visibility)
        assertEquals(View.GONE, history.binding!!.toolbarLayout.visibility)

        // autoLoadMore returns true when it starts a load, which here fetches the second page.
        val refresh = history.binding!!.refreshLayout
        // What the layout does when the list reaches its end.
        assertTrue(refresh.autoLoadMore())
        // Idles on both sides of the wait, so that the load's delayed tasks run and the layout
        // settles into its finished state.
        idleFor(2000)
        AppTestSupport.waitUntil { history.adapter!!.itemCount == 12 }
        idleFor(2000)
        assertEquals("source 1", (history.adapter!!.items.last() as TextTransHistoryBean).srcContent)
        // The second page was short: the idle list loads no more.
        assertEquals(RefreshState.None, refresh.state)
        assertFalse(refresh.autoLoadMore())
        // The page counter stops at 2, after the full page of ten and the short page of two.
        assertEquals(2, history.viewModel.curPage)
    }

    @Test
    fun aLongPressSharesOrDeletesARowAndTheTitleClearsAll() {
        history(1, 2, 3)
        val history = openHistory(3)

        // Row 0 is "source 3", the newest; the popup's second item shares its translation.
        row(history, 0).performLongClick()
        history.popupWindow!!.contentView!!.findViewById<View>(R.id.tv_item_2)!!.performClick()
        val chooser = started { it.action == Intent.ACTION_CHOOSER }!!
        // The getParcelableExtra(String) overload is deprecated from API 33 onwards.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("target 3", send.getStringExtra(Intent.EXTRA_TEXT))
        // Gives the delayed toast time to appear before it is checked.
        idleFor(300)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.textSharedSuccess)))

        // Row 1 is now "source 2"; the popup's first item deletes it after the dialog is
        // confirmed, which leaves 3 and 1, newest first.
        row(history, 1).performLongClick()
        history.popupWindow!!.contentView!!.findViewById<View>(R.id.tv_item_1)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        assertEquals(listOf("source 3", "source 1"), db.textTransHistoryDao().getAll().map { it.srcContent })
        assertEquals(2, history.adapter!!.itemCount)

        // The title clears the whole history, again behind a confirm dialog; the deletion is
        // awaited because it finishes after the click returns.
        history.binding!!.titleText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        AppTestSupport.waitUntil { db.textTransHistoryDao().count() == 0 }
        assertEquals(0, history.adapter!!.itemCount)
        assertEquals(View.VISIBLE, history.binding!!.toolbarLayout.visibility)
        assertEquals(View.GONE, history.binding!!.titleText.visibility)

        history.binding!!.backButton.performClick()
        assertTrue(history.isFinishing)
    }

    @Test
    fun aRowsSpeakerReadsTheTranslationAloudOnceLoggedIn() {
        history(1, 2)
        val history = openHistory(2)
        // A lambda, so the speaker is looked up again on each use from whatever view currently
        // holds row 1 ("source 1").
        val speaker = { row(history, 1).findViewById<View>(R.id.volumeBtn)!! }

        // Logged out: the one-key login page opens instead.
        speaker().performClick()
        // The failed attempt must not have produced any speech file.
        assertNotNull(started(PlNoteLoginActivity::class.java))
        assertFalse(wav("target 1").exists())

        // An empty UserInfo is enough to count as logged in for these paths.
        UserManager.setLocalUserForTest(UserInfo())
        AudioControlPrefs.InstanceHolder.getInstance().putFloat("key_play_speed", 1.5f)
        speaker().performClick()
        val player = AudioPlayer.InstanceHolder.INSTANCE.player
        AppTestSupport.waitUntil { player.prepared }
        // "target 1" is 8 characters: 16 kHz 16-bit mono for 8 x 80 ms after the 44-byte header.
        val file = wav("target 1")
        // At 16 kHz and 2 bytes a sample, one millisecond takes 32 bytes, so 640 ms is 20480 bytes
        // and the file is 20524 bytes.
        assertEquals(44L + 8 * 80 * 32, file.length())
        val shadow = shadowOf(player.mediaPlayer!!)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.state)
        assertEquals(DataSource.toDataSource(file.path), shadow.dataSource)
        // currentPlay reports the row's playing state, and the row's Lottie view is shown at full
        // alpha while it plays.
        assertTrue(history.currentPlay.data!!.isPlaying)
        assertEquals(1f, (row(history, 1).findViewById<LottieAnimationView>(R.id.lm_loading)!!).alpha)

        // 1000 ms is longer than the 500 ms each file lasts under the media info provider set in
        // @Before, so playback has ended.
        idleFor(1000)
        assertFalse(history.currentPlay.data!!.isPlaying)

        // The speech is kept per text: the same text is not made again.
        file.setLastModified(1_000_000L)
        speaker().performClick()
        AppTestSupport.waitUntil { player.prepared }
        assertEquals(1_000_000L, file.lastModified())

        // A file that fails to play is dropped from the cache.
        shadowOf(player.mediaPlayer!!).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        // The error is raised on the player's current MediaPlayer, the one that was prepared from
        // the cached file.
        assertFalse(file.exists())
        assertFalse(history.currentPlay.data!!.isPlaying)
    }

    @Test
    fun aRowOpensItsDetailWhoseStarTogglesTheFavourite() {
        // Destructures the single inserted bean, whose historyId is already set.
        val (bean) = history(1)
        // Already a favourite.
        db.textTransCollectDao().insert(TextTransCollectBean(bean))
        // The favourite already exists before the list opens, so the detail's star must come up
        // selected; that state is awaited because it loads after the page opens.
        val history = openHistory(1)
        row(history, 0).performClick()
        val detail = follow(CollectAndHistoryResultActivity::class.java)
        val binding = detail.binding!!
        assertEquals("source 1", binding.titleText.text.toString())
        assertEquals("target 1", binding.subtitleText.text.toString())
        AppTestSupport.waitUntil { binding.rightIcon.isSelected }

        // Un-starring deletes the favourite row at once, and a second tap creates it again.
        binding.rightIcon.performClick()
        assertEquals(0, db.textTransCollectDao().count())
        assertFalse(binding.rightIcon.isSelected)

        binding.rightIcon.performClick()
        val collected = db.textTransCollectDao().getAll().single()
        assertEquals(bean.historyId, collected.historyId)
        // The new favourite copies the history row's languages and texts and keeps its historyId.
        assertEquals(listOf("en", "zh", "source 1", "target 1"),
            listOf(collected.srcCode, collected.dstCode, collected.srcContent, collected.dstContent))
        assertTrue(binding.rightIcon.isSelected)
        idleFor(300)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.collect_success)))

        // The top icon copies the translation, not the source text.
        binding.topIcon.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("target 1", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Logged in, the right animation reads the translation aloud from the same cache file the
        // list uses; only the right-hand animation is visible while it plays.
        UserManager.setLocalUserForTest(UserInfo())
        binding.rightAnimation.performClick()
        val player = AudioPlayer.InstanceHolder.INSTANCE.player
        AppTestSupport.waitUntil { player.prepared }
        assertEquals(DataSource.toDataSource(wav("target 1").path), shadowOf(player.mediaPlayer!!).dataSource)
        assertEquals(1f, binding.rightAnimation.alpha)
        assertEquals(0f, binding.leftAnimation.alpha)
    }

    @Test
    fun readingALanguageWithoutAVoiceReportsAFailure() {
        // The user is logged in first, so the outcome is the failure path and not the login page.
        UserManager.setLocalUserForTest(UserInfo())
        // Inserted directly through the DAO because history() always uses en to zh; here the
        // target is eo.
        db.textTransHistoryDao().insert(TextTransHistoryBean("en", "eo", "good day", "bonan tagon"))
        val history = openHistory(1)
        row(history, 0).performClick()
        val detail = follow(CollectAndHistoryResultActivity::class.java)
        detail.binding!!.rightAnimation.performClick()
        idleFor(300)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.ssfyj_app_ts_translator_failed)))
        assertEquals(0f, detail.binding!!.leftAnimation.alpha)
        // The failure leaves the shared player with no MediaPlayer and writes no speech file.
        assertEquals(null, AudioPlayer.InstanceHolder.INSTANCE.player.mediaPlayer)
        assertFalse(wav("bonan tagon").exists())
    }

    @Test
    fun theDetailsFullScreenShowsTheTranslationInLandscapeAndReadsItAloud() {
        history(1)
        val history = openHistory(1)
        row(history, 0).performClick()
        val detail = follow(CollectAndHistoryResultActivity::class.java)
        // The bottom icon opens the translation in the landscape full-screen page.
        detail.binding!!.bottomIcon.performClick()
        val full = follow(LandscapeScreenShowActivity::class.java)
        assertEquals("target 1", full.binding!!.contentText.text.toString())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.requestedOrientation)

        // Logged out: back to portrait, then the one-key login page.
        full.binding!!.topAnimation.performClick()
        // The orientation change happens at once, but the login page is started later, so its
        // intent is polled for.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, full.requestedOrientation)
        AppTestSupport.waitUntil { started(PlNoteLoginActivity::class.java) != null }

        UserManager.setLocalUserForTest(UserInfo())
        full.binding!!.topAnimation.performClick()
        val player = AudioPlayer.InstanceHolder.INSTANCE.player
        AppTestSupport.waitUntil { player.prepared }
        // Once logged in, the full-screen page writes the speech file and starts playing it.
        assertTrue(wav("target 1").exists())
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer!!).state)
        assertEquals(1f, full.binding!!.topAnimation.alpha)

        full.binding!!.backButton.performClick()
        assertTrue(full.isFinishing)
        // Each page is closed by its own back control.
        detail.binding!!.leftIcon.performClick()
        assertTrue(detail.isFinishing)
    }
}
