/*
 * Supplies LotteryAvailability by combining a fixed AppProviders module object with a RemoteConfig
 * pulled from a provider on every get(). provide() calls createLotteryAvailability on that module
 * object rather than on a shared singleton, so the AppProviders given to create() decides how
 * availability is built; a null result raises a NullPointerException.
 */
package app.providers;

import com.mimenex.trading.modules.lottery.LotteryAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;

public final class LotteryProviderFactory implements Factory<LotteryAvailability> {
    /**
     * Held directly rather than through a Provider, so every get() uses the same module object.
     */
    private final AppProviders appProviders;
    private final Provider<RemoteConfig> remoteConfigProvider;

    private LotteryProviderFactory(AppProviders appProviders,
                                   Provider<RemoteConfig> remoteConfigProvider) {
        this.appProviders = appProviders;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static LotteryProviderFactory create(AppProviders appProviders,
                                                Provider<RemoteConfig> remoteConfigProvider) {
        return new LotteryProviderFactory(appProviders, remoteConfigProvider);
    }

    public static LotteryAvailability provide(AppProviders appProviders,
                                              RemoteConfig remoteConfig) {
        return Preconditions.checkNotNullFromProvides(appProviders.createLotteryAvailability(remoteConfig));
    }

    @Override
    public LotteryAvailability get() {
        return provide(appProviders, remoteConfigProvider.get());
    }
}
