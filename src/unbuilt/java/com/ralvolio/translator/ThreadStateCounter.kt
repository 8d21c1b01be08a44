package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

internal object ThreadStateCounter : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(accumulator: Any?, element: CoroutineContext.Element): Any? {
        // note that `acc != 0` means there is at least one thread data element in the context
        if (element is ThreadElement<*>) { //条件为true，代表是线程上下文元素
            // A previous element (not an Int) counts as one, so the second element found gives 2.
            val count = accumulator as? Int ?: 1
            return if (count == 0) element else count + 1
        }
        return accumulator
    }
}
