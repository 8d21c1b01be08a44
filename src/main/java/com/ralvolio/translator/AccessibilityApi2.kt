package com.ralvolio.translator

import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo

interface AccessibilityApi2 {
    fun getRootNode(): AccessibilityNodeInfo?
    fun getWindows2(): List<AccessibilityWindowInfo>
    fun isEnabled(): Boolean

    companion object {
        /**
         * The connected accessibility service, or null while none is connected.
         */
        var sharedApi: AccessibilityApi2? = null
    }
}
