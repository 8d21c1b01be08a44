/*
 * Static UI helpers kept in a companion object. They cover dp conversion, screen and keyboard
 * measurement, system bar styling, debounced clicks, pay-success reporting, chunked logging and
 * opening notification settings. Keyboard tracking shares state: getKeyboardHeight stores the
 * bar-only gap in statusBarHeight while it judges the keyboard closed, then subtracts that stored
 * value once it is open. Readings are therefore only exact after a closed-keyboard reading.
 * addKeyboardListener saves its layout listener as a tag on the content frame, and
 * removeKeyboardListener reads that tag back to detach it.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.math.abs

abstract class UiUtils {

    companion object {

        /**
         * This is not the system status bar dimension. It is the last gap getKeyboardHeight saw
         * with the keyboard judged closed, and it starts at 0.
         */
        var statusBarHeight: Int = 0

        lateinit var application: Application

        fun dpToPx(dp: Float): Int {
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                PhoneLoginHelper.application.resources.displayMetrics
            )
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
            // density 2.625 is 26.25px, and 26.75 truncates to 26.
            return (px + 0.5f).toInt()
        }

        /*
         * 获取屏幕高度
         * */
        fun getScreenHeight(activity: Activity): Int {
            // From API 30 this reads Activity.display; earlier it uses the window manager's
            // default display.
            val display: Display?
            display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display
            } else {
                @Suppress("DEPRECATION")
                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    ?: return 0
                windowManager.defaultDisplay
            }
            // The result is -1 only when no display was found; the path without a window manager
            // has already returned 0.
            if (display == null) return -1
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            return metrics.heightPixels
        }

        /*
         * 获取键盘高度
         * */
        @JvmStatic
        fun getKeyboardHeight(nullableWindow: Window?): Int {
            val window = nullableWindow ?: return 0
            val decorView = window.decorView
            val rect = Rect()

            // The visible frame shrinks by whatever the keyboard and the bottom bar cover, so its
            // bottom rises while the keyboard is shown.
            decorView.getWindowVisibleDisplayFrame(rect)

            @Suppress("KotlinConstantConditions") val screenBottom = decorView.bottom
            val simpleHeight = abs(screenBottom - rect.bottom)
            // 获取底部导航高度
            val insets = ViewCompat.getRootWindowInsets(decorView)
            val nav = insets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            val navigationBarHeight = nav?.let { abs(it.bottom - it.top) } ?: 0
            val context = decorView.context
            val statusBarHeightResourceId: Int = context.resources.getIdentifier(
                STATUS_BAR_HEIGHT_RES_NAME, "dimen", "android"
            )
            // The real status bar height comes from the platform dimen, or 0 when the lookup finds
            // nothing. This local shadows the companion field.
            val statusBarHeight = if (statusBarHeightResourceId > 0) {
                context.resources.getDimensionPixelSize(statusBarHeightResourceId)
            } else 0
            // 不超过导航栏与状态栏高度之和认为键盘没拉起
            return if (simpleHeight <= navigationBarHeight + statusBarHeight) {
                // The qualified name writes the companion field rather than the local status bar
                // height.
                UiUtils.statusBarHeight = simpleHeight
                0
            } else {
                simpleHeight - UiUtils.statusBarHeight
            }
        }

        /*
         * 上报支付成功的渠道
         * */
        fun reportPaySuccess(channel: Int) {
            Log.d("XhReport", "event = pay_success")
            // The generic event is always sent first, then exactly one channel event: 0, 5 and 7
            // get their own suffixes, and every other value gets the "_a" event.
            XhReport.report("pay_success", null, false)
            // 按支付渠道分别上报
            when (channel) {
                0 -> {
                    Log.d("XhReport", "event = pay_success_w")
                    XhReport.report("pay_success_w", null, false)
                }
                5 -> {
                    Log.d("XhReport", "event = pay_success_hw")
                    XhReport.report("pay_success_hw", null, false)
                }
                7 -> {
                    Log.d("XhReport", "event = pay_success_honor")
                    XhReport.report("pay_success_honor", null, false)
                }
                else -> {
                    Log.d("XhReport", "event = pay_success_a")
                    XhReport.report("pay_success_a", null, false)
                }
            }
        }

        /*
         * 日志分段打印
         * - priority log 等级
         * - tag 日志 tag
         * - msg 需要打印的日志内容
         * */
        fun logLong(priority: Int, tag: String, msg: String) {
            // The character count is a quick check. A short string cannot exceed the byte budget
            // in this charset.
            if (msg.length < 1000) { // 数据不大，一次即可打印
                Log.println(priority, tag, msg)
                return
            }
            // Splitting works on bytes in the default charset (UTF-8 on Android), so multi-byte
            // text reaches the 4000-byte budget with fewer characters.
            val messageArray: ByteArray = msg.toByteArray()
            if (MAX_LOG_LENGTH >= messageArray.size) {
                Log.println(priority, tag, msg)
                return
            }
            var partId = 1
            var rest = messageArray
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            while (MAX_LOG_LENGTH < rest.size) {
                // The first 4000 bytes are decoded and the last character is dropped, because a
                // character cut at the boundary would decode to a replacement mark. The dropped
                // character starts the next part.
                val partStr =
                    if (MAX_LOG_LENGTH >= rest.size) String(rest) else String(
                        rest.copyOf(MAX_LOG_LENGTH)
                    ).let { it.substring(0, it.length - 1) }
                Log.println(
                    priority,
                    tag,
                    String.format("[ 分段打印(%s) ] ==> %s", partId, partStr)
                )
                partId++
                val charLength = partStr.toByteArray().size
                // The next part starts after the re-encoded length of what was printed. For 9000
                // ASCII bytes this prints parts of 3999, 3999 and 1002 bytes.
                rest = rest.copyOfRange(charLength, rest.size)
            }
            // 打印剩余部分
            Log.println(priority, tag, String.format("[ 分段打印(%s) ] ==> %s", partId, String(rest)))
        }

        /*
         * 打开系统通知界面
         * */
        fun openNotificationSettings(context: Context) {
            try {
                val intent = Intent()
                // API 26+ passes the package under the platform extra names, and API 24-25 uses
                // the app_package and app_uid extras. Below 24 no action is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // If anything above throws, the app's details settings page is opened instead,
                // addressed by a package: URI.
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }

        }

        /**
         * This is declared inside the companion, so callers need UiUtils' companion in scope or
         * imported to call view.setClickListener.
         */
        fun View.setClickListener(
            block: (view: android.view.View) -> Unit,
        ) {
            setOnClickListener(DebouncedClickListener(block))
        }

        fun showSystemBars(window: Window) {
            // The compat controller shows both bars and requests dark status bar icons. The flag
            // block below sets the same light-status-bar bit through the older API.
            WindowCompat.getInsetsController(window, window.decorView).apply {
                show(WindowInsetsCompat.Type.statusBars())
                show(WindowInsetsCompat.Type.navigationBars())
                isAppearanceLightStatusBars = true
            }
            // This assignment replaces every earlier visibility flag with LAYOUT_FULLSCREEN and the
            // light status bar flag, so content draws under the status bar.
            @Suppress("DEPRECATION")
            window.run {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.BLACK
            }
        }

        fun addKeyboardListener(nullableWindow: Window?, callback: IntCallback) {
            val window = nullableWindow ?: return

            // The window is kept within screen bounds so the visible-frame gap measured by
            // getKeyboardHeight reflects the keyboard.
            if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            val content = window.findViewById<FrameLayout>(android.R.id.content)!!
            // 初始化当前键盘高
            val keyBoardHeight = intArrayOf(getKeyboardHeight(window))
            val listener = KeyboardVisibilityListener(window, keyBoardHeight, callback)
            content.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // 保存监听器，便于之后移除
            content.setTag(GLOBAL_LAYOUT_KEY, listener)
        }

        fun setTransparentStatusBar(window: Window, isGrey: Boolean) {
            @Suppress("DEPRECATION")
            window.run {
                // statusBarColor only takes effect when the translucent flag is cleared and the
                // window draws system bar backgrounds.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // isGrey selects dark icons with fullscreen layout; otherwise fullscreen layout is
                // combined with LAYOUT_STABLE. The assignment replaces all earlier visibility
                // flags.
                decorView.systemUiVisibility =
                    if (isGrey) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                statusBarColor = Color.TRANSPARENT
            }
        }

        fun removeKeyboardListener(nullableWindow: Window?) {
            val window = nullableWindow ?: return
            if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            val content = window.findViewById<FrameLayout>(android.R.id.content)!!
            // 移除监听器
            val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? =
                (content.getTag(GLOBAL_LAYOUT_KEY) as? ViewTreeObserver.OnGlobalLayoutListener)
            // The listener is null when addKeyboardListener never ran on this window, and then
            // nothing is removed. The tag itself stays on the view.
            if (globalLayoutListener != null) {
                content.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        }

        fun getStringRes(strRes: Int): String {
            // This reads resources through PhoneLoginHelper.application, not the lateinit
            // application field above.
            return PhoneLoginHelper.application.getString(strRes)
        }

        /**
         * This is the view tag key shared only by addKeyboardListener and removeKeyboardListener.
         */
        private const val GLOBAL_LAYOUT_KEY: Int = -8

        private const val STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height"

        /**
         * This is the byte budget per Log.println call in logLong.
         */
        private const val MAX_LOG_LENGTH = 4000

        /**
         * There are 29 rows. Each holds a display name, a language code and a third slot that is
         * empty except for the two Chinese rows. Those rows share "zh" and differ only by "cn" or
         * "tw".
         */
        val languages = arrayOf(
            arrayOf("Azərbaycan", "az", ""),
            arrayOf("Bahasa Indonesia", "in", ""),
            arrayOf("Bahasa Melayu", "ms", ""),
            arrayOf("čeština", "cs", ""),
            arrayOf("Deutsch", "de", ""),
            arrayOf("English", "en", ""),
            arrayOf("Español", "es", ""),
            arrayOf("Filipino", "fil", ""),
            arrayOf("Français", "fr", ""),
            arrayOf("Italiano", "it", ""),
            arrayOf("Magyar", "hu", ""),
            arrayOf("Nederlands", "nl", ""),
            arrayOf("Polski", "pl", ""),
            arrayOf("Português", "pt", ""),
            arrayOf("Română", "ro", ""),
            arrayOf("Tiếng Việt", "vi", ""),
            arrayOf("Türkçe", "tr", ""),
            arrayOf("Ελληνικά", "el", ""),
            arrayOf("\u0440\u0443\u0301\u0441\u0441\u043a\u0438\u0439", "ru", ""),
            arrayOf("українська", "uk", ""),
            arrayOf("\u0641\u0627\u0631\u0633\u06cc", "fa", ""),
            arrayOf("हिन्दी", "hi", ""),
            arrayOf("ภาษาไทย", "th", ""),
            arrayOf("বাংলা", "bn", ""),
            arrayOf("العربية", "ar", ""),
            arrayOf("한국어", "ko", ""),
            arrayOf("日本語", "ja", ""),
            arrayOf("简体中文", "zh", "cn"),
            arrayOf("繁體中文", "zh", "tw")
        )

    }
}
