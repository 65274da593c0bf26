/*
 * Builds an AssetSortingItemMapper by taking one value from each of four providers and passing
 * them, in a fixed order, to AssetsFactory.INSTANCE.createAssetSortingItemMapper. create only
 * stores the providers, and no dependency is fetched until get runs. The static provide lets
 * callers pass ready values without any Provider.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.money.MarketSchedule;
import app.assets2.AssetEligibilityChecker;
import app.sorting.AssetSortingItemMapper;
import app.trading.assets.AssetStatusBuilder;
import app.assets.MarketClosedMessage;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that supplies {@link AssetSortingItemMapper} instances built from the providers of its
 * dependencies.
 */
public final class ChartDataFactory4 implements Factory<AssetSortingItemMapper> {
    /**
     * Each provider's generic type, not its field name, decides which argument it feeds; this one
     * supplies the MarketSchedule passed first.
     */
    private final Provider<MarketSchedule> seriesProvider;

    private final Provider<AssetEligibilityChecker> axisProvider;

    private final Provider<AssetStatusBuilder> styleProvider;

    private final Provider<MarketClosedMessage> rangeProvider;

    private ChartDataFactory4(
            Provider<MarketSchedule> seriesProvider,
            Provider<AssetEligibilityChecker> axisProvider,
            Provider<AssetStatusBuilder> styleProvider,
            Provider<MarketClosedMessage> rangeProvider) {
        this.seriesProvider = seriesProvider;
        this.axisProvider = axisProvider;
        this.styleProvider = styleProvider;
        this.rangeProvider = rangeProvider;
    }

    public static ChartDataFactory4 create(
            Provider<MarketSchedule> seriesProvider,
            Provider<AssetEligibilityChecker> axisProvider,
            Provider<AssetStatusBuilder> styleProvider,
            Provider<MarketClosedMessage> rangeProvider) {
        return new ChartDataFactory4(seriesProvider, axisProvider, styleProvider, rangeProvider);
    }

    public static AssetSortingItemMapper provide(
            MarketSchedule assetScheduleHelper,
            AssetEligibilityChecker assetsEnabledUseCase,
            AssetStatusBuilder assetsByStatusesRepository,
            MarketClosedMessage tradingStartTimeMapper) {
        // Arguments reach the mapper factory in parameter order, and a null result is rejected
        // with a NullPointerException rather than returned.
        return checkNotNull(
                AssetsFactory.INSTANCE.createAssetSortingItemMapper(assetScheduleHelper, assetsEnabledUseCase, assetsByStatusesRepository, tradingStartTimeMapper));
    }

    @Override
    public AssetSortingItemMapper get() {
        // Every call asks each provider again, left to right starting with seriesProvider, and
        // nothing is cached here. As a result, createAssetSortingItemMapper runs once per get.
        return provide(seriesProvider.get(), axisProvider.get(), styleProvider.get(), rangeProvider.get());
    }
}
