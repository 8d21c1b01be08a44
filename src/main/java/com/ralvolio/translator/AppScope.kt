package com.ralvolio.translator

/**
 * Equality matches package names case-insensitively and page names leniently in both directions:
 * "Inner" matches "a.Main$Inner" and "a.Inner". An empty page name matches every page.
 */
data class AppScope(
    val packageName: String,
    val pageName: String
) {
    // An empty page name matches any page; otherwise page names also match by a package or nested-class suffix.
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is AppScope) {
            if (packageName.equals(other.packageName, ignoreCase = true)) {
                return pageName.isEmpty()
                        || other.pageName.isEmpty()
                        || pageName == other.pageName
                        || pageName.endsWith(".${other.pageName}")
                        || pageName.endsWith("\$${other.pageName}")
                        || other.pageName.endsWith(".$pageName")
                        || other.pageName.endsWith("\$$pageName")
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Page names match leniently, so only the case-folded package name contributes to the hash.
        return packageName.lowercase().hashCode()
    }
}
