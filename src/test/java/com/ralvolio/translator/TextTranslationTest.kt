/*
 * Robolectric tests for translating text on the home screen and for the language sheets of the
 * home and voice screens. Each test starts the main screen, sets the network state through the
 * shadow ConnectivityManager and drives the views directly. Language sheets are worked by typing a
 * language name into their search box and tapping the matching row after a forced layout. Results
 * are checked against the requests recorded by AppTestSupport.server, the saved language prefs,
 * the Room history, toasts and started intents. The free-use count cached in TextLanguageManager
 * is cleared before each test, so it is read again from that test's prefs.
 */
package com.ralvolio.translator

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.newmultiple.SubMultiProductsActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.module.voice.VoiceTranslationActivity
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Text translation on the home screen, and choosing its languages. */
@RunWith(AppTestRunner::class)
class TextTranslationTest {

    /**
     * Read once, when the test instance is created, unlike the history getter below, which asks
     * for the DAO again on each use.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val history get() = AppDatabase.getDatabase(app).textTransHistoryDao()

    /**
     * Runs before each test, so no test inherits another test's free-use count.
     */
    @Before
    fun freshFreeUses() {
        // The count is cached in a process-wide singleton; each test starts with fresh prefs.
        TextLanguageManager.getInstance().freeUsedCount = -1
    }

    @Test
    fun aTypedTextIsTranslatedByTheServerShownAndKeptInHistory() {
        val home = openHome()
        val view = home.binding!!
        pickLanguage(home, view.priceText, "French")
        // The number of requests recorded so far; dropping that many later leaves only the
        // requests this test caused.
        val seen = AppTestSupport.server.requests().size

        view.searchInput.requestFocus()
        view.searchInput.setText("bonjour ami")
        view.tagText.performClick()
        AppTestSupport.waitUntil { view.buttonRow.visibility == View.VISIBLE }

        // Exactly one request, the translate call; the language choice and the typing send nothing
        // of their own.
        assertEquals(listOf("POST /google/translate/v2"), AppTestSupport.server.requests().drop(seen))
        assertEquals("bonjour ami", view.status.text.toString())
        val translation = view.confirmText.text.toString()
        assertTrue(translation.isNotBlank() && translation != "bonjour ami")
        // Three free uses minus the one just spent leaves 2, the number the toast reports.
        assertTrue(toasted(app.getString(R.string.remaining_ad_views_message, 2)))
        // The history row is written after the result appears, so it is polled for.
        AppTestSupport.waitUntil { history.getRecentTenHistory().first().srcContent == "bonjour ami" }
        val row = history.getRecentTenHistory().first()
        // The source is the picked French, and the target is English, which this test never
        // changes.
        assertEquals(listOf("fr", "en", translation), listOf(row.srcCode, row.dstCode, row.dstContent))

        // Closing the result shows the empty layout, whose history list starts with the row just
        // saved.
        view.closeIcon.performClick()
        AppTestSupport.waitUntil { view.emptyLayout.visibility == View.VISIBLE }
        assertEquals(row.historyId, (home.historyAdapter!!.items.first() as TextTransHistoryBean).historyId)
        assertEquals(View.GONE, view.buttonRow.visibility)
    }

    /**
     * Runs with the "ca" locale qualifier.
     */
    @Test
    @Config(qualifiers = "ca")
    fun onASystemLanguageTheListLacksTheEnglishTargetTranslates() {
        val home = openHome()
        val view = home.binding!!
        // Even under that locale, the target label shows the English string resource.
        assertEquals(app.getString(R.string.ssfyj_app_ts_main_english), view.dateText.text.toString())
        pickLanguage(home, view.priceText, "French")
        val seen = AppTestSupport.server.requests().size

        view.searchInput.requestFocus()
        view.searchInput.setText("bonjour")
        view.tagText.performClick()
        // Waits for either the result or the failure toast, so a failure ends the wait instead of
        // hanging; the result is asserted afterwards.
        AppTestSupport.waitUntil { view.buttonRow.visibility == View.VISIBLE || toasted(app.getString(R.string.ssfyj_app_ts_translator_failed)) }
        assertEquals(listOf("POST /google/translate/v2"), AppTestSupport.server.requests().drop(seen))
        assertEquals(View.VISIBLE, view.buttonRow.visibility)
    }

