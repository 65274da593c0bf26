/*
 * Builds an ElleLorStateHolder for dependency injection by resolving four providers and passing
 * their values to AssetsFactory.INSTANCE.createCurrentAssetTabUseCase. create only stores the
 * providers, and get() resolves all four on every call. get() then routes them through the static
 * provideChartData, which callers holding plain instances can use directly.
 */
package app.providers;

import app.assets.AssetSelectModeStore;
import ellelor.ElleLorStateHolder;
import ellelor.ElleLorUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.trading.account.TradingStateFactory;

/**
 * Static factory for the asset tabs controller.
 */
public final class ChartDataFactory3 implements Factory<ElleLorStateHolder> {

    /**
     * The four providers are held unresolved so that each get() asks them afresh. The declared
     * type, not the field name, fixes which parameter slot each one fills.
     */
    private final Provider<CoroutineScope> apiClient;
    private final Provider<TradingStateFactory> cache;
    private final Provider<ElleLorUseCase> scheduler;
    private final Provider<AssetSelectModeStore> clock;

    private ChartDataFactory3(Provider<CoroutineScope> apiClient,
                              Provider<TradingStateFactory> cache,
                              Provider<ElleLorUseCase> scheduler,
                              Provider<AssetSelectModeStore> clock) {
        this.apiClient = apiClient;
        this.cache = cache;
        this.scheduler = scheduler;
        this.clock = clock;
    }

    /**
     * Nothing is resolved here, so a provider that fails only surfaces on the first get().
     */
    public static ChartDataFactory3 create(Provider<CoroutineScope> apiClient,
                                           Provider<TradingStateFactory> cache,
                                           Provider<ElleLorUseCase> scheduler,
                                           Provider<AssetSelectModeStore> clock) {
        return new ChartDataFactory3(apiClient, cache, scheduler, clock);
    }

    public static ElleLorStateHolder provideChartData(CoroutineScope apiClient,
                                                       TradingStateFactory cache,
                                                       ElleLorUseCase scheduler,
                                                       AssetSelectModeStore clock) {
        // Arguments are forwarded in the order CoroutineScope, TradingStateManager, ElleLorViewModel,
        // AssetSelectModeStore. A null controller throws.
        return Preconditions.checkNotNullFromProvides(AssetsFactory.INSTANCE.createCurrentAssetTabUseCase(apiClient, cache, scheduler, clock));
    }

    @Override
    public ElleLorStateHolder get() {
        // Providers are resolved left to right in parameter order, once per call.
        return provideChartData(apiClient.get(), cache.get(), scheduler.get(), clock.get());
    }
}
