package app.providers;

import ab.platform.AbPlatform;
import abtest.AbPlatformConfigs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairedValueFactory implements Factory<AbPlatformConfigs.MultiConversationChecker> {
    /**
     * "first" and "second" name argument positions. RemoteConfig comes first and AbPlatformManager
     * second, matching AbPlatformModule.Companion.create.
     */
    private final Provider<AbPlatform.AbPlatformManager> secondProvider;
    private final Provider<RemoteConfig> firstProvider;

    private PairedValueFactory(Provider<RemoteConfig> provider, Provider<AbPlatform.AbPlatformManager> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PairedValueFactory create(Provider<RemoteConfig> provider, Provider<AbPlatform.AbPlatformManager> provider2) {
        return new PairedValueFactory(provider, provider2);
    }

    public static AbPlatformConfigs.MultiConversationChecker provide(RemoteConfig remoteConfig, AbPlatform.AbPlatformManager abPlatformManager) {
        return Preconditions.checkNotNull(AbPlatformModule.Companion.create(remoteConfig, abPlatformManager));
    }

    @Override
    public AbPlatformConfigs.MultiConversationChecker get() {
        // Both providers are queried on each call, and this class keeps no checker between calls.
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
