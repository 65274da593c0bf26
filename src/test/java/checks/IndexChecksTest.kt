/*
 * Shows what the two index checks accept: an element index in 0 until size, and a range with 0 ≤
 * start ≤ end ≤ size. Out-of-bounds ends throw IndexOutOfBoundsException, and a reversed range
 * throws IllegalArgumentException.
 */
package checks

import org.junit.Assert.assertThrows
import org.junit.Test

/** Index checks accept positions inside the list and reject the others like AbstractList does. */
class IndexChecksTest {

    @Test
    fun elementIndexMustLieInsideTheList() {
        checkElementIndex(0, 1)
        checkElementIndex(2, 3)
        assertThrows(IndexOutOfBoundsException::class.java) { checkElementIndex(-1, 3) }
        // An index equal to the size is rejected.
        assertThrows(IndexOutOfBoundsException::class.java) { checkElementIndex(3, 3) }
    }

    @Test
    fun rangeMustLieInsideTheListAndBeOrdered() {
        checkRangeIndexes(0, 3, 3)
        // An empty range is accepted.
        checkRangeIndexes(2, 2, 3)
        assertThrows(IndexOutOfBoundsException::class.java) { checkRangeIndexes(-1, 2, 3) }
        assertThrows(IndexOutOfBoundsException::class.java) { checkRangeIndexes(0, 4, 3) }
        assertThrows(IllegalArgumentException::class.java) { checkRangeIndexes(2, 1, 3) }
    }
}
