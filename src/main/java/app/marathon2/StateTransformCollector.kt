/*
 * Gives a container context a reduce step that changes only successful MarathonState results and
 * leaves every other state as it is.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.marathon.MarathonState
import app.marathon.UiEvent
import app.store.Result2

suspend internal fun ContainerContext<Any, UiEvent>.transformState(
    function: (Result2.Success<MarathonState>) -> Any?
) {
    reduce(TypedStateMapper(function))
}
