/*
 * Supplies a WelcomeStoryFramesProvider for dependency injection. It takes a Context from its
 * provider and hands it, with the stored AppProviders module, to that module's
 * createCryptoProvider method. The factory keeps no result, so each get call repeats the lookup
 * and the module call.
 */
package app.providers;

import android.content.Context;
import onboarding.stories.WelcomeStoryFramesProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClientFactory implements Factory<WelcomeStoryFramesProvider> {
    private final Provider<Context> contextProvider;
    private final AppProviders moduleInstance;

    private ClientFactory(AppProviders appProviders, Provider<Context> contextProvider) {
        this.moduleInstance = appProviders;
        this.contextProvider = contextProvider;
    }

    public static ClientFactory create(AppProviders appProviders, Provider<Context> contextProvider) {
        return new ClientFactory(appProviders, contextProvider);
    }

    /**
     * Callers can use this without a factory instance. If the module returns null,
     * checkNotNullFromProvides throws instead of passing null on.
     */
    public static WelcomeStoryFramesProvider provideClient(AppProviders appProviders, Context context) {
        return Preconditions.checkNotNullFromProvides(appProviders.createCryptoProvider(context));
    }

    @Override
    public WelcomeStoryFramesProvider get() {
        return provideClient(this.moduleInstance, this.contextProvider.get());
    }
}
