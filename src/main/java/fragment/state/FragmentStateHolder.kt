/*
 * Holds a fragment's saved state as observable Compose state, null until one is stored.
 */
package fragment.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment

class FragmentStateHolder(
    val state: MutableState<Fragment.SavedState?> = mutableStateOf(null),
)
