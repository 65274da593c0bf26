package app.stream

import kotlinx.coroutines.flow.Flow

/** A stream of values that a holder publishes (its latest state, for instance). */
typealias DataStream<T> = Flow<T>

/** A stream of one-off events. */
typealias EventStream<T> = Flow<T>
