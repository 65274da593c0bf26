/*
 * Builds the collaborators used by screens, each by one constructor call from the dependencies
 * passed in, with no fields and no caching, so every call returns a new instance. Some results
 * feed other factories: the FeatureToggleInverter from createFocusModeConfig is the first argument
 * that createFocusModeController expects. One MoneyFormatter can serve createMoneyPresenter,
 * createMoneyMapper and createBalanceFormatter alike. The functions need no order among
 * themselves, apart from a caller building a result before handing it to another factory.
 */
package app.di6

import app.dashboard2.BalanceFormatter
import app.assets.AssetItemMapper
import ixledex.ElleLorMapper
import app.chart.indicators2.ChartIndicatorsManager
import app.chart.settings.ChartSettingsCache
import app.chart.settings.ChartSettingsController
import app.chart.settings2.ChartSettingsPanelStateMapper
import app.chart.timeframe.ChartTypeCoordinator
import app.chart.timeframe.TimeFrameLabelFormatter
import chart.type.ui.ChartTypeIconMapper
import chart.type.ui.ChartTypeManager
import kotlinx.coroutines.CoroutineScope
import app.datetime.CountdownFormatter
import app.drawing.tools.DrawingToolsPanelUiStateMapper
import app.flags.FeatureFlags
import app.focus.FeatureToggleInverter
import app.focus.FocusModeController
import app.focus.OrientationFocusController
import app.money.MoneyFormatter
import app.paywall.PaywallAvailabilityUseCase
import app.paywall.VipPaywallController
import app.core2.ServerTimeProvider
import trade.panel.TradePanelMapper
import app.lanterel.orientation.OrientationSourceSelector
import app.lanterel.orientation.LanterelScreenOrientationController
import app.brivitec.TradeStateMapper
import app.ui.event.LanterelToolbarMapper
import ellelor.ElleLorStateHolder
import stories.navigation.ImageUrlBuilder
import lanterel.state.LanterelUiStateMapper

/**
 * The object holds no state, so the functions are independent. Being internal, it is visible only
 * inside its own module.
 */
internal object ScreenFactory {

    fun createTimerPresenter(
        assetsMapper: AssetItemMapper,
        timerFormatter: CountdownFormatter,
        serverTimeProvider: ServerTimeProvider
    ): ElleLorMapper {
        // The result is an ElleLorMapper fed with the item mapper, the countdown formatter and
        // the server time source.
        return ElleLorMapper(assetsMapper, timerFormatter, serverTimeProvider)
    }

    fun createFocusModeConfig(
        featureToggle: FeatureFlags
    ): FeatureToggleInverter {
        // Keep this result when building the orientation selector, since createFocusModeController
        // takes a FeatureToggleInverter and not the raw FeatureFlags.
        return FeatureToggleInverter(featureToggle)
    }

    /**
     * The three dependencies go to the OrientationSourceSelector constructor unchanged and in the
     * order received.
     */
    fun createFocusModeController(
        focusModeAvailabilityConfig: FeatureToggleInverter,
        screenOrientationController: LanterelScreenOrientationController,
        focusModeController: FocusModeController
    ): OrientationSourceSelector {
        return OrientationSourceSelector(
            focusModeAvailabilityConfig,
            screenOrientationController,
            focusModeController
        )
    }

    /**
     * Takes no input, so there is nothing to share, and each call yields a separate
     * LanterelUiStateMapper.
     */
    fun createEmptyRepository(): LanterelUiStateMapper {
        return LanterelUiStateMapper()
    }

    /**
     * The same MoneyFormatter type also feeds createMoneyMapper, so a caller can pass one instance
     * to both.
     */
    fun createMoneyPresenter(
        moneyFormatter: MoneyFormatter
    ): TradeStateMapper {
        return TradeStateMapper(moneyFormatter)
    }

    fun createDefaultHandler(): DrawingToolsPanelUiStateMapper {
        return DrawingToolsPanelUiStateMapper()
    }

    fun createStoriesImageUrlProvider(
        storiesImageUrlMapper: ImageUrlBuilder
    ): LanterelToolbarMapper {
        return LanterelToolbarMapper(storiesImageUrlMapper)
    }

    fun createBalanceFormatter(
        moneyFormatter: MoneyFormatter
    ): BalanceFormatter {
        return BalanceFormatter()
    }

    /**
     * All four collaborators are passed positionally. The ElleLorStateHolder arrives under the
     * parameter name currentAssetTabUseCase.
     */
    fun createChartSettingsPresenter(
        timeFrameController: ChartTypeCoordinator,
        chartTypeController: ChartTypeManager,
        currentAssetTabUseCase: ElleLorStateHolder,
        chartSettingsRepository: ChartSettingsCache
    ): ChartSettingsController {
        return ChartSettingsController(
            timeFrameController,
            chartTypeController,
            currentAssetTabUseCase,
            chartSettingsRepository
        )
    }

    fun createIndicatorsPresenter(
        scope: CoroutineScope,
        indicatorsManager: ChartIndicatorsManager,
        vipPaywallAvailabilityUseCase: PaywallAvailabilityUseCase
    ): VipPaywallController {
        // The caller's CoroutineScope is passed through; this factory creates no scope of its
        // own.
        return VipPaywallController(
            scope,
            indicatorsManager,
            vipPaywallAvailabilityUseCase
        )
    }

    /**
     * This takes the same FocusModeController type as createFocusModeController, so one controller
     * instance can back both results.
     */
    fun createFocusModeToggle(
        focusModeController: FocusModeController
    ): OrientationFocusController {
        return OrientationFocusController(focusModeController)
    }

    /**
     * The icon mapper and the label formatter are passed positionally into one panel-state mapper.
     */
    fun createChartSettingsMapper(
        chartTypeMapper: ChartTypeIconMapper,
        timeFrameMapper: TimeFrameLabelFormatter
    ): ChartSettingsPanelStateMapper {
        return ChartSettingsPanelStateMapper(chartTypeMapper, timeFrameMapper)
    }

    fun createMoneyMapper(moneyFormatter: MoneyFormatter): TradePanelMapper {
        return TradePanelMapper(moneyFormatter)
    }
}
