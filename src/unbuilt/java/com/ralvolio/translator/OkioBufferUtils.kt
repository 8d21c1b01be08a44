/*
 * Byte-level helpers for a buffer held as a chain of segments: comparing a byte range, cutting a
 * line at a known newline index, and matching buffered bytes against a trie of options. Each walk
 * reads a segment's data from its position up to its limit, then follows the link to the next
 * segment. The chain must therefore hold enough bytes for the request, because a null link throws.
 */
package com.ralvolio.translator

import java.io.EOFException

object OkioBufferUtils {
    @JvmField
    val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    /** Compares bytes[1 until bytesLimit] with the data starting at segmentPos, following the segment chain. */
    @JvmStatic
    fun rangeEquals(segment: r51, segmentPos: Int, bytes: ByteArray, bytesLimit: Int): Boolean {
        var currentSegment = segment
        var pos = segmentPos
        var limit = currentSegment.b_5
        var data = currentSegment.a_5
        // Index 0 is skipped, so a bytesLimit of 1 or less returns true without reading anything.
        for (i in 1 until bytesLimit) {
            // The segment switches only when pos has reached the limit, just before a read, so a
            // match that ends exactly at a segment's end never follows the link.
            if (pos == limit) {
                currentSegment = currentSegment.a!!
                data = currentSegment.a_5
                pos = currentSegment.a_7
                limit = currentSegment.b_5
            }
            if (data[pos] != bytes[i]) {
                return false
            }
            pos++
        }
        return true
    }

    /** Reads a line ending at [newline], dropping a preceding '\r' if present. */
    @JvmStatic
    @Throws(EOFException::class)
    fun readLineEndingAt(buffer: ce, newline: Long): String {
        // With newline at 0 there is no preceding byte, so the carriage-return (13) check is
        // skipped.
        if (newline > 0L) {
            val beforeNewline = newline - 1L
            if (buffer.h(beforeNewline) == 13.toByte()) {
                val line = buffer.D(beforeNewline)
                // When the carriage return is found, the line stops before it and Q gets 2 instead
                // of 1.
                buffer.Q(2L)
                return line
            }
        }
        val line = buffer.D(newline)
        buffer.Q(1L)
        return line
    }

    /**
     * Walks the options trie against the buffered bytes. Returns the matched option index,
     * -1 if nothing matches, or -2 if [selectTruncated] and the buffer ended before a decision.
     */
    @JvmStatic
    fun selectPrefix(buffer: ce, options: cv0, selectTruncated: Boolean): Int {
        // An empty buffer cannot decide anything, so this returns -2 when truncation is reported
        // and -1 otherwise.
        val head = buffer.a_5 ?: return if (selectTruncated) -2 else -1

        var segment: r51? = head
        var pos = head.a_7
        var limit = head.b_5
        val trie = options.a_6
        var data = head.a_5

        var prefixIndex = -1
        var triePos = 0

        // Each trie node starts with two ints: scanOrSelect, then an option index that becomes the
        // best match so far unless it is -1. After a node, nextStep is either a result (0 or more)
        // or the negated trie position of the next node.
        navigate@ while (true) {
            val scanOrSelect = trie[triePos++]
            val possiblePrefixIndex = trie[triePos++]
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }
            // Once the buffer is used up, the loop still reads the next node's header so that its
            // prefix index counts, then stops.
            if (segment == null) {
                break@navigate
            }

            var nextStep = 0
            if (scanOrSelect < 0) {
                // Scan node: a run of bytes that must all match.
                val trieLimit = scanOrSelect * -1 + triePos
                while (true) {
                    val byte = data[pos++].toInt() and 0xff
                    if (byte != trie[triePos++]) {
                        return prefixIndex
                    }
                    val scanComplete = triePos == trieLimit

                    if (pos == limit) {
                        val next = segment!!.a!!
                        segment = next
                        pos = next.a_7
                        limit = next.b_5
                        data = next.a_5
                        // Wrapping back to head means the buffer is used up. An unfinished scan
                        // then falls through to the truncated result, while a finished one only
                        // sets segment to null.
                        if (next === head) {
                            if (!scanComplete) {
                                break@navigate
                            }
                            segment = null
                        }
                    }

                    if (scanComplete) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                // Select node: the next byte picks one of several branches.
                val selectChoiceCount = scanOrSelect
                val byte = data[pos++].toInt() and 0xff
                // Example: with 2 choices starting at triePos 10, the candidate bytes are trie[10]
                // and trie[11], and their next steps are trie[12] and trie[13].
                val selectLimit = triePos + selectChoiceCount
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex
                    }
                    if (byte == trie[triePos]) {
                        nextStep = trie[triePos + selectChoiceCount]
                        if (pos == limit) {
                            val next = segment!!.a!!
                            segment = next
                            pos = next.a_7
                            limit = next.b_5
                            data = next.a_5
                            if (next === head) {
                                segment = null
                            }
                        }
                        break
                    }
                    triePos++
                }
            }

            if (nextStep >= 0) {
                return nextStep
            }
            // A nextStep of -40, for instance, resumes the walk at trie position 40.
            triePos = -nextStep
        }

        // Reached only when the bytes ran out before a decision; without selectTruncated, the best
        // prefix index seen so far is returned.
        if (selectTruncated) {
            return -2
        }
        return prefixIndex
    }
}
