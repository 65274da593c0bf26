/*
 * Growable list of pointer id longs, stored in a primitive array with a separate size. Slots past
 * size are ignored, and clear only resets size, so the storage is reused. add keeps entries unique
 * with a linear scan, and both removals shift later entries left to keep their order.
 */
package app.velocity

import app.input.PointerId

internal class PointerIdList {
    private var ids = LongArray(2)
    var size = 0
        private set

    private fun grow(minSize: Int): LongArray {
        // Doubles the capacity, or grows to minSize if that is larger; for example, writing at
        // index 5 into capacity 2 grows it to 6.
        ids = ids.copyOf(maxOf(minSize, ids.size * 2))
        return ids
    }

    fun clear() {
        size = 0
    }

    fun isEmpty() = size == 0

    fun removeAt(index: Int): Boolean {
        if (index < size) {
            // Example: [5,7,9] with removeAt(0) becomes [7,9] with size 2; an index at or past
            // size returns false.
            for (i in index..<(size - 1)) {
                ids[i] = ids[i + 1]
            }
            size--
            return true
        }
        return false
    }

    operator fun set(index: Int, value: Long) {
        if (index >= ids.size) {
            grow(index + 1)[index] = value
        } else {
            ids[index] = value
        }

        // Writing past size extends the list, so any skipped slots count as entries and hold
        // whatever the array already had.
        if (index >= size) {
            size = index + 1
        }
    }

    fun add(value: Long): Boolean {
        if (!contains(value)) {
            set(size, value)
            return true
        }
        return false
    }

    operator fun get(index: Int): Long {
        return PointerId.EventProvider(ids[index])
    }

    fun remove(pointerIdValue: Long): Boolean {
        for (i in 0..<size) {
            if (pointerIdValue == ids[i]) {
                for (j in i..<(size - 1)) {
                    ids[j] = ids[j + 1]
                }
                size--
                return true
            }
        }
        return false
    }

    operator fun contains(pointerIdValue: Long): Boolean {
        for (i in 0..<size) {
            if (ids[i] == pointerIdValue) return true
        }
        return false
    }
}
