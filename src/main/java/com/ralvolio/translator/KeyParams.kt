/*
 * Value type for a key plus a useDebugBaseUrl flag that is always false. Equality and hashing use
 * both fields.
 */
package com.ralvolio.translator

class KeyParams(val key: String) {
    val useDebugBaseUrl: Boolean = false

    override fun toString(): String =
        "KeyParams(key=" + this.key + ", useDebugBaseUrl=" + this.useDebugBaseUrl + ')'

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyParams) return false
        val otherKey: String = other.key
        if (this.key != otherKey) return false
        return this.useDebugBaseUrl == other.useDebugBaseUrl
    }

    /**
     * For key "a": 97 * 31 + 0 = 3007.
     */
    override fun hashCode(): Int = (this.key.hashCode() * 31 + (if (this.useDebugBaseUrl) 1 else 0))
}
