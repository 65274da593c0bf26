/*
 * Keeps the market history screen's selected filter in an Orbit container and turns that state
 * into a stream of history pages. applyFilter logs the choice and then reduces it into state. The
 * UI passes the current state to getHistoryPages to get the pages for that filter.
 */
package app.market.history

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.mimenex.trading.common.analitycs.MarketAnalytics
import com.mimenex.trading.data.types.DalsaTraHistory
import kotlinx.coroutines.flow.Flow
import markethistory.ui.MarketHistoryFilter
import markethistory.ui.MarketHistoryMapper
import markethistory.ui.MarketHistoryState
import markethistory.ui.toApiValue
import app.market.history.MarketHistoryPager
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import appicon.store.createStore

class MarketHistoryViewModel(
    val uiStateMapper: MarketHistoryMapper,
    private val marketHistoryUseCase: MarketHistoryPager,
    private val marketAnalytics: MarketAnalytics,
) : ViewModel(), ContainerHost<MarketHistoryState, Nothing> {

    override val container: Container<MarketHistoryState, Nothing> = createStore(initialState = createInitialState())

    /**
     * Reads only the filter from the passed state and hands its API value to the pager.
     */
    fun getHistoryPages(state: MarketHistoryState): Flow<PagingData<DalsaTraHistory>> {
        return marketHistoryUseCase.historyFlow(
            type = state.selectedMarketHistoryFilter.toApiValue
        )
    }

    fun applyFilter(marketHistoryFilter: MarketHistoryFilter) {
        // Analytics is logged before the intent runs, even when the new filter equals the current
        // one.
        marketAnalytics.logFilterApply(marketHistoryFilter)
        intent {
            reduce {
                state.copy(selectedMarketHistoryFilter = marketHistoryFilter)
            }
        }
    }

    private fun createInitialState() = MarketHistoryState(
        selectedMarketHistoryFilter = MarketHistoryFilter.ALL
    )
}
