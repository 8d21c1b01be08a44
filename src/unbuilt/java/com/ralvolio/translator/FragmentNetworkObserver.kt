package com.ralvolio.translator

import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import com.ralvolio.translator.utils.NetChangeObserver

// Network changes need no handling on the text translation page.
class FragmentNetworkObserver(
	val fragment: HomeTextTranslationFragment,
) : NetChangeObserver.NetworkChangeListener {
	/**
	 * All three callbacks return without using the fragment, so registering this observer changes
	 * nothing.
	 */
	override fun onNetworkChanged(type: NetChangeObserver.NetworkType) {
	}

	override fun onNetworkTypeChanged(type: NetChangeObserver.NetworkType) {
	}

	override fun onNetworkLost() {
	}
}
