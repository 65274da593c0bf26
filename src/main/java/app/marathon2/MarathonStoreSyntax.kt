package app.marathon2

import app.state.ScopeOwner
import app.state.launchScoped
import kotlinx.coroutines.Job
import kotlinx.coroutines.yield
import org.orbitmvi.orbit.syntax.Syntax

// The store calls MarathonViewModel2 makes, over the orbit store of its ScopeOwner.

/** Runs [block] as an intent of this owner's store. */
fun <S : Any, E : Any> ScopeOwner<S, E>.launchIn(block: suspend Syntax<S, E>.() -> Unit): Job =
    launchScoped(block)

/** Replaces the whole state with [value]. */
suspend fun <S : Any, E : Any> Syntax<S, E>.setState(value: S) {
    reduce { value }
}

/** Lets reductions already queued on the store run before the caller goes on. */
suspend fun <S : Any, E : Any> Syntax<S, E>.awaitStateSettled() {
    yield()
}
