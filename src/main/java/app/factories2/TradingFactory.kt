/*
 * Assembles trading collaborators by passing each argument, in declared order and without checks,
 * straight into one constructor, so every call returns a new object. Several builders consume
 * others' results, so callers must build in order: DealsFactory's RangeStreamManager feeds
 * createDrtRadiusQuotes, whose PriceRangeSource feeds createDrtRangeCalculator, and
 * createDrtAssetFilter comes before createAssetsList. A DrtDealTracker and a ServerTimeProvider
 * are accepted by several builders, so passing the same instances lets those objects share them.
 */
package app.factories2

import RenbeTo.AccountManager
import app.assets.AssetItemMapper
import app.assets.filter.DrtAssetFilter
import app.assets2.AssetEligibilityChecker
import app.assets2.AssetListProviderLite
import app.assets2.AssetsByToolStore
import app.chart.annotations.DrtAnnotationsMapper
import app.chart.drt.DealAmountErrorTranslator
import app.chart.drt.DrtExpirationAnnotationProvider
import app.core2.ServerTimeProvider
import app.deals2.DealsPlacementRepository
import app.deals4.DrtDealPlacer
import app.calnodor.limit.CalnoDorLimitManager
import app.drawing.tools2.drawingtool.DrawingToolSelectionUseCase
import app.expirations.DrtExpirationsManager
import app.investment.panel.InvestmentPanelPresenter
import app.investments.StandardTradeMinFormatter
import app.locale.ErrorTranslationsUseCase
import app.money.MarketSchedule
import app.money.MoneyFormatter
import ohlc.InviteFriendRepository
import app.quotes.range.PriceRangeSource
import app.quotes.range.RangeStreamManager
import app.sorting.AssetSortingItemMapper
import app.status.StatusViewModel
import app.status.TradingAccessGate
import app.trading.account.TradingStateFactory
import app.trading.drt.DrtDealTracker
import app.trading.panel.DrtDealButtonMapper
import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor
import drt.trading.DrtTradingPanelMapper
import favorite.assets.store.FavoriteAssetStore

internal object TradingFactory {
    /**
     * Parameter names differ from their types, and the argument order PriceRangeSource,
     * DrtDealTracker, ServerTimeProvider must match the DrtAnnotationsMapper constructor. The
     * PriceRangeSource comes from createDrtRadiusQuotes.
     */
    fun createDrtRangeCalculator(
        drtRangeUseCase: PriceRangeSource,
        drtDealUseCase: DrtDealTracker,
        serverTimeProvider: ServerTimeProvider
    ): DrtAnnotationsMapper =
        DrtAnnotationsMapper(
            drtRangeUseCase,
            drtDealUseCase,
            serverTimeProvider
        )

    /**
     * Combines an ErrorTranslationsUseCase with a StandardTradeMinFormatter into one
     * DealAmountErrorTranslator, and neither argument is checked or wrapped here.
     */
    fun createInvestmentErrorsProvider(
        errorTranslationsUseCase: ErrorTranslationsUseCase,
        investmentsLimitsUseCase: StandardTradeMinFormatter
    ): DealAmountErrorTranslator =
        DealAmountErrorTranslator(
            errorTranslationsUseCase,
            investmentsLimitsUseCase
        )

    /**
     * quotesDataManager is typed InviteFriendRepository, and the observer is the
     * RangeStreamManager returned by DealsFactory.createPhoenixTopicObserver.
     */
    fun createDrtRadiusQuotes(
        quotesDataManager: InviteFriendRepository,
        drtRadiusSocketObserver: RangeStreamManager
    ): PriceRangeSource =
        PriceRangeSource(
            quotesDataManager,
            drtRadiusSocketObserver
        )

    /**
     * Returns a DrtDealButtonMapper, and its five dependencies, including the shared
     * DrtDealTracker, go in unchanged.
     */
    fun createInvestmentPanel(
        investmentPanelInteractor: InvestmentPanelPresenter,
        chartLoadingUseCase: ChartLoadingMonitor,
        drawingToolEditorEnabledUseCase: DrawingToolSelectionUseCase,
        tradingStateUseCase: TradingStateFactory,
        drtDealUseCase: DrtDealTracker
    ): DrtDealButtonMapper =
        DrtDealButtonMapper(
            investmentPanelInteractor,
            chartLoadingUseCase,
            drawingToolEditorEnabledUseCase,
            tradingStateUseCase,
            drtDealUseCase
        )

    /**
     * Builds a DrtDealPlacer from six collaborators, and the AssetEligibilityChecker here is the
     * same type createDrtAssetFilter takes, so one instance can serve both.
     */
    fun createExpirationsTracker(
        expirationsManager: DrtExpirationsManager,
        serverTimeProvider: ServerTimeProvider,
        accountTypeManager: AccountManager,
        dealsSocketInteractor: DealsPlacementRepository,
        assetsEnabledUseCase: AssetEligibilityChecker,
        calnoDorLimitUseCase: CalnoDorLimitManager
    ): DrtDealPlacer =
        DrtDealPlacer(
            expirationsManager,
            serverTimeProvider,
            accountTypeManager,
            dealsSocketInteractor,
            assetsEnabledUseCase,
            calnoDorLimitUseCase
        )

    /**
     * The DrtAssetFilter argument can come from createDrtAssetFilter, and TradingAccessGate is
     * also one of that filter's inputs, so the list provider then gets it both directly and
     * through the filter.
     */
    fun createAssetsList(
        statusUseCase: StatusViewModel,
        assetsUseCase: AssetsByToolStore,
        favoriteAssetsRepository: FavoriteAssetStore,
        assetsMapper: AssetItemMapper,
        assetSortingItemMapper: AssetSortingItemMapper,
        drtAssetFilter: DrtAssetFilter,
        statusesAvailabilityUseCase: TradingAccessGate
    ): AssetListProviderLite  =
        AssetListProviderLite(
            statusUseCase,
            assetsUseCase,
            favoriteAssetsRepository,
            assetsMapper,
            assetSortingItemMapper,
            drtAssetFilter,
            statusesAvailabilityUseCase
        )

    /**
     * Pairs the ServerTimeProvider with the DrtDealTracker in a DrtExpirationAnnotationProvider,
     * and the same two types also go into createDrtRangeCalculator.
     */
    fun createDrtDealTimeoutProvider(
        serverTimeProvider: ServerTimeProvider,
        drtDealUseCase: DrtDealTracker
    ): DrtExpirationAnnotationProvider =
        DrtExpirationAnnotationProvider(
            serverTimeProvider,
            drtDealUseCase
        )

    /**
     * Each call yields a separate DrtAssetFilter, so createAssetsList and any other user share one
     * only if the caller reuses the returned value.
     */
    fun createDrtAssetFilter(
        statusesAvailabilityUseCase: TradingAccessGate,
        assetsEnabledUseCase: AssetEligibilityChecker,
        assetScheduleHelper: MarketSchedule
    ): DrtAssetFilter =
        DrtAssetFilter(
            statusesAvailabilityUseCase,
            assetsEnabledUseCase,
            assetScheduleHelper
        )

    /**
     * Returns a DrtTradingPanelMapper whose only dependency is the given MoneyFormatter.
     */
    fun createMoneyFormatPresenter(
        moneyFormatter: MoneyFormatter
    ): DrtTradingPanelMapper =
        DrtTradingPanelMapper(
            moneyFormatter
        )
}
