/*
 * Bounded lock-free FIFO whose head and tail counters share one atomically updated long. A
 * producer reserves a slot by moving the tail with a CAS and then stores into the array, and a
 * consumer reads the head slot and then moves the head past it. tryAddLast returns 0 when the
 * element is stored, 1 when the buffer is full or frozen, and 2 when it is closed.
 * removeFirstOrNull returns REMOVE_FROZEN once the buffer is frozen. next() freezes the buffer and
 * returns a copy with twice the capacity that keeps the same counters.
 */
package com.ralvolio.translator;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.JvmField;

/*
 * _state holds the head index in bits 0-29, the tail index in bits 30-59,
 * the frozen flag in bit 60 and the closed flag in bit 61.
 */
public final class ConcurrentRingBuffer<E> {
    /**
     * Sentinel that removeFirstOrNull returns once the frozen bit is set, distinct from the null
     * that means nothing can be removed right now.
     */
    @JvmField
    public static final NamedSymbol REMOVE_FROZEN = new NamedSymbol("REMOVE_FROZEN");
    public static final AtomicReferenceFieldUpdater _next$FU;
    public static final AtomicLongFieldUpdater _state$FU;
    public final int capacity;
    public final boolean singleConsumer;
    /**
     * Equals capacity minus 1, and turns a counter into an array slot; for example, counter 10 in
     * a capacity of 8 uses slot 2.
     */
    public final int mask;
    public final AtomicReferenceArray array;
    private volatile long _state;
    private volatile Object _next;

    static {
        _next$FU = AtomicReferenceFieldUpdater.newUpdater(ConcurrentRingBuffer.class, Object.class, "_next");
        _state$FU = AtomicLongFieldUpdater.newUpdater(ConcurrentRingBuffer.class, "_state");
    }

    /**
     * Freezes this buffer first, so no later CAS in tryAddLast, removeFirstOrNull or close can
     * move the counters, then returns _next and builds it if it is absent. Several threads may
     * build copies at once, but only the one that wins the CAS on _next is kept, and every caller
     * returns that one.
     */
    public final ConcurrentRingBuffer<E> next() {
        while (true) {
            long state = this._state;
            if ((state & 0x1000000000000000L) == 0L) {
                long frozenState = state | 0x1000000000000000L;
                if (!_state$FU.compareAndSet(this, state, frozenState)) continue;
                state = frozenState;
            }
            while (true) {
                ConcurrentRingBuffer<E> next = (ConcurrentRingBuffer<E>) this._next;
                if (next != null) {
                    return next;
                }
                AtomicReferenceFieldUpdater nextUpdater = _next$FU;
                ConcurrentRingBuffer<E> newBuffer = new ConcurrentRingBuffer<>(this.capacity * 2, this.singleConsumer);
                int head = (int) ((0x3FFFFFFFL & state) >> 0);
                int tail = (int) ((0xFFFFFFFC0000000L & state) >> 30);
                while (true) {
                    int mask = this.mask;
                    int index = head & mask;
                    if (index == (mask & tail)) {
                        break;
                    }
                    Object element = this.array.get(index);
                    if (element == null) {
                        // A null slot was reserved by a producer that has not stored its element
                        // yet. The marker records that slot's counter so the producer can place
                        // its element into the copy later.
                        element = new IndexMarker(head);
                    }
                    // Elements keep their counter, not their position. In capacity 8 with head 5
                    // and tail 10, counters 5 to 9 sit in slots 5, 6, 7, 0 and 1 here, and in
                    // slots 5 to 9 of the 16-slot copy.
                    newBuffer.array.set(newBuffer.mask & head, element);
                    ++head;
                }
                // The copy keeps the head, the tail and the closed bit, but starts unfrozen.
                newBuffer._state = state & 0xEFFFFFFFFFFFFFFFL;
                // The empty loop retries the CAS until this thread or another has set _next; the
                // outer loop then returns whatever was stored.
                while (!nextUpdater.compareAndSet(this, null, newBuffer) && nextUpdater.get(this) == null) {
                }
            }
        }
    }

    public final int size() {
        long state = this._state;
        // Subtracts the 30-bit counters and masks the result, so wrapping is handled: head
        // 0x3FFFFFFE and tail 1 give 3.
        return (int) ((0xFFFFFFFC0000000L & state) >> 30) - (int) ((state & 0x3FFFFFFFL) >> 0) & 0x3FFFFFFF;
    }

    public final boolean isEmpty() {
        long state = this._state;
        return (int) ((state & 0x3FFFFFFFL) >> 0) == (int) ((0xFFFFFFFC0000000L & state) >> 30);
    }

