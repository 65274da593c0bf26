package app.providers;

import app.deeplink.DeeplinkParser;
import app.deeplink.NavigationScenarioRegistry;

/**
 * Builds the deeplink parser from the scenario registry, which is resolved on each get() rather
 * than at construction.
 */
public final class ResourceFactory implements ProviderUtils.Factory2<DeeplinkParser> {
    private final ProviderUtils.Provider<NavigationScenarioRegistry> resourceProvider;

    private ResourceFactory(ProviderUtils.Provider<NavigationScenarioRegistry> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public static ResourceFactory create(ProviderUtils.Provider<NavigationScenarioRegistry> resourceProvider) {
        return new ResourceFactory(resourceProvider);
    }

    /**
     * The registry is passed straight to DeeplinkFactory with only checkNotNull around the result.
     */
    public static DeeplinkParser provide(NavigationScenarioRegistry navigationScenarioRegistry) {
        return ProviderUtils.Preconditions.checkNotNull(DeeplinkFactory.instance.createDeepLinkParser(navigationScenarioRegistry));
    }

    @Override
    public DeeplinkParser get() {
        return provide(this.resourceProvider.get());
    }
}
