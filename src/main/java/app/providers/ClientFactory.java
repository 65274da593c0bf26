package app.providers;

import android.content.Context;
import onboarding.stories.StoryFrameSource;

public final class ClientFactory implements Providers.Factory2<StoryFrameSource> {
    private final Providers.Provider<Context> contextProvider;
    /**
     * Held directly rather than through a provider, so every get() calls the same module instance.
     */
    private final AppProviders moduleInstance;

    private ClientFactory(AppProviders appProviders, Providers.Provider<Context> contextProvider) {
        this.moduleInstance = appProviders;
        this.contextProvider = contextProvider;
    }

    public static ClientFactory create(AppProviders appProviders, Providers.Provider<Context> contextProvider) {
        return new ClientFactory(appProviders, contextProvider);
    }

    public static StoryFrameSource provideClient(AppProviders appProviders, Context context) {
        return Providers.Wrappers.of(appProviders.createCryptoProvider(context));
    }

    @Override
    public StoryFrameSource get() {
        // Only the context is resolved on each call.
        return provideClient(this.moduleInstance, this.contextProvider.get());
    }
}
