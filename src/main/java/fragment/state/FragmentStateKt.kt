package fragment.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.saveable.Saver
import app.saveable.rememberSaveable

@Composable
fun rememberFragmentState() = rememberSaveable(stateSaver = stateSaver()) {
    FragmentStateHolder()
}

/**
 * Saves only the inner state, and restore wraps whatever was saved in a new holder.
 */
private fun stateSaver() = Saver<FragmentStateHolder, MutableState<Fragment.SavedState?>>(
    save = { it.state },
    restore = { FragmentStateHolder(it) },
)
