package extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls [onChange] with the new lifecycle state each time the screen's lifecycle owner moves to
 * another state (including the states replayed when the effect starts), until it leaves the
 * composition.
 */
@Composable
fun StateChangeEffect(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onChange: (Lifecycle.State) -> Unit,
) {
    val currentOnChange by rememberUpdatedState(onChange)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event != Lifecycle.Event.ON_ANY) currentOnChange(event.targetState)
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
