package com.ralvolio.translator

object LoginConstants {
    /** The source reported with the SMS login page's events. */
    const val SOURCE = "sms_login"
}
