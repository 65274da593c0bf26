package app.providers;

import invitefriend2.InviteFriendAvailabilityConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;

/**
 * Derives the invite-friend availability config from the RemoteConfig. The loader is taken
 * from its provider on each get(), so nothing built is held here.
 */
public final class ConverterFactory2 implements Factory<InviteFriendAvailabilityConfig> {
    private final Provider<RemoteConfig> source;

    private ConverterFactory2(Provider<RemoteConfig> provider) {
        this.source = provider;
    }

    public static ConverterFactory2 create(Provider<RemoteConfig> provider) {
        return new ConverterFactory2(provider);
    }

    public static InviteFriendAvailabilityConfig provideConverter(RemoteConfig remoteConfigLoader) {
        return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendAvailabilityConfig(remoteConfigLoader));
    }

    @Override
    public InviteFriendAvailabilityConfig get() {
        return provideConverter(this.source.get());
    }
}
