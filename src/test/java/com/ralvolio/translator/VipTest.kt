/*
 * Drives the membership flows through real activities in Robolectric: the translation gate that
 * counts free uses, three purchase pages that end unpaid unless purchases are switched on, the
 * member pages for a locally set VIP user, and the renewal screens that cancel a yearly
 * subscription. Each test builds the activities it needs, clicks views, and polls with
 * AppTestSupport.waitUntil until asynchronous loads, dialogs or toasts appear. The local user, the
 * PaySdk purchase switch and its records, and the in-memory free-use count are shared across
 * tests, so the @After method resets all of them. The private helpers follow a started activity,
 * wait for toasts, buy the yearly product and find the home or products fragment.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.ralvolio.translator.module.multiple.ManageAutoRenewalActivity
import com.ralvolio.translator.module.multiple.PayVipUserInfoActivity
import com.ralvolio.translator.module.multiple.VipUserInfoActivity
import com.ralvolio.translator.module.newmultiple.NewMultipleProductActivity
import com.ralvolio.translator.module.newmultiple.SubMultiProductsActivity
import com.ralvolio.translator.module.renewal.RenewalManagerActivity
import com.ralvolio.translator.module.renewal.SubRenewalManagerActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.module.vip.VipSingleItemActivity
import com.ralvolio.translator.module.vip.notice.VipNoticesActivity
import com.tools.pay.PaySdk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The VIP gate and free quota, the purchase pages, member info and renewal management. */
@RunWith(AppTestRunner::class)
class VipTest {

    @Before
    fun consentGiven() {
        // The user agreed at an earlier start, so the SDKs (and the toasts) are set up.
        AppTestSupport.startPastTheConsent()
    }

    /**
     * Undoes the shared state a test may change; without it a VIP user, succeeding purchases or a
     * stale free-use count would carry over into the next test.
     */
    @After
    fun forgetTheUserAndPurchases() {
        UserManager.setLocalUserForTest(null)
        PaySdk.setPurchasesSucceedForTest(false)
        // The purchase tests assert that querySubscribeRecord is empty after a failed payment,
        // which needs the records of earlier tests cleared here.
        PaySdk.clearAll()
        // -1 makes the manager read the count again from its store instead of keeping the value an
        // earlier test left in memory.
        TextLanguageManager.getInstance().freeUsedCount = -1
    }

    /**
     * Takes the next intent the source activity started, checks that it targets the expected
     * class, and builds the activity from that same intent so its extras reach onCreate.
     * nextStartedActivity removes the intent from the queue, so repeated calls walk through the
     * starts in order; if nothing was started, the null cannot be assigned to the non-null Intent
     * and the call throws.
     */
    private fun <T : Activity> start(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }


    /** Toaster shows its toasts 200 ms after the call. */
    private fun toasted(text: String): Boolean {
        // Moves the main looper 250 ms ahead, 50 ms past the toast delay, so a pending toast is
        // shown before ShadowToast is asked. Inside waitUntil this advances time again on every
        // poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        return ShadowToast.showedToast(text)
    }

    /** A test purchase straight through the billing stand-in: a running yearly auto-renewal. */
    private fun buyTheYearlySubscription() {
        // Must be set before pay; without it the order ends unpaid, as the purchase-page tests
        // show.
        PaySdk.setPurchasesSucceedForTest(true)
        // querySkus suspends, so runBlocking waits for the products of page1; first throws if no
        // vip_year product is listed.
        val year = runBlocking { PaySdk.querySkus("page1") }!!.first { it.productId == "vip_year" }
        // An activity that is only created, not set up, is enough as the host. Both callbacks are
        // empty because callers read the resulting subscription from PaySdk afterwards.
        PaySdk.pay(Robolectric.buildActivity(MainActivity::class.java).get(), year, {}, { _, _, _ -> })
    }

    /**
     * The main screen holds several fragments; only the first text-translation page is taken.
     */
    private fun home(main: MainActivity) =
        main.supportFragmentManager.fragments.first { it is HomeTextTranslationFragment } as HomeTextTranslationFragment

