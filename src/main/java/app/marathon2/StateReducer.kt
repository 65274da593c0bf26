package app.marathon2

import app.core.Store
import app.marathon.MarathonState
import app.store.Result2

/**
 * block only sees Success states; returning null keeps the current state.
 */
suspend operator fun Store<Result2<MarathonState>>.invoke(
  block: (Result2.Success) -> Result2<MarathonState>?,
) = reduce(StateDispatchLambda(block))
