/*
 * Process-wide holder; first access loads the native okhelper library, and reading application or
 * params before assignment throws.
 */
package com.ralvolio.translator

import android.app.Application

object OkHelper {

    init {
        System.loadLibrary("okhelper")
    }

    var initialized = false
    var dfHolder: Command? = null

    var debugMode: Boolean = false

    /** Application 实例 */
    lateinit var application: Application
    /** 初始化参数 */
    lateinit var params: AppParams

}