    /**
     * The head is moved by a CAS before the slot is cleared, so when several consumers read the
     * same element, only one of them returns it.
     */
    public final Object removeFirstOrNull() {
        while (true) {
            long state = this._state;
            if ((state & 0x1000000000000000L) != 0L) {
                return REMOVE_FROZEN;
            }
            int head = (int) ((state & 0x3FFFFFFFL) >> 0);
            int mask = this.mask;
            int index = mask & head;
            if (((int) ((0xFFFFFFFC0000000L & state) >> 30) & mask) == index) {
                return null;
            }
            Object element = this.array.get(index);
            // The tail has moved but the value is not stored yet. A single consumer gives up with
            // null, while with several consumers the loop rereads the state and tries again.
            if (element == null) {
                if (this.singleConsumer) {
                    return null;
                }
                continue;
            }
            // A marker left by next() stands for an element that is still being stored, so nothing
            // is returned yet.
            if (element instanceof IndexMarker) {
                return null;
            }
            AtomicLongFieldUpdater stateUpdater = _state$FU;
            long newHead = (long) (head + 1 & 0x3FFFFFFF) << 0;
            if (stateUpdater.compareAndSet(this, state, state & ~0x3FFFFFFFL | newHead)) {
                this.array.set(this.mask & head, null);
                return element;
            }
            // With a single consumer, a failed CAS means a producer or a freeze changed the state.
            // The consumer keeps the element it already read and sets the head to the same new
            // value, following next() into each successor that is frozen.
            if (this.singleConsumer) {
                ConcurrentRingBuffer<E> current = this;
                while (true) {
                    long currentState = current._state;
                    int currentHead = (int) ((currentState & 0x3FFFFFFFL) >> 0);
                    if ((currentState & 0x1000000000000000L) != 0L) {
                        current = current.next();
                    } else {
                        if (!_state$FU.compareAndSet(current, currentState, currentState & ~0x3FFFFFFFL | newHead)) {
                            continue;
                        }
                        current.array.set(current.mask & currentHead, null);
                        current = null;
                    }
                    if (current == null) {
                        return element;
                    }
                }
            }
        }
    }

    /**
     * Returns true if the closed bit is now set, by this call or an earlier one, and false if the
     * buffer was frozen first.
     */
    public final boolean close() {
        long state;
        do {
            state = this._state;
            if ((state & 0x2000000000000000L) != 0L) {
                return true;
            }
            if ((0x1000000000000000L & state) != 0L) {
                return false;
            }
        } while (!_state$FU.compareAndSet(this, state, state | 0x2000000000000000L));
        return true;
    }

    public final int tryAddLast(E element) {
        while (true) {
            long state = this._state;
            if ((state & 0x3000000000000000L) != 0L) {
                return (state & 0x2000000000000000L) != 0L ? 2 : 1;
            }
            int head = (int) ((state & 0x3FFFFFFFL) >> 0);
            int tail = (int) ((0xFFFFFFFC0000000L & state) >> 30);
            int mask = this.mask;
            // The buffer counts as full while two slots are still unused. With capacity 8, head 0
            // and tail 6, (6 + 2) & 7 is 0, so it holds at most 6 elements.
            if ((tail + 2 & mask) == (head & mask)) {
                return 1;
            }
            // With several consumers, a non-null tail slot holds an element whose head move is
            // done but whose slot is not cleared yet. Buffers of 1024 or more that are at most
            // half full spin until it is cleared; all others report full.
            if (!this.singleConsumer && this.array.get(tail & mask) != null) {
                int capacity = this.capacity;
                if (capacity >= 1024 && (tail - head & 0x3FFFFFFF) <= capacity >> 1) {
                    continue;
                }
                return 1;
            }
            int newTail = tail + 1 & 0x3FFFFFFF;
            // Keeps the flag bits and the head and replaces only the tail. The element is stored
            // after this CAS, which is why a consumer can find a null slot.
            if (_state$FU.compareAndSet(this, state, 0xF00000003FFFFFFFL & state | (long) newTail << 30)) {
                this.array.set(tail & mask, element);
                ConcurrentRingBuffer<E> current = this;
                // If next() froze this buffer between the CAS and the store, the copy may hold an
                // IndexMarker for this counter. The loop replaces it in each successor and stops
                // at the first successor whose slot holds anything else.
                while ((current._state & 0x1000000000000000L) != 0L) {
                    current = current.next();
                    AtomicReferenceArray currentArray = current.array;
                    int currentIndex = current.mask & tail;
                    Object value = currentArray.get(currentIndex);
                    if (value instanceof IndexMarker && ((IndexMarker) value).index == tail) {
                        currentArray.set(currentIndex, element);
                    } else {
                        current = null;
                    }
                    if (current == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    public ConcurrentRingBuffer(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = capacity - 1;
        this._next = null;
        this._state = 0L;
        this.array = new AtomicReferenceArray(capacity);
        // Rejects a mask wider than 30 bits and a capacity that is not a power of two: 6 fails
        // because 6 & 5 is 4, while 8 passes because 8 & 7 is 0.
        boolean checkPassed = this.mask <= 0x3FFFFFFF;
        if (!checkPassed) throw new IllegalStateException("Check failed.".toString());
        checkPassed = (capacity & this.mask) == 0;
        if (!checkPassed) throw new IllegalStateException("Check failed.".toString());
    }

    /**
     * Placeholder that next() puts into a copy for a slot whose producer has not stored yet; index
     * holds that slot's counter.
     */
    public static final class IndexMarker {
        @JvmField
        public final int index;

        public IndexMarker(int index) {
            this.index = index;
        }
    }
}
