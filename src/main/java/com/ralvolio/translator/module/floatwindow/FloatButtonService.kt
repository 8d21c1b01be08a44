package com.ralvolio.translator.module.floatwindow

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.ralvolio.translator.DensityUtils
import com.ralvolio.translator.FloatBallAttachTask
import com.ralvolio.translator.FloatDialogRemover
import com.ralvolio.translator.FloatViewUpdateAction
import com.ralvolio.translator.FloatWindowSizeListener
import com.ralvolio.translator.HomeKeyWatcher
import com.ralvolio.translator.ViewClickDispatcher2
import com.ralvolio.translator.event.MsgAnyEvent
import com.ralvolio.translator.event.MsgEvent
import com.ralvolio.translator.widget.FloatBollView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps the screen-translation floating ball over other apps. Tapping the ball opens its menu
 * (FloatBollView): language settings, drag translation, full-screen translation. Dragging the ball
 * onto a text translates that text. The overlays are windows of this service; all of them go when
 * it stops, and the setup page hears of the stop through MsgAnyEvent(9).
 */
class FloatButtonService : Service() {

    var windowManager: WindowManager? = null

    /** The ball itself. */
    var floatButtonView: GlobalFloatButtonView? = null

    /** The ball's menu, while it is open. */
    var floatBallView: FloatBollView? = null

    /** The drag-translation result. */
    var translateDialog: GlobalFloatTranslateDialog? = null

    /** The full-screen translation overlay, while one is shown. */
    var fullTranslateLayout: FloatFullTranslateLayout? = null

    /** The drag-translation guide, shown on the first tap of the menu's drag button. */
    var fullDragGuideLayout: FullDragTranslateFloatGuideLayout? = null

    /** A transparent full-screen layer under the open menu: a tap on it closes the menu. */
    val contentView: Lazy<FrameLayout> = lazy {
        FrameLayout(this).apply { setOnClickListener(ViewClickDispatcher2(this@FloatButtonService, 6)) }
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var screenWidth = 0
    var screenHeight = 0

    private val homeKeyWatcher = HomeKeyWatcher()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        screenWidth = DensityUtils.screenWidth()
        screenHeight = DensityUtils.screenHeight()
        translateDialog = GlobalFloatTranslateDialog(this).apply {
            onClose = FloatDialogRemover(this@FloatButtonService, this)
        }
        val view = GlobalFloatButtonView(this)
        view.onClickFloatButton = FloatBallAttachTask(this, view, view.windowParams)
        view.onUpdateLayout = FloatViewUpdateAction(this, view, view.windowParams)
        view.onDragEnd = FloatWindowSizeListener(this)
        floatButtonView = view
        windowManager?.addView(view, view.windowParams)
        homeKeyWatcher.receiver = HomeKeyWatcher.HomeKeyReceiver(HomeKeyCallback())
        registerReceiver(homeKeyWatcher.receiver, homeKeyWatcher.intentFilter)
        EventBus.getDefault().register(this)
    }

    /**
     * Parameters of a full-screen overlay (menu backdrop, translate dialog, full-screen result,
     * guide). It takes focus so the back key reaches it, and its origin is the screen's, so screen
     * coordinates of accessibility nodes place views directly.
     */
    fun createOverlayParams(): WindowManager.LayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        PixelFormat.TRANSLUCENT
    )

    /** Back key in an overlay, or a system window (shade, recents) coming up. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(event: MsgEvent) {
        if (event.code == 11) {
            closeOverlays()
        }
    }

    /** The auto-hide switch of the setup page changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgAnyEvent(event: MsgAnyEvent) {
        if (event.code == 12) {
            floatButtonView?.let { GlobalFloatButtonView.refresh(it) }
        }
    }

    private fun closeOverlays() {
        if (translateDialog?.isAttachedToWindow == true) translateDialog?.onClose?.invoke()
        if (fullTranslateLayout?.isAttachedToWindow == true) fullTranslateLayout?.onClose?.invoke()
        if (fullDragGuideLayout?.isAttachedToWindow == true) fullDragGuideLayout?.onClose?.invoke()
    }

    private fun removeIfAttached(view: View?) {
        if (view?.isAttachedToWindow == true) {
            windowManager?.removeView(view)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        unregisterReceiver(homeKeyWatcher.receiver)
        scope.cancel()
        closeOverlays()
        removeIfAttached(floatBallView)
        if (contentView.isInitialized()) removeIfAttached(contentView.value)
        removeIfAttached(floatButtonView)
        isRunning = false
        // Tells the setup page that the ball is off.
        EventBus.getDefault().post(MsgAnyEvent(9))
        super.onDestroy()
    }

    /** Home and recents close the translation overlays. */
    inner class HomeKeyCallback : HomeKeyWatcher.OnHomeKeyListener {
        override fun onHomeKeyPressed() {
            closeOverlays()
        }
    }

    companion object {
        /** Whether the ball is showing, for the setup page's switch. */
        @JvmStatic
        var isRunning = false
    }
}
