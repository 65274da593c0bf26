/*
 * Builds deal-related objects by calling their constructors directly, with no caching, so each
 * call returns a new instance. The RangeStreamManager made here is the input that
 * TradingFactory.createDrtRadiusQuotes wraps into a PriceRangeSource.
 */
package app.factories2

import app.deals.DealsViewModel
import app.deals.filter.DealMatcher
import deals.DealsController
import DorlaTor.DrtExpirations
import app.phoenix.socket.PhoenixSocketConnection
import app.quotes.range.RangeStreamManager
import app.trading.account.TradingStateFactory
import app.trading.drt.DrtDealTracker
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager
import kotlinx.coroutines.CoroutineScope

internal object DealsFactory {
    /**
     * Takes no arguments, so a caller that needs one shared DrtExpirations must keep the returned
     * value itself.
     */
    fun createDealsStore(): DrtExpirations =
        DrtExpirations()

    /**
     * Arguments go in the same order the DrtDealTracker constructor takes them, and several
     * TradingFactory builders accept the tracker built here.
     */
    fun createActiveDealsInteractor(
        scope: CoroutineScope,
        dealsManager: DealsController,
        activeDealsRepository: DealsViewModel,
        tradingDealsFilter: DealMatcher,
        tradingStateUseCase: TradingStateFactory
    ): DrtDealTracker = DrtDealTracker(
        scope,
        dealsManager,
        activeDealsRepository,
        tradingDealsFilter,
        tradingStateUseCase
    )

    fun createPhoenixTopicObserver(
        topicManager: TopicManager,
        phoenixSocketConnection: PhoenixSocketConnection
    ): RangeStreamManager {
        return RangeStreamManager(topicManager, phoenixSocketConnection)
    }
}
