package com.ralvolio.translator

/**
 * A named marker object compared by identity; the name only shows in toString.
 */
class ChannelSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
