/*
 * Append and conversion helpers for persistent lists; conversions return the receiver unchanged
 * when it already has the wanted type, otherwise they append its elements to an empty vector.
 */
package persistent.collections

import vector.emptyVector

/**
 * Returns a new list with all [elements] appended to the elements of `this`.
 */
public infix fun <E> PersistentList<E>.addAll(elements: Iterable<E>): PersistentList<E> {
    when (elements) {
        is Collection<*> -> return addAll(elements as Collection<E>)
        else -> {
            // Other iterables fill a builder, then one build call yields the result.
            val builder = builder()
            builder.addAll(elements)
            return builder.build()
        }
    }
}

public fun <E> emptyPersistentList(): PersistentList<E> = emptyVector()

public fun <T> Iterable<T>.toPersistentList(): PersistentList<T> {
    // A builder is turned into a list by its build call, not copied element by element.
    return when (this) {
        is PersistentList<T> -> this
        is PersistentList.PersistentListBuilder<T> -> build()
        else -> emptyPersistentList<T>().addAll(this)
    }
}

public fun <T> Iterable<T>.asReadOnlyList(): ReadOnlyList<T> {
    return when (this) {
        is ReadOnlyList<T> -> this
        else -> this.toPersistentList()
    }
}
