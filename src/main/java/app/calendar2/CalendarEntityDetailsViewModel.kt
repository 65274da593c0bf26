package app.calendar2

import androidx.lifecycle.ViewModel
import com.mimenex.trading.data.types.calendar.CalendarEntityDetails
import flows.ValueCollector
import flows.collectAll
import flows.distinctBy
import flows.mapEach
import flows.mapLatestEach
import mvi.ContainerScope
import mvi.IntentSyntax
import org.orbitmvi.orbit.syntax.IntentContext
import mvi.ScopedContext
import presentation.CalendarEntityDetailsSideEffect
import calendar.presentation.CalendarEntityDetailsState
import store.Store
import syntax.StateKey
import syntax.StateMapper
import app.trading.account.CfdTradingState
import app.trading.account.TradingState

class CalendarEntityDetailsViewModel : ViewModel() {

    /**
     * Rewrites showProposedAssets on each matched state from the container, using the trading
     * state passed to emit.
     */
    private class CalendarSyncHandler<T>(
        private val container: ContainerScope<Store<CalendarEntityDetailsState>, CalendarEntityDetailsSideEffect>
    ) : ValueCollector<TradingState> {
        /**
         * Suspends while the state flow is collected; a newer matched value cancels work for the
         * previous one, and null matches are skipped.
         */
        override suspend fun emit(value: TradingState) {
            // Applies the trading state to every matching state the container emits
            container.context.stateFlow
                .mapEach(StateMapper(null))
                .distinctBy(StateKey)
                .mapLatestEach { matched ->
                    if (matched != null) {
                        val outerContext = container.context
                        val outerSyntax = IntentSyntax(
                            ScopedContext(
                                outerContext.settings,
                                outerContext.postSideEffect,
                                { matched },
                                { reducer -> outerContext.reduce(reducer) },
                                outerContext.monitor
                            )
                        )
                        val innerContext = container.context
                        // Read once, so the inner scope sees this snapshot rather than later
                        // states.
                        val outerState = outerSyntax.state
                        val innerSyntax = IntentSyntax(
                            ScopedContext(
                                innerContext.settings,
                                innerContext.postSideEffect,
                                { outerState },
                                { reducer -> outerSyntax.reduce(reducer) },
                                innerContext.monitor
                            )
                        )
                        // Reduces pass through the outer syntax to the container's reduce.
                        innerSyntax.reduce {
                            // Proposed assets are hidden only for a CFD trading state; the rest of
                            // the data is copied unchanged.
                            Store.Data(state.data.copy(showProposedAssets = value !is CfdTradingState))
                        }
                    }
                }
                .collectAll()
        }
    }

    class CalendarDayMapper(
        private val details: CalendarEntityDetails,
        private val viewModel: CalendarEntityDetailsViewModel
    ) : (IntentContext<Store<CalendarEntityDetailsState>>) -> Store<CalendarEntityDetailsState> {

        /**
         * Replaces the whole state; trading state and assets are read each time this runs.
         */
        override fun invoke(scope: IntentContext<Store<CalendarEntityDetailsState>>): Store<CalendarEntityDetailsState> {
            return Store.Data(
                CalendarEntityDetailsState(
                    calendarEntityDetails = details,
                    showProposedAssets = viewModel.getTradingStateUseCase.tradingState !is CfdTradingState,
                    availableAssets = viewModel.getCalendarAssetsUseCase.execute(),
                )
            )
        }
    }
}
