package com.ralvolio.translator

import android.view.accessibility.AccessibilityNodeInfo

/**
 * One node of the screen as the accessibility service reads it. children is filled once by
 * NodeSearcher; a virtual root holds the roots of all windows as its children.
 */
class AccessibilityNodeWrapper(val nodeInfo: AccessibilityNodeInfo) {

    var isVirtualRoot = false

    var children: List<AccessibilityNodeWrapper?>? = null

    fun text(): CharSequence? = nodeInfo.text

    fun childCount(): Int = nodeInfo.childCount

    companion object {
        /**
         * The root nodes of the windows on screen; empty while no accessibility service is
         * connected.
         */
        fun windowRoots(): List<AccessibilityNodeWrapper> =
            AccessibilityApi2.sharedApi?.getWindows2()?.mapNotNull { window ->
                window.root?.let { AccessibilityNodeWrapper(it) }
            } ?: emptyList()
    }
}
