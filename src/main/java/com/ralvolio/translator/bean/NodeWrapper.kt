/*
 * Wraps a node's text, id, bounds, class name and description, plus a mutable list of child
 * wrappers that forms a tree.
 */
package com.ralvolio.translator.bean

import android.graphics.Rect
import java.util.ArrayList

class NodeWrapper(
    var text: String? = null,
    var id: String? = null,
    var bounds: Rect = Rect(),
    var className: String,
    var description: String? = null,
    val children: MutableList<NodeWrapper> = ArrayList()
) {
    /**
     * Two wrappers are equal when bounds and class name match; text, id, description and children
     * are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as NodeWrapper

        if (bounds != other.bounds)
            return false
        if (className != other.className)
            return false

        return true
    }

    /**
     * Built from the same two fields as equals, which keeps hashing consistent with equality.
     */
    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + className.hashCode()
        return result
    }


    override fun toString(): String {
        return "className:" + className + " → text:" + text + " →  bounds:" + bounds + "  → size:" + children.size
    }
}
