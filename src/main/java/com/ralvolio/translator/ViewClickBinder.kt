package com.ralvolio.translator

import android.view.View

/**
 * Binds a click action to a view.
 */
object ViewClickBinder {
    @JvmStatic
    fun bind(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener { onClick(it) }
    }
}
