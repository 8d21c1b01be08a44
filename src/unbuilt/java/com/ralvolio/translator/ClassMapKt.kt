package com.ralvolio.translator

import kotlin.jvm.internal.Intrinsics

/**
 * Returns a new mutable map holding just this one entry.
 */
fun createMap(c:Class<*>,xf:ProtobufTag) = HashMap<Class<*>,ProtobufTag>().also {
    it[c] = xf
}

// Null-checks both arguments under the given parameter names, then returns the iterable's iterator
fun checkedIterator(iterable: Iterable<*>?, iterableName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
    // Each check throws a NullPointerException naming the given parameter; the function argument
    // is checked but never called.
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return iterable!!.iterator()
}
