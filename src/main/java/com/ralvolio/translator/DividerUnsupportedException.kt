/*
 * Runtime exception whose message either reports an unsupported layout manager or names the
 * divider class to use with it; other constructors wrap an existing exception.
 */
package com.ralvolio.translator

class DividerUnsupportedException : RuntimeException {
    constructor(layoutManager: Class<*>, divider: Class<*>?) : super(
        if (divider == null) {
            "The layout manager ${layoutManager.name} isn't supported."
        } else {
            "Use a ${divider.simpleName} to handle dividers in a ${layoutManager.simpleName}."
        }
    )
    constructor(err: Exception) : super(err)
    constructor(msg: String, err: java.lang.Exception) : super(msg, err)
}
