/*
 * Lets a container context be invoked with a Success-only block, reducing through
 * StateDispatchLambda so non-Success states pass through untouched.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.marathon.MarathonState
import app.store.Result2

suspend operator fun ContainerContext<Result2<MarathonState>, *>.invoke(
  block: (Result2.Success<MarathonState>) -> Result2<MarathonState>?,
) = reduce(StateDispatchLambda(block))
