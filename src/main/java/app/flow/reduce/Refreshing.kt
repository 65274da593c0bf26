package app.flow.reduce

import app.store.Result2
import org.orbitmvi.orbit.syntax.Syntax

/** A refresh starts: the screen state becomes Loading and keeps the data it shows (see [LoadingReducer]). */
suspend fun <S, SE : Any> Syntax<Result2<S>, SE>.startRefreshing() {
    reduce { Result2.Loading(data = state.data) }
}

/** A refresh ends: a Loading state that still holds data shows it as Success again; any other state stays. */
suspend fun <S, SE : Any> Syntax<Result2<S>, SE>.stopRefreshing() {
    reduce {
        val current = state
        val data = current.data
        if (current is Result2.Loading && data != null) Result2.Success(data) else current
    }
}

/** Runs [block] with the screen shown as loading: [startRefreshing] before it, [stopRefreshing] after it. */
suspend fun <S, SE : Any> Syntax<Result2<S>, SE>.withLoading(block: suspend () -> Unit) {
    startRefreshing()
    try {
        block()
    } finally {
        stopRefreshing()
    }
}
