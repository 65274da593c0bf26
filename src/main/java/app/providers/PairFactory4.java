package app.providers;

import app.api2.EndpointProvider;
import app.core2.TimeModels;
import app.trading.assets.AssetStatusBuilder;

/**
 * Builds an AssetStatusBuilder from server time and an endpoint provider.
 */
public final class PairFactory4 implements ProviderUtils.Factory2<AssetStatusBuilder> {
    private final ProviderUtils.Provider<TimeModels.ServerTime> firstProvider;

    private final ProviderUtils.Provider<EndpointProvider> secondProvider;

    private PairFactory4(final ProviderUtils.Provider<TimeModels.ServerTime> firstProvider,
                         final ProviderUtils.Provider<EndpointProvider> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairFactory4 create(
            final ProviderUtils.Provider<TimeModels.ServerTime> firstProvider,
            final ProviderUtils.Provider<EndpointProvider> secondProvider) {
        return new PairFactory4(firstProvider, secondProvider);
    }

    /**
     * first is the server time and second the endpoint provider. Their types keep them from being
     * swapped in the module call.
     */
    public static AssetStatusBuilder providePair(TimeModels.ServerTime first, EndpointProvider second) {
        return ProviderUtils.Preconditions.checkNotNull(AssetsModule.instance.provideAssetsStatusApi(first, second));
    }

    @Override
    public AssetStatusBuilder get() {
        return providePair(firstProvider.get(), secondProvider.get());
    }
}
