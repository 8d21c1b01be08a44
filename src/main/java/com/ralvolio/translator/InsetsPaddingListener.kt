package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared by two call sites: as an insets listener it holds a view and its fragment,
 * as a future resolver it holds a completer reference and a description string.
 */
class InsetsPaddingListener(private val first: Any, private val second: Any) : OnApplyWindowInsetsListener,
    CallbackToFutureAdapter.Resolver<Any> {
    /**
     * Sizes the view to the status bar height, then pads the fragment's content below it by that
     * height plus 44dp.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val view = first as View
        val fragment = second as SimultaneousTranslationFragment
        val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.height = insets.systemWindowInsetTop
        fragment.context?.run {
            // Bottom padding is 0.56 of heightRatio() plus 28dp, which leaves room for the
            // language selector.
            val languageSelectorBaseMarginBottom = DensityUtils.heightRatio() * 0.56f + DensityUtils.dp(28f)
            val paddingTop = DensityUtils.dp(44f) + marginParams.height
            fragment.binding?.contentView?.setPadding(0, paddingTop, 0, languageSelectorBaseMarginBottom.toInt())
        }
        // Reassigning layoutParams makes the new height take effect. The insets are returned
        // unconsumed.
        view.layoutParams = marginParams
        return insets
    }

    @Nullable
    override fun attachCompleter(@NonNull completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        // This assumes the instance was built with an AtomicReference and a String. An insets
        // instance here throws ClassCastException.
        return SurfaceRequest.f(first as AtomicReference<*>, second as String, completer)
    }
}
