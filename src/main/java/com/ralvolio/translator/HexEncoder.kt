package com.ralvolio.translator

/**
 * The digits for writing bytes as lower-case hexadecimal.
 */
object HexEncoder {
    @JvmField
    val hexChars = "0123456789abcdef".toCharArray()
}
