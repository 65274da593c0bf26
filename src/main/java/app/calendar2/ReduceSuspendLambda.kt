/*
 * Reduces store's state through a ConditionalStateMapper, so transform rewrites only Success
 * states and a null result leaves the state unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.calendar2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

internal suspend fun ReduceSuspendLambda(
    store: ContainerContext<Any, *>,
    transform: (Result2.Success<CalendarEntityDetailsState>) -> Any?
) {
    store.reduce(ConditionalStateMapper(transform))
}
