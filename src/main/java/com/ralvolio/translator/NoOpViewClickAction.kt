/*
 * A shared click handler whose invoke does nothing, for places that require a (View) -> Unit.
 */
package com.ralvolio.translator

import android.view.View

internal object NoOpViewClickAction : (View) -> Unit {

    override fun invoke(it: View) {
    }
}
