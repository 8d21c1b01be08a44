/*
 * Tests the webpage translation screen, opened by typing a URL into the home page's input and
 * tapping its link button, against the local test server. The first test plays the WebView's part
 * by calling the client callbacks, checks that the translator script is injected when the page
 * finishes, then acts as the script would: it reads parameters from the jsCreator bridge, posts
 * the page's texts to the translation endpoint and reports the first success. It then picks
 * another target language through the language sheet. The other tests check that without VIP or
 * free uses nothing is injected and the purchase page opens, and how a blank or missing URL is
 * handled.
 */
package com.ralvolio.translator

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.bean.WebpageCreator
import com.ralvolio.translator.module.newmultiple.SubMultiProductsActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.module.webpage.WebpageTransActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** Webpage translation (job 20): the page, the injected translator script and its jsCreator bridge. */
@RunWith(AppTestRunner::class)
class WebpageTranslationTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so the server's base URL is read when used.
     */
    private val base get() = AppTestSupport.server.baseUrl
    private val page get() = base + "h5/good_morning.html"

    @Before
    fun startAfterConsent() {
        // The user agreed at an earlier start, so the SDKs (and the toasts) are set up.
        AppTestSupport.startPastTheConsent()
        // A fixed device open id lets the bridge parameters be checked against it.
        PrefsHolder.putString(PrefsHolder.KEY_DEVICE_OPEN_ID, "visitor-web")
        // The free-use count is kept in memory across tests; read it again from this test's store.
        TextLanguageManager.getInstance().freeUsedCount = -1
    }

    @Test
    fun aUrlOpensThePageWithTheScriptInjectedWhoseBridgeCallsReachTheTranslation() {
        val (activity, intent) = openFromHome(page)
        assertEquals(WebpageTransActivity::class.java.name, intent.component?.className)
        val webView = activity.webView
        val web = shadowOf(webView)
        assertEquals(page, web.lastLoadedUrl)

        // What the WebView reports while it loads the page.
        web.webViewClient.onPageStarted(webView, page, null)
        web.webViewClient.onPageFinished(webView, page)
        assertEquals(page, activity.binding!!.urlEditor.text.toString())
        // The injected code sets a script element's src to this versioned URL, and the server
        // serves a script that calls window.jsCreator.
        val script = base + "fe/translator/prod/do_fan_yi.js?v=1.1.0"
        assertTrue(web.lastEvaluatedJavascript.contains("hm.src = '$script'"))
        assertTrue(URL(script).readText().contains("window.jsCreator"))

        // What the script does: read the parameters, translate the page's texts, report the first success.
        val bridge = web.getJavascriptInterface("jsCreator") as WebpageCreator
        val params = JSONObject(bridge.getParams())
        assertEquals("auto", params.getString("langFrom"))
        assertEquals("en", params.getString("langTo"))
        assertEquals("visitor-web", params.getString("openId"))
        assertEquals("com.ralvolio.translator", params.getString("pkg"))
        // Takes every text between a closing and an opening angle bracket that has at least one
        // non-space character, after <body> so head texts are left out; for example, a paragraph
        // holding " Good morning " yields "Good morning".
        val texts = Regex(">([^<>]*\\S[^<>]*)<").findAll(URL(page).readText().substringAfter("<body>"))
            .map { it.groupValues[1].trim() }.toList()
        val answer = translate(params, texts)
        assertEquals(200, answer.getJSONObject("message").getInt("code"))
        assertEquals(texts.size, answer.getJSONObject("result").getJSONArray("translations").length())
        // Resetting first makes the latest toast the one caused by the bridge.
        ShadowToast.reset()
        // The first success uses one free use, so the toast reports 2 remaining.
        bridge.onFirstTransSuc()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(app.getString(R.string.remaining_ad_views_message, 2), ShadowToast.getTextOfLatestToast())

        // Another target language: stored, handed to the script, and the page reloads.
        AppTestSupport.waitUntil { LanguageManager.Holder.getInstance().languageList.isNotEmpty() }
        activity.binding!!.languageButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SimLangChoiceDialog") as SimLangChoiceDialogFragment
        sheet.dialog!!.findViewById<EditText>(R.id.input_edit_text)!!.setText("French")
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Measuring and laying out the list binds its rows, so view holders can be found by
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Only bound positions have holders; among them the HistoryViewHolder whose item is the
        // Language "fr" is clicked.
        val french = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<HistoryViewHolder>().first { (it.getItem() as? Language)?.language == "fr" }
        french.itemView.performClick()
        // The pick is stored, passed to the script through getParams, reloads the same page and
        // goes to the front of the history list.
        assertEquals("fr", WebpageInfoStore.instance.getString("key_target_language", ""))
        assertEquals("fr", JSONObject(bridge.getParams()).getString("langTo"))
        assertEquals(page, web.lastLoadedUrl)
        assertEquals("fr", activity.historyList.first().language)
    }

    @Test
    fun withoutVipOrFreeUsesThePageIsNotTranslatedAndThePurchasePageOpens() {
        val (activity, _) = openFromHome(page)
        // The store is changed after the page is open, and the in-memory count is reset so the new
        // value is read.
        LanguageSpStore.instance.putInt("free_used_count", 3)
        TextLanguageManager.getInstance().freeUsedCount = -1
        val web = shadowOf(activity.webView)

        // With no uses left, finishing the page injects no script.
        web.webViewClient.onPageFinished(activity.webView, page)
        assertNull(web.lastEvaluatedJavascript)

        // Going to another URL opens the purchase page instead and leaves the loaded page
        // unchanged.
        activity.binding!!.urlEditor.setText(base + "h5/privacy_policy.html")
        activity.binding!!.urlEditor.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(page, web.lastLoadedUrl)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains the main screen's started intents so only the link click's start remains.
        while (shadowOf(main).nextStartedActivity != null) Unit
        home(main).binding!!.searchInput.setText(page)
        home(main).binding!!.linkText.performClick()
        // The home link button also opens the purchase page, and nothing else is started.
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aBlankUrlLoadsNothingAndNoUrlClosesTheScreen() {
        val (activity, _) = openFromHome(page)
        val web = shadowOf(activity.webView)
        activity.binding!!.urlEditor.setText("   ")
        // A blank URL loads nothing: the loaded and stored URL stay the original page and the open
        // button stays visible.
        activity.binding!!.urlEditor.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals(page, web.lastLoadedUrl)
        assertEquals(page, activity.webpageUrl)
        assertEquals(View.VISIBLE, activity.binding!!.openButton.visibility)

        // An intent without webpage_url makes the screen finish without loading anything.
        val without = Robolectric.buildActivity(WebpageTransActivity::class.java,
            Intent(app, WebpageTransActivity::class.java)).setup().get()
        assertTrue(without.isFinishing)
        assertNull(shadowOf(without.webView).lastLoadedUrl)
    }

    /** Types the URL into the home screen's input and taps its web button. */
    private fun openFromHome(url: String): Pair<WebpageTransActivity, Intent> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains earlier starts so the next started intent comes from the link click.
        while (shadowOf(main).nextStartedActivity != null) Unit
        home(main).binding!!.searchInput.setText(url)
        home(main).binding!!.linkText.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The URL travels to the webpage screen in the webpage_url extra.
        assertEquals(url, intent.getStringExtra("webpage_url"))
        return Robolectric.buildActivity(WebpageTransActivity::class.java, intent).setup().get() to intent
    }

    private fun home(main: MainActivity): HomeTextTranslationFragment =
        main.supportFragmentManager.fragments.filterIsInstance<HomeTextTranslationFragment>().single()

    /** The script's request: the texts of the page to the translation host, from the page's origin. */
    private fun translate(params: JSONObject, texts: List<String>): JSONObject {
        val body = JSONObject().put("source", params.getString("langFrom")).put("target", params.getString("langTo"))
            .put("textList", JSONArray(texts)).toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(base + "google/translate/keys").post(body).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }
}
