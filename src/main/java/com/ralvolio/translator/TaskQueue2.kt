package com.ralvolio.translator

// Keeps track of the head and tail of the pending task chain.
class TaskQueue2 {
    var head: ChainTask2? = null
    var tail: ChainTask2? = null

    /**
     * The first task becomes head; later tasks are linked from the current tail.
     */
    fun append(task: ChainTask2) {
        if (head == null) {
            head = task
        }
        if (tail != null) {
            tail?.next = task
        }
        tail = task
    }
}
