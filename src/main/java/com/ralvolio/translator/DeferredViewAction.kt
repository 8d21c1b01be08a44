/*
 * A Runnable that, when run, casts target to one of three view types chosen by actionType and
 * calls that type's deferred action.
 */
package com.ralvolio.translator

import android.view.KeyEvent
import com.lib.banner.indictor.BaseBannerIndicator
import com.ralvolio.translator.module.floatwindow.GlobalFloatButtonView

class DeferredViewAction(
	val target: KeyEvent.Callback,
	val actionType: Int,
) : Runnable {
	override fun run() {
		when (actionType) {
			0 -> (target as BaseBannerIndicator).d()
			1 -> (target as MainActivity).setFifthTabSelected(false)
			else -> GlobalFloatButtonView.setupLayout(target as GlobalFloatButtonView)
		}
	}
}
