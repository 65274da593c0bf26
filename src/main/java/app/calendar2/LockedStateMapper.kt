/*
 * Like ConditionalStateMapper, runs transform on a Result2.Success state and keeps the input state
 * for other states or a null result.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.calendar2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

internal class LockedStateMapper(
    private val transform: (Result2.Success<CalendarEntityDetailsState>) -> Any?,
    private val lock: ContainerContext<*, *>
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        // For a Success state, lock's state must also be a Result2.Success, or the cast throws
        // ClassCastException.
        if (state is Result2.Success<*>)
            (state as? Result2.Success<CalendarEntityDetailsState>)?.let {
                (lock.state as Result2.Success<*>).data
                return transform.invoke(it) ?: state
            }
        return state
    }
}
