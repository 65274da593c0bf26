/*
 * Supplies a DeeplinkParser. get takes a NavigationScenarioRegistry from the stored provider, and
 * provide passes it to DeeplinkFactory.createDeepLinkParser.
 */
package app.providers;

import app.deeplink.DeeplinkParser;
import app.deeplink.NavigationScenarioRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourceFactory implements Factory<DeeplinkParser> {
    private final Provider<NavigationScenarioRegistry> resourceProvider;

    private ResourceFactory(Provider<NavigationScenarioRegistry> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public static ResourceFactory create(Provider<NavigationScenarioRegistry> resourceProvider) {
        return new ResourceFactory(resourceProvider);
    }

    /**
     * Can be called without a factory instance when a registry is already at hand. A null parser
     * from DeeplinkFactory raises a NullPointerException.
     */
    public static DeeplinkParser provide(NavigationScenarioRegistry navigationScenarioRegistry) {
        return Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createDeepLinkParser(navigationScenarioRegistry));
    }

    @Override
    public DeeplinkParser get() {
        return provide(this.resourceProvider.get());
    }
}
