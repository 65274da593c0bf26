package app.marathon2

import app.core.StateSource
import app.marathon.MarathonState
import app.store.Result2

/**
 * Like StateDispatchLambda, but block runs only if source also holds a Success.
 */
class StateInterceptor(
  private val block: (Result2.Success) -> Result2<MarathonState>?,
  private val source: StateSource<Result2<MarathonState>>,
) : (Result2<MarathonState>) -> Result2<MarathonState> {

  override fun invoke(state: Result2<MarathonState>): Result2<MarathonState> = when (state) {
    is Result2.Success -> {
      // Fails unless the source also holds a Success
      (source.value as Result2.Success).data
      // Reached only after the cast succeeds, so a non-Success source throws before block runs.
      block(state)
    }
    else -> null
  } ?: state
}
