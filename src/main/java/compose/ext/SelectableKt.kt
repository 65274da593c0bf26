package compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun List<Identifiable>.rememberSelectedIndex(): Int = remember(this) { indexOfSelected() }

fun List<Identifiable>.indexOfSelected(): Int {
    // Returns -1 when no item is both Selectable and selected.
    return indexOfFirst { it is Selectable && it.isSelected }
}

/** The same index, for callers that pass the list as the argument. */
@JvmName("rememberSelectedIndexOf")
@Composable
fun rememberSelectedIndex(list: List<Identifiable>): Int = list.rememberSelectedIndex()
