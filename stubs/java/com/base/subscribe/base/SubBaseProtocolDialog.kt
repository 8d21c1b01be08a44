// Stand-in for the maker's subscription library com.base.subscribe: the dialog a paywall shows with the
// renewal terms when the user pays for a subscription without having ticked the agreement. Subclasses give it
// its view.
package com.base.subscribe.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R

open class SubBaseProtocolDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SubDialogStyle)
    }
}
