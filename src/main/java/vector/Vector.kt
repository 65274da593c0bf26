/*
 * Implements a persistent list over a plain array. Reads index the array directly, addAll builds a
 * new Vector over a fresh array, and the builder edits a mutable copy that build wraps in a new
 * Vector. emptyVector hands out one shared EMPTY instance.
 */
package vector

import persistent.collections.PersistentList
import persistent.collections.ReadOnlyList

/** An immutable list backed by an array that is copied on every change. */
internal class Vector<E>(private val items: Array<Any?>) : AbstractList<E>(), PersistentList<E> {

    override val size: Int get() = items.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E = items[index] as E

    override fun subList(fromIndex: Int, toIndex: Int): ReadOnlyList<E> = super<PersistentList>.subList(fromIndex, toIndex)

    /**
     * Adding an empty collection returns this same instance. Otherwise both arrays are spread into
     * a new one, so [a, b] plus [c] gives a three-item Vector.
     */
    override fun addAll(elements: Collection<E>): PersistentList<E> =
        if (elements.isEmpty()) this else Vector(arrayOf(*items, *elements.toTypedArray<Any?>()))

    /**
     * The builder works on a copy from toMutableList, so edits never reach this Vector's array.
     */
    override fun builder(): PersistentList.PersistentListBuilder<E> = Builder(toMutableList())

    private class Builder<E>(private val list: MutableList<E>) : MutableList<E> by list,
        PersistentList.PersistentListBuilder<E> {
        override fun build(): PersistentList<E> = Vector(list.toTypedArray<Any?>())
    }
}

private val EMPTY = Vector<Nothing>(emptyArray())

/** The empty persistent list. */
public fun <E> emptyVector(): PersistentList<E> = EMPTY
