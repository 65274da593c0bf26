package app.mvi.compose

// orbit-compose's collect helpers under the package some screens import them from.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import org.orbitmvi.orbit.OrbitContainerHost
import org.orbitmvi.orbit.compose.collectAsState as orbitCollectAsState
import org.orbitmvi.orbit.compose.collectSideEffect as orbitCollectSideEffect

/** The screen state as compose State (orbit-compose collectAsState). */
@Composable
fun <I : Any, S : Any, SE : Any> OrbitContainerHost<I, S, SE>.collectAsState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
): State<S> = orbitCollectAsState(lifecycleState)

/** The screen's side effects (orbit-compose collectSideEffect). */
@Composable
fun <I : Any, S : Any, SE : Any> OrbitContainerHost<I, S, SE>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (sideEffect: SE) -> Unit,
) = orbitCollectSideEffect(lifecycleState, sideEffect)
