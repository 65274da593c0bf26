package app.state

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import kotlinx.coroutines.Job

/**
 * A view model whose orbit store is its [uiState]; orbit's intent/reduce and collect helpers read
 * that store as the host's container.
 */
interface ScopeOwner<STATE : Any, SIDE_EFFECT : Any> : ContainerHost<STATE, SIDE_EFFECT> {
    val uiState: Container<STATE, SIDE_EFFECT>

    override val container: Container<STATE, SIDE_EFFECT>
        get() = uiState
}

/** Runs [block] as an intent of this owner's store (orbit's intent), in the store's scope. */
fun <STATE : Any, SIDE_EFFECT : Any> ScopeOwner<STATE, SIDE_EFFECT>.launchScoped(
    block: suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit,
): Job = intent(transformer = block)
