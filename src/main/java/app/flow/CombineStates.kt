package app.flow

import app.coroutines.toStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/** The state of [transform] over the latest values of two state flows, kept up to date as either changes. */
fun <A, B, R> combineStates(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R): StateFlow<R> =
    combine(first, second, transform).toStateFlow()
