package app.providers;

import deeplink.NavigationScenario;
import app.fullscreen.NavigationController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Despite the field name itemsProvider, the only dependency is a NavigationController, used to
 * build the fullscreen link scenario.
 */
public final class ItemListProvider implements Factory<NavigationScenario> {
    private final Provider<NavigationController> itemsProvider;

    private ItemListProvider(Provider<NavigationController> provider) {
        this.itemsProvider = provider;
    }

    public static ItemListProvider create(Provider<NavigationController> provider) {
        return new ItemListProvider(provider);
    }

    public static NavigationScenario provide(NavigationController navigationController) {
        return Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createFullscreenLinkScenario(navigationController));
    }

    @Override
    public NavigationScenario get() {
        // No scenario is cached; each get() builds one from whatever the controller provider
        // returns.
        return provide(this.itemsProvider.get());
    }
}
