// Stand-in for the maker's subscription library com.base.subscribe: holds what the app passed to init (the
// Application, the SubConfig and the InitListener) for the rest of the library.
package com.base.subscribe

import com.ralvolio.translator.SubInitListener

import android.app.Application
import android.content.Context

object SubInitManager {

    lateinit var application: Application
        private set

    lateinit var subConfig: SubConfig
        private set

    var initListener: InitListener? = null
        private set

    /** Reached from Java as getAppContext$page_subscribe_release(), the name the library's build gave it. */
    internal val appContext: Context
        @JvmName("getAppContext\$page_subscribe_release")
        get() = application

    fun getAppContext(): Context = application

    fun init(app: Application, config: SubConfig, listener: InitListener, subInitListener: SubInitListener) {
        application = app
        subConfig = config
        initListener = listener
    }

    fun isForceLoginPay(): Boolean = subConfig.forceLoginPay
}
