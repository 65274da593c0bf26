package app.providers;

import app.deeplink.DeeplinkParser;
import app.deeplink.NavigationScenarioRegistry;

/**
 * Supplies the DeeplinkParser built from a NavigationScenarioRegistry. get() fetches the registry
 * again on each call.
 */
public final class WrappedFactory implements ProviderUtils.Factory2<DeeplinkParser> {
    private final ProviderUtils.Provider<NavigationScenarioRegistry> wrappedProvider;

    private WrappedFactory(ProviderUtils.Provider<NavigationScenarioRegistry> provider) {
        this.wrappedProvider = provider;
    }

    public static WrappedFactory create(ProviderUtils.Provider<NavigationScenarioRegistry> provider) {
        return new WrappedFactory(provider);
    }

    /**
     * Usable without a factory instance when the registry is already at hand.
     */
    public static DeeplinkParser provideWrapped(NavigationScenarioRegistry registry) {
        return ProviderUtils.Preconditions.checkNotNull(ScenarioModule.INSTANCE.createDeepLinkParser(registry));
    }

    @Override
    public DeeplinkParser get() {
        return provideWrapped(this.wrappedProvider.get());
    }
}
