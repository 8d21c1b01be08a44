package com.ralvolio.translator

/**
 * The readable bytes are data[pos until limit]. Owned segments hold 8192 bytes, and writeTo checks
 * against that size.
 */
class Segment {
    @JvmField
    val data: ByteArray

    /** The next byte offset to be read by the owner of this segment. */
    @JvmField
    var pos: Int = 0

    /** The first byte offset that must not be read by the owner of this segment. */
    @JvmField
    var limit: Int = 0

    /**
     * True if other segments use the same byte array. When true it is unsafe to
     * write additional data to this segment.
     */
    @JvmField
    var shared: Boolean = false

    /**
     * True if this segment owns the byte array and can append to it, extending `limit`.
     */
    @JvmField
    val owner: Boolean

    /** Next segment in a linked or circularly-linked list. */
    @JvmField
    var next: Segment? = null

    /** Previous segment in a circularly-linked list.  */
    @JvmField
    var prev: Segment? = null

    constructor() {
        this.data = ByteArray(8192)
        this.owner = true
        this.shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor.
     * Returns null if the list is now empty.
     */
    fun pop(): Segment? {
        // A segment whose next is itself is the only one in the list, so null is returned.
        val result: Segment? = if (next !== this) next else null
        // prev and next must both be set. An unlinked segment throws here.
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Appends `segment` after this segment in the circularly-linked list.
     */
    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        // This segment must already be in a circular list, so next must not be null.
        next!!.prev = segment
        next = segment
    }

    /**
     * Moves `byteCount` bytes from this segment to `sink`.
     */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }
        // Example: sink pos=6000, limit=8000, byteCount=1000. Since 9000 > 8192, the 2000 unread
        // bytes move to 0..2000. The new bytes then go to 2000..3000.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            sink.data.copyInto(sink.data, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        // The caller must keep byteCount <= limit - pos. It is not checked here.
        data.copyInto(sink.data, destinationOffset = sink.limit, startIndex = pos, endIndex = pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    /** Returns a new segment that shares the underlying byte array with this.  */
    fun sharedCopy(): Segment {
        // The source is marked shared too, so it is never shifted under the copy. The copy has
        // owner=false, so it can never be a sink.
        shared = true
        return Segment(data = data, pos = pos, limit = limit, shared = true, owner = false)
    }
}
