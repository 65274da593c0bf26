/*
 * Provides a composition local that holds an optional SaveableStateRegistry and defaults to null,
 * plus a factory for registries. It also has two small helpers: one copies any map into an
 * ArrayMap, and one tests whether text is whitespace only.
 */
package app.saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.collection.ArrayMap
import androidx.compose.runtime.saveable.SaveableStateRegistry

private val saveableHolder: ProvidableCompositionLocal<SaveableStateRegistry?> = compositionLocalOf { createEmptySaveableValue() }

/**
 * Empty text counts as blank, because the loop never runs and true is returned.
 */
private fun CharSequence.isWhitespaceOnly(): Boolean {
    for (i in 0 until length) {
        if (!get(i).isWhitespace()) return false
    }
    return true
}

private fun <K, V> Map<K, V>.newArrayMapFrom(): ArrayMap<K, V> {
    val map = ArrayMap<K, V>(size)
    map.putAll(this)
    return map
}

fun Map<*, *>.toArrayMap(): ArrayMap<Any, Any?> {
    // The unchecked cast only retypes keys and values, and the entries go into a new map presized
    // to the source.
    return (this as Map<Any, Any?>).newArrayMapFrom()
}


fun CharSequence.isBlankText(): Boolean {
    return isWhitespaceOnly()
}


fun getSaveableHolder(): ProvidableCompositionLocal<SaveableStateRegistry?> = saveableHolder

private fun createEmptySaveableValue(): SaveableStateRegistry? = null

fun createSaveable(restoredValues: Map<String, List<Any?>>?, canBeSaved: (Any) -> Boolean): SaveableStateRegistry {
    return SaveableStateRegistry(restoredValues, canBeSaved)
}
