/*
 * Holds shared empty arrays, binary searches over the first size slots of sorted int and long
 * arrays, and sizing helpers that round capacities so an array's byte size lands just under a
 * power of two.
 */
package app.collection.util

@JvmField
val EMPTY_INTS = IntArray(0)
@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
@JvmField
val EMPTY_LONGS = LongArray(0)

fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = hi + lo ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    // On a miss this returns the complement of the insertion point, so the result is negative;
    // searching 5 in [1,3,7] ends at lo=2, giving -3.
    return lo.inv() // value not present
}

fun idealLongArraySize(need: Int): Int {
    return idealByteArraySize(need shl 3) / 8
}

fun idealIntArraySize(need: Int): Int {
    return idealByteArraySize(need shl 2) / 4
}

fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = hi + lo ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    return lo.inv() // value not present
}

/**
 * Returns the smallest 2^i - 12 that is at least need, so 12 bytes gives 20.
 */
fun idealByteArraySize(need: Int): Int {
    for (i in 4..31) {
        if (need <= (1 shl i) - 12) {
            return (1 shl i) - 12
        }
    }
    return need
}

fun objectsEqual(a: Any?, b: Any?): Boolean = a == b
