package lockfree

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free queue backed by a chain of [QueueSegment]s; whenever the current segment
 * is frozen, it is swapped for the next one.
 */
internal open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {
    private companion object {
        /**
         * The field is looked up by name at runtime, so renaming the property below breaks this
         * updater.
         */
        val curUpdater = AtomicReferenceFieldUpdater.newUpdater<LockFreeQueue<*>, Any>(
            LockFreeQueue::class.java, Any::class.java, "_cur\$volatile" /* <== ATTENTION : DIRECT FIELD ACCESS */
        )
    }

    @Volatile
    private var `_cur$volatile`: Any = QueueSegment<E>(8, singleConsumer)

    @Suppress("UNCHECKED_CAST")
    private val cur: QueueSegment<E> get() = curUpdater.get(this) as QueueSegment<E>

    fun close() {
        while (true) {
            val cur = this.cur
            // A failed CAS means another thread already advanced the segment, so the loop re-reads
            // it.
            if (cur.close()) return // all closed
            curUpdater.compareAndSet(this, cur, cur.next()) // move to next
        }
    }

    /**
     * Removes and returns the first element, moving on to the next segment
     * while the current one is frozen.
     */
    @Suppress("UNCHECKED_CAST")
    fun poll(): E? {
        while (true) {
            val cur = this.cur
            val result = cur.removeFirstOrNull()
            if (result !== QueueSegment.REMOVE_FROZEN) return result as E?
            curUpdater.compareAndSet(this, cur, cur.next()) // try next
        }
    }

    /**
     * Adds the element at the end of the queue.
     * Returns `false` if the segment reports that it is closed.
     */
    fun offer(element: E): Boolean {
        while (true) {
            val cur = this.cur
            // 0 means added, 1 means the segment is frozen, 2 means it is closed; the loop retries
            // on the next segment only when frozen.
            when (cur.addLast(element)) {
                0 -> return true // added
                1 -> curUpdater.compareAndSet(this, cur, cur.next()) // frozen, move to next
                2 -> return false // closed
            }
        }
    }

    /**
     * Counts only the current segment.
     */
    val size: Int get() = cur.size
}
