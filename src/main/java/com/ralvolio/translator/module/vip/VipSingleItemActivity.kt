/*
 * Shows a single-product VIP purchase page. initView wires click handlers, a looping comment pager
 * and two animations, dispatches an InitAction to VipSingleViewModel and reports a page-show
 * event. A 3-second countdown controls the back button: until its onFinish sets canClose, back
 * presses are swallowed. Animations start in onResume and stop in onPause, which also drops the
 * delayed finish posted by closeImage. EventBus messages can finish the page or run closeCallback,
 * and startPay hands a Sku to PaySdk with success and fail reporters that share one price
 * reference.
 */
package com.ralvolio.translator.module.vip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.BaseDialog
import com.ralvolio.translator.CountDownTimer2
import com.ralvolio.translator.CyclicPagerAdapter
import com.ralvolio.translator.DensityUtils
import com.ralvolio.translator.EventReporter
import com.ralvolio.translator.InsetsPaddingListener2
import com.ralvolio.translator.LottieDialogFragment
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.PayFailReporter
import com.ralvolio.translator.PaySuccessReporter
import com.ralvolio.translator.PriceUtils.changeF2Y
import com.ralvolio.translator.R
import com.ralvolio.translator.ProcessUtils
import com.ralvolio.translator.XhReport
import com.ralvolio.translator.ScaleInPageTransformer
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.ViewPagerLayoutBinding
import com.ralvolio.translator.VipCommentAdapter
import com.ralvolio.translator.VipCountDownTimer
import com.ralvolio.translator.bean.AdInterstitialAction
import com.ralvolio.translator.bean.VipSingleCommentBean
import com.ralvolio.translator.event.MsgAnyEvent
import com.ralvolio.translator.event.MsgEvent
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipSingleItemActivity : BaseBindingActivity<ViewPagerLayoutBinding>(R.layout.activity_vip_single_item) {

    /** The retry dialog shown when the product could not be loaded; retrying loads it again. */
    val dialogLazy: Lazy<BaseDialog> = lazy {
        // Created only on first access, so onDestroy can check isInitialized and skip building a
        // dialog just to dismiss it.
        BaseDialog(this, InitRetryLambda(this))
    }
    /**
     * Null until initView assigns it.
     */
    var viewModel: VipSingleViewModel? = null
    private var mAnimatorSet: AnimatorSet? = null
    private var mTransAnimator: ObjectAnimator? = null

    var fromSource: String = ""

    /** Whether the loaded product renews automatically; the success dialog follows it. */
    var isPayInProgress = false
    private var mCountDownTimer: CountDownTimer2? = null

    /**
     * Read by the back callback and set to true only by the countdown's onFinish.
     */
    private var canClose = false

    var pendingCall: LottieDialogFragment? = null
    /**
     * Run on a closeImage click and on a MsgEvent with code 5; when null, neither does anything
     * extra.
     */
    var closeCallback: Runnable? = null
    override fun initView() {
        viewModel = ViewModelProvider(this)[VipSingleViewModel::class.java]

        // A missing extra becomes an empty string, which is then passed to InitAction and the
        // reports.
        fromSource = intent?.getStringExtra("fromSource") ?: ""

        // Needed for onClose to receive events; onDestroy unregisters.
        EventBus.getDefault()
            .register(this)

        binding?.footerLayout?.run {
            ViewCompat.setOnApplyWindowInsetsListener(
                this,
                InsetsPaddingListener2(
                    this,
                    2
                )
            )
        }
        binding?.closeImage?.run {

            ViewClickBinder.bind(this) {
                closeCallback?.run()
                // The finish is posted under a token, and onPause removes that token's posts, so a
                // pause within the 200 ms drops the finish.
                MainThreadHandler.postDelayedWithToken("looper_token", 200L) { finish() }
            }

        }
        binding?.cardView?.run {

            ViewClickBinder.bind(this, PayClickLambda(this@VipSingleItemActivity))

            // The card pulses between the keyframes 1.0, 1.05, 1.0 and 1.04 on X (1.03 on Y),
            // reversing direction on every repeat and never stopping on its own.
            mAnimatorSet = AnimatorSet()
            val animatorX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.05F, 1.0f, 1.04f)
            val animatorY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.05F, 1.0f, 1.03f)

            // The set's duration is applied to each child animator, so each pass takes 1000 ms.
            mAnimatorSet?.duration = 1000
            animatorX.repeatCount = ValueAnimator.INFINITE
            animatorY.repeatCount = ValueAnimator.INFINITE
            animatorX.repeatMode = ValueAnimator.REVERSE
            animatorY.repeatMode = ValueAnimator.REVERSE
            mAnimatorSet?.playTogether(animatorX, animatorY)

            binding?.iconView?.run {
                // Slides iconView from 0 to the system screen width minus 26 dp; for example, at
                // 1080 px wide and density 3, the end is 1080 - 78 = 1002 px.
                mTransAnimator =
                    ObjectAnimator.ofFloat(
                        this,
                        "translationX",
                        0F,
                        context.run { Resources.getSystem().displayMetrics.widthPixels - DensityUtils.dpToPx(26F).toFloat() })

                mTransAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Called when the slide completes and also when onPause cancels or ends it
                    // while running.
                    override fun onAnimationEnd(animation: Animator) {
                        binding?.iconView?.isVisible = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })

                mTransAnimator?.duration = 1000
            }
        }

        binding?.menuImage?.run {

            ViewClickBinder.bind(this, PayWayFirstClickListener(this@VipSingleItemActivity))
        }

        binding?.moreImage?.run {

            ViewClickBinder.bind(this, PayWaySecondClickListener(this@VipSingleItemActivity))
        }

        binding?.pager?.run {
            // Keeps pager pages from taking focus.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            // Relies on the ViewPager2's first child being its internal RecyclerView.
            val recyclerView = getChildAt(0) as RecyclerView
            // Horizontal padding of 36 dp with clipping turned off lets neighbouring comment pages
            // show at both edges.
            recyclerView.setPadding(
                DensityUtils.dpToPx(36f),
                0,
                DensityUtils.dpToPx(36f),
                0
            ) //设置RecyclerView内边距
            recyclerView.clipChildren = false
            recyclerView.clipToPadding = false

            val compositePageTransformer = CompositePageTransformer().apply {
                addTransformer(ScaleInPageTransformer())
            }
            setPageTransformer(compositePageTransformer)

            // 关键：必须给 ViewPager2 Adapter

            val commentBinder = lazy { VipCommentAdapter() }
            val adapter = CyclicPagerAdapter<VipSingleCommentBean>()
            // The adapter creates comment views through the binder registered for
            // VipSingleCommentBean.
            adapter.register(VipSingleCommentBean::class.java, commentBinder.value)
            setAdapter(adapter)
            adapter.setItems(VipSingleCommentBean.list)

            // Start in the middle so the pager can scroll in both directions
            setCurrentItem(Int.MAX_VALUE / 2, false)

        }

        binding?.leftImage?.run {

            ViewClickBinder.bind(this, AgreeToggleClickListener(this@VipSingleItemActivity))
        }

        lifecycleScope.launch {
            // Runs in lifecycleScope, so collection stops when the activity is destroyed.
            ActivityStateCollector(this@VipSingleItemActivity).collectEvents()
        }

        // The callback stays enabled, so while canClose is false a back press is consumed and
        // nothing happens.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (canClose) {
                    finish()
                }
            }
        })

        val countDownTimer = CountDownTimer2(3000L, 1000L)
        mCountDownTimer = countDownTimer
        val tickListener: CountDownTimer2.TickListener = object : CountDownTimer2.TickListener {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onStart(totalMillis: Long) {
            }

            override fun onFinish() {
                canClose = true
            }

        }
        val totalMillis = 3000L
        // Cancels any earlier underlying timer before the listener and remaining time are reset.
        countDownTimer.handler?.cancel()
        countDownTimer.millisUntilFinished = totalMillis
        countDownTimer.listener = tickListener
        // A zero or negative total would finish at once; with 3000 ms the start branch runs.
        if (totalMillis <= 0L) {
            tickListener.onFinish()
        } else {
            tickListener.onStart(totalMillis)
            // The underlying timer runs half an interval longer than the total time
            val timer = VipCountDownTimer(countDownTimer, 1000L / 2 + countDownTimer.millisUntilFinished, 1000L)
            // The underlying timer runs 500 + 3000 = 3500 ms with 1000 ms ticks; it is stored as
            // handler so onDestroy can cancel it.
            countDownTimer.handler = timer
            timer.start()
        }

        // The first load is not a retry; the retry dialog loads again through InitRetryLambda.
        viewModel?.dispatch(action = VipSingleAction.InitAction(source = fromSource, isRetry = false))

        // Reported only from the main process.
        if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
            XhReport.report("pay_show", null, false)
        }
        val source = fromSource
        val bundle = Bundle()
        bundle.putString("page", "single_product_page")
        bundle.putString("source", source)
        // The second show event carries the fixed page name and the launch source.
        EventReporter.reportEventWithBundle(AppContextHolder.context, "pay_show_umeng", bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(msgEvent: MsgEvent) {

        // Code 1 closes the page, code 5 runs closeCallback, and other codes are ignored.
        when (msgEvent.code) {

            1 -> {
                finish()
            }

            5 -> closeCallback?.run()
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (dialogLazy.isInitialized() && dialogLazy.value.isShowing) dialogLazy.value.dismiss()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancelling the timer keeps onFinish from running after destroy.
        mCountDownTimer?.run {
            handler?.cancel()
            handler = null
        }
        // Posts code 7 with an AdInterstitialAction so subscribers learn that this page closed.
        EventBus.getDefault().post(MsgAnyEvent(7, AdInterstitialAction(false, "multi_VIP_close")))
    }

    override fun onPause() {
        super.onPause()
        // Cancel and then end stop the infinite pulse; onResume starts it again from the
        // beginning.
        mAnimatorSet?.cancel()
        mAnimatorSet?.end()

        mTransAnimator?.cancel()
        mTransAnimator?.end()

        MainThreadHandler.removeCallbacks("looper_token")
    }

    override fun onResume() {
        super.onResume()
        mAnimatorSet?.start()

        // Restarts the slide from translationX 0 on every resume.
        mTransAnimator?.start()
    }

    companion object {

        const val initialPage = 0

        /**
         * Pays for product; single selects the fixed page name for reports, and otherwise the
         * activity's own source is used.
         */
        fun startPay(activity: VipSingleItemActivity, product: Sku, fromSource: String, single: Boolean) {
            val skuType = product.id

            // The price is held in a Ref shared with both reporters; it starts as the raw
            // showPrice string and is replaced by its changeF2Y form.
            val skuPrice = Ref.ObjectRef<String>()
            skuPrice.element = product.showPrice.toString()
            val updatePrice: (String) -> Unit = { skuPrice.element = it }
            val formattedPrice = changeF2Y(product.showPrice.toString())
            updatePrice(formattedPrice)

            // Only pageType changes with single; the fromSource argument is passed to the
            // reporters either way.
            val pageType = if (single) "single_product_page" else activity.fromSource

            PaySdk.pay(
                activity,
                product,
                onSuccess = PaySuccessReporter(activity, product, pageType, fromSource, skuType, skuPrice),
                onFail = PayFailReporter(activity, pageType, fromSource, skuType, skuPrice)
            )
        }
    }
}
