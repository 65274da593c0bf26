/*
 * Supplies a MultiConversationChecker built by AbPlatformModule.Companion from a RemoteConfig and
 * an AbPlatformManager, each taken from its provider when get runs.
 */
package app.providers;

import NorraFen.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ab.platform.AbPlatformManager;
import abtest.MultiConversationChecker;

public final class PairedValueFactory implements Factory<MultiConversationChecker> {
    private final Provider<AbPlatformManager> secondProvider;
    private final Provider<RemoteConfig> firstProvider;

    private PairedValueFactory(Provider<RemoteConfig> provider, Provider<AbPlatformManager> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PairedValueFactory create(Provider<RemoteConfig> provider, Provider<AbPlatformManager> provider2) {
        return new PairedValueFactory(provider, provider2);
    }

    public static MultiConversationChecker provide(RemoteConfig remoteConfig, AbPlatformManager abPlatformManager) {
        // Unlike the sibling factories, this goes through the module's Companion rather than an
        // INSTANCE field; a null mediator makes checkNotNull throw rather than pass null on.
        return Preconditions.checkNotNull(AbPlatformModule.Companion.createRemoteConfigMediator(remoteConfig, abPlatformManager));
    }

    @Override
    public MultiConversationChecker get() {
        // The remote config is fetched first, then the manager, because arguments are evaluated
        // left to right; both lookups repeat on every call.
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
