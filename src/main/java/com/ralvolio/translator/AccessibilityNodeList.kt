/*
 * Wraps each child of an accessibility node in an AccessibilityNodeWrapper and holds them in a
 * list that is filled once at construction and sized to childCount. A null node gives an empty
 * list. A child for which getChild returns null is stored as a null entry. get turns a null entry
 * into a NullPointerException that names the index and the parent ("root" when node is null). set
 * is not supported.
 */
package com.ralvolio.translator

class AccessibilityNodeList(private val node:AccessibilityNodeWrapper?) : ArrayList<AccessibilityNodeWrapper?>(node?.childCount() ?: 0) {
    override val size: Int
        get() = super.size

    init {
        if (node != null) {
            // Indices run from 0 to childCount - 1, so each entry's list position matches its
            // child index, null entries included.
            addAll((0 until node.childCount()).map { index ->
                node.nodeInfo.getChild(index)?.let {
                    AccessibilityNodeWrapper(
                        it
                    )
                }
            })
        }
    }

    override fun contains(element: AccessibilityNodeWrapper?): Boolean {
        return super.contains(element)
    }



    override fun get(index: Int): AccessibilityNodeWrapper {
        return super.get(index) ?: throw NullPointerException("child is null at $index of ${node ?: "root"}")
    }

    override fun indexOf(element: AccessibilityNodeWrapper?): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AccessibilityNodeWrapper?): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AccessibilityNodeWrapper?): Boolean {
        return super.remove(element)
    }

    /**
     * Unsupported
     */
    override fun set(index: Int, element: AccessibilityNodeWrapper?): AccessibilityNodeWrapper? {
        throw UnsupportedOperationException()
    }
}
