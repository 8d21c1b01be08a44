/*
 * A single shared function object that takes a string and ignores it.
 */
package com.ralvolio.translator

object NoOpStringConsumer: Function1 <String , Unit> {
    override fun invoke(p1: String) {}
}
