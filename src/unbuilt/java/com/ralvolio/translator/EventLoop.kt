package com.ralvolio.translator

abstract class EventLoop : DispatcherBase() {

    /**
     * Use count of this event loop; unconfined uses are counted in the upper 32 bits.
     */
    var useCount: Long = 0

    var taskQueue: ArrayQueue<DispatchedTaskBase<*>>? = null

    /**
     * Set by a non-unconfined use; [shutdown] is then invoked once the use count drops to zero.
     */
    var closing: Boolean = false

    final override fun limitedParallelism(parallelism: Int): DispatcherBase {
        ResponseIntegerConverter.checkParallelism(parallelism)
        return this
    }

    open fun shutdown() {}

    fun decrementUseCount(unconfined: Boolean) {
        // One unconfined use adds 1 shl 32. For example, two unconfined uses plus one regular use
        // give 2*4294967296+1. The count is above zero while any use of either kind remains.
        useCount -= if (unconfined) 4294967296L else 1L
        if (useCount > 0L) return
        if (closing) shutdown()
    }

    /**
     * Appends the task to the queue, doubling the queue's capacity when it becomes full.
     */
    fun enqueueTask(task: DispatchedTaskBase<*>) {
        // The queue is created on first use.
        val queue = taskQueue ?: ArrayQueue<DispatchedTaskBase<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking by size - 1 wraps the index only while capacity is a power of two, and doubling
        // keeps it one.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // After an insert, tail == head means the queue is full, since equal indices otherwise
        // mean empty. It grows at once to keep the two cases apart.
        if (queue.tail == head) {
            val currentSize = elements.size
            val newElements = arrayOfNulls<Any?>(currentSize shl 1)
            // Old slots head..end move to the front and 0..head follow. For example, with capacity
            // 4 and head 2, slots 2,3,0,1 become 0..3 and tail becomes 4.
            elements.copyInto(newElements, startIndex = head)
            queue.elements.copyInto(
                newElements,
                destinationOffset = queue.elements.size - queue.head,
                endIndex = queue.head
            )
            queue.elements = newElements
            queue.head = 0
            queue.tail = currentSize
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 4294967296L else 1L
        // Only a regular use arms shutdown at zero.
        if (!unconfined) closing = true
    }

    /**
     * Runs the next queued task in the current thread.
     *
     * @return `true` if a task was run, `false` if the queue is empty
     */
    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        var task: DispatchedTaskBase<*>? = null
        val head = queue.head
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // The slot is cleared so the array no longer holds the finished task.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTaskBase<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    /**
     * Returns [Long.MAX_VALUE] if no task was run, 0 otherwise.
     *
     * @see [processNextTask]
     */
    open fun nextTaskDelay(): Long = if (processNextTask()) 0 else Long.MAX_VALUE

}
