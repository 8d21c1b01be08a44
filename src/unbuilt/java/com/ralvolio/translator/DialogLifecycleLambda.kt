/*
 * Keeps the language dialog's layout in step with the view model's visibility flow while the
 * lifecycle is at least CREATED. repeatOnLifecycle starts collecting when that state is reached,
 * cancels collection when the lifecycle falls below it, and suspends until the lifecycle is
 * destroyed. A value of -1 shows the body, hides the header and loads an arrow image with Glide.
 * Any other non-null value hides only the body, and null values are ignored.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide

class DialogLifecycleLambda(val owner: SimLangChoiceDialogFragment) {
    suspend operator fun invoke() {
        owner.getLifecycle()
                .repeatOnLifecycle(Lifecycle.State.CREATED) {
                    owner.viewModel.visibilityFlow.collect { visibility ->
                        if (visibility != null) {
                            if (visibility == -1) {
                                // binding is read again on each emission. If it is null, the view
                                // updates are skipped.
                                val v = owner.binding?.bodyLayout
                                v?.setVisibility(View.VISIBLE)
                                val v2 = owner.binding?.headerLayout
                                v2?.setVisibility(View.GONE)
                                val iv = owner.binding?.actionIcon
                                if (iv != null) {
                                    Glide.with(iv)
                                        .load(R.drawable.ic_double_arrow_top_45)
                                        .into(iv)
                                }
                            } else {
                                val body = owner.binding?.bodyLayout
                                body?.setVisibility(View.GONE)
                            }
                        }
                    }
                }
    }
}
