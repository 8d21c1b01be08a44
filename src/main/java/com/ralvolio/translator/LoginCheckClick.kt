/*
 * A view click handler whose only action is calling UserManager.isLogin().
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.UserManager

object LoginCheckClick : (View) -> Unit {
    override fun invoke(view: View) {
        UserManager.isLogin()
    }
}
