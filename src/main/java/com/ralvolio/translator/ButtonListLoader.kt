package com.ralvolio.translator

import android.view.accessibility.AccessibilityNodeInfo

/**
 * Collects every node of every window; callers keep the ones whose text and bounds they need.
 */
class ButtonListLoader : NodeSearcher<ButtonListLoader>(null) {
    override fun matches(info: AccessibilityNodeInfo): Boolean = true
}
