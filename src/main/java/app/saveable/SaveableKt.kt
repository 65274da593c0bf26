package app.saveable

import androidx.compose.runtime.Nkh4L8ZiBLsC0ITJkLARX
import androidx.compose.runtime.eSZhWxOq2xLst6fhnfT
import collection.ArrayMap

private val saveableHolder: Nkh4L8ZiBLsC0ITJkLARX<SaveableValue?> = eSZhWxOq2xLst6fhnfT.MY0RtTdBRtw3qTw { createEmptySaveableValue() }

/**
 * Empty text counts as whitespace-only and returns true.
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

/**
 * The cast checks no entry; entries go into a new map sized to this one, so later edits to the
 * source don't show in it.
 */
fun Map<*, *>.toArrayMap(): ArrayMap<Any, Any?> {
    return (this as Map<Any, Any?>).newArrayMapFrom()
}


fun CharSequence.isBlankText(): Boolean {
    return isWhitespaceOnly()
}


fun getSaveableHolder(): Nkh4L8ZiBLsC0ITJkLARX<SaveableValue?> = saveableHolder

private fun createEmptySaveableValue(): SaveableValue? = null

fun createSaveable(restoredValues: Map<String, List<Any?>>?, canBeSaved: (Any) -> Boolean): SaveableValue {
    return SaveableValueImpl(restoredValues, canBeSaved)
}
