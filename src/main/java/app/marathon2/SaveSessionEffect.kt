/*
 * Saves progress from the store's state flow: states that pass the predicate are computed upstream
 * on the CalendarProvider context, and each non-null one goes to the save-word-to-progress
 * contract with Unit params.
 */
package app.marathon2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import app.flow.reduce.CoroutineContexts
import app.flow.reduce.FlowPredicateLambda
import app.marathon.MarathonState
import app.marathon.UiEvent
import app.store.Result2

/**
 * Suspends the caller for as long as the state flow keeps emitting.
 */
internal suspend fun CoroutineScope<Result2<MarathonState>, UiEvent>.saveSession() = store.state
  .filter(FlowPredicateLambda(null))
  .flowOn(CoroutineContexts.CalendarProvider)
  .onEach {
    when (it) {
      null -> {
      }

      else -> contracts
        .localDataContracts
        .saveWordToProgressContract
        .invoke(model = it, params = Unit)
    }
  }
  .collect()
