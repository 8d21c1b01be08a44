/*
 * Handles a successful full-screen translation result. It logs the success event with both
 * languages, drops callbacks posted under the network token and runs onComplete, then lays a
 * TextView over each source node in the float layout. The i-th translated string goes over
 * overlayViews[i], sized to that node's screen bounds, with its text shrunk until it fits.
 */
package com.ralvolio.translator

import android.graphics.Rect
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvolio.translator.bean.TextTranslatorListBean
import com.ralvolio.translator.module.floatwindow.FloatFullTranslateLayout

class TranslationBeanHandler(@JvmField val sourceLang: String, @JvmField val targetLang: String, @JvmField val onComplete: () -> Unit, @JvmField val overlayViews: List<AccessibilityNodeWrapper>, @JvmField val layout: FloatFullTranslateLayout) : (TextTranslatorListBean) -> Unit {

    override fun invoke(bean: TextTranslatorListBean) {
        val param = Bundle().apply {
            putString("source_language", sourceLang)
            putString("target_language", targetLang)
        }
        EventReporter.reportEventWithBundle(AppContextHolder.context, "full_screen_translation_suc", param)
        MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
        onComplete.invoke()
        // More strings than nodes cannot be placed, so the result counts as failed and the layout
        // is closed; fewer strings leave the later nodes uncovered.
        if (bean.getTargetContentList().size > overlayViews.size) {
            ToastUtil.showToastResText(R.string.ssfyj_app_ts_translator_failed)
            layout.onClose?.invoke()
            return
        }
        VipNavigator.showRemainingFreeToast()
        bean.getTargetContentList().forEachIndexed { index, text ->
            val bounds = Rect().apply {
                overlayViews[index].nodeInfo.getBoundsInScreen(this)
            }
            // Padding is 10dp, cut to 2dp when either side is at most 30dp. If dpToPx(10f) gives
            // 20, minSide is 60, so a 200x40 px node has a height of 40 ≤ 60 and gets the smaller
            // padding.
            var basePad = DensityUtils.dpToPx(10f)
            val minSide = basePad * 3
            if (bounds.width() <= minSide || bounds.height() <= minSide) {
                basePad = DensityUtils.dpToPx(2f)
            }
            val textView = TextView(layout.getContext()).apply {
                setBackgroundResource(R.color.float_translate_text_bg)
                setTextColor(-1)
                setPadding(basePad, basePad, basePad, basePad)
            }
            // Width and the left and top margins copy the node bounds, and the minHeight above
            // makes the overlay at least as tall as the node.
            val params = FrameLayout.LayoutParams(bounds.width(), FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = bounds.left
                topMargin = bounds.top
            }
            textView.minHeight = bounds.height()
            textView.layoutParams = params
            var maxLines = 14f
            // The starting text size is 14dp converted to pixels.
            var textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxLines, layout.getContext().getResources().getDisplayMetrics())
            val textPaint = TextPaint().apply {
                isAntiAlias = true
                setTextSize(textSize)
            }
            val rectHeight = bounds.height()
            val metrics = textPaint.getFontMetrics()
            // Counts the lines that fit in the node at the starting size: a height of 100 px with
            // a 37.5 px line gives ceil(2.67) = 3.
            val topMaxLines = kotlin.math.ceil((rectHeight / (metrics.descent - metrics.ascent))).toInt()
            var staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, bounds.width()).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0f, 1f).setIncludePad(false).setEllipsize(TextUtils.TruncateAt.END).setMaxLines(topMaxLines).build()
            // Shrink the text until it fits inside the node bounds.
            while (staticLayout.getHeight() > bounds.height() || staticLayout.getLineCount() > topMaxLines) {
                // Each pass drops the size by 1 px and re-measures with a line cap recomputed for
                // the new size, stopping once the size reaches 0.
                if (textSize <= 0f) break
                val topTextSize = textSize - 1f
                textPaint.setTextSize(topTextSize)
                val newRectHeight = bounds.height()
                val metrics1 = textPaint.getFontMetrics()
                val fitLines = kotlin.math.ceil((newRectHeight / (metrics1.descent - metrics1.ascent))).toInt()
                staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, bounds.width()).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0f, 1f).setIncludePad(false).setEllipsize(TextUtils.TruncateAt.END).setMaxLines(fitLines).build()
                textSize = topTextSize
            }
            // The view keeps the line cap from the starting size.
            textView.setMaxLines(topMaxLines)
            textView.setText(text)
            // Pixels, matching the pixel value computed above.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            layout.addView(textView)
        }
    }
}