    /**
     * The products page loads its SKUs asynchronously, so it is returned only once a product is
     * preselected and the loading dialog has closed; clicking earlier would find no product to
     * buy.
     */
    private fun products(activity: FragmentActivity): MultiProductsFragment {
        val page = activity.supportFragmentManager.fragments.first() as MultiProductsFragment
        AppTestSupport.waitUntil { page.curSelectedProduct != null && !page.loadingDialog.isShowing }
        return page
    }

    @Test
    fun theGateCountsThreeFreeTranslationsThenOpensThePurchasePage() {
        // A returning user who picked French -> English before.
        LanguageSpStore.instance.putString("text_source_language", """{"language":"fr","name":"French"}""")
        LanguageSpStore.instance.putString("text_target_language", """{"language":"en","name":"English"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = home(main)
        // The translations go to the network, so it is switched on before the first click.
        AppTestSupport.goOnline()
        val toasts = listOf(main.getString(R.string.remaining_ad_views_message, 2),
            main.getString(R.string.remaining_ad_views_message, 1), main.getString(R.string.no_remaining_ad_views))
        // Round i is translation number i + 1: the stored count becomes i + 1 and the toast tells
        // the remaining uses, 2 after the first, 1 after the second, none after the third.
        toasts.forEachIndexed { i, toast ->
            page.binding!!.searchInput.requestFocus()
            page.binding!!.searchInput.setText("bonjour ami $i")
            page.binding!!.tagText.performClick()
            // Polls until the toast for this round shows; for i = 0 that is the message with 2
            // remaining.
            AppTestSupport.waitUntil { toasted(toast) }
            assertEquals(i + 1, LanguageSpStore.instance.getInt("free_used_count", 0))
        }
        assertFalse(VipNavigator.hasVipAccess())

        // The fourth translation is not sent: the purchase page opens instead.
        val sent = AppTestSupport.server.requests().count { it == "POST /google/translate/v2" }
        page.binding!!.searchInput.setText("bonjour ami 3")
        page.binding!!.tagText.performClick()
        // start fails unless the next started page is the products page.
        start(main, SubMultiProductsActivity::class.java)
        assertEquals(sent, AppTestSupport.server.requests().count { it == "POST /google/translate/v2" })
    }

    @Test
    fun aPurchaseOnTheProductsPageEndsUnpaid() {
        val activity = Robolectric.buildActivity(SubMultiProductsActivity::class.java).setup().get()
        val page = products(activity)
        // The page lists three products and preselects the yearly one.
        assertEquals(3, page.mRecyclerView!!.adapter!!.itemCount)
        assertEquals("vip_year", page.curSelectedProduct!!.sku.productId)

        // A subscription whose terms are not ticked shows them first; agreeing goes on to the login.
        page.binding!!.titleText.performClick()
        // The dialog is added asynchronously, so the wait needs both the fragment and its view.
        AppTestSupport.waitUntil { (page.childFragmentManager.findFragmentByTag("sub_protocol") as? SubscribeProtocolDialog)?.view != null }
        val terms = page.childFragmentManager.findFragmentByTag("sub_protocol") as SubscribeProtocolDialog
        // Agreeing ticks the page's checkbox and, with no local user, continues to the phone login
        // page.
        terms.requireView().findViewById<View>(R.id.id_7f09049b)!!.performClick()
        assertTrue(page.binding!!.agreeCheckBox.isChecked)
        start(activity, PlNoteLoginActivity::class.java)

        // With a user set, the same click goes on to payment, which fails since purchases were not
        // switched on and shows the pay-error toast.
        UserManager.setLocalUserForTest(UserInfo().apply { nickName = "Ann" })
        page.binding!!.titleText.performClick()
        AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.str_vip_pay_error) }
        // After the failure the user is still not VIP and no subscription record exists.
        assertFalse(UserManager.isVip())
        assertTrue(runBlocking { PaySdk.querySubscribeRecord() }!!.isEmpty())
    }

    @Test
    fun aPurchaseOnTheSingleOfferPageEndsUnpaid() {
        UserManager.setLocalUserForTest(UserInfo().apply { nickName = "Ann" })
        AppTestSupport.goOnline()
        val intent = Intent(RuntimeEnvironment.getApplication(), VipSingleItemActivity::class.java).putExtra("fromSource", "home_crown")
        val page = Robolectric.buildActivity(VipSingleItemActivity::class.java, intent).setup().get()
        // The title is filled once the offer has loaded, so the clicks wait for it.
        AppTestSupport.waitUntil { page.binding!!.titleView.text.isNotEmpty() }
        page.binding!!.leftImage.performClick()
        page.binding!!.cardView.performClick()
        // The two clicks reach the payment, whose failure shows the pay_fail toast.
        AppTestSupport.waitUntil { toasted(page.getString(R.string.pay_fail)) }
        assertFalse(UserManager.isVip())
        assertTrue(runBlocking { PaySdk.querySubscribeRecord() }!!.isEmpty())
    }

    @Test
    fun aPurchaseOnTheMultipleProductPageEndsUnpaid() {
        UserManager.setLocalUserForTest(UserInfo().apply { nickName = "Ann" })
        AppTestSupport.goOnline()
        val page = Robolectric.buildActivity(NewMultipleProductActivity::class.java).setup().get()
        // Purchasing waits until all three SKUs are bound.
        AppTestSupport.waitUntil { page.binding!!.skuRecycler.adapter!!.itemCount == 3 }
        // The renewal terms come first while the agree icon is not ticked.
        page.binding!!.redPacketView.performClick()
        // While the agree icon is unticked, the first click opens VipAgreeDialog instead of
        // paying.
        AppTestSupport.waitUntil { page.supportFragmentManager.findFragmentByTag("VipAgreeDialog") != null }
        // Ticking the icon lets the second click go to payment, which fails with the pay-error
        // toast.
        page.binding!!.agreeIcon.performClick()
        page.binding!!.redPacketView.performClick()
        AppTestSupport.waitUntil { toasted(page.getString(R.string.str_vip_pay_error)) }
        assertFalse(UserManager.isVip())
    }

    @Test
    fun aTestSetVipPassesTheGateAndSeesMemberInfo() {
        // All three free uses are spent, yet hasVipAccess is true because the local user is VIP.
        LanguageSpStore.instance.putInt("free_used_count", 3)
        UserManager.setLocalUserForTest(UserInfo().apply {
            isVip = true
            nickName = "Ann"
            // The status line must show this expiry timestamp formatted as yyyy-MM-dd.
            vipExpireTimeTimestamp = 1893456000000L
        })
        assertTrue(VipNavigator.hasVipAccess())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // For a VIP user the home page's backIcon opens the paid member info page.
        home(main).binding!!.backIcon.performClick()
        val info = start(main, PayVipUserInfoActivity::class.java)
        assertEquals("Ann", info.binding!!.nicknameView.text.toString())
        assertEquals(info.getString(R.string.appDueVip, DateFormatter.format(1893456000000L, "yyyy-MM-dd")),
            info.binding!!.vipStatusView.text.toString())
        // vipView is hidden for this user; the purchase test waits for it to become visible after
        // a successful subscription.
        assertEquals(View.GONE, info.binding!!.vipView.visibility)

        // The older member page shows the same state and opens the membership notes.
        val older = Robolectric.buildActivity(VipUserInfoActivity::class.java).setup().get()
        // The older page fills the user in asynchronously, so the nickname is awaited before its
        // texts are compared.
        AppTestSupport.waitUntil { older.binding!!.nicknameText.text.toString() == "Ann" }
        assertEquals(info.binding!!.vipStatusView.text.toString(), older.binding!!.expireText.text.toString())
        // A VIP sees no upgrade button.
        assertEquals(View.GONE, older.binding!!.upgradeButton.visibility)
        older.binding!!.noticesView.performClick()
        val notices = start(older, VipNoticesActivity::class.java)
        // The notices page's icon closes it, leaving it finishing.
        notices.binding!!.icon.performClick()
        assertTrue(notices.isFinishing)
    }

    @Test
    fun aTestPurchaseShowsTheSuccessDialogAndCancellingTheRenewalReachesTheStandIn() {
        // Purchases succeed and the user is already VIP, so paying on the products page ends with
        // the success dialog tagged sub_pay_success.
        PaySdk.setPurchasesSucceedForTest(true)
        UserManager.setLocalUserForTest(UserInfo().apply { isVip = true; vipExpireTimeTimestamp = 1893456000000L })
        val activity = Robolectric.buildActivity(SubMultiProductsActivity::class.java).setup().get()
        val page = products(activity)
        // Ticking the box directly skips the terms dialog seen in the unpaid products-page test.
        page.binding!!.agreeCheckBox.isChecked = true
        page.binding!!.titleText.performClick()
        AppTestSupport.waitUntil { page.childFragmentManager.findFragmentByTag("sub_pay_success") != null }

        val info = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        // After the purchase the member info page shows vipView, whose renewal manager entry opens
        // SubRenewalManagerActivity.
        AppTestSupport.waitUntil { info.binding!!.vipView.visibility == View.VISIBLE }
        info.binding!!.vipInfoTvRenewalManager.performClick()
        val renewal = start(info, SubRenewalManagerActivity::class.java)
        val cancel = renewal.findViewById<View>(R.id.sub_renewal_cancel)!!
        // The cancel button appears once the subscription is loaded, and the records text names
        // the yearly product.
        AppTestSupport.waitUntil { cancel.visibility == View.VISIBLE }
        assertTrue(renewal.findViewById<TextView>(R.id.sub_renewal_records)!!.text.contains("Yearly VIP"))

        cancel.performClick()
        // Confirming in the latest dialog turns auto-renewal off: the cancel button hides,
        // renewalStatus becomes 0 and the auto-renewal label reads pay_renewal_off.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.renewal_cancel)!!.performClick()
        AppTestSupport.waitUntil { cancel.visibility == View.GONE }
        assertEquals(0, runBlocking { PaySdk.querySubscribeInfo() }!!.renewalStatus)
        assertEquals(renewal.getString(com.tools.pay.R.string.pay_renewal_off),
            renewal.findViewById<TextView>(R.id.sub_renewal_auto)!!.text.toString())
    }

    @Test
    fun theRenewalCentreShowsTheRunningRenewalCancelsItAndListsTheRecords() {
        buyTheYearlySubscription()
        val renewal = Robolectric.buildActivity(RenewalManagerActivity::class.java).setup().get()
        // The renewal centre opens on StartFragment, whose status reads subscribe_manager_open
        // while the bought subscription renews.
        val start = renewal.supportFragmentManager.fragments.first { it is StartFragment } as StartFragment
        AppTestSupport.waitUntil { start.binding!!.statusText.text == renewal.getString(R.string.subscribe_manager_open) }

        // clickView asks for cancellation, and the dialog's close button confirms it; the status
        // then reads subscribe_manager_close and renewalStatus is 0.
        start.binding!!.clickView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.tools.pay.huawei.R.id.close)!!.performClick()
        AppTestSupport.waitUntil { start.binding!!.statusText.text == renewal.getString(R.string.subscribe_manager_close) }
        assertEquals(0, runBlocking { PaySdk.querySubscribeInfo() }!!.renewalStatus)

        // Switching the toggle to btnManager swaps in the records list; it is used only once
        // resumed and holds the single yearly purchase.
        renewal.mBinding.toggle.check(R.id.btnManager)
        AppTestSupport.waitUntil { renewal.supportFragmentManager.fragments.any { it is RecyclerListFragment && it.isResumed } }
        val records = renewal.supportFragmentManager.fragments.first { it is RecyclerListFragment } as RecyclerListFragment
        AppTestSupport.waitUntil { records.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, records.binding!!.itemList.visibility)
    }

    @Test
    fun theAutoRenewalPageCancelsTheRunningRenewal() {
        buyTheYearlySubscription()
        AppTestSupport.goOnline()
        val manage = Robolectric.buildActivity(ManageAutoRenewalActivity::class.java).setup().get()
        // The page is used once its main guide content is visible.
        AppTestSupport.waitUntil { manage.binding!!.guideContentMain.visibility == View.VISIBLE }
        manage.binding!!.redList.performClick()
        // renewalRequest.value is the dialog that the redList click shows; its view is created
        // asynchronously.
        val dialog = manage.renewalRequest.value
        AppTestSupport.waitUntil { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.tv_will_disable_auto_renewal)!!.performClick()
        // Choosing to disable auto-renewal removes the dialog, after which renewalStatus is 0.
        AppTestSupport.waitUntil { !dialog.isAdded }
        assertEquals(0, runBlocking { PaySdk.querySubscribeInfo() }!!.renewalStatus)
    }
}
