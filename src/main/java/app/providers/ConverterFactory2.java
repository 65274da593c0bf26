package app.providers;

import invitefriend2.InviteFriendAvailabilityConfig;

/**
 * Derives the invite-friend availability config from the RemoteConfigLoader. The loader is taken
 * from its provider on each get(), so nothing built is held here.
 */
public final class ConverterFactory2 implements ProviderUtils.Factory2<InviteFriendAvailabilityConfig> {
    private final ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> source;

    private ConverterFactory2(ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> provider) {
        this.source = provider;
    }

    public static ConverterFactory2 create(ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> provider) {
        return new ConverterFactory2(provider);
    }

    public static InviteFriendAvailabilityConfig provideConverter(RemoteConfigs.RemoteConfigLoader remoteConfigLoader) {
        return ProviderUtils.Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendAvailabilityConfig(remoteConfigLoader));
    }

    @Override
    public InviteFriendAvailabilityConfig get() {
        return provideConverter(this.source.get());
    }
}