    @Test
    fun theLanguageSheetsSetSourceAndTargetAndSwapExchangesThem() {
        val home = openHome()
        val view = home.binding!!

        // The price label selects the source language and the date label selects the target.
        val sourceOffer = pickLanguage(home, view.priceText, "French")
        val targetOffer = pickLanguage(home, view.dateText, "German")

        val autoDetect = app.getString(R.string.ssfyj_app_ts_main_text_check_language)
        // Only the source sheet offers automatic detection; each sheet still lists the language
        // already chosen on the other side.
        assertTrue(autoDetect in sourceOffer && "German" in sourceOffer)
        assertTrue(autoDetect !in targetOffer && "French" in targetOffer)
        assertEquals(listOf("French", "German"), listOf(view.priceText.text.toString(), view.dateText.text.toString()))
        assertEquals(listOf("fr", "de"), savedLanguages())

        // The mic icon swaps the two languages on screen and in the prefs.
        view.micIcon.performClick()
        idle()
        assertEquals(listOf("German", "French"), listOf(view.priceText.text.toString(), view.dateText.text.toString()))
        assertEquals(listOf("de", "fr"), savedLanguages())
    }

    @Test
    fun translationsTheAppRefusesNeverReachTheServer() {
        val home = openHome()
        val view = home.binding!!
        val seen = AppTestSupport.server.requests().size
        view.searchInput.requestFocus()

        // No source language chosen yet (the start leaves it to the user on a non-Chinese system).
        view.searchInput.setText("bonjour")
        // This tap is refused with the failure toast and sends nothing.
        view.tagText.performClick()
        idle()
        assertTrue(toasted(app.getString(R.string.ssfyj_app_ts_translator_failed)))

        // An empty input has no translate button.
        view.searchInput.setText("")
        // Emptying the input hides the translate button.
        idle()
        assertEquals(View.GONE, view.tagText.visibility)

        // Offline.
        pickLanguage(home, view.priceText, "French")
        // With a language now chosen, only the missing network blocks the translation, and the
        // network-error toast is shown.
        setOnline(false)
        view.searchInput.requestFocus()
        view.searchInput.setText("bonjour")
        idle()
        assertEquals(View.VISIBLE, view.tagText.visibility)
        view.tagText.performClick()
        idle()
        assertTrue(toasted(app.getString(R.string.ssfyj_app_ts_main_net_error)))

        // The three free uses are spent: the purchase page opens instead.
        setOnline(true)
        // The pref is set to the three free uses the comment above mentions, all of them spent.
        LanguageSpStore.instance.putInt("free_used_count", 3)
        // The cache is cleared again after the pref is written, so the manager picks up 3 rather
        // than a count it already holds.
        TextLanguageManager.getInstance().freeUsedCount = -1
        view.tagText.performClick()
        idle()
        // The purchase page is started from the main activity hosting the fragment.
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity.component?.className)

