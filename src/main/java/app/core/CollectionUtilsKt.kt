/*
 * Extension functions that snapshot a map or list into a read-only copy, using a smaller fixed
 * container for zero or one elements; larger maps keep their iteration order through a
 * LinkedHashMap copy.
 */
package app.core

fun <K, V> Map<K, V>.unmodifiableMapCopy(): Map<K, V> =
    when (size) {
        0 -> emptyMap()
        1 -> java.util.Collections.singletonMap(entries.first().key, entries.first().value)
        else -> java.util.Collections.unmodifiableMap(LinkedHashMap(this))
    }

fun <T> List<T>.unmodifiableListCopy(): List<T> =
    when (size) {
        0 -> emptyList()
        1 -> java.util.Collections.singletonList(first())
        else -> java.util.Collections.unmodifiableList(ArrayList(this))
    }
