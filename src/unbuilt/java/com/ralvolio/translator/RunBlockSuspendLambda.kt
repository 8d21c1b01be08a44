/*
 * Returns a suspend lambda that ignores its argument and runs the block with the captured scope.
 */
package com.ralvolio.translator

fun runBlockSuspend(block: (wp) -> Unit, scope: wp): suspend (q20<*>) -> Unit = {
    block(scope)
}
