/*
 * Creates a DeeplinkParser from a NavigationScenarioRegistry using
 * DeeplinkFactory.createDeepLinkParser. create captures the registry provider, and each get
 * resolves it and routes it through the null-checked static provideWrapped.
 */
package app.providers;

import app.deeplink.DeeplinkParser;
import app.deeplink.NavigationScenarioRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrappedFactory implements Factory<DeeplinkParser> {
    /**
     * Read on every get call; the factory holds no other state and caches nothing.
     */
    private final Provider<NavigationScenarioRegistry> wrappedProvider;

    private WrappedFactory(Provider<NavigationScenarioRegistry> provider) {
        this.wrappedProvider = provider;
    }

    public static WrappedFactory create(Provider<NavigationScenarioRegistry> provider) {
        return new WrappedFactory(provider);
    }

    public static DeeplinkParser provideWrapped(NavigationScenarioRegistry registry) {
        return Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createDeepLinkParser(registry));
    }

    @Override
    public DeeplinkParser get() {
        return provideWrapped(this.wrappedProvider.get());
    }
}
