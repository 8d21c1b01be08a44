package com.ralvolio.translator

import android.view.accessibility.AccessibilityNodeInfo
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

/**
 * Subclasses supply matches. A null start node means the search covers every window root.
 */
abstract class NodeSearcher<T : NodeSearcher<T>> constructor(val node: AccessibilityNodeWrapper?) {
    abstract fun matches(info: AccessibilityNodeInfo): Boolean

    suspend fun collectNodes(includeHidden: Boolean): Array<AccessibilityNodeWrapper> {
        val result = mutableListOf<AccessibilityNodeWrapper>()
        // Without a start node, search from a synthetic root holding all window roots
        val target = node ?: AccessibilityNodeWrapper.windowRoots().let { cs ->
            val fakeRoot = AccessibilityNodeInfo.obtain()
            // The window count in the class name marks this as a synthetic root, which the
            // visibility check lets through.
            fakeRoot.className = "ViewNodeRoot[Win Size: ${cs.size}]"
            AccessibilityNodeWrapper(fakeRoot).apply {
                this.isVirtualRoot = true
                this.children = cs
            }
        }
        searchNode(target, result, includeHidden, 0)
        if (result.isEmpty()) {
            this@NodeSearcher::class.java
        }
        return result.toTypedArray()
    }

    /**
     * With a null result list, the first match found depth-first is returned. With a list, every
     * match is collected and the call returns null. Visited node infos are skipped, so a node
     * reached twice is collected and searched once.
     */
    suspend fun searchNode(current: AccessibilityNodeWrapper?, result: MutableList<AccessibilityNodeWrapper>? = null, includeHidden: Boolean = false, depth: Int = 0, visited: MutableSet<AccessibilityNodeInfo> = mutableSetOf()): AccessibilityNodeWrapper? {
        val coroutineContext = coroutineContext
        coroutineContext.ensureActive()
        current ?: return null
        val info = current.nodeInfo
        if (visited.contains(info)) return null
        visited.add(info)
        // Children are built once and cached on the node, so later searches reuse the same list.
        val children = current.children ?: AccessibilityNodeList(current).also { current.children = it }
        children.forEach {  child ->
            coroutineContext.ensureActive()
            child ?: return@forEach
            val info = child.nodeInfo
            // A node reached again is neither collected nor searched a second time
            if (visited.contains(info)) return@forEach
            // Hidden nodes are skipped unless requested; synthetic roots always pass
            if (includeHidden || info.className?.toString()?.contains("ViewNodeRoot") == true || info.isVisibleToUser) {
                if (matches(info)) {
                    // With no result list, the first match ends the whole walk.
                    result?.add(child) ?: return child
                }
                searchNode(child, result, includeHidden, depth + 1, visited)?.let {
                    if (result == null) {
                        return it
                    }
                }
            }
        }
        return null
    }
}
