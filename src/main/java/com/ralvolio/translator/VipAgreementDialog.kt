/*
 * A bottom-anchored, non-cancelable dialog that shows purchase agreement text for the chosen sku.
 * onCreateDialog sizes the window, binds the close and dismiss views, and builds the message with
 * clickable spans over the bracketed agreement titles. The wording depends on whether the sku
 * auto-renews. openAgreementPage opens the agreement URL in WebClientActivity.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ralvolio.translator.bean.sub.SkuDetail
import com.ralvolio.translator.module.setting.WebClientActivity

class VipAgreementDialog : DialogFragment() {

    /**
     * Must be set before the dialog is created; if it is null, the message view keeps its layout
     * text and no spans are added.
     */
    var sku: SkuDetail? = null
    var listener: AgreementCallback? = null

    interface AgreementCallback {
        fun onDismissed()
    }

    companion object{
        const val DEFAULT_STYLE = 0

        /**
         * Passes the agreement URL and the upgrade title as "url" and "title", and launches only
         * while the fragment is attached to an activity.
         */
        @JvmStatic
        fun openAgreementPage(dialog: VipAgreementDialog) {
            val content = dialog.resources.getString(R.string.ssfyj_app_ts_vip_agreement_url)
            val title = dialog.getString(R.string.upgrade_vip)

            val bundle = Bundle()
            bundle.putString("url", content)
            bundle.putString("title", title)

            val activity = dialog.activity
            if (activity != null) {
                WebClientActivity.Launcher.start(activity, bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies AppDialog as the theme before onCreateDialog builds the dialog.
        setStyle(DEFAULT_STYLE, R.style.AppDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result = super.onCreateDialog(savedInstanceState)
        if (result != null) {
            result.setCancelable(false)
            result.setCanceledOnTouchOutside(false)
            result.setContentView(R.layout.dialog_vip_agree_layout)

            // Dims the content behind to 60% and anchors the window to the bottom at full width
            // and content height, animating with BottomToMidAnimation.
            result.window?.setDimAmount(0.6f)
            result.window?.setGravity(Gravity.BOTTOM)
            val lp = result.window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp?.windowAnimations = R.style.BottomToMidAnimation
            result.window?.attributes = lp

            val close = result.requireViewById<AppCompatImageView>(R.id.vip_agree_title_iv_close)
            ViewClickBinder.bind(close, DialogDismissClickListener2(this))

            val agreement = result.requireViewById<AppCompatTextView>(R.id.vip_agree_tv_msg)
            val skuDetail = sku
            if (skuDetail != null) {
                // Auto-renewing skus get a message naming price, renewal period and two linked
                // titles, and other skus get a centered message with one linked title.
                if (skuDetail.isAutoRenewalItem()) {

                    val price = PriceUtils.changeF2Y(skuDetail.sku.subscribePrice.toString())
                    val duration = skuDetail.renewalPeriod

                    val agreementTitle = "《${getString(R.string.upgrade_vip)}》"
                    val autoRenewalTips = "《${getString(R.string.auto_renewol_service_agreement)}》"

                    val tips =
                        getString(R.string.buy_auto_renewal_tips, price, duration, agreementTitle, autoRenewalTips)

                    val ss = SpannableString(tips);
                    // Each span covers the first occurrence of its bracketed title in the
                    // formatted string; for example, a five-character title found at index 12 is
                    // spanned from 12 to 17. The format strings must contain the titles verbatim,
                    // because a missing title gives -1 and setSpan rejects that range.
                    val autoRenewalIndex = tips.indexOf(autoRenewalTips)
                    val autoRenewalIndexEnd = autoRenewalIndex + autoRenewalTips.length

                    val agreementIndex = tips.indexOf(agreementTitle)
                    val agreementIndexEnd = agreementIndex + agreementTitle.length

                    val clickableSpan = WebLinkClickableSpan(this)
                    val agreementSpan = BlueLinkSpan(this)

                    ss.setSpan(clickableSpan, autoRenewalIndex, autoRenewalIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(agreementSpan, agreementIndex, agreementIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // A transparent highlight means tapping a link shows no colored background.
                    agreement.highlightColor = ContextCompat.getColor(agreement.context, R.color.transparent)
                    agreement.text = ss
                    // LinkMovementMethod is required for taps to reach the clickable spans.
                    agreement.movementMethod = LinkMovementMethod.getInstance()

                } else {

                    val agreementTitle = "《${getString(R.string.upgrade_vip)}》"
                    val aggressionTips =
                        getString(R.string.aggression_tips, agreementTitle)

                    val span = SpannableString(aggressionTips);
                    val agreementSpan = ColorLinkSpan(this)
                    val agreementIndex = aggressionTips.indexOf(agreementTitle)
                    val agreementIndexEnd = agreementIndex + agreementTitle.length
                    span.setSpan(agreementSpan, agreementIndex, agreementIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    agreement.gravity = Gravity.CENTER
                    agreement.highlightColor = ContextCompat.getColor(agreement.context, R.color.transparent)
                    agreement.text = span
                    agreement.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            val dismiss = result.requireViewById<AppCompatTextView>(R.id.vip_agree_title_tv_sub)
            // The dismiss action receives both this fragment and the built dialog.
            ViewClickBinder.bind(dismiss, DismissDialogClickAction(this, result))
        }
        return result
    }
}
