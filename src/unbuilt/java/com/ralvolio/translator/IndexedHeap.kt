/*
 * Keeps nodes in an array-backed binary min-heap ordered by compareTo. Each node stores its own
 * slot index, so remove can take out any node. add appends a node and sifts it up. removeAt moves
 * the last node into the freed slot, then sifts it up or down. swap keeps every index equal to its
 * slot.
 */
package com.ralvolio.translator

open class IndexedHeap<T> where T : HeapNode, T : Comparable<T> {
    @JvmField
    var items: Array<T?>? = null
    @Volatile
    private var size: Int = 0

    fun isEmpty(): Boolean = size == 0

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun add(node: TaskScheduler.ScheduledTask) {
        // The cast throws unless this heap is a ScheduledTaskQueue.
        node.attach(this as TaskScheduler.ScheduledTaskQueue)
        var currentItems = items
        if (currentItems == null) {
            currentItems = arrayOfNulls<HeapNode>(4) as Array<T?>
            items = currentItems
        } else if (size >= currentItems.size) {
            // With 4 nodes in 4 slots, the array grows to 8.
            currentItems = currentItems.copyOf(size * 2)
            items = currentItems
        }
        // Post-increment, so currentSize is the old size, the first free slot.
        val currentSize = size++
        currentItems[currentSize] = node as T
        node.index = currentSize
        siftUp(currentSize)
    }

    @Synchronized fun peek(): T? = items?.get(0)

    @Synchronized
    fun remove(owner: HeapNode) {
        // removeAt sets owner to null, so removing a node twice does nothing.
        if (owner.owner != null) removeAt(owner.index)
    }

    @Synchronized fun poll(): T? = if (size > 0) removeAt(0) else null

    @PublishedApi
    internal fun removeAt(index: Int): T {
        val currentItems = items!!
        var currentIndex = index
        size--

        if (currentIndex < size) {
            swap(currentIndex, size)
            // For index 5 the parent is 2. At index 0 the value is -1, but it is used only when
            // currentIndex > 0.
            val parentIndex = (currentIndex - 1) shr 1
            var handledByParent = false

            if (currentIndex > 0) {
                val current = currentItems[currentIndex]!!
                val parent = currentItems[parentIndex]!!
                if (current < parent) {
                    swap(currentIndex, parentIndex)
                    siftUp(parentIndex)
                    handledByParent = true
                }
            }

            if (!handledByParent) {
                // Sift down towards the smaller child
                while (currentIndex * 2 + 1 < size) {
                    val leftIndex = currentIndex * 2 + 1
                    val rightIndex = leftIndex + 1
                    // Index 1 has children 3 and 4, and the smaller present child is chosen.
                    val smallerIndex = if (rightIndex < size &&
                        currentItems[rightIndex]!! < currentItems[leftIndex]!!
                    ) rightIndex else leftIndex

                    if (currentItems[currentIndex]!! <= currentItems[smallerIndex]!!) break

                    swap(currentIndex, smallerIndex)
                    currentIndex = smallerIndex
                }
            }
        }

        // After size--, the removed node sits at slot size. The slot is cleared, and owner null
        // with index -1 mark the node as detached.
        return currentItems[size]!!.also { node ->
            node.owner = null
            node.index = -1
            currentItems[size] = null
        }
    }

    fun siftUp(index: Int) {
        var currentIndex = index
        while (currentIndex > 0) {
            val items = items!!
            val parentIndex = (currentIndex - 1) shr 1
            // Equal keys stop the climb, so a tie never moves a node above its parent.
            if (items[parentIndex]!! <= items[currentIndex]!!) break
            swap(currentIndex, parentIndex)
            currentIndex = parentIndex
        }
    }

    fun swap(left: Int, right: Int) {
        val items = items!!
        val rightItem = items[right]!!
        val leftItem = items[left]!!

        items[left] = rightItem
        items[right] = leftItem

        rightItem.index = left
        leftItem.index = right
    }
}