        // None of the four refused attempts made any translate call.
        assertFalse(AppTestSupport.server.requests().drop(seen).any { it.startsWith("POST /google/translate") })
        assertEquals(View.GONE, view.buttonRow.visibility)
    }

    @Test
    fun aServerFaultShowsTheFailureAndSavesNoHistory() {
        val home = openHome()
        val view = home.binding!!
        pickLanguage(home, view.priceText, "French")
        // Only the next translate call fails with 500.
        AppTestSupport.server.failNext("/google/translate/v2", 500)

        view.searchInput.requestFocus()
        view.searchInput.setText("bonsoir")
        view.tagText.performClick()
        AppTestSupport.waitUntil { toasted(app.getString(R.string.ssfyj_app_ts_translator_failed)) }

        assertEquals(View.GONE, view.buttonRow.visibility)
        // The fragment keeps no callback after the failure.
        assertNull(home.weakCallback)
        assertTrue(history.getAll().none { it.srcContent == "bonsoir" })
    }

    @Test
    fun pasteCopyClearUndoAndBack() {
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The clipboard is filled before the home screen opens, so the clipboard card shows its
        // text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "hola amigo"))
        val home = openHome()
        val view = home.binding!!
        val main = home.requireActivity()

        // The clipboard text is offered on a card; tapping it translates it.
        assertEquals(View.VISIBLE, view.card.visibility)
        // Spanish is picked only after the card is shown, and the card's tap then translates the
        // clipboard text.
        assertEquals("hola amigo", view.nameText.text.toString())
        pickLanguage(home, view.priceText, "Spanish")
        view.card.performClick()
        AppTestSupport.waitUntil { view.buttonRow.visibility == View.VISIBLE }
        assertEquals("hola amigo", view.status.text.toString())

        view.starIcon.performClick()
        idle()
        // The star icon copies the translation back to the clipboard.
        assertEquals(view.confirmText.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(toasted(app.getString(R.string.ssfyj_app_ts_copy_success)))

        // Tapping the source text edits it again; clear stashes the input and undo brings it back.
        view.status.performClick()
        // Editing brings back the clear control; its first tap empties the input and turns its
        // label into undo, and its second tap restores the text.
        idle()
        assertEquals(View.VISIBLE, view.count.visibility)
        view.count.performClick()
        idle()
        assertEquals(listOf("", app.getString(R.string.ssfyj_app_ts_main_quash)), listOf(view.searchInput.text.toString(), view.count.text.toString()))
        view.count.performClick()
        idle()
        assertEquals("hola amigo", view.searchInput.text.toString())

        // Back leaves editing (the unchanged text shows its result again), then closes the result,
        // then asks once more before the app closes.
        main.onBackPressedDispatcher.onBackPressed()
        // The first back leaves editing and, because the text is unchanged, shows the same result
        // again.
        idle()
        assertEquals(View.VISIBLE, view.buttonRow.visibility)
        main.onBackPressedDispatcher.onBackPressed()
        // The second back closes the result and empties the input.
        idle()
        assertEquals(listOf(View.GONE, ""), listOf(view.buttonRow.visibility, view.searchInput.text.toString()))
        main.onBackPressedDispatcher.onBackPressed()
        // The third back only warns with a toast; the fourth back finishes the main activity.
        idle()
        assertTrue(toasted(app.getString(R.string.ssfyj_app_ts_one_more_back)))
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theVoiceScreensSheetHandsTheChosenLanguageToTheVoiceScreen() {
        val (screen, sheet) = openVoiceSourceSheet()
        val label = screen.binding!!.leftLanguageView
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The voice sheet's own list and search box are found in its dialog, because it has no
        // binding the test can use.
        tapLanguage(list, sheet.dialog!!.findViewById<EditText>(R.id.input_edit_text)!!, "French")

        assertEquals("French", label.text.toString())
        // The choice is stored as Language JSON under the voice prefs' source key, and the sheet
        // is dismissed.
        val saved = VoiceTranslatorLanguageSp.InstanceHolder.getInstance().getString("voice_source_language", "")
        assertEquals("fr", JsonUtils.json2Bean(saved, Language::class.java).language)
        assertNull(screen.childFragmentManager.findFragmentByTag("SimLangChoiceDialog"))
    }

    @Test
    fun aSearchWithoutMatchShowsTheSheetsEmptyStateAndItsTitleStays() {
        val home = openHome()
        val sheet = openSheet(home, home.binding!!.priceText)
        val view = sheet.binding!!
        val title = view.emptyText.text.toString()

        // "Klingon" matches no language, so the list gives way to the empty state.
        view.inputEditText.setText("Klingon")
        // The clock is moved 300 ms so that delayed work from the text change runs before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppTestSupport.waitUntil { view.emptyLayout.visibility == View.VISIBLE }
        // The back button clears the search; the empty state hides, and the sheet's title text
        // stays visible and unchanged.
        view.backButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppTestSupport.waitUntil { view.emptyLayout.visibility == View.GONE }
        assertEquals(listOf(View.VISIBLE, title), listOf(view.emptyText.visibility, view.emptyText.text.toString()))
    }

    @Test
    fun theHomeSheetsCancelClearsTheSearchAndCloses() {
        val home = openHome()
        val sheet = openSheet(home, home.binding!!.priceText)
        // The full count before filtering, compared with a freshly opened sheet below.
        val all = sheet.listAdapter!!.itemCount
        sheet.binding!!.inputEditText.setText("Klingon")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppTestSupport.waitUntil { sheet.binding!!.emptyLayout.visibility == View.VISIBLE }

        // The title acts as cancel: the sheet fragment is removed, and reopening it lists every
        // language again, so the search did not persist.
        sheet.binding!!.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNull(home.childFragmentManager.findFragmentByTag("LanguageSelectedDialog"))
        val again = openSheet(home, home.binding!!.priceText)
        assertEquals(all, again.listAdapter!!.itemCount)
    }

    @Test
    fun theVoiceSheetsSectionLettersSitAboveTheirGroupsUnderOneRecentHeaderAlsoWhileASearchFilters() {
        val sheet = openVoiceSourceSheet().second
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        val search = sheet.dialog!!.findViewById<EditText>(R.id.input_edit_text)!!
        val recent = app.getString(R.string.ssfyj_app_ts_translator_recent_history_list)
        // Each: the letters the decoration draws, in order (one per gap, then the sticky one on
        // top), and the letters of the rows under a gap.
        val seen = listOf("", "ja", "").map { text ->
            search.setText(text)
            // Each text in turn (empty, "ja", empty again) filters the list, which is laid out and
            // then drawn into a canvas that records only text in the header colour.
            idle()
            // The list is laid out at 1000 by 2000 to match the canvas bitmap.
            layOut(list)
            val drawn = ArrayList<String>()
            list.draw(object : Canvas(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)) {
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                    // Header text is told apart from row text by the paint colour alone.
                    if (paint.color == LanguageDecoration.headerTextColor) drawn += text
                }
            })
            // A child with a top decoration starts a group; its letter is the Language's
            // firstPinYin, or the recent label when the holder's item is not a Language.
            val groups = (0 until list.childCount).map(list::getChildAt).filter { list.layoutManager!!.getTopDecorationHeight(it) > 0 }
                .map { ((list.getChildViewHolder(it) as? HistoryViewHolder)?.item as? Language)?.firstPinYin ?: recent }
            // The drawn labels are one per group start in list order, followed by the sticky
            // header, which shows the recent label.
            assertEquals(groups + recent, drawn)
            drawn
        }
        // With "ja" the list shows a recent group, then one J group, and the sticky header still
        // reads recent.
        assertEquals(listOf(recent, "J", recent), seen[1])
        // Clearing the search draws exactly what the unfiltered list drew first.
        assertEquals(seen[0], seen[2])
        // "Recently used" is the decoration's band only, not also a view in the header.
        assertTrue(ArrayList<View>().also { list.findViewsWithText(it, recent, View.FIND_VIEWS_WITH_TEXT) }.isEmpty())
    }

    @Test
    fun clearAndUndoAlternateOnTheHomeInput() {
        val view = openHome().binding!!
        view.searchInput.requestFocus()
        view.searchInput.setText("guten tag")
        // With text typed, the count view acts as the clear control; three taps alternate clear,
        // undo and clear.
        idle()
        val clear = app.getString(R.string.ssfyj_app_ts_main_purge)
        val undo = app.getString(R.string.ssfyj_app_ts_main_quash)
        val seen = (1..3).map {
            view.count.performClick()
            idle()
            listOf(view.searchInput.text.toString(), view.count.text.toString())
        }
        // Each pair is the input text and the control's label after a tap.
        assertEquals(listOf(listOf("", undo), listOf("guten tag", clear), listOf("", undo)), seen)
    }

    /** The voice screen, opened from the main screen's voice tab online, with its source-language sheet open and listed. */
    private fun openVoiceSourceSheet(): Pair<VoiceTranslationFragment, SimLangChoiceDialogFragment> {
        // The voice tab is tapped online; the 300 ms idle lets the voice activity start, and that
        // activity is built from the main activity's next started intent.
        val main = startMainScreen().get()
        setOnline(true)
        main.binding!!.rowFourth.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val voice = Robolectric.buildActivity(VoiceTranslationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Fails unless the voice activity hosts exactly one VoiceTranslationFragment.
        val screen = voice.supportFragmentManager.fragments.filterIsInstance<VoiceTranslationFragment>().single()
        screen.binding!!.leftLanguageView.performClick()
        idle()
        val sheet = screen.childFragmentManager.findFragmentByTag("SimLangChoiceDialog") as SimLangChoiceDialogFragment
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // More than two items, so the sheet's list has loaded past its first rows.
        AppTestSupport.waitUntil { (list.adapter?.itemCount ?: 0) > 2 }
        return screen to sheet
    }

    /** The home text screen of the main screen the start reaches, on a device that is online. */
    private fun openHome(): HomeTextTranslationFragment {
        val main = startMainScreen().get()
        setOnline(true)
        val home = main.supportFragmentManager.findFragmentById(R.id.home_text_fragment) as HomeTextTranslationFragment
        // The target label being filled shows that the fragment has loaded its languages.
        AppTestSupport.waitUntil { home.binding!!.dateText.text.isNotEmpty() }
        return home
    }

    /** Taps a language label of the home screen and waits until its sheet lists languages. */
    private fun openSheet(home: HomeTextTranslationFragment, label: View): LanguageSelectedDialog {
        label.performClick()
        idle()
        val sheet = home.childFragmentManager.findFragmentByTag("LanguageSelectedDialog") as LanguageSelectedDialog
        // The sheet fills its list after opening, so the helper waits for at least one item.
        AppTestSupport.waitUntil { (sheet.listAdapter?.itemCount ?: 0) > 0 }
        return sheet
    }

    /**
     * Taps a language label, searches the sheet for [name] and taps its row. Returns the names
     * the sheet offered before the search.
     */
    private fun pickLanguage(home: HomeTextTranslationFragment, label: View, name: String): List<String> {
        val sheet = openSheet(home, label)
        // The names are read before the search filters the list.
        val offered = sheet.listAdapter!!.items.map { (it as Language).name }
        tapLanguage(sheet.binding!!.recyclerView, sheet.binding!!.inputEditText, name)
        return offered
    }

    /** Searches a language sheet's list for [name] and taps its row. */
    private fun tapLanguage(list: RecyclerView, search: EditText, name: String) {
        // The 300 ms idle lets delayed work from the search text run, and each poll lays the list
        // out again because rows exist only after layout.
        search.setText(name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        var row: View? = null
        AppTestSupport.waitUntil {
            layOut(list)
            row = (0 until list.childCount).map(list::getChildAt)
                .firstOrNull { it.findViewById<TextView>(R.id.language_name)?.text == name }
            row != null
        }
        // row is set inside the wait's lambda and is non-null once the wait has returned.
        row!!.performClick()
        idle()
    }

    /** Lays a sheet's list out at 1000 x 2000, so that its rows exist and can be drawn. */
    private fun layOut(list: RecyclerView) {
        // The exact 1000 by 2000 size is also the size of the bitmap the decoration test draws
        // into.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
    }

    /**
     * Source first, then target; each pref holds Language JSON and only its language code is kept.
     */
    private fun savedLanguages(): List<String> = listOf("text_source_language", "text_target_language")
        .map { JsonUtils.json2Bean(LanguageSpStore.instance.getString(it, ""), Language::class.java).language }

    /**
     * Offline means the active network has capabilities without NET_CAPABILITY_INTERNET, not that
     * there is no network at all.
     */
    private fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Runs only tasks due now; delayed tasks such as the 200 ms toasts need toasted or idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Whether a toast with [text] was shown (Toaster shows its toasts 200 ms after the call). */
    private fun toasted(text: String): Boolean {
        // 250 ms is past the 200 ms toast delay, so any pending toast has been shown by the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        return ShadowToast.showedToast(text)
    }
}
