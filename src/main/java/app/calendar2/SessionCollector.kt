/*
 * Runs the root store's stateFlow through a chain of flow steps. One of those steps takes the
 * invoke method of a CalendarEventCollector that gets rootStore as both of its stores.
 */
package app.calendar2

import flows.FlowDefaults
import app.flow.reduce.FlowPredicateLambda
import calendar.presentation.CalendarEntityDetailsState
import calendar.presentation.CalendarRequest
import app.store.Result2
import ss20OrDt6oO55ugHS0k6OfvRf.L9v1xYBPgamWS6i
import ss20OrDt6oO55ugHS0k6OfvRf.Y2kkt2vnJEqrUJ9NlbZjoVk
import ss20OrDt6oO55ugHS0k6OfvRf.ewtTKXjo4OmEZj1VFbWluPn4yfvX
import ss20OrDt6oO55ugHS0k6OfvRf.jGciXx4Ra6xqBJ2c
import store.StoreOwner

internal class SessionCollector {

    suspend operator fun invoke(rootStore: StoreOwner<Result2<CalendarEntityDetailsState>, CalendarRequest>) {
        // Every emitted state is handed to a CalendarEventCollector bound to the same store
        rootStore.store.stateFlow
            .ewtTKXjo4OmEZj1VFbWluPn4yfvX(FlowPredicateLambda(null))
            .Y2kkt2vnJEqrUJ9NlbZjoVk(FlowDefaults.DEFAULT)
            .jGciXx4Ra6xqBJ2c(CalendarEventCollector(rootStore, rootStore)::invoke)
            .L9v1xYBPgamWS6i()
    }
}
