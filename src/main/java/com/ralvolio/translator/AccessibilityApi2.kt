package com.ralvolio.translator

import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import java.lang.reflect.Proxy

interface AccessibilityApi2 {
    fun getRootNode(): AccessibilityNodeInfo?
    fun getWindows2(): List<AccessibilityWindowInfo>
    fun isEnabled(): Boolean

    companion object {
        /**
         * Callers use this single provider instance.
         */
        val DEFAULT: AccessibilityApi2 = AccessibilityApiProvider

        /** Forwards every call to a dynamic proxy backed by [AccessibilityInvocationHandler]. */
        object AccessibilityApiProvider : AccessibilityApi2 {

            @JvmField
            val contextLazy = lazy { ContextProvider.get() }
            @JvmField
            var sharedApi: AccessibilityApi2? = null
            /**
             * Built once when the object initializes, so ContextProvider must be ready before
             * DEFAULT is first used; every call is handled by AccessibilityInvocationHandler.
             */
            val api =
                Proxy.newProxyInstance(
                    ContextProvider.get().getClassLoader(),
                    arrayOf<Class<*>>(AccessibilityApi2::class.java),
                    AccessibilityInvocationHandler()
                ) as AccessibilityApi2

            override fun getRootNode() = api.getRootNode()
            override fun getWindows2() = api.getWindows2()
            override fun isEnabled() = api.isEnabled()
        }
    }
}
