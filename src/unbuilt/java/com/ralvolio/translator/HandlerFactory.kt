/*
 * Builds a Handler for a looper whose messages are asynchronous where the platform allows it,
 * choosing the method by API level.
 */
package com.ralvolio.translator

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Initialization wraps a main-looper handler in a ViewDelay, and runCatching keeps any
     * exception from escaping the object's setup.
     */
    init {
        val result = runCatching {
            ViewDelay(
                createMainHandler(Looper.getMainLooper())
            )
        }
        val delay = result.getOrNull()
    }

    @VisibleForTesting
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // API 28 and above reach the public Handler.createAsync by reflection, and a null return
        // is turned into an explicit NullPointerException.
        return if (Build.VERSION.SDK_INT >= 28) {
            val invoke = Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper)

            if (invoke == null) throw NullPointerException("null cannot be cast to non-null type android.os.Handler")
            invoke as Handler
        } else {
            // Below 28 the constructor with a Looper, a Callback and a boolean async flag is
            // looked up, then called with a null callback and true.
            val declaredConstructor: Constructor<Handler> = try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
            } catch (e: NoSuchMethodException) {
                // If that constructor is absent, a plain Handler with synchronous messages is
                // returned instead.
                return Handler(looper)
            }
            declaredConstructor.newInstance(looper, null, true)
        }
    }
}
