/*
 * Wraps a reducer block so it runs only on Success states; any other state, or a null result from
 * the block, leaves the state unchanged.
 */
package app.marathon2

import app.marathon.MarathonState
import app.store.Result2

class StateDispatchLambda(
  private val block: (Result2.Success<MarathonState>) -> Result2<MarathonState>?,
) : (Result2<MarathonState>) -> Result2<MarathonState> {

  override fun invoke(state: Result2<MarathonState>): Result2<MarathonState> = when (state) {
    is Result2.Success -> block(state)
    else -> null
  } ?: state
}
