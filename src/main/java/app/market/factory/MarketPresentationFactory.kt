/*
 * Builds the helpers for the market screens: availability checking, text and number mapping,
 * history paging and page launching. Each method passes its arguments unchanged to one
 * constructor, keeps nothing between calls and returns a new instance each time. Several results
 * feed other methods here. The coin formatter goes into the items mapper and both history mappers,
 * the BenefitTextProvider goes into the items mapper, and the MarketAvailabilityConfig goes into
 * createMarketAvailability. Those helpers therefore have to be built before the objects that take
 * them. The MarketRepository and the coroutine scope come from outside this object.
 */
package app.market.factory

import android.content.Context
import app.datetime.DateFormatter
import app.market.history.MarketHistoryPager
import app.dalsatra.DalsaTraMapper
import app.money.MoneyFormatter
import app.payments2.PaymentAvailability
import app.reviewmode.ReviewerModeChecker
import app.status.StatusViewModel
import app.dashboard2.MarketCoinFormatter
import benefits.text.BenefitTextProvider
import app.coroutines.AppCoroutineScope
import NorraFen.RemoteConfig
import WellaRo.RemoteConfigReader
import com.mimenex.trading.modules.market.MarketAvailabilityChecker
import com.mimenex.trading.modules.market.MarketAvailabilityConfig
import com.mimenex.trading.modules.market.MarketBenefits
import com.mimenex.trading.modules.market.MarketPageLauncher
import com.mimenex.trading.modules.market.MarketRepository
import market.ui2.MarketItemsMapper
import markethistory.ui.MarketHistoryMapper
import marketinfo.MarketInfoPresenter

object MarketPresentationFactory {

    /**
     * Of the four inputs, only the MarketAvailabilityConfig can be built here, through
     * createMarketConfig. The status, payments and reviewer-mode checkers must come from the
     * caller.
     */
    fun createMarketAvailability(
        statusUseCase: StatusViewModel,
        marketAvailabilityConfig: MarketAvailabilityConfig,
        paymentsAvailabilityUseCase: PaymentAvailability,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker
    ): MarketAvailabilityChecker {
        return MarketAvailabilityChecker(
            statusUseCase,
            marketAvailabilityConfig,
            paymentsAvailabilityUseCase,
            reviewerModeAvailabilityUseCase
        )
    }

    /**
     * Takes no inputs, so it can be built first. Sharing one instance across the three mappers
     * that take it is up to the caller.
     */
    fun createMarketCoinFormatter(): MarketCoinFormatter {
        return MarketCoinFormatter()
    }

    /**
     * Returns a MarketHistoryPager bound to the given coroutine scope and repository.
     */
    fun createMarketDataSource(
        scope: AppCoroutineScope,
        marketRepository: MarketRepository
    ): MarketHistoryPager {
        return MarketHistoryPager(scope, marketRepository)
    }

    fun createMarketBenefitFormatter(
        moneyFormatter: MoneyFormatter,
        marketCoinFormatter: MarketCoinFormatter,
        marketBenefitMapper: BenefitTextProvider
    ): MarketItemsMapper {
        return MarketItemsMapper(moneyFormatter, marketCoinFormatter, marketBenefitMapper)
    }

    fun createMarketQuoteSource(
        marketRepository: MarketRepository
    ): MarketBenefits {
        return MarketBenefits(marketRepository)
    }

    /**
     * The RemoteConfigReader taken here is a different type from the RemoteConfig that
     * createMarketConfig takes.
     */
    fun createMarketWebLauncher(
        context: Context,
        webHostProvider: RemoteConfigReader
    ): MarketPageLauncher {
        return MarketPageLauncher(context, webHostProvider)
    }

    fun createMarketConfig(
        remoteConfigLoader: RemoteConfig
    ): MarketAvailabilityConfig {
        return MarketAvailabilityConfig(remoteConfigLoader)
    }

    /**
     * Needs only a Context. Its result is the BenefitTextProvider that
     * createMarketBenefitFormatter expects.
     */
    fun createMarketPreferences(context: Context): BenefitTextProvider {
        return BenefitTextProvider(context)
    }

    /**
     * This and createMarketHistoryFormatter take identical inputs but return different types. This
     * one returns a MarketHistoryMapper, and the other returns a DalsaTraMapper.
     */
    fun createMarketTimeFormatter(
        dateFormatter: DateFormatter,
        marketCoinFormatter: MarketCoinFormatter
    ): MarketHistoryMapper {
        return MarketHistoryMapper(dateFormatter, marketCoinFormatter)
    }

    fun createMarketHistoryFormatter(
        dateFormatter: DateFormatter,
        marketCoinFormatter: MarketCoinFormatter
    ): DalsaTraMapper {
        return DalsaTraMapper(dateFormatter, marketCoinFormatter)
    }

    /**
     * Needs only a MoneyFormatter, which can be the same one passed to
     * createMarketBenefitFormatter.
     */
    fun createMarketMoneyLabelFormatter(
        moneyFormatter: MoneyFormatter
    ): MarketInfoPresenter {
        return MarketInfoPresenter(moneyFormatter)
    }
}
