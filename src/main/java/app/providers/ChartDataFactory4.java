package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.money.MarketSchedule;
import app.assetsenabled.AssetsEnabledUseCase;
import app.sorting.AssetSortingItemMapper;
import app.assetstatus.AssetsByStatusesRepository;
import app.tradingtime.TradingStartTimeMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that supplies {@link AssetSortingItemMapper} instances built from the providers of its
 * dependencies.
 */
public final class ChartDataFactory4 implements Factory<AssetSortingItemMapper> {
    private final Provider<MarketSchedule> seriesProvider;

    private final Provider<AssetsEnabledUseCase> axisProvider;

    private final Provider<AssetsByStatusesRepository> styleProvider;

    private final Provider<TradingStartTimeMapper> rangeProvider;

    private ChartDataFactory4(
            Provider<MarketSchedule> seriesProvider,
            Provider<AssetsEnabledUseCase> axisProvider,
            Provider<AssetsByStatusesRepository> styleProvider,
            Provider<TradingStartTimeMapper> rangeProvider) {
        this.seriesProvider = seriesProvider;
        this.axisProvider = axisProvider;
        this.styleProvider = styleProvider;
        this.rangeProvider = rangeProvider;
    }

    /**
     * This is the only way to get a factory instance, since the constructor is private. Providers
     * are stored here but not resolved.
     */
    public static ChartDataFactory4 create(
            Provider<MarketSchedule> seriesProvider,
            Provider<AssetsEnabledUseCase> axisProvider,
            Provider<AssetsByStatusesRepository> styleProvider,
            Provider<TradingStartTimeMapper> rangeProvider) {
        return new ChartDataFactory4(seriesProvider, axisProvider, styleProvider, rangeProvider);
    }

    /**
     * Static, so the mapper can be built from dependencies already in hand. Arguments reach the
     * module in this order, and the result passes through checkNotNull.
     */
    public static AssetSortingItemMapper provide(
            MarketSchedule assetScheduleHelper,
            AssetsEnabledUseCase assetsEnabledUseCase,
            AssetsByStatusesRepository assetsByStatusesRepository,
            TradingStartTimeMapper tradingStartTimeMapper) {
        return checkNotNull(
                AssetsFactory.INSTANCE.createAssetSortingItemMapper(assetScheduleHelper, assetsEnabledUseCase, assetsByStatusesRepository, tradingStartTimeMapper));
    }

    @Override
    public AssetSortingItemMapper get() {
        // All four providers are resolved on each call, left to right as Java evaluates arguments,
        // before the module builds the mapper. Nothing is cached in this factory.
        return provide(seriesProvider.get(), axisProvider.get(), styleProvider.get(), rangeProvider.get());
    }
}
