/*
 * Gives read-only lists a default subList that returns a view over the source list, with the range
 * checked at creation and each index checked on access.
 */
package persistent.collections

import checks.checkElementIndex
import checks.checkRangeIndexes

public interface ReadOnlyList<out E> : List<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ReadOnlyList<E> = SubList(this, fromIndex, toIndex)

    private class SubList<E>(private val source: ReadOnlyList<E>, private val offset: Int, private val endIndex: Int) :
            AbstractList<E>(), ReadOnlyList<E> {

        init {
            checkRangeIndexes(offset, endIndex, source.size)
        }

        override val size: Int = endIndex - offset

        override fun subList(fromIndex: Int, toIndex: Int): ReadOnlyList<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            // Nested views point at the original source with summed offsets, so subList(2,5) then
            // subList(1,2) reads source index 3.
            return SubList(source, fromIndex + offset, offset + toIndex)
        }

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            return source[offset + index]
        }
    }
}
