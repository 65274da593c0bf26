/*
 * Remembers one FragmentStateHolder across recomposition and saved-instance restore.
 */
package fragment.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberFragmentState() = rememberSaveable(saver = stateSaver()) {
    FragmentStateHolder()
}

/**
 * Saves only the holder's MutableState, and on restore wraps that state in a new holder.
 */
private fun stateSaver() = Saver<FragmentStateHolder, MutableState<Fragment.SavedState?>>(
    save = { it.state },
    restore = { FragmentStateHolder(it) },
)
