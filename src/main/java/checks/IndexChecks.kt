package checks

/** Throws [IndexOutOfBoundsException] unless [index] is a valid position in a list of [size]. */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Checks a range [fromIndex] (inclusive) to [toIndex] (exclusive) of a list of [size]:
 * [IndexOutOfBoundsException] when it leaves the list, [IllegalArgumentException] when
 * [fromIndex] is after [toIndex].
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
