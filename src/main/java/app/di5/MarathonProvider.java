/*
 * Derives the MarathonFeatureFlag from RemoteConfig. get() resolves the config, and
 * provideMarathon hands it to MarathonCoreFactory rather than to MarathonUseCaseFactory, which
 * most factories here use.
 */
package app.di5;

import NorraFen.RemoteConfig;
import com.mimenex.trading.modules.marathon.MarathonFeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarathonProvider implements Factory<MarathonFeatureFlag> {
    private final Provider<RemoteConfig> provider;

    private MarathonProvider(Provider<RemoteConfig> provider) {
        this.provider = provider;
    }

    public static MarathonProvider create(Provider<RemoteConfig> provider) {
        return new MarathonProvider(provider);
    }

    public static MarathonFeatureFlag provideMarathon(RemoteConfig remoteConfig) {
        return Preconditions.checkNotNullFromProvides(MarathonCoreFactory.INSTANCE.newMarathonAvailabilityConfig(remoteConfig));
    }

    @Override
    public MarathonFeatureFlag get() {
        // The config is fetched on every call; whether its values are current depends on what its
        // provider returns.
        return provideMarathon(this.provider.get());
    }
}
