package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

/**
 * This flow as a state flow that follows it from now on (for long-lived holders). The first value is
 * read at once, so the flow must have one at hand, as a combination of state flows has.
 */
fun <T> Flow<T>.toStateFlow(): StateFlow<T> {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    return stateIn(scope, SharingStarted.Eagerly, runBlocking { first() })
}
