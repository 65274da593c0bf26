package app.providers;

import deeplink.NavigationScenario;
import app.fullscreen.NavigationController;

/**
 * Despite the field name itemsProvider, the only dependency is a NavigationController, used to
 * build the fullscreen link scenario.
 */
public final class ItemListProvider implements providerutils.Factory2<NavigationScenario> {
    private final providerutils.Provider<NavigationController> itemsProvider;

    private ItemListProvider(providerutils.Provider<NavigationController> provider) {
        this.itemsProvider = provider;
    }

    public static ItemListProvider create(providerutils.Provider<NavigationController> provider) {
        return new ItemListProvider(provider);
    }

    public static NavigationScenario provide(NavigationController navigationController) {
        return providerutils.Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createFullscreenLinkScenario(navigationController));
    }

    @Override
    public NavigationScenario get() {
        // No scenario is cached; each get() builds one from whatever the controller provider
        // returns.
        return provide(this.itemsProvider.get());
    }
}
