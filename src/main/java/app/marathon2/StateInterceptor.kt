/*
 * Runs a reducer block only on Success states, first casting the source container's state to
 * Success; non-Success input and a null block result return the input state unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.marathon.MarathonState
import app.store.Result2

class StateInterceptor(
  private val block: (Result2.Success<MarathonState>) -> Result2<MarathonState>?,
  private val source: ContainerContext<*, *>,
) : (Result2<MarathonState>) -> Result2<MarathonState> {

  override fun invoke(state: Result2<MarathonState>): Result2<MarathonState> = when (state) {
    is Result2.Success -> {
      // Fails unless the source also holds a Success
      (source.state as Result2.Success<*>).data
      block(state)
    }
    else -> null
  } ?: state
}
