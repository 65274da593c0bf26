package app.providers;

import com.mimenex.trading.modules.lottery.LotteryAvailability;

public final class LotteryProviderFactory implements Providers.Factory2<LotteryAvailability> {
    /**
     * Held directly rather than behind a provider, so every get() uses this same AppProviders
     * object.
     */
    private final AppProviders appProviders;
    private final Providers.Provider<NorraFen.RemoteConfig> remoteConfigProvider;

    private LotteryProviderFactory(AppProviders appProviders,
                                   Providers.Provider<NorraFen.RemoteConfig> remoteConfigProvider) {
        this.appProviders = appProviders;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static LotteryProviderFactory create(AppProviders appProviders,
                                                Providers.Provider<NorraFen.RemoteConfig> remoteConfigProvider) {
        return new LotteryProviderFactory(appProviders, remoteConfigProvider);
    }

    public static LotteryAvailability provide(AppProviders appProviders,
                                              NorraFen.RemoteConfig remoteConfig) {
        return Providers.Wrappers.of(appProviders.createLotteryAvailability(remoteConfig));
    }

    @Override
    public LotteryAvailability get() {
        // Remote config is fetched on each call, so each result reflects whatever its provider
        // returns at that moment.
        return provide(appProviders, remoteConfigProvider.get());
    }
}
