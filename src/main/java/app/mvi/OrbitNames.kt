package app.mvi

// The orbit-mvi names as some screens import them from app.mvi: the collect helpers are
// orbit-compose's, under the names those screens use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import app.flow.reduce.updateState
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.OrbitContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.compose.collectAsState as orbitCollectAsState
import org.orbitmvi.orbit.compose.collectSideEffect as orbitCollectSideEffect

/** The screen state as compose State, collected while the lifecycle is at least [lifecycleState]. */
@Composable
fun <I : Any, S : Any, SE : Any> OrbitContainerHost<I, S, SE>.collectAsState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
): State<S> = orbitCollectAsState(lifecycleState)

/** Same as [collectAsState]. */
@Composable
fun <I : Any, S : Any, SE : Any> OrbitContainerHost<I, S, SE>.collectState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
): State<S> = orbitCollectAsState(lifecycleState)

/** Same as [collectAsState]. */
@Composable
fun <I : Any, S : Any, SE : Any> OrbitContainerHost<I, S, SE>.collectUiState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
): State<S> = orbitCollectAsState(lifecycleState)

/** Runs [sideEffect] for every side effect the screen posts while the lifecycle is at least [lifecycleState]. */
@Composable
fun <I : Any, S : Any, SE : Any> OrbitContainerHost<I, S, SE>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (sideEffect: SE) -> Unit,
) = orbitCollectSideEffect(lifecycleState, sideEffect)

/** Same as [collectSideEffect]: the screen's one-off UI events. */
@Suppress("FunctionName")
@Composable
fun <I : Any, S : Any, SE : Any> OrbitContainerHost<I, S, SE>.CollectUiEvents(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (sideEffect: SE) -> Unit,
) = orbitCollectSideEffect(lifecycleState, sideEffect)

/** Makes every value of this flow the new state of the store behind [syntax]. */
suspend fun <S : Any, SE : Any> Flow<S>.collectIntoState(syntax: Syntax<S, SE>) = updateState(syntax)
