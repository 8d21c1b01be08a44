package com.ralvolio.translator

/**
 * Where the divider decoration reports a misconfiguration; nothing is reported while no logger
 * is set.
 */
object DividerLogger {
    var logger: ((String) -> Unit)? = null
}
