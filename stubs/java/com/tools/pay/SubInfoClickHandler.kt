// Stand-in for com.tools.pay.SubInfoClickHandler of the maker's billing library com.tools.pay: hands a click
// on the subscription info page to that page.
package com.tools.pay

import android.view.View
import com.tools.pay.ui.SubInfoActivity

object SubInfoClickHandler {
    @JvmStatic
    fun handleClick(activity: SubInfoActivity, view: View?) {
        SubInfoActivity.handleClick(activity, view)
    }
}
