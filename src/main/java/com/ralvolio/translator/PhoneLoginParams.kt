/*
 * Holds package, version, channel, tk, ch and login-state values as a data class, so equality,
 * hashCode and copy cover all seven.
 */
package com.ralvolio.translator

data class PhoneLoginParams private constructor(val pkg: String, val versionCode: Int,
                                                val versionName: String, val phoneChannel: String,
                                                val tk: String, val ch: String, val isLogined: Boolean) {

    /**
     * Public constructor; it always passes "cn" as ch.
     */
    constructor(pkg: String, versionCode: Int, versionName: String, phoneChannel: String,
                tk: String, isLogined: Boolean) : this(pkg, versionCode, versionName, phoneChannel, tk, "cn", isLogined)
}
