/*
 * Wraps StartupLoader.load as a suspend call and returns its result unchanged.
 */
package com.ralvolio.translator

class StartupLoadLambda {

    suspend operator fun invoke(): Any? {
            return StartupLoader.load()
    }
}
