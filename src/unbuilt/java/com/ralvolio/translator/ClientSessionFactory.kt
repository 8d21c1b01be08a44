/*
 * Returns a fresh ClientSession each time it is invoked as a function.
 */
package com.ralvolio.translator

object ClientSessionFactory : () -> ClientSession {
    override fun invoke(): ClientSession {
        return ClientSession()
    }
}
