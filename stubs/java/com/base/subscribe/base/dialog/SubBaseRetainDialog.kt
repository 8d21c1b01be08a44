// Stand-in for the maker's subscription library com.base.subscribe: the dialog a paywall may show once when
// the user leaves it without paying. Subclasses give it its view.
package com.base.subscribe.base.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R

open class SubBaseRetainDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SubDialogStyle)
    }
}
