/*
 * Helpers to compare two byte arrays over a span, format a byte as two hex digits, and check an
 * offset and count against a size.
 */
package com.ralvolio.translator

val SENTINEL = -1234567890

fun rangeEquals(
        a: ByteArray,
        aOffset: Int,
        b: ByteArray,
        bOffset: Int,
        byteCount: Int
): Boolean {

    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

fun Byte.toHexString(): String =
        "${HEX_DIGITS[toInt() shr 4 and 0xf]}${HEX_DIGITS[toInt() and 0xf]}"

internal val segmentPool = Helper()

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR-ing offset and byteCount sets the sign bit if either is negative, so one comparison
    // rejects both.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}
